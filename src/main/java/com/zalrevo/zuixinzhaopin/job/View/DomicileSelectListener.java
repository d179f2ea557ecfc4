package com.zalrevo.zuixinzhaopin.job.View;

import com.zalrevo.widget.ItemSelectListener;
import com.zalrevo.zuixinzhaopin.R;

class DomicileSelectListener implements ItemSelectListener {

	final UpApplyInfoClickListener owner;
	
	DomicileSelectListener(UpApplyInfoClickListener listener) {
		this.owner = listener;
	}

	@Override
	public void onItemSelected(int position) {
		// The position is read against optionLists's area list, which is the list the domicile
		// picker was filled from.
		owner.activity.domicileText.setText(""+owner.activity.optionLists.getCities().get(position));
		owner.activity.domicileText.setTextColor(owner.activity.getResources().getColor(R.color.font_color_666666));
		owner.activity.listPopup.dismiss();
	}

}
