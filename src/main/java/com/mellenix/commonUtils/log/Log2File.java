/*
 * Writes a string to a new timestamped .log file in a folder under the app's download directory.
 * init must run first: it keeps the application context and builds logPath from
 * CommonUtils.getDownloadDir plus the folder name. log2File then creates that folder, writes the
 * content as UTF-8 and returns the file, or returns null when writing fails.
 */
package com.mellenix.commonUtils.log;

import android.content.Context;

import com.mellenix.commonUtils.common.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Log2File {
    private static String basePath = null;
    private static Context appContext;
    private static String folder = "log";
    private static String logPath;
    private static final String CHARSET = "UTF-8";

    public static void init(Context context) {
        init(context, folder);
    }

    /**
     * A null folder keeps the current name, which is "log" by default. Because the field is
     * static, a non-null name also stays in effect for later inits.
     */
    public static void init(Context context, String folder) {
        appContext = context.getApplicationContext();
        basePath = CommonUtils.getDownloadDir(appContext);
        if (folder != null) {
            Log2File.folder = folder;
        }
        logPath = basePath + File.separator + Log2File.folder;
    }

    public static File log2File(String logContent) {
        if (appContext == null) {
            throw new RuntimeException("must init");
        }
        String fileName;
        File logFile;
        FileOutputStream fos = null;

        // Names have one-second resolution. Two calls in the same second get the same name, and
        // the later write replaces the earlier content because FileOutputStream truncates.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        //使用当前时间制作不同的文件
        fileName = dateFormat.format(new Date());

        //创建写入的目录
        File file = new File(logPath);
        file.mkdirs();

        logFile = new File(logPath, fileName + ".log");

        try {
            logFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            fos = new FileOutputStream(logFile);
            fos.write(logContent.getBytes(CHARSET));
            fos.flush();
            fos.close();
            LogUtil.e("写入日志成功，日志位置-》" + logFile.getAbsolutePath());
        } catch (Exception e) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            logFile = null;
            LogUtil.e("写入日志出错-》" + e.toString());
        }
        return logFile;
    }
}
