/*
 * Dispatches taps on the profile page's entries. Most entries open another activity from the
 * fragment's host activity with a slide animation. The clean entry shows the fragment's loading
 * dialog, and the quit button logs the user out. Every branch goes through fragment.getActivity(),
 * so the fragment must be attached when a tap arrives.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.activity.AboutActivity;
import com.zalrevo.zuixinzhaopin.activity.MainLoginActivity;
import com.zalrevo.zuixinzhaopin.activity.PhoneNumberActivity;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

class ProfileClickListener implements OnClickListener {
	
	final ProfileFragment fragment;
	
	ProfileClickListener(ProfileFragment fragment){
		this.fragment =fragment;
	}

	@Override
	public void onClick(View v) 
	{
		switch(v.getId()){
		case R.id.jbf3_modify_msg:
			// This is started on the activity, so the result for request code 400 comes back to
			// the activity's onActivityResult.
			fragment.getActivity().startActivityForResult(new Intent(fragment.getActivity(),UpApplyInfoActivity.class), 400);
			// overridePendingTransition must follow the start call for it to apply to this
			// transition.
			fragment.getActivity().overridePendingTransition(R.anim.from_right, R.anim.to_left);
			break;
		case R.id.jbf3_deliver_layout:
			fragment.getActivity().startActivity(new Intent(fragment.getActivity(),DeliverListActivity.class));
			fragment.getActivity().overridePendingTransition(R.anim.from_right, R.anim.to_left);
			break;
		case R.id.jbf3_collect_layout:
			fragment.getActivity().startActivity(new Intent(fragment.getActivity(),CollectListActivity.class));
			fragment.getActivity().overridePendingTransition(R.anim.from_right, R.anim.to_left);
			break;
		case R.id.jbf3_phone:
			Intent phoneNumber = new Intent(fragment.getActivity(),PhoneNumberActivity.class);
			// The number currently shown on the profile is passed on as the "phonenumber" extra.
			phoneNumber.putExtra("phonenumber", fragment.phoneText.getText().toString());
			fragment.getActivity().startActivity(phoneNumber);
			fragment.getActivity().overridePendingTransition(R.anim.from_right, R.anim.to_left);
			break;
		case R.id.jbf3_clean:
			fragment.showLoadingDialog();
			break;
		case R.id.jbf3_about:
			fragment.getActivity().startActivity(new Intent(fragment.getActivity(),AboutActivity.class));
			fragment.getActivity().overridePendingTransition(R.anim.from_right, R.anim.to_left);
			break;
		case R.id.jbf3_quit_bt:
			LoginPrefs prefs=new LoginPrefs(fragment.getActivity());
			// The login flag is cleared before MainLoginActivity starts. finish() then closes this
			// activity, so pressing back does not return to the profile.
			prefs.setLoggedIn(false);
			fragment.getActivity().startActivity(new Intent(fragment.getActivity(),MainLoginActivity.class));
			fragment.getActivity().finish();
			break;
		}
	}
	
}
