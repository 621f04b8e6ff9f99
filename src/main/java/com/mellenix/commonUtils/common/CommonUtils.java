package com.mellenix.commonUtils.common;

import android.content.Context;
import android.os.Environment;

import com.mellenix.commonUtils.notify.NatificationUtil;

import java.io.File;

public class CommonUtils {

    /**
     * The app's own download folder on external storage, made if it is missing.
     */
    public static String getDownloadDir(Context context) {
        // The path is returned whether or not mkdirs made the folder, and also when it already
        // existed.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean checkNotifyEnable(Context context) {
        return NatificationUtil.hasOpenNotify(context);
    }
}
