/*
 * Robolectric checks of the shared utility library, each run with the Application context rather
 * than an Activity. Each test calls one utility and reads the outcome from Robolectric's shadows
 * (started intents, toasts, killed processes) or from disk. The window test idles the main looper
 * between calls because attaching and detaching are posted.
 */
package com.mellenix.commonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.mellenix.commonUtils.common.CommonUtils;
import com.mellenix.commonUtils.common.IntentUtils;
import com.mellenix.commonUtils.exceptionCapture.ExceptionCaption;
import com.mellenix.commonUtils.log.Log2File;
import com.mellenix.commonUtils.toast.ToastUtils;
import com.mellenix.commonUtils.windows.WindowDialog;

import java.io.File;
import java.nio.file.Files;

import main.jixianghu.com.myapplication.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test(expected = RuntimeException.class)
    public void startActivityForResultNeedsAnActivity() {
        // An Application is not an Activity, so the call is expected to throw a RuntimeException.
        IntentUtils.startActivityForResult(app, Activity.class, 1);
    }

    @Test
    public void log2FileWritesTheTextUnderTheDownloadFolder() throws Exception {
        // init must run before log2File; the file is expected in a folder named log under the
        // download dir.
        Log2File.init(app);
        File file = Log2File.log2File("日志内容");

        assertEquals(new File(CommonUtils.getDownloadDir(app), "log"), file.getParentFile());
        // Read back as UTF-8 so the Chinese text must match byte for byte.
        assertEquals("日志内容", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    @Test
    public void aCrashGoesToTheListenerAndRestartsTheLaunchActivity() {
        // The default handler is global, so it is saved here and restored in finally to keep
        // watch() from affecting later tests.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        final String[] caught = new String[1];
        ExceptionCaption.watch(app, Activity.class, new ExceptionCaption.OnCrashListener() {
            @Override
            public void onCrash(String errorMsg, Throwable e) {
                caught[0] = errorMsg;
            }
        });
        try {
            // Invokes the installed handler directly instead of throwing, so the test thread
            // survives.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }

        // errorMsg carries the exception's class name and message.
        assertTrue(caught[0].contains("IllegalStateException: boom"));
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity.class.getName(), restart.getComponent().getClassName());
        // Starting an activity from an Application context requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // After scheduling the restart, the handler kills its own process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void userTokenMessagesAreNotShown() {
        // Any message containing user_token is dropped, so no toast appears at all.
        ToastUtils.showToast(app, "user_token expired");
        assertNull(ShadowToast.getLatestToast());

        ToastUtils.showToast(app, "发布成功");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void windowDialogShowsAndDismissesAView() {
        TextView view = new TextView(app);
        WindowDialog.showWindow(app, view);
        // Showing is posted, so the looper must run before attachment can be checked.
        Wait.idle();
        assertTrue(WindowDialog.isShowing() && view.isAttachedToWindow());

        WindowDialog.dismissWindow();
        Wait.idle();
        assertFalse(WindowDialog.isShowing() || view.isAttachedToWindow());
    }
}
