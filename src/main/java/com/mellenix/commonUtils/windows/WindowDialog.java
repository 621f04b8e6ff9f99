/*
 * Shows a full-screen, translucent view as a system-alert window through WindowManager. All state
 * is static. init keeps the application context and builds the layout params once. showWindow adds
 * a view and records it, and dismissWindow removes the recorded view.
 */
package com.mellenix.commonUtils.windows;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class WindowDialog {
    private static WindowManager windowManager;
    private static WindowManager.LayoutParams params;
    private static View showView;
    private static boolean isShowing;
    private static Context context;

    public static void init(Context context) {
        WindowDialog.context = context.getApplicationContext();
        initWindow();
    }

    private static void initWindow() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        // TYPE_SYSTEM_ALERT windows need the overlay permission; without it, addView throws.
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // Without FLAG_NOT_FOCUSABLE set, this flag makes the window focusable but act as if it
        // needs no input method.
        params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        params.format = PixelFormat.TRANSLUCENT;
        //设置窗口显示在屏幕中央
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
    }

    public static void showWindow(Context context, View view) {
        if (WindowDialog.context == null) {
            init(context);//如果未初始化，以传进来的为准
        }
        // A second call before dismissing adds another window and replaces showView, so
        // dismissWindow then removes only the newest view.
        showView = view;
        windowManager.addView(showView, params);
        isShowing = true;
    }

    public static void showWindow(View view) {
        if (context == null) {
            throw new RuntimeException("must init");
        }
        showView = view;
        windowManager.addView(showView, params);
        isShowing = true;
    }

    public static boolean isShowing() {
        return isShowing;
    }

    public static void dismissWindow() {
        // When nothing is shown, the null checks make dismissing a no-op.
        if (showView != null && windowManager != null) {
            windowManager.removeView(showView);
            showView = null;
            isShowing = false;
        }
    }

}
