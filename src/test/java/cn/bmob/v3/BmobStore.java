/*
 * Test helper over BmobObject's static STORE. clear empties it, and all turns every row of a type
 * back into objects through Gson. Both hold the STORE lock while they work.
 */
package cn.bmob.v3;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: empties and reads the Bmob stand-in's in-memory store.
 */
public class BmobStore {
    public static void clear() {
        synchronized (BmobObject.STORE) {
            BmobObject.STORE.clear();
        }
    }

    public static <T> List<T> all(Class<T> type) {
        List<T> list = new ArrayList<>();
        synchronized (BmobObject.STORE) {
            for (JsonObject row : BmobObject.rows(type)) {
                list.add(BmobObject.GSON.fromJson(row, type));
            }
        }
        return list;
    }
}
