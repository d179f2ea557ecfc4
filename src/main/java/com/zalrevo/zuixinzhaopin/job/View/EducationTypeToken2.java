package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.EductionBean;

/**
 * Subclassing TypeToken captures EductionBean for Gson. The activity field is only stored.
 */
class EducationTypeToken2 extends TypeToken<EductionBean>{
	final UpApplyInfoActivity activity;
	
	EducationTypeToken2(UpApplyInfoActivity view) {
		this.activity = view;
	}
}
