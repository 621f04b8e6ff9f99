/*
 * Sets up crash capture: both watch overloads get the shared CrashHandler for the application and
 * initialize it with the launch activity and the crash listener.
 */
package com.mellenix.commonUtils.exceptionCapture;

import android.app.Application;

public class ExceptionCaption {
    public interface OnCrashListener {
        void onCrash(String errorMsg, Throwable e);
    }

    public static void watch(Application application, Class launchActivity, OnCrashListener listener) {
        watch(application, launchActivity, null, listener);
    }

    public static void watch(Application application, Class launchActivity, String errorPage, OnCrashListener listener) {
        CrashHandler crashHandler = CrashHandler.getInstance(application);
        crashHandler.init(launchActivity, listener);
    }
}
