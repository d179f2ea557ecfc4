/*
 * Routes taps on the boss account menu to screens: edit profile, published jobs, invited people,
 * phone number and about, each opened with a right-to-left slide. Cache clearing is left to the
 * fragment, and quit clears the login flag and replaces the host activity with the main login
 * screen. The fragment's hosting activity starts every screen.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Intent;
import android.view.View;

import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.activity.AboutActivity;
import com.zalrevo.zuixinzhaopin.activity.MainLoginActivity;
import com.zalrevo.zuixinzhaopin.activity.PhoneNumberActivity;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

//我的界面点击监听
class MenuClickListener implements View.OnClickListener
{

    final BossAccountFragment fragment;

    MenuClickListener(BossAccountFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = null;
        switch (view.getId())
        {
            //修改资料
            case R.id.bf3_modify_msg:
                intent = new Intent(fragment.getActivity(), ModifyInfoActivity.class);
                // Started from the activity, not the fragment, with request code 400, so the
                // result goes to the activity; ModifyInfoCallback answers with code 400 and
                // "isrefresh" true.
                fragment.getActivity().startActivityForResult(intent,400);
                fragment.getActivity().overridePendingTransition(R.anim.from_right,R.anim.to_left);
                break;

            //发布职位
            case R.id.bf3_release_notes:
                intent = new Intent(fragment.getActivity(),PublishJobListActivity.class);
                fragment.getActivity().startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.from_right,R.anim.to_left);
                break;

            //已邀请人员
            case R.id.bf3_invited_people:
                intent = new Intent(fragment.getActivity(),InviteListActivity.class);
                fragment.getActivity().startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.from_right,R.anim.to_left);
                break;

            //联系电话
            case R.id.bf3_phone:
                intent = new Intent(fragment.getActivity(),PhoneNumberActivity.class);
                // Sends the number currently shown in the fragment under "phonenumber".
                intent.putExtra("phonenumber",fragment.phoneText.getText().toString());
                fragment.getActivity().startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.from_right,R.anim.to_left);
                break;

            //清理缓存
            case R.id.bf3_clean:
                // No screen opens; the fragment handles the loading display.
                fragment.showDelayedLoading();
                break;

            //关于我们
            case R.id.bf3_about:
                intent = new Intent(fragment.getActivity(),AboutActivity.class);
                fragment.getActivity().startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.from_right,R.anim.to_left);
                break;

            case R.id.bf3_quit_bt:
                // The flag is cleared before leaving, so the tab guards treat the user as logged
                // out.
                new LoginPrefs(fragment.getActivity()).setLoggedIn(false);
                intent = new Intent(fragment.getActivity(),MainLoginActivity.class);
                fragment.getActivity().startActivity(intent);
                // Finishing the host means back from the login screen won't return to the
                // logged-in menu.
                fragment.getActivity().finish();
                break;
            default:
                break;
        }
    }
}
