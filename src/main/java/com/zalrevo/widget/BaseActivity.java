/*
 * Base Activity that adds a setTranslucentStatus method annotated for the KitKat API level.
 */
package com.zalrevo.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

public class BaseActivity extends Activity {

	   @TargetApi(Build.VERSION_CODES.KITKAT)
	    public void setTranslucentStatus(boolean on) {
	    }

}
