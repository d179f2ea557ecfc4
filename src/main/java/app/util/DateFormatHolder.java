/*
 * Gives each thread its own SimpleDateFormat with pattern yyyy-MM-dd, created on that thread's
 * first get().
 */
package app.util;

import java.text.SimpleDateFormat;

final class DateFormatHolder extends ThreadLocal {
    protected SimpleDateFormat createDateFormat(){
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected Object initialValue() {
        return createDateFormat();
    }

}
