package main.jixianghu.com.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Test helper: runs the main looper until a condition holds (work done on other threads posts
 * back to it).
 */
public class Wait {
    public static void until(Callable<Boolean> condition) throws Exception {
        // This tries up to 250 times, 20 ms apart, about 5 s, before failing. The looper is idled
        // before each check so posted callbacks have run.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met");
    }

    public static void idle() {
        // This runs only what is already queued and does not wait for other threads.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
