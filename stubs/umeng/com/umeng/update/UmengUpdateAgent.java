// Stand-in for the Umeng update SDK (com.umeng.update.UmengUpdateAgent), which cannot be had
// here. It has only the members the app calls, and it finds no update.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    public static void setUpdateCheckConfig(boolean check) {
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void update(Context context) {
    }
}
