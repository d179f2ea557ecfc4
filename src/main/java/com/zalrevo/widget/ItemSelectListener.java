/*
 * Callback that gives the position of the item tapped in a ListPopup.
 */
package com.zalrevo.widget;

public interface ItemSelectListener {

    void onItemSelected(int position);
    
}
