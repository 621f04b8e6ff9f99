/*
 * Drives the feed on the home tab of the main activity against posts saved into BmobStore, which
 * is cleared before each test. The feed is an XRecyclerView with two positions ahead of the posts,
 * so post index n sits at adapter position n + HEADERS. Tests cover row texts and pictures,
 * loading ten posts per page and stopping after a short page, pull-to-refresh, liking, and opening
 * the comment screen.
 */
package main.jixianghu.com.myapplication.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.v3.BmobStore;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.datatype.BmobFile;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.File;
import java.util.Date;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.Wait;
import main.jixianghu.com.myapplication.activity.MainLoadActivity;
import main.jixianghu.com.myapplication.activity.PingLunActivity;
import main.jixianghu.com.myapplication.models.InfoModel;
import main.jixianghu.com.myapplication.models.PicModel;
import main.jixianghu.com.myapplication.models.TieModle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Adapter positions taken by the list's headers before the first post; every count and
     * position below adds it.
     */
    private static final int HEADERS = 2;
    private MainLoadActivity activity;

    @Before
    public void clear() {
        BmobStore.clear();
    }

    /**
     * Saves a post with fixed counts, 80 likes and 3 comments, so the row texts can be checked.
     * The returned object carries the mainid that links pictures and comments to it.
     */
    public static TieModle post(String username, String content) {
        TieModle post = new TieModle();
        post.username = username;
        post.content = content;
        post.praiseCount = 80;
        post.commentCount = 3;
        post.time = new BmobDate(new Date());
        post.save(null);
        return post;
    }

    private XRecyclerView start() {
        activity = Robolectric.buildActivity(MainLoadActivity.class).setup().get();
        Wait.idle();
        return layout();
    }

    /**
     * RecyclerView only has holders for rows it has laid out, so the list is measured and laid out
     * by hand at 720 by 20000 pixels, tall enough for every row the tests read. Without this,
     * findViewHolderForAdapterPosition returns null.
     */
    private XRecyclerView layout() {
        XRecyclerView list = (XRecyclerView) activity.findViewById(R.id.notice_recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list;
    }

    /**
     * Reads view id from the row of post index post, shifting the index by HEADERS.
     */
    private static String text(RecyclerView list, int post, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(post + HEADERS).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void feedShowsPostsWithTheirPictures() throws Exception {
        TieModle post = post("alice", "hello");
        // A blank name and content are expected to fall back to the guest texts checked for post
        // 1.
        post("  ", " ");
        PicModel pic = new PicModel();
        // The picture is tied to the post by setting picid to the post's mainid.
        pic.setPicid(post.mainid);
        pic.setImageUrl(new BmobFile(new File("src/main/res/drawable/banner_1.png")));
        pic.save(null);

        XRecyclerView list = start();
        Wait.idle();
        // The list is idled and laid out once more after start(), so rows bound by later updates
        // are there to read.
        list = layout();

        // Two posts plus the two headers.
        assertEquals(HEADERS + 2, list.getAdapter().getItemCount());
        assertEquals("alice", text(list, 0, R.id.notice_item_name));
        assertEquals("hello", text(list, 0, R.id.notice_item_content));
        assertEquals("赞 80", text(list, 0, R.id.notice_item_like));
        assertEquals("评论 3", text(list, 0, R.id.notice_item_comment));
        ViewGroup grid = (ViewGroup) list.findViewHolderForAdapterPosition(HEADERS).itemView.findViewById(R.id.community_nineGrid);
        assertEquals(1, grid.getChildCount());
        assertEquals("游客", text(list, 1, R.id.notice_item_name));
        assertEquals("游客暂无留言", text(list, 1, R.id.notice_item_content));
        final ImageView picture = (ImageView) grid.getChildAt(0);
        Wait.until(() -> picture.getDrawable() != null);

        // the row is recycled for alice's post, then for the post without pictures before hers come
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(HEADERS);
        list.getAdapter().bindViewHolder(row, HEADERS);
        list.getAdapter().bindViewHolder(row, HEADERS + 1);
        Wait.idle();
        // The grid must still be empty after idling, so a picture load from the earlier binding
        // must not land in the rebound row.
        assertEquals(0, grid.getChildCount());
    }

    @Test
    public void anEmptyFeedClosesTheLoadingDialog() {
        // With no posts the load still ends, and the dialog shown while loading must be closed.
        start();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loadMoreTakesTheNextPageUntilAShortPageAndRefreshStartsAgain() throws Exception {
        for (int i = 0; i < 15; i++) {
            post("user" + i, "text" + i);
        }
        XRecyclerView list = start();
        // 15 posts are stored, but the first load brings 10.
        assertEquals(HEADERS + 10, list.getAdapter().getItemCount());

        // Calling onScrollStateChanged with IDLE while the end is laid out is what asks
        // XRecyclerView for its next page.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Wait.idle();
        // The second page brings the remaining 5, fewer than 10, which makes it the short page.
        assertEquals(HEADERS + 15, list.getAdapter().getItemCount());
        // Post 14 sits at adapter position 16.
        assertEquals("user14", text(layout(), 14, R.id.notice_item_name));

        // the short page switched load-more off: a later page is not asked for
        for (int i = 15; i < 25; i++) {
            post("user" + i, "text" + i);
        }
        list = layout();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Wait.idle();
        // Ten more posts are stored, yet the count stays at 15.
        assertEquals(HEADERS + 15, list.getAdapter().getItemCount());

        // a second pull while the first page is on its way asks for nothing
        for (int pull = 0; pull < 2; pull++) {
            long now = SystemClock.uptimeMillis();
            // Down, a drag of 390 pixels downward, and up form one pull gesture on the list.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 400, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 400, 0));
        }
        Wait.idle();
        list = layout();
        // The refresh starts again from the first page: 10 posts, with user0 first.
        assertEquals(HEADERS + 10, list.getAdapter().getItemCount());
        assertEquals("user0", text(list, 0, R.id.notice_item_name));
    }

    @Test
    public void loadMoreWaitsForItsPageAndAsksForAnEmptyPageAgain() throws Exception {
        for (int i = 0; i < 30; i++) {
            post("user" + i, "text" + i);
        }
        XRecyclerView list = start();
        // Two idle events in a row: the second comes while the first page request is still
        // pending, and only one page of 10 may be added.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Wait.idle();
        assertEquals(HEADERS + 20, list.getAdapter().getItemCount());

        // Two more loads: the third page brings posts 20 to 29, the fourth finds nothing.
        for (int load = 0; load < 2; load++) {
            layout().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            Wait.idle();
        }
        assertEquals(HEADERS + 30, list.getAdapter().getItemCount());
        // An empty page leaves load-more on, unlike a short page, so a post saved later is fetched
        // by the next load and lands at index 30.
        post("late", "after the empty page");
        layout().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Wait.idle();
        assertEquals("late", text(layout(), 30, R.id.notice_item_name));
    }

    @Test
    public void likeShowsOneMoreInRedAndSavesIt() throws Exception {
        post("alice", "hello");
        XRecyclerView list = start();
        TextView like = (TextView) list.findViewHolderForAdapterPosition(HEADERS).itemView.findViewById(R.id.notice_item_like);

        like.performClick();
        Wait.idle();

        // One like on top of the 80 saved by post(): the text reads 81, turns red, and the stored
        // post is updated to 81.
        assertEquals("赞 81", like.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.red), like.getCurrentTextColor());
        assertEquals(81, BmobStore.all(TieModle.class).get(0).getPraiseCount());
    }

    @Test
    public void commentOpensTheCommentScreenWithThePost() throws Exception {
        TieModle post = post("alice", "hello");
        XRecyclerView list = start();

        list.findViewHolderForAdapterPosition(HEADERS).itemView.findViewById(R.id.notice_item_comment).performClick();

        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PingLunActivity.class.getName(), started.getComponent().getClassName());
        // The post reaches the comment screen as a Serializable InfoModel under "info", carrying
        // the content and the mainid.
        InfoModel info = (InfoModel) started.getSerializableExtra("info");
        assertEquals("hello", info.content);
        assertEquals(post.mainid, info.mainid);
    }
}
