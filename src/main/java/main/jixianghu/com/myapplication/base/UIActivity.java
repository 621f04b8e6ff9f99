/*
 * Base activity that sets a shared layout with a title text and a right button. It inflates the
 * subclass's layout into the content frame through data binding and then calls init. Subclasses
 * supply getLayoutId and use databinding, tv_title and Btn_Right in init; all three are set before
 * init runs. showLoading and disLoading manage one progress dialog.
 */
package main.jixianghu.com.myapplication.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import main.jixianghu.com.myapplication.R;

/**
 * A title bar above a content frame; the subclass's layout is bound into that frame, then init()
 * runs.
 */
public abstract class UIActivity<T extends ViewDataBinding> extends AppCompatActivity {
    protected T databinding;
    protected TextView tv_title;
    protected Button Btn_Right;
    private MaterialDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui);
        tv_title = (TextView) findViewById(R.id.tv_title);
        Btn_Right = (Button) findViewById(R.id.Btn_Right);
        ViewGroup content = (ViewGroup) findViewById(R.id.ui_content);
        // attachToRoot is true, so the layout is added to ui_content. getLayoutId must be a layout
        // the mapper binds; otherwise the mapper returns null and so does databinding.
        databinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), content, true);
        init();
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    public void showLoading() {
        // Returns early while a dialog is showing, so repeated calls do not stack dialogs.
        if (loading != null && loading.isShowing()) {
            return;
        }
        loading = new MaterialDialog.Builder(this).content("加载中...").progress(true, 0).show();
    }

    public void disLoading() {
        if (loading != null) {
            // The reference is kept after dismissing, so a later showLoading finds it not showing
            // and builds a new dialog.
            loading.dismiss();
        }
    }
}
