/*
 * Reads the Serializable PushMessage stored under "data" and puts its title and content into two
 * text views. The activity needs that extra, because both getters are called on it.
 */
package main.jixianghu.com.myapplication.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.models.PushMessage;

/**
 * Shows the push message that a notification was tapped for.
 */
public class PushActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        PushMessage message = (PushMessage) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tv_push_title)).setText(message.getTitle());
        ((TextView) findViewById(R.id.tv_push_content)).setText(message.getContent());
    }
}
