// Stand-in for the Bmob cloud SDK's BmobObject: saves and updates copies in an in-memory per-class store.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class BmobObject implements Serializable {
    static final Gson GSON = new Gson();
    // Rows in save order; guarded by STORE itself.
    static final Map<Class<?>, List<JsonObject>> STORE = new HashMap<>();

    private String objectId;
    private String createdAt;
    private String updatedAt;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void save(SaveListener<String> listener) {
        String id = UUID.randomUUID().toString();
        objectId = id;
        createdAt = updatedAt = now();
        synchronized (STORE) {
            rows(getClass()).add(GSON.toJsonTree(this).getAsJsonObject());
        }
        if (listener != null) {
            post(() -> listener.done(id, null));
        }
    }

    public void update(String objectId, UpdateListener listener) {
        this.objectId = objectId;
        BmobException e = new BmobException(101, "object not found");
        synchronized (STORE) {
            List<JsonObject> rows = rows(getClass());
            for (int i = 0; i < rows.size(); i++) {
                if (GSON.toJsonTree(objectId).equals(rows.get(i).get("objectId"))) {
                    createdAt = GSON.fromJson(rows.get(i).get("createdAt"), String.class);
                    updatedAt = now();
                    rows.set(i, GSON.toJsonTree(this).getAsJsonObject());
                    e = null;
                    break;
                }
            }
        }
        BmobException err = e;
        if (listener != null) {
            post(() -> listener.done(err));
        }
    }

    static List<JsonObject> rows(Class<?> c) {
        List<JsonObject> l = STORE.get(c);
        if (l == null) {
            STORE.put(c, l = new ArrayList<>());
        }
        return l;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
