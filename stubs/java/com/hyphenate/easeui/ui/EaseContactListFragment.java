// Stand-in for EaseUI's EaseContactListFragment: a list of the other registered accounts.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class EaseContactListFragment extends Fragment {
    private EaseContactListItemClickListener listener;

    public interface EaseContactListItemClickListener {
        void onListItemClicked(EaseUser user);
    }

    public void setContactListItemClickListener(EaseContactListItemClickListener l) {
        listener = l;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<String> names = EMClient.getInstance().getContactUserNames();
        ListView list = new ListView(getActivity());
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onListItemClicked(new EaseUser(names.get(position)));
                }
            }
        });
        return list;
    }
}
