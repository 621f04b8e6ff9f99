/*
 * Holds broadcast action strings marking the app's moves between background and foreground.
 */
package com.mellenix.commonUtils.common;

public class Const {
    //app进入后台时发出的广播
    public static final String ACTION_APP_GOTO_BACK = "applicationGotoBack";
    //app进入前台时发出的广播
    public static final String ACTION_APP_GOTO_FONT = "applicationGotoFont";
}
