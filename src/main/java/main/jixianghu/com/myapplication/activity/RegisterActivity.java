/*
 * Reuses LoginActivity's screen and fields but replaces the button's label and click listener. The
 * inherited login is therefore not triggered from this screen. A click reads the trimmed name and
 * the password, creates the account on a new thread, and reports the outcome through showResult.
 */
package main.jixianghu.com.myapplication.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

/**
 * Uses the login screen's layout; the account is made off the main thread.
 */
public class RegisterActivity extends LoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already found the fields and set a login listener; both the label and
        // that listener are replaced here.
        Btn_submit.setText("注册");
        Btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String name = Et_name.getText().toString().trim();
                final String password = Et_password.getText().toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EMClient.getInstance().createAccount(name, password);
                            showResult("注册成功", true);
                        } catch (HyphenateException e) {
                            showResult("注册失败：" + e.getMessage(), false);
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Toasts and finish must run on the main thread, so both are posted there. Only success closes
     * the screen; on failure the fields keep what was typed.
     */
    private void showResult(final String text, final boolean success) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RegisterActivity.this, text, Toast.LENGTH_SHORT).show();
                if (success) {
                    finish();
                }
            }
        });
    }
}
