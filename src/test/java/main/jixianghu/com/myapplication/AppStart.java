/*
 * Robolectric run that boots the launch activity with native graphics and renders its decor view
 * into a bitmap. It pumps the main looper until the banner's first image shows as a
 * TransitionDrawable, draws once, advances looper time, then draws again before writing the PNG.
 */
package main.jixianghu.com.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import main.jixianghu.com.myapplication.activity.MainLoadActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app (not a test): launches MainLoadActivity and saves its window as target/start.png.
 * The ad service is a local server, reached as the http proxy, that answers each url with the file
 * of stubs/ad named by its last segment.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The request line is METHOD url VERSION, and through a proxy the url is absolute;
                // a url ending in /x/ad.json is served from stubs/ad/ad.json.
                String url = request.getRequestLine().split(" ")[1];
                File file = new File("stubs/ad", url.substring(url.lastIndexOf('/') + 1));
                try {
                    return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
                } catch (Exception e) {
                    // A missing or unreadable file becomes a 404 instead of an error inside the
                    // dispatcher.
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start();
        // Set before the activity starts so its plain-http requests go through the server; these
        // two properties don't route https.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));

        MainLoadActivity activity = Robolectric.buildActivity(MainLoadActivity.class).setup().get();
        BGABanner banner = (BGABanner) activity.findViewById(R.id.ad_banner);
        // Up to 150 rounds of idling plus 20 ms of sleep, about 3 s in all. If the drawable never
        // turns into a TransitionDrawable, the loop simply ends and the picture is taken anyway.
        for (int i = 0; i < 150 && !(banner.getItemCount() > 0
                && ((ImageView) banner.getItemView(0)).getDrawable() instanceof TransitionDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View view = activity.getWindow().getDecorView();
        // Sized to the decor view's laid-out size, at most 720x1280 px for 360x640dp at xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // A TransitionDrawable advances only when drawn: the first draw starts its clock, 400 ms
        // of looper time moves it on, and the second draw overwrites the bitmap with the later
        // frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        view.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START " + file.getAbsolutePath());
        server.shutdown();
    }
}
