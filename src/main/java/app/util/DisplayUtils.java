/*
 * Converts dp to pixels and reads the screen width in pixels from the display metrics.
 */
package app.util;

import android.content.Context;

//dp转px以及获取屏幕宽度(px)
public class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest, so 3 dp at density 1.5 gives 4.5, which
        // becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
