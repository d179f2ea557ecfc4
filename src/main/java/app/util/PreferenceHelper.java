/*
 * Wraps one named, app-private SharedPreferences file. The constructor opens the file and a single
 * Editor that every put method reuses. Each put calls commit, so it writes synchronously and
 * blocks until the value is stored, and each put is its own write. The getters read straight from
 * preferences and return the supplied or built-in default when a key is missing.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /**
     * 构造函数，name为preference名字
     *
     * @param context Context
     * @param name    preference名字
     */
    public PreferenceHelper(Context context, String name) {
        this.context = context;
        preferences = context.getSharedPreferences(
                name,
                Context.MODE_PRIVATE
        );
        editor = preferences.edit();
    }

    /**
     * 创建preference
     *
     * @param context Context
     * @param name    preference名字
     * @return PreferenceHelper
     */
    public static PreferenceHelper create(Context context, String name) {
        return new PreferenceHelper(context, name);
    }

    /**
     * The Long default is unboxed to long, so passing null throws NullPointerException.
     */
    public long getLong(String columnName, Long defaultValue) {
        return preferences.getLong(columnName, defaultValue);
    }

    public String getString(String columnName) {
        // A missing key yields the empty string, never null.
        return preferences.getString(columnName, "");
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value).commit();
    }

    /**
     * The Boolean value is unboxed, so null throws NullPointerException.
     */
    public void putBoolean(String key, Boolean value) {
        editor.putBoolean(key, value).commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value).commit();
    }

    /**
     * 返回字段columnName的值，若该字段的值不存在，则返回默认值defaultValue
     */
    public boolean getBoolean(String columnName, boolean defaultValue) {
        return preferences.getBoolean(columnName, defaultValue);
    }

    public String getStringWithDefault(String columnName, String defaultValue) {
        return preferences.getString(columnName, defaultValue);
    }

    /**
     * public boolean getBooleanOrFalse(String columnName)等价于
     * getBoolean(columnName, false)
     *
     * @param columnName 字段名
     * @return columnName字段的值, 若该字段的值不存在，则返回false
     */
    public boolean getBooleanOrFalse(String columnName) {
        return preferences.getBoolean(columnName, false);
    }
}
