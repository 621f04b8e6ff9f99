/*
 * Writes error-level log lines under one fixed tag.
 */
package com.mellenix.commonUtils.log;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "commonUtils";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
