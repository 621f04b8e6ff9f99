// Stand-in for OkGo's GetRequest: GET via HttpURLConnection on a background thread, callback on the main looper.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetRequest {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public void execute(StringCallback callback) {
        Handler h = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Response<String> r;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                try {
                    int code = c.getResponseCode();
                    if (code / 100 != 2) {
                        throw new IOException("HTTP " + code);
                    }
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try (InputStream in = c.getInputStream()) {
                        byte[] b = new byte[8192];
                        for (int n; (n = in.read(b)) != -1; ) {
                            out.write(b, 0, n);
                        }
                    }
                    r = new Response<>(out.toString("UTF-8"), null);
                } finally {
                    c.disconnect();
                }
            } catch (Exception e) {
                r = new Response<>(null, e);
            }
            Response<String> res = r;
            h.post(() -> {
                if (res.getException() == null) {
                    callback.onSuccess(res);
                } else {
                    callback.onError(res);
                }
            });
        }).start();
    }
}
