/*
 * Tests the comment screen for one post. Setup stores two comments under different post ids and
 * opens the screen with a serialized post whose mainid is 5. The first test expects only the
 * matching comment to be listed, then sends a new one and checks the list, the cleared input and
 * the stored record. The second expects blank input to be refused with a toast.
 */
package main.jixianghu.com.myapplication.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.BmobStore;
import cn.bmob.v3.datatype.BmobFile;

import java.io.File;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.Wait;
import main.jixianghu.com.myapplication.models.InfoModel;
import main.jixianghu.com.myapplication.models.PingLun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PingLunActivityTest {
    private PingLunActivity activity;

    @Before
    public void start() {
        // Clearing the store first makes the counts below independent of other tests, so exactly
        // two comments exist before any is sent.
        BmobStore.clear();
        comment(5, "first");
        comment(6, "another post");
        InfoModel info = new InfoModel();
        info.mainid = 5;
        info.username = "alice";
        info.content = "hello";
        info.praiseCount = 2;
        // The post travels as the "info" extra; the test expects its mainid 5 to choose which
        // stored comments, matched by pos, are listed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PingLunActivity.class).putExtra("info", info);
        activity = Robolectric.buildActivity(PingLunActivity.class, intent).setup().get();
        Wait.idle();
    }

    /**
     * Saves a comment with the given post id (pos) and text. It is static so that
     * VoideActivityTest can seed comments the same way.
     */
    static void comment(int pos, String message) {
        PingLun pingLun = new PingLun();
        pingLun.setPos(pos);
        pingLun.setMessage(message);
        pingLun.setIcon(new BmobFile());
        pingLun.save(null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private EditText edit() {
        return (EditText) activity.findViewById(R.id.detail_edit);
    }

    @Test
    public void showsThePostAndItsCommentsAndSendsOne() throws Exception {
        assertEquals("hello", text(R.id.notice_item_content));
        assertEquals("赞 2", text(R.id.notice_item_like));
        ListView list = (ListView) activity.findViewById(R.id.detail_lv);
        // Of the two stored comments only the one with pos 5 matches the post, so the list starts
        // with one row.
        assertEquals(1, list.getAdapter().getCount());

        edit().setText("nice");
        activity.findViewById(R.id.detail_send_text).performClick();
        Wait.idle();

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("", edit().getText().toString());
        // Index 2 is the third stored record: the two seeded comments come first, then the one
        // just sent.
        PingLun saved = BmobStore.all(PingLun.class).get(2);
        assertEquals("nice", saved.getMessage());
        // The sender name expected here is the same guest label that the profile tab shows before
        // any name is set.
        assertEquals("游客", saved.getName());
        // no avatar picked: the row falls back to the default one
        ImageView avatar = (ImageView) list.getAdapter().getView(1, null, list).findViewById(R.id.icon_img);
        // The test waits for the row's image to get a drawable rather than checking it at once.
        Wait.until(() -> avatar.getDrawable() != null);
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        // Two spaces must count as empty, so the input is expected to be trimmed before the check.
        edit().setText("  ");
        activity.findViewById(R.id.detail_send_text).performClick();
        Wait.idle();

        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // Still only the two seeded comments: nothing new was saved.
        assertEquals(2, BmobStore.all(PingLun.class).size());
    }
}
