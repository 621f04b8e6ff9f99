/*
 * Opens the profile tab, pager page 2 of the main activity, and tests its editable fields, the
 * avatar picker and logout. edit() taps a row and confirms the MaterialDialog with new text.
 * pick() taps the avatar, checks that the picker screen was requested, and feeds back a result the
 * way the picker would. Values are read back from the rows and from shareUtil preferences.
 */
package main.jixianghu.com.myapplication.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.Wait;
import main.jixianghu.com.myapplication.activity.MainLoadActivity;
import main.jixianghu.com.myapplication.utils.shareUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private MainLoadActivity activity;
    private ListView rows;

    @Before
    public void openProfile() {
        activity = Robolectric.buildActivity(MainLoadActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.main_viewpager)).setCurrentItem(2);
        // Idling after setCurrentItem lets the page build its views before the list is looked up.
        Wait.idle();
        rows = (ListView) activity.findViewById(R.id.listView);
    }

    private void edit(int row, String text) {
        // The click passes a null view; position and id are both the row index.
        rows.performItemClick(null, row, row);
        // The dialog opened by the click is taken as the latest dialog shown.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(text);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Wait.idle();
    }

    private String value(int row) {
        // A row's value is read by building that row's view again from the adapter.
        return ((TextView) rows.getAdapter().getView(row, null, rows).findViewById(R.id.tv_username)).getText().toString();
    }

    @Test
    public void showsTheGuestAndEditsNameAndNicknameUnderTheirOwnKeys() {
        assertEquals("游客", ((TextView) activity.findViewById(R.id.mine_name)).getText().toString());

        edit(0, "alice");
        edit(1, "ali");

        assertEquals("alice", value(0));
        assertEquals("ali", value(1));
        // Row 0 is stored under "username" and row 1 under "nickname"; the defaults passed here
        // would come back if either key were not written.
        assertEquals("alice", shareUtil.getString(activity, "username", "11"));
        assertEquals("ali", shareUtil.getString(activity, "nickname", "游客"));
    }

    private void pick(String path) {
        activity.findViewById(R.id.mine_image).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.path = path;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);

        // receiveResult answers the pending startActivityForResult with the picker's result code
        // and a list holding one item.
        shadowOf(activity).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    private boolean shows(String path) {
        View icon = activity.findViewById(R.id.mine_image);
        // The avatar view is drawn into a bitmap of its own size, and its centre pixel is compared
        // with the first pixel of the image file. NATIVE graphics mode is needed so that drawing
        // produces real pixels.
        Bitmap drawn = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(drawn));
        return drawn.getPixel(icon.getWidth() / 2, icon.getHeight() / 2) == BitmapFactory.decodeFile(path).getPixel(0, 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePickedAvatarIsKeptUnderPathAndShown() throws Exception {
        String first = "src/main/res/drawable/banner_1.png";
        String second = "src/main/res/drawable/ic_add_image.png";
        pick(first);
        // The chosen path is kept under the "path" key.
        assertEquals(first, shareUtil.getString(activity, "path", ""));
        Wait.until(() -> shows(first));

        // Picking again must replace the image shown.
        pick(second);
        Wait.until(() -> shows(second));
    }

    @Test
    public void logoutOpensAFreshStartScreen() {
        activity.findViewById(R.id.mine_exit_btn).performClick();
        Wait.idle();

        // Logout starts a new MainLoadActivity and finishes the current one.
        assertEquals(MainLoadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
