/*
 * Seeds two videos and three comments, then opens the video screen. It checks that the screen
 * plays the video with pos 1, even though that video was saved second, and lists only the two
 * comments with pos 1 in the order they were saved.
 */
package main.jixianghu.com.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.VideoView;

import cn.bmob.v3.BmobStore;
import cn.bmob.v3.datatype.BmobFile;

import java.io.File;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.Wait;
import main.jixianghu.com.myapplication.models.PingLun;
import main.jixianghu.com.myapplication.models.voide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoideActivityTest {

    private static void video(int pos, String path) {
        voide video = new voide();
        video.setPos(pos);
        video.setVoideurl(new BmobFile(new File(path)));
        video.save(null);
    }

    @Test
    public void playsTheFirstVideoAndListsItsComments() {
        BmobStore.clear();
        // The pos 2 video is saved first, so the screen has to choose by pos and not by storage
        // order.
        video(2, "/sdcard/other.mp4");
        video(1, "/sdcard/first.mp4");
        PingLunActivityTest.comment(1, "a");
        PingLunActivityTest.comment(2, "b");
        PingLunActivityTest.comment(1, "c");

        VoideActivity activity = Robolectric.buildActivity(VoideActivity.class).setup().get();
        Wait.idle();

        VideoView video = (VideoView) activity.findViewById(R.id.surfaceView);
        // The local path is expected back as a file: URI.
        assertEquals("file:///sdcard/first.mp4", shadowOf(video).getVideoPath());
        ListView comments = (ListView) activity.findViewById(R.id.mlistview);
        assertEquals(2, comments.getAdapter().getCount());
        // "c" was saved after "a", so finding it at index 1 shows the list keeps saving order.
        assertEquals("c", ((PingLun) comments.getAdapter().getItem(1)).getMessage());
    }
}
