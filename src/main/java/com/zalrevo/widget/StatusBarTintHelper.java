package com.zalrevo.widget;

import android.app.Activity;
import android.os.Build;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the area behind a translucent status bar with a view as tall as the window's top inset
 * laid over the top of the window, and picks dark or light status bar icons.
 */
public class StatusBarTintHelper {

	public View tintView;

	public StatusBarTintHelper(Activity activity) {
		tintView = new View(activity);
		final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
		params.gravity = Gravity.TOP;
		tintView.setLayoutParams(params);
		tintView.setVisibility(View.GONE);
		View decorView = activity.getWindow().getDecorView();
		((ViewGroup) decorView).addView(tintView);
		ViewCompat.setOnApplyWindowInsetsListener(decorView, new OnApplyWindowInsetsListener() {
			@Override
			public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
				params.height = insets.getSystemWindowInsetTop();
				tintView.setLayoutParams(params);
				return ViewCompat.onApplyWindowInsets(v, insets);
			}
		});
	}

	public void setStatusBarTintEnabled(boolean enabled) {
		tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	public void setStatusBarTintResource(int resId) {
		tintView.setBackgroundResource(resId);
	}

	/**
	 * Dark mode means dark icons, for a light tint; it takes effect from API 23.
	 */
	public void setStatusBarDarkMode(boolean darkMode, Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View decorView = activity.getWindow().getDecorView();
			int flags = decorView.getSystemUiVisibility();
			if (darkMode)
				flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			else
				flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			decorView.setSystemUiVisibility(flags);
		}
	}

}
