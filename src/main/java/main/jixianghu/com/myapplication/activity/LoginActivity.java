/*
 * Logs into the chat service with the typed name and password, saves the name, and reopens the
 * main tabs. The name is trimmed but the password is not. The result comes back through an
 * EMCallBack, and both outcomes move to the UI thread before touching views or starting
 * activities. The fields are protected so RegisterActivity can reuse this screen.
 */
package main.jixianghu.com.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.utils.shareUtil;

public class LoginActivity extends AppCompatActivity {
    protected EditText Et_name;
    protected EditText Et_password;
    protected Button Btn_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Et_name = (EditText) findViewById(R.id.et_username);
        Et_password = (EditText) findViewById(R.id.et_password);
        Btn_submit = (Button) findViewById(R.id.btn_submit);
        // The label is set in code so a subclass can relabel the same button.
        Btn_submit.setText("登录");
        Btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(Et_name.getText().toString().trim(), Et_password.getText().toString());
            }
        });
    }

    /**
     * name is final because the callback reads it after this method has returned.
     */
    private void login(final String name, String password) {
        EMClient.getInstance().login(name, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // runOnUiThread keeps the UI work on the main thread, whichever thread calls back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // PingLunActivity reads this saved "username" when it posts a comment.
                        shareUtil.saveString(LoginActivity.this, "username", name);
                        //重新打开首页
                        startActivity(new Intent(LoginActivity.this, MainLoadActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        // finish removes the login screen so Back does not return to it. CLEAR_TOP
                        // also drops any activities above an existing MainLoadActivity.
                        finish();
                    }
                });
            }

            @Override
            public void onError(int code, final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The SDK's error text is shown as it is; the code is not used.
                        Toast.makeText(LoginActivity.this, "登录失败：" + error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
