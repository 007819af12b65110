package com.fenvatec.server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Tests only: a purchase that the server stand-in holds no way to make, where billing always answers unpaid. */
public final class Purchases {
    private Purchases() {
    }

    /** A paid class vn (home.json vnList) of appEName for the account userName, one year long. */
    public static void add(Store store, String userName, String appEName, int vn) {
        synchronized (store) {
            Store.User u = store.byName(userName);
            JsonObject v = store.vn(vn);
            if (u == null || v == null) throw new IllegalArgumentException(userName + " / vn " + vn);
            List<String> server = Store.GSON.fromJson(v.get("server"), new TypeToken<List<String>>() {}.getType());
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("appEName", appEName);
            p.put("vn", vn);
            p.put("vnName", v.get("vnName").getAsString());
            p.put("server", String.join(",", server));
            p.put("startTime", Store.now());
            p.put("endTime", LocalDateTime.now().plusYears(1).format(Store.TIME));
            u.payList.add(p);
        }
    }
}
