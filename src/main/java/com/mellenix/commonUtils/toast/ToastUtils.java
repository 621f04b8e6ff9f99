/*
 * Shows short messages to the user as system toasts. Each public method sends an Activity context
 * through show, which toasts only when CommonUtils.checkNotifyEnable allows it. Any other context
 * is toasted directly. showToast also drops messages that contain "user_token".
 */
package com.mellenix.commonUtils.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.androidadvance.topsnackbar.TSnackbar;
import com.mellenix.commonUtils.R;
import com.mellenix.commonUtils.common.CommonUtils;

public class ToastUtils {

    private static final int COLOR = Color.parseColor("#F9F4E5");
    private static int red = 0xFFF44336;
    private static int green = 0xFF4CAF50;
    private static int blue = 0xFF2195F3;
    private static int orange = 0xFFFFC107;

    public static void showToast(Context context, String message) {
        // A message containing the substring user_token is dropped without notice. A null message
        // throws NullPointerException here.
        if (!message.contains("user_token")) {
            if (context instanceof Activity) {
                show(context, message);
            } else {
                showNativaToast(context, message);
            }
        }
    }

    /**
     * The error, success and warn variants share one body. They differ from showToast only in
     * having no user_token filter.
     */
    public static void toastError(Context context, String message) {
        if (context instanceof Activity) {
            show(context, message);
        } else {
            showNativaToast(context, message);
        }
    }


    public static void toastSuccess(Context context, String message) {
        if (context instanceof Activity) {
            show(context, message);
        } else {
            showNativaToast(context, message);
        }
    }

    public static void toastWarn(Context context, String message) {
        if (context instanceof Activity) {
            show(context, message);
        } else {
            showNativaToast(context, message);
        }
    }

    private static void showNativaToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows for TSnackbar's long duration; the icon resource comes from this library's mipmaps.
     */
    private static void showSnackBar(View mView, int color, String msg) {
        TSnackbar snackbar = TSnackbar.make(mView, msg, TSnackbar.LENGTH_LONG).setIconLeft(R.mipmap.ic_toast_icon, 10);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(COLOR);
        // The text view is found by the TSnackbar library's own id so that its text color can be
        // overridden.
        TextView textView = (TextView) snackbarView.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);
        textView.setTextColor(Color.parseColor("#1D1D1B"));
        snackbar.show();
    }


    /**
     * With an Activity context, nothing at all is shown when checkNotifyEnable returns false.
     */
    private static void show(Context context, String message) {
        if (CommonUtils.checkNotifyEnable(context)) {
            showNativaToast(context, message);
        }
    }

}
