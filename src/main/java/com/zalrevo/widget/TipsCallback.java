/*
 * Callback that TipsOkListener runs after the tips dialog closes.
 */
package com.zalrevo.widget;

public interface TipsCallback {
    void onConfirm();
}
