/*
 * Sends the push SDK's message broadcast to the app. A JSON message with a title and content must
 * become a notification whose tap intent opens PushActivity showing both, while an empty message
 * posts nothing.
 */
package main.jixianghu.com.myapplication.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cn.bmob.push.PushConstants;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.Wait;
import main.jixianghu.com.myapplication.activity.PushActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void aPushBecomesANotificationThatOpensTheMessage() {
        // The payload is a JSON string in the "msg" extra; its title becomes the notification
        // title.
        app.sendBroadcast(new Intent(PushConstants.ACTION_MESSAGE).putExtra("msg", "{\"title\":\"Hi\",\"content\":\"New post\"}"));
        Wait.idle();

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Hi", shadowOf(notification).getContentTitle().toString());
        // getSavedIntent gives the intent wrapped in the notification's PendingIntent, which then
        // starts the activity directly.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        PushActivity activity = Robolectric.buildActivity(PushActivity.class, open).setup().get();
        assertEquals("Hi", ((TextView) activity.findViewById(R.id.tv_push_title)).getText().toString());
        assertEquals("New post", ((TextView) activity.findViewById(R.id.tv_push_content)).getText().toString());
    }

    @Test
    public void anEmptyPushIsIgnored() {
        app.sendBroadcast(new Intent(PushConstants.ACTION_MESSAGE).putExtra("msg", ""));
        Wait.idle();

        // The manager still holds no notifications.
        assertEquals(0, shadowOf(notifications).size());
    }
}
