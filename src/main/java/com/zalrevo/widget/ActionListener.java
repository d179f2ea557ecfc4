/*
 * Callback contract for a confirm or cancel choice and a checkbox state change.
 */
package com.zalrevo.widget;

public interface ActionListener {
	
	void onConfirm();
	
	void onCancel();
	
	void onChecked(boolean checked);
	
}
