/*
 * Load-more footer for XRefreshView, built in code as a centred small spinner beside a text. The
 * refresh view drives it through the callbacks, which swap the text and toggle the spinner; show
 * hides or reveals the whole footer.
 */
package main.jixianghu.com.myapplication.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.callback.IFooterCallBack;

/**
 * VoideActivity's load-more footer: a spinner and a text.
 */
public class CustomerFooter extends LinearLayout implements IFooterCallBack {
    private ProgressBar progressBar;
    private TextView textView;

    public CustomerFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 10dp in pixels: at xhdpi the density is 2, so the padding is 20 px on each side.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        textView = new TextView(context);
        textView.setText("上拉加载更多");
        addView(progressBar);
        addView(textView);
    }

    @Override
    public void onStateRefreshing() {
        // The spinner is visible from construction, so this matters only after onStateFinish has
        // hidden it.
        progressBar.setVisibility(VISIBLE);
        textView.setText("正在加载...");
    }

    @Override
    public void onStateFinish(boolean hideFooter) {
        // Hides only the spinner; the footer itself stays until show(false).
        progressBar.setVisibility(GONE);
        textView.setText("加载完成");
    }

    @Override
    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
