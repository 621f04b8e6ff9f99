/*
 * Helpers for MaterialDialogs. showDialog opens a single-line text input and passes the entered
 * text to the listener given to it. MsgDialog shows a titled message with one confirm button.
 * getInstance creates one shared instance on first call, and setListener stores a listener that
 * the static dialogs never read.
 */
package main.jixianghu.com.myapplication.utils;

import android.content.Context;
import android.text.InputType;

import com.afollestad.materialdialogs.MaterialDialog;

import main.jixianghu.com.myapplication.R;

public class DialogUtil {

    public static DialogUtil mUtil = null;
    public listenenr listener;

    public static DialogUtil getInstance() {
        if (mUtil == null) {
            mUtil = new DialogUtil();
        }
        return mUtil;
    }

    public static MaterialDialog showDialog(Context context, final listenenr listener) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.input)
                .content(R.string.input_content)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(null, null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Runs when the input is confirmed. The text can be empty, since no
                        // minimum length is set.
                        listener.getInput(input.toString());
                    }
                }).show();
        return dialog;
    }

    public void setListener(listenenr listener) {
        this.listener = listener;
    }

    public interface listenenr {
        void getInput(String content);
    }

    public static void MsgDialog(Context context, String msg) {
        new MaterialDialog.Builder(context)
                .title("提示")
                .content(msg)
                .positiveText("确定")
                .show();
    }

}
