/*
 * Tests the banner ad loader AD against a MockWebServer that answers with enqueued bodies.
 * request() feeds one reply into a fresh BGABanner and waits for items. It then checks that the
 * request line contains AD.content, and each test checks what the listener and the banner got. The
 * cases are a two-entry array, an empty array and an empty body, plus a tap on the feed banner.
 */
package main.jixianghu.com.myapplication.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bmob.v3.BmobStore;

import java.time.Duration;
import java.util.ArrayList;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.Wait;
import main.jixianghu.com.myapplication.activity.MainLoadActivity;
import main.jixianghu.com.myapplication.activity.WebViewActivity;
import main.jixianghu.com.myapplication.models.ImgBean;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad list comes from a local server reached as the http proxy; the url in AD stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ADTest {
    /**
     * Two ads, each with an image and a target url; the tests check the count and the url of the
     * second.
     */
    private static final String ADS = "[{\"img\":\"file:///ad1.jpg\",\"url\":\"http://ads.example/1\"},"
            + "{\"img\":\"file:///ad2.jpg\",\"url\":\"http://ads.example/2\"}]";
    private final MockWebServer server = new MockWebServer();
    private BGABanner banner;
    private ArrayList<ImgBean> received;

    @Before
    public void startServer() throws Exception {
        server.start();
        // Both proxy properties are set so that plain http requests go to the mock server.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() throws Exception {
        // Clearing the properties keeps later tests from connecting through a server that has been
        // shut down.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    private void request(String body) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        banner = new BGABanner(activity, null);
        activity.setContentView(banner);
        // OnSucess stores the list it gets; OnFail does nothing, so received stays null when no
        // list is delivered.
        new AD(banner).requestAD(new AD.HttpListener() {
            @Override
            public void OnFail(String msg) {
            }

            @Override
            public void OnSucess(ArrayList<ImgBean> datas) {
                received = datas;
            }
        }, AD.MAIN);
        // The banner gets items whether it shows ads or a fallback picture, so a count above zero
        // ends the wait in every case.
        Wait.until(() -> banner.getItemCount() > 0);
        Wait.idle();
        // takeRequest returns the request the server received, and its request line must contain
        // AD.content.
        assertTrue(server.takeRequest().getRequestLine().contains(AD.content));
    }

    @Test
    public void anArrayFillsTheBanner() throws Exception {
        request(ADS);
        assertEquals(2, received.size());
        assertEquals("http://ads.example/2", received.get(1).getUrl());
        assertEquals(2, banner.getItemCount());
    }

    @Test
    public void anEmptyArrayShowsTheBuiltInPicture() throws Exception {
        request("[]");
        assertEquals(0, received.size());
        // An empty array still reaches OnSucess with zero entries, while the banner shows one
        // built-in picture.
        assertEquals(1, banner.getItemCount());
    }

    @Test
    public void anEmptyBodyShowsTheFallbackPicture() throws Exception {
        request("");
        // An empty body never reaches OnSucess, so received stays null; the banner still shows one
        // picture and stays visible.
        assertNull(received);
        assertEquals(1, banner.getItemCount());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void tappingABannerOpensItsPage() throws Exception {
        BmobStore.clear();
        server.enqueue(new MockResponse().setBody(ADS));
        MainLoadActivity activity = Robolectric.buildActivity(MainLoadActivity.class).setup().get();
        BGABanner feedBanner = (BGABanner) activity.findViewById(R.id.ad_banner);
        Wait.until(() -> feedBanner.getItemCount() == 2);
        // The main looper is moved on two seconds before the click, and the item current then is
        // expected to be the first ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        feedBanner.getItemView(feedBanner.getCurrentItem()).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // The tapped ad's target url is passed to the web screen as the "url" extra.
        assertEquals("http://ads.example/1", started.getStringExtra("url"));
    }
}
