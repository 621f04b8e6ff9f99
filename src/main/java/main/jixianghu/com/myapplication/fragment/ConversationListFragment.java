/*
 * Conversation list screen, inherited entirely from EaseUI's conversation list fragment.
 */
package main.jixianghu.com.myapplication.fragment;

import com.hyphenate.easeui.ui.EaseConversationListFragment;

public class ConversationListFragment extends EaseConversationListFragment {
}
