/*
 * Robolectric tests of registration and login against EMClient, with a shared helper that fills
 * both fields and taps submit on either screen. A successful login must save the name under
 * username, leave EMClient logged in, start MainLoadActivity and finish. A taken name or a wrong
 * password must show a failure toast and change none of that.
 */
package main.jixianghu.com.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.Wait;
import main.jixianghu.com.myapplication.utils.shareUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * A new name per test instance, so the account doesn't exist yet when the register screen
     * submits it.
     */
    private final String name = "user" + System.nanoTime();

    private static void submit(Activity activity, String name, String password) {
        ((EditText) activity.findViewById(R.id.et_username)).setText(name);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void registerThenLogIn() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        submit(register, name, "secret");
        // Registration completes asynchronously; the test waits until the screen finishes itself.
        Wait.until(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, name, "secret");
        Wait.idle();

        assertEquals(name, shareUtil.getString(login, "username", "11"));
        assertTrue(EMClient.getInstance().isLoggedInBefore());
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainLoadActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aTakenNameOrAWrongPasswordIsRefused() throws Exception {
        // Logs out first so a session left from another test can't satisfy isLoggedInBefore below.
        EMClient.getInstance().logout(false, null);
        // Creates the account directly, so the register screen finds the name already taken.
        EMClient.getInstance().createAccount(name, "secret");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        submit(register, name, "other");
        // Waits for any toast, since a failed registration doesn't finish the screen.
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("注册失败"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, name, "wrong");
        Wait.idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录失败"));
        // Getting back the default 11 shows that no username was saved.
        assertEquals("11", shareUtil.getString(login, "username", "11"));
        assertTrue(!login.isFinishing() && !EMClient.getInstance().isLoggedInBefore());
    }
}
