/*
 * Writes debug logs gated by static flags. logDebugWithTag logs under the caller's tag and then
 * again under the shared TAG, so one call can produce two lines. Only the tagged path checks
 * enabled.
 */
package app.util;

import android.util.Log;

public class Logger {
    public static boolean enabled = true;
    public static boolean simpleLogEnabled = true;
    public static boolean tagLogEnabled = true;
    public static String TAG="logD";

    public static void logDebug(String msg) {
        if (simpleLogEnabled) {
            Log.d(TAG, msg);
        }
    }

    public static void logDebugWithTag(String tag, String msg) {
        if (enabled) {
            if (tagLogEnabled) {
                Log.d(tag, msg);
            }
            logDebug(msg);
        }
    }
}
