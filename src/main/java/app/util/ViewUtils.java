/*
 * Both helpers absorb their own exceptions. The status bar lookup reads an int field from a hidden
 * class by reflection and converts it to pixels, and hideKeyboard hides the input method for the
 * focused view.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

//获取状态栏高度以及隐藏软键盘
public class ViewUtils {
    // 通过反射读取系统内部资源status_bar_height，失败时返回-1
    public static int getStatusBarHeight(Context context) {
        Class dimenClass;
        Object dimenObject;
        int statusBarHeight;
        try {
            dimenClass = Class.forName("com.android.internal.R$dimen");
            dimenObject = dimenClass.newInstance();
            // The reflected field holds a resource id, not a size, so the next line asks Resources
            // for its pixel value.
            statusBarHeight = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenObject).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(statusBarHeight);
        } catch (Exception e) {
            e.printStackTrace();
            statusBarHeight = -1;
        }
        return statusBarHeight;
    }

    public static void hideKeyboard(Activity activity){
        InputMethodManager imm = (InputMethodManager) activity. getSystemService(Context.INPUT_METHOD_SERVICE);
        try{
            // HIDE_NOT_ALWAYS leaves the keyboard up when the user opened it explicitly.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            // 没有获得焦点的View时忽略
        }
    }
}
