/*
 * Starts the main activity under Robolectric and checks how it opens: a tab strip with three
 * labelled tabs, a pager on position 0, and a pager adapter whose first page is a HomeFragment.
 */
package main.jixianghu.com.myapplication.activity;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainLoadActivityTest {

    @Test
    public void startsOnTheFeedTabOfThree() {
        // setup() takes the activity through create, start and resume, so the tabs and pager
        // already exist when they are looked up.
        MainLoadActivity activity = Robolectric.buildActivity(MainLoadActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.main_tabs);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.main_viewpager);

        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", tabs.getTabAt(0).getText());
        assertEquals("消息", tabs.getTabAt(1).getText());
        assertEquals("我的", tabs.getTabAt(2).getText());
        assertEquals(0, pager.getCurrentItem());
        // The adapter is cast to FragmentPagerAdapter so getItem can be called; it returns the
        // fragment for position 0.
        assertEquals(HomeFragment.class, ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getClass());
    }
}
