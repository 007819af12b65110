// Stand-in endpoints of the home screens (biz_home): the past and mock paper lists.
package com.fenvatec.server;

import com.fenvatec.server.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class HomeEndpoints {
    private final StubServer server;
    private final JsonObject data;

    HomeEndpoints(StubServer server) {
        this.server = server;
        data = server.store.data("chapter.json").getAsJsonObject();
        server.api.put("home/pastTestList", r -> papers(r, "pastTest"));
        server.api.put("exam/simulateList", r -> papers(r, "simulate"));
    }

    /** PassTestMo: the app's papers, what the user did in each (UserTestInfo), IsVip 1 only for a bought question bank. */
    private Object papers(StubServer.Req r, String section) {
        User u = r.user();
        JsonObject s = data.getAsJsonObject(section);
        JsonObject tree = (s.has(r.app()) ? s.get(r.app()) : s.get("default")).getAsJsonObject().deepCopy();
        int vip = 0;
        for (Map<String, Object> p : server.store.purchases(u, r.app()))
            if (((String) p.get("server")).contains("智能题库")) vip = 1;
        tree.addProperty("IsVip", vip);
        for (JsonElement n : tree.getAsJsonArray("nodes")) n.getAsJsonObject().addProperty("IsVip", vip);
        JsonElement info = data.getAsJsonObject("userTestInfo").get(String.valueOf(u.userID));
        tree.add("UserTestInfo", info == null ? new JsonArray() : info);
        return tree;
    }
}
