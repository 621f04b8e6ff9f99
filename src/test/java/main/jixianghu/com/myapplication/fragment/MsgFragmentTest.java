/*
 * Tests the messages tab, pager page 1, with the chat SDK client. Logged out, it shows only a
 * login button. Logged in, it lists contacts, and tapping one opens ChatActivity with that
 * contact's id, also after the activity is recreated. Each test begins from a logout. The second
 * test creates two fresh accounts, logs in as one, and sends a message from the opened chat.
 */
package main.jixianghu.com.myapplication.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.Wait;
import main.jixianghu.com.myapplication.activity.ChatActivity;
import main.jixianghu.com.myapplication.activity.LoginActivity;
import main.jixianghu.com.myapplication.activity.MainLoadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MsgFragmentTest {
    /**
     * Kept so the same activity can be recreated later in the test.
     */
    private ActivityController<MainLoadActivity> controller;
    private MainLoadActivity activity;

    @Before
    public void logout() {
        // Logging out before each test stops a login from another test from carrying over.
        EMClient.getInstance().logout(false, null);
    }

    private void openMessages() {
        controller = Robolectric.buildActivity(MainLoadActivity.class).setup();
        activity = controller.get();
        ((ViewPager) activity.findViewById(R.id.main_viewpager)).setCurrentItem(1);
        Wait.idle();
    }

    /**
     * Depth-first search that returns the first view, in child order, that is an instance of type.
     * A view is checked before its children, and null means no match.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void nobodyLoggedInSeesTheLoginButton() {
        openMessages();
        // The _top area stays GONE while no user is logged in.
        assertEquals(View.GONE, activity.findViewById(R.id._top).getVisibility());

        activity.findViewById(R.id.btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aContactTapOpensTheChatWithThatUser() throws Exception {
        // System.nanoTime() makes the account names unique, so createAccount does not meet a name
        // already taken.
        String me = "me" + System.nanoTime();
        String friend = "friend" + System.nanoTime();
        EMClient.getInstance().createAccount(me, "pw");
        EMClient.getInstance().createAccount(friend, "pw");
        EMClient.getInstance().login(me, "pw", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        openMessages();
        assertEquals(View.VISIBLE, activity.findViewById(R.id._top).getVisibility());

        ListView contacts = find(activity.findViewById(R.id.vpMain), ListView.class);
        // The contacts adapter is an ArrayAdapter of user names, so getPosition finds the friend's
        // row.
        int row = ((android.widget.ArrayAdapter<String>) contacts.getAdapter()).getPosition(friend);
        contacts.performItemClick(null, row, row);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(friend, chat.getStringExtra("userId"));

        // after a rotation the contact list that the tab brings back opens the chat too
        activity = controller.recreate().get();
        // After recreate() the row index found earlier is reused, so the rebuilt list is expected
        // in the same order.
        Wait.idle();
        contacts = find(activity.findViewById(R.id.vpMain), ListView.class);
        contacts.performItemClick(null, row, row);
        assertEquals(friend, shadowOf(activity).getNextStartedActivity().getStringExtra("userId"));

        // The intent captured earlier starts the chat screen; typing into the first EditText and
        // tapping the first Button should make "hi" the first list item.
        ChatActivity chatActivity = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        View content = chatActivity.findViewById(android.R.id.content);
        find(content, EditText.class).setText("hi");
        find(content, Button.class).performClick();
        assertEquals("hi", find(content, ListView.class).getAdapter().getItem(0));
    }
}
