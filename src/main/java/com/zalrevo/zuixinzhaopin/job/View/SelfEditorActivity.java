/*
 * Declares an activity with no members, inheriting all behavior from Activity.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.app.Activity;

public class SelfEditorActivity extends Activity {

}
