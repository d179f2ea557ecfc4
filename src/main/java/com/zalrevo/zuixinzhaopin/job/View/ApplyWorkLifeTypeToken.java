/*
 * Gson type token for WorkLifeBean that also keeps a reference to the upload-info activity it was
 * built for.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.WorkLifeBean;

class ApplyWorkLifeTypeToken extends TypeToken<WorkLifeBean>{
	final UpApplyInfoActivity activity;
	
	ApplyWorkLifeTypeToken(UpApplyInfoActivity view) {
		this.activity = view;
	}
}
