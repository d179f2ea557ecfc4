/*
 * Receives the picked date as an unpadded year-month-day string.
 */
package com.zalrevo.widget;

public interface DateSelectListener {
    void onDateSelected(String date_value);
}
