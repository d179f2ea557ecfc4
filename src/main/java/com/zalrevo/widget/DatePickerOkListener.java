/*
 * Handles the popup's OK button: it closes the window if it is open, then passes the picked date
 * to the listener if one is set.
 */
package com.zalrevo.widget;

import android.view.View;

class DatePickerOkListener implements View.OnClickListener {
    final DatePickerPopup picker;

    DatePickerOkListener(DatePickerPopup picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        if(picker.popupWindow.isShowing()){
            picker.popupWindow.dismiss();
        }
        // DatePicker months are zero-based, hence the +1; no part is zero-padded.
        if(picker.dateListener!=null)
            picker.dateListener.onDateSelected(picker.datePicker.getYear()+"-"+(picker.datePicker.getMonth()+1)+"-"+picker.datePicker.getDayOfMonth());
    }
}
