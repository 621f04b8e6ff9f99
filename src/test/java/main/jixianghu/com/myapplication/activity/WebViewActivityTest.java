/*
 * Starts the web screen through its openWebViewUrl helper. It checks the title, the loaded url,
 * that the page's WebViewClient keeps a tapped link inside the same view, and that a load error
 * reveals the failure text.
 */
package main.jixianghu.com.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

import main.jixianghu.com.myapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsThePageAndKeepsItsLinksInside() {
        // A plain activity serves only as the caller; the intent it starts is then handed to the
        // web screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.openWebViewUrl(from, "http://page.example/a", "标题");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        assertEquals("标题", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        // getView() is cast to the platform WebView so that Robolectric's ShadowWebView can report
        // what was loaded.
        ShadowWebView page = shadowOf((android.webkit.WebView) webView.getView());
        assertEquals("http://page.example/a", page.getLastLoadedUrl());

        // Returning true means the client handled the url itself, which it does by loading it in
        // this view, as the next line checks.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading((android.webkit.WebView) webView.getView(), "http://page.example/b"));
        assertEquals("http://page.example/b", page.getLastLoadedUrl());

        // An error report for the page is expected to make the failure text visible.
        page.getWebViewClient().onReceivedError((android.webkit.WebView) webView.getView(), -2, "offline", "http://page.example/b");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_fail).getVisibility());
    }
}
