/*
 * Dialog pinned to the bottom of the screen. onCreate binds the names to a simple list adapter,
 * wires both the list and the cancel button, then sets the window to full width at the bottom. A
 * row tap goes to the listener with the raw AdapterView arguments before the dialog dismisses, so
 * the listener runs while the dialog is still showing.
 */
package main.jixianghu.com.myapplication.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.List;

import main.jixianghu.com.myapplication.R;

/**
 * A dialog at the bottom of the screen listing the names, with a cancel button; a tap on a name
 * reports it and closes the dialog.
 */
public class SelectDialog extends Dialog implements AdapterView.OnItemClickListener {
    private Activity mActivity;
    private SelectDialogListener mListener;
    /**
     * Read by the adapter in onCreate, which runs when the dialog is first shown.
     */
    private List<String> mName;

    public interface SelectDialogListener {
        /**
         * position is the row index into names, so names.get(position) is the chosen string.
         */
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        mActivity = activity;
        mListener = listener;
        mName = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_select);
        ListView list = (ListView) findViewById(R.id.dialog_list);
        // Each name becomes one row of the platform's single-line item layout.
        list.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, mName));
        list.setOnItemClickListener(this);
        Button cancel = (Button) findViewById(R.id.mBtn_Cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Window gravity and size are set after setContentView, so the dialog spans the width and
        // sits at the bottom instead of floating in the centre.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener is called before dismiss, so it can still read the dialog's views; a null
        // listener would throw here.
        mListener.onItemClick(parent, view, position, id);
        dismiss();
    }
}
