/*
 * Sets up three tabs bound to a ViewPager. titles and fragments are parallel arrays, so index i of
 * each belongs to the same page. The FragmentPagerAdapter serves pages from fragments, and
 * TabLayout takes its labels from getPageTitle.
 */
package main.jixianghu.com.myapplication.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.fragment.HomeFragment;
import main.jixianghu.com.myapplication.fragment.MineFragment;
import main.jixianghu.com.myapplication.fragment.MsgFragment;

/**
 * The launcher: the feed, messages and profile tabs.
 */
public class MainLoadActivity extends AppCompatActivity {
    private String[] titles = new String[]{"首页", "消息", "我的"};
    /**
     * The fragments are made once with the activity. Both arrays must stay the same length,
     * because getCount uses fragments while getPageTitle indexes titles.
     */
    private Fragment[] fragments = new Fragment[]{new HomeFragment(), new MsgFragment(), new MineFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_load);
        ViewPager viewPager = (ViewPager) findViewById(R.id.main_viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.main_tabs);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Called after setAdapter so the tabs are built from the adapter's count and titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
