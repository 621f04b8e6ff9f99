/*
 * Opens a URL with a title, both taken from the intent. openWebViewUrl packs them as extras. init
 * sets the title, adds an inflated FragmentWebviewBinding to the root of the bound layout, and
 * turns on JavaScript. It wires a client that keeps links in the view, hides the progress bar when
 * a page finishes and shows a failure text on errors. A chrome client feeds load progress to the
 * bar.
 */
package main.jixianghu.com.myapplication.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.obvovex.databinding.FragmentWebviewBinding;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.base.UIActivity;
import main.jixianghu.com.myapplication.databinding.ActivityWebviewBinding;

/**
 * Shows a page in the X5 WebView, keeping the links it follows inside it.
 */
public class WebViewActivity extends UIActivity<ActivityWebviewBinding> {

    /**
     * The "url" and "title" extras set here are what init reads back.
     */
    public static void openWebViewUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init() {
        tv_title.setText(getIntent().getStringExtra("title"));
        Btn_Right.setVisibility(View.GONE);
        // Inflated without a parent, then added to the root of the activity's own layout so it
        // fills it. That root must be a ViewGroup for the cast.
        final FragmentWebviewBinding web = FragmentWebviewBinding.inflate(getLayoutInflater());
        ((ViewGroup) databinding.getRoot()).addView(web.getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        web.webview.getSettings().setJavaScriptEnabled(true);
        web.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                web.pbloading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The fail text is shown on a load error; onPageFinished does not hide it.
                web.tvFail.setVisibility(View.VISIBLE);
            }
        });
        web.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and is passed straight to the bar.
                web.pbloading.setProgress(newProgress);
            }
        });
        web.webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
