/*
 * Contact list screen, inherited entirely from EaseUI's contact list fragment.
 */
package main.jixianghu.com.myapplication.fragment;

import com.hyphenate.easeui.ui.EaseContactListFragment;

public class ContactListFragment extends EaseContactListFragment {
}
