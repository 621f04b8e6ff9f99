/*
 * Shows a two-tab pager of chat contacts and conversations from the EaseUI library, or a login
 * button when no login is recorded. onCreateView inflates the layout, and initView binds the views
 * and picks which section is visible. onStart then gets the two tab fragments, makes item clicks
 * open ChatActivity with the chosen user id, and sets a new MyAdapter on the pager. MyAdapter
 * reads the two fragment fields, so onStart must assign them before the adapter is set.
 */
package main.jixianghu.com.myapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseContactListFragment;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.activity.ChatActivity;
import main.jixianghu.com.myapplication.activity.LoginActivity;

public class MsgFragment extends Fragment {
    
    private TabLayout tlMain;
    private ViewPager vpMain;
    private EaseConversationListFragment conversationListFragment;
    private ContactListFragment contactListFragment;
    private Button Btn_login;
    private LinearLayout Linear_Top;
    private RelativeLayout Relative_Bottom;
    
    /**
     * Index 0 titles the contact tab and index 1 the conversation tab, the same order as getItem's
     * cases. getCount returns this array's length, so a title added here without a matching
     * getItem case gives a null fragment.
     */
    private String[] titleList = new String[]{"联系人", "消息"};
    
    public MsgFragment() {
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        initView(view);
        return view;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // The pager hands out a tab fragment that the child manager kept or brought back after a
        // rotation instead of asking getItem, so the click listeners set below go on that one.
        Fragment kept = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpMain + ":1");
        // The tag has the form "android:switcher:<pager id>:<position>", which
        // FragmentPagerAdapter gives the fragments it adds. Position 1 holds the conversation list
        // and position 0 the contact list, matching getItem.
        conversationListFragment = kept != null ? (EaseConversationListFragment) kept : new ConversationListFragment();
        kept = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpMain + ":0");
        contactListFragment = kept != null ? (ContactListFragment) kept : new ContactListFragment();
        ///初始化聊天页面
        conversationListFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                startActivity(new Intent(getActivity(), ChatActivity.class)
                        .putExtra("userId", conversation.conversationId()));
            }
        });
        ///初始化联系人页面
        contactListFragment.setContactListItemClickListener(new EaseContactListFragment.EaseContactListItemClickListener() {
            @Override
            public void onListItemClicked(EaseUser easeUser) {
                startActivity(new Intent(getActivity(), ChatActivity.class)
                        .putExtra("userId", easeUser.getUsername()));
            }
        });
        // A new adapter is set on each onStart. Fragments already in the child manager are found
        // again by tag, so getItem runs only for positions the manager does not hold yet.
        vpMain.setAdapter(new MyAdapter(getChildFragmentManager()));
        tlMain.setupWithViewPager(vpMain);
        // This button is in the bottom section, which initView shows only when no earlier login is
        // recorded.
        Btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
    }
    
    private void initView(View view) {
        tlMain = (TabLayout) view.findViewById(R.id.tlMain);
        vpMain = (ViewPager) view.findViewById(R.id.vpMain);
        Btn_login = (Button) view.findViewById(R.id.btn_login);
        Linear_Top = (LinearLayout) view.findViewById(R.id._top);
        Relative_Bottom = (RelativeLayout) view.findViewById(R.id._bottom);
        tlMain.setTabMode(TabLayout.MODE_FIXED);
        tlMain.setTabGravity(TabLayout.GRAVITY_FILL);
        // Visibility is decided only here, when the view is created. Returning from LoginActivity
        // keeps the current sections until the view is inflated again.
        if (EMClient.getInstance().isLoggedInBefore()) {
            ///已经登录过了
            Linear_Top.setVisibility(View.VISIBLE);
            Relative_Bottom.setVisibility(View.GONE);
        } else {
            ///没有登录过
            Relative_Bottom.setVisibility(View.VISIBLE);
            Linear_Top.setVisibility(View.GONE);
        }
    }
    
    /**
     * Inner, non-static class, so getItem can read the enclosing fragment's current tab fields.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }
        
        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 returns null. getCount keeps positions within the two
            // titles.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = contactListFragment;
                    break;
                case 1:
                    fragment = conversationListFragment;
                    break;
            }
            return fragment;
        }
        
        @Override
        public int getCount() {
            return titleList.length;
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList[position];
        }
    }
}
