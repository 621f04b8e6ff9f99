/*
 * Installs one process-wide handler for uncaught exceptions. It reports the stack trace to a
 * listener, then relaunches a chosen activity. getInstance must run first to create the single
 * instance with the Application. init then stores the launch class and listener and registers the
 * handler, after which crashes go through uncaughtException.
 */
package com.mellenix.commonUtils.exceptionCapture;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

/**
 * Default uncaught-exception handler: hands the crash to the listener, then starts the launch
 * activity again in a new task and ends the crashed process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Application application;
    private Class launchActivity;
    private ExceptionCaption.OnCrashListener listener;

    private CrashHandler(Application application) {
        this.application = application;
    }

    /**
     * Once the instance exists, the application passed on later calls is not used.
     */
    public static CrashHandler getInstance(Application application) {
        if (instance == null) {
            instance = new CrashHandler(application);
        }
        return instance;
    }

    public void init(Class launchActivity, ExceptionCaption.OnCrashListener listener) {
        this.launchActivity = launchActivity;
        this.listener = listener;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if (listener != null) {
            listener.onCrash(Log.getStackTraceString(e), e);
        }
        Intent intent = new Intent(application, launchActivity);
        // NEW_TASK is needed to start an activity from the Application context; CLEAR_TASK drops
        // the old activities of that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        application.startActivity(intent);
        // The handler never returns to the failing thread; the process ends here.
        Process.killProcess(Process.myPid());
    }
}
