package com.zalrevo.widget;

import android.annotation.TargetApi;
import android.app.Activity;

/**
 * Shared activity base; setTranslucentStatus is tagged for API level 19.
 */
public class BaseActivity extends Activity {

	   @TargetApi(19)
	    public void setTranslucentStatus(boolean on) {
	    }

}
