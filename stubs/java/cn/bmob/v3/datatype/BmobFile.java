// Stand-in for the Bmob cloud SDK's BmobFile: "uploads" local files by giving them their file: uri as url.
package cn.bmob.v3.datatype;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.listener.UploadBatchListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BmobFile implements Serializable {
    private String url;

    public BmobFile() {
    }

    public BmobFile(File file) {
        url = Uri.fromFile(file).toString();
    }

    public String getUrl() {
        return url;
    }

    public static void uploadBatch(String[] filePaths, UploadBatchListener listener) {
        Handler h = new Handler(Looper.getMainLooper());
        List<BmobFile> files = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        int total = filePaths.length;
        for (int i = 1; i <= total; i++) {
            File f = new File(filePaths[i - 1]);
            if (!f.isFile()) {
                h.post(() -> listener.onError(404, "file not found: " + f));
                return;
            }
            files.add(new BmobFile(f));
            urls.add(files.get(i - 1).url);
            int cur = i;
            h.post(() -> listener.onProgress(cur, 100, total, cur * 100 / total));
        }
        h.post(() -> listener.onSuccess(files, urls));
    }
}
