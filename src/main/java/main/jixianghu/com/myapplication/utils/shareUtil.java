/*
 * Static string access to the private "config" SharedPreferences file. getString returns defValue
 * when the key is absent, and saveString writes asynchronously through apply.
 */
package main.jixianghu.com.myapplication.utils;

import android.content.Context;

/**
 * Strings kept in one SharedPreferences file.
 */
public class shareUtil {
    private static final String NAME = "config";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
