/*
 * Robolectric tests of the publish screen. Each starts from an empty Bmob store and a fresh
 * activity, drives the picture grid through its add tile, the source dialog and simulated picker
 * results, then taps the right title button to publish. They check what reaches the store, namely
 * the post and one PicModel per picture carrying that post's mainid. They also check how the add
 * tile and the picker's limit follow the picture count.
 */
package main.jixianghu.com.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.bmob.v3.BmobStore;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.Wait;
import main.jixianghu.com.myapplication.fragment.HomeFragmentTest;
import main.jixianghu.com.myapplication.models.PicModel;
import main.jixianghu.com.myapplication.models.TieModle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FabuActivityTest {
    private FabuActivity activity;
    private RecyclerView pictures;

    @Before
    public void start() {
        // Cleared first so that rows from earlier tests don't shift the list indexes asserted
        // below.
        BmobStore.clear();
        activity = Robolectric.buildActivity(FabuActivity.class).setup().get();
        pictures = (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    private View tile(int position) {
        // The RecyclerView gets no real layout pass here. Measuring and laying it out by hand at
        // 720x2000 creates the view holders that findViewHolderForAdapterPosition needs; without
        // that the lookup returns null.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 720, 2000);
        return pictures.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the add tile, chooses 相册 and returns count new pictures from the picker. */
    private void pick(int count) throws Exception {
        // The add tile is always the last adapter item.
        tile(pictures.getAdapter().getItemCount() - 1).performClick();
        ListView names = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Index 1 of the dialog list is the album entry, which must open ImageGridActivity.
        names.performItemClick(null, 1, 1);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), request.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Real empty files in the cache dir, so the paths exist when the activity uploads
            // them.
            File file = File.createTempFile("pic", ".jpg", activity.getCacheDir());
            ImageItem item = new ImageItem();
            item.path = file.getPath();
            items.add(item);
        }
        // Delivers the items the way the picker does, with its result code and extra key.
        shadowOf(activity).receiveResult(request, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    @Test
    public void publishSavesThePostThenOnePictureEachForIt() throws Exception {
        // Another post is stored first, so the new post becomes the second TieModle row.
        HomeFragmentTest.post("游客", "older post");
        pick(2);
        ((EditText) activity.findViewById(R.id.release_edit)).setText("new post");

        activity.findViewById(R.id.Btn_Right).performClick();
        // A later post becomes the newest row, so the assertions below prove the pictures are
        // linked to the published post's mainid and not to whatever post is latest.
        HomeFragmentTest.post("游客", "another guest's post"); // saved before the pictures go up
        Wait.until(() -> activity.isFinishing());

        List<TieModle> posts = BmobStore.all(TieModle.class);
        // Index 1 because the older post was stored ahead of it.
        assertEquals("new post", posts.get(1).getContent());
        List<PicModel> pics = BmobStore.all(PicModel.class);
        assertEquals(2, pics.size());
        for (PicModel pic : pics) {
            assertEquals(posts.get(1).getMainid(), pic.getPicid());
            // The uploaded pictures' urls use the file: scheme of the local files.
            assertTrue(pic.getImageUrl().getUrl().startsWith("file:"));
        }
    }

    @Test
    public void emptyTextSavesNothing() {
        // Publish is tapped with the text left empty.
        activity.findViewById(R.id.Btn_Right).performClick();
        Wait.idle();

        // Nothing is stored and the activity stays open.
        assertTrue(BmobStore.all(TieModle.class).isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theAddTileAsksOnlyForThePicturesLeftAndGoesAtEight() throws Exception {
        pick(3);
        // 3 pictures plus the add tile make 4 items.
        assertEquals(4, pictures.getAdapter().getItemCount());
        pick(5);
        // With 3 of 8 taken, the add tile asked the picker for only 5 more.
        assertEquals(5, ImagePicker.getInstance().getSelectLimit());
        // At 8 pictures the add tile disappears, so all 8 items are pictures.
        assertEquals(8, pictures.getAdapter().getItemCount());

        // Tile 7 is a picture now, so tapping it opens the delete preview at that position.
        tile(7).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImagePreviewDelActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(7, preview.getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, -1));
        // Returning only the first 7 items acts as deleting the last picture.
        ArrayList<ImageItem> rest = new ArrayList<>(((ArrayList<ImageItem>) preview.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS)).subList(0, 7));
        shadowOf(activity).receiveResult(preview, ImagePicker.RESULT_CODE_BACK,
                new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, rest));
        // Still 8 items: 7 pictures plus the add tile, which comes back below 8.
        assertEquals(8, pictures.getAdapter().getItemCount());
    }
}
