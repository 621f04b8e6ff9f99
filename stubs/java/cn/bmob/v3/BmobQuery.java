// Stand-in for the Bmob cloud SDK's BmobQuery: filters, orders and pages the in-memory store of BmobObject.
package cn.bmob.v3;

import cn.bmob.v3.listener.FindListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class BmobQuery<T> {
    private final Map<String, JsonElement> where = new LinkedHashMap<>();
    private int limit = -1;
    private int skip;
    private String order;

    public void addWhereEqualTo(String key, Object value) {
        where.put(key, BmobObject.GSON.toJsonTree(value));
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void order(String field) {
        order = field;
    }

    @SuppressWarnings("unchecked")
    public void findObjects(FindListener<T> listener) {
        ParameterizedType t = (ParameterizedType) listener.getClass().getGenericSuperclass();
        List<T> r = find((Class<T>) t.getActualTypeArguments()[0]);
        BmobObject.post(() -> listener.done(r, null));
    }

    public Observable<List<T>> findObjectsObservable(Class<T> clazz) {
        return Observable.unsafeCreate(s -> {
            List<T> r = find(clazz);
            BmobObject.post(() -> {
                if (!s.isUnsubscribed()) {
                    s.onNext(r);
                    s.onCompleted();
                }
            });
        });
    }

    private List<T> find(Class<T> c) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (BmobObject.STORE) {
            for (JsonObject o : BmobObject.rows(c)) {
                boolean ok = true;
                for (Map.Entry<String, JsonElement> w : where.entrySet()) {
                    JsonElement v = o.get(w.getKey());
                    ok &= w.getValue().equals(v == null ? JsonNull.INSTANCE : v);
                }
                if (ok) {
                    rows.add(o);
                }
            }
        }
        if (order != null) {
            boolean desc = order.startsWith("-");
            String f = desc ? order.substring(1) : order;
            Comparator<JsonObject> cmp = (a, b) -> compare(a.get(f), b.get(f));
            if (desc) {
                Collections.reverse(rows);
                cmp = Collections.reverseOrder(cmp);
            }
            Collections.sort(rows, cmp);
        }
        int from = Math.min(Math.max(skip, 0), rows.size());
        int to = limit < 0 ? rows.size() : Math.min(rows.size(), from + limit);
        List<T> out = new ArrayList<>();
        for (JsonObject o : rows.subList(from, to)) {
            out.add(BmobObject.GSON.fromJson(o, c));
        }
        return out;
    }

    private static int compare(JsonElement a, JsonElement b) {
        boolean na = a == null || a.isJsonNull();
        boolean nb = b == null || b.isJsonNull();
        if (na || nb) {
            return na == nb ? 0 : na ? -1 : 1;
        }
        if (a.isJsonPrimitive() && b.isJsonPrimitive()) {
            JsonPrimitive p = a.getAsJsonPrimitive();
            JsonPrimitive q = b.getAsJsonPrimitive();
            if (p.isNumber() && q.isNumber()) {
                return p.getAsBigDecimal().compareTo(q.getAsBigDecimal());
            }
            return p.getAsString().compareTo(q.getAsString());
        }
        return a.toString().compareTo(b.toString());
    }
}
