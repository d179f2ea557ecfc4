/*
 * Gson type token for EductionBean that also keeps a reference to the upload-info activity it was
 * built for.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.EductionBean;

class ApplyEducationTypeToken extends TypeToken<EductionBean>{
	final UpApplyInfoActivity activity;
	
	ApplyEducationTypeToken(UpApplyInfoActivity view) {
		this.activity = view;
	}
}
