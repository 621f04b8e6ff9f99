/*
 * Builds rows from two list adapters, using models parsed from JSON by JsonParse.parser, and
 * checks the texts each row binds. For the share adapter it also counts the pictures placed in the
 * nine-grid: one for a pic with a url, none without a pic, and none when a recycled row gets a pic
 * with an empty url.
 */
package main.jixianghu.com.myapplication.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.models.FenXiang;
import main.jixianghu.com.myapplication.models.Market;
import main.jixianghu.com.myapplication.utils.JsonParse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
    /**
     * A bare FrameLayout gives getView a parent to inflate rows against.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void shareRowsShowNameTextAndTheirPicture() {
        Adapter_FenXiang adapter = new Adapter_FenXiang(RuntimeEnvironment.getApplication());
        adapter.addAll(Arrays.asList(
                JsonParse.parser.fromJson("{\"addressname\":\"西湖\",\"content\":\"好看\",\"pic\":{\"url\":\"file:///p.jpg\"}}", FenXiang.class),
                JsonParse.parser.fromJson("{\"addressname\":\"断桥\",\"content\":\"人多\"}", FenXiang.class),
                JsonParse.parser.fromJson("{\"addressname\":\"雷峰塔\",\"pic\":{\"url\":\"\"}}", FenXiang.class)));

        View first = adapter.getView(0, null, parent);
        assertEquals("西湖", text(first, R.id.tvname_fenxiang));
        assertEquals("好看", text(first, R.id.tvcontent_fenxiang));
        // The pic url gives the first row one grid child.
        assertEquals(1, ((ViewGroup) first.findViewById(R.id.fenxiang_nineGrid)).getChildCount());
        View second = adapter.getView(1, null, parent);
        // An item with no pic object at all leaves the grid empty.
        assertEquals(0, ((ViewGroup) second.findViewById(R.id.fenxiang_nineGrid)).getChildCount());
        // the first row recycled for a picture without a url
        View third = adapter.getView(2, first, parent);
        // Rebinding must remove the old child, and an empty url must add none.
        assertEquals(0, ((ViewGroup) third.findViewById(R.id.fenxiang_nineGrid)).getChildCount());
    }

    @Test
    public void marketRowsShowNameAndIntroduction() {
        ListAdapter adapter = new ListAdapter(RuntimeEnvironment.getApplication());
        // The market JSON uses name, introduction and image keys; only the two texts are checked.
        adapter.add(JsonParse.parser.fromJson("{\"name\":\"菜场\",\"introduction\":\"新鲜\",\"image\":{\"url\":\"file:///m.jpg\"}}", Market.class));

        View row = adapter.getView(0, null, parent);
        assertEquals("菜场", text(row, R.id.tv_title));
        assertEquals("新鲜", text(row, R.id.tv_contnet));
    }
}
