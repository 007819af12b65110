// Stand-in endpoints of the home screens (biz_home): the past and mock paper lists, question feedback.
package com.fenvatec.server;

import com.fenvatec.server.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeEndpoints {
    private final StubServer server;
    private final JsonObject data;
    /** the feedback each user sent (errorTest/feedBack), by userID */
    private final Map<Integer, List<Map<String, String>>> feedback = new LinkedHashMap<>();

    HomeEndpoints(StubServer server) {
        this.server = server;
        data = server.store.data("chapter.json").getAsJsonObject();
        server.api.put("home/pastTestList", r -> papers(r, "pastTest"));
        server.api.put("exam/simulateList", r -> papers(r, "simulate"));
        server.api.put("wx/errorTest/feedBack", r -> {
            User u = r.user();
            r.need("ErrorType", "反馈类型为必填信息");
            r.need("FeedbackContent", "反馈内容为必填信息");
            feedback.computeIfAbsent(u.userID, k -> new ArrayList<>()).add(new LinkedHashMap<>(r.p));
            return new StubServer.Ok("反馈成功", null);
        });
    }

    /** PassTestMo: the app's papers with their question counts, what the user did in each (UserTestInfo), IsVip 1 only for a bought question bank. */
    private Object papers(StubServer.Req r, String section) {
        User u = r.user();
        JsonObject s = data.getAsJsonObject(section);
        JsonObject tree = (s.has(r.app()) ? s.get(r.app()) : s.get("default")).getAsJsonObject().deepCopy();
        int vip = 0;
        for (Map<String, Object> p : server.store.purchases(u, r.app()))
            if (((String) p.get("server")).contains("智能题库")) vip = 1;
        tree.addProperty("IsVip", vip);
        int total = 0;
        for (JsonElement n : tree.getAsJsonArray("nodes")) {
            int testNum = server.questions.test(r.app(), n.getAsJsonObject().get("ID").getAsInt()).size();
            total += testNum;
            n.getAsJsonObject().addProperty("TestNum", testNum);
            n.getAsJsonObject().addProperty("IsVip", vip);
        }
        tree.addProperty("TestNum", total);
        tree.add("UserTestInfo", Store.GSON.toJsonTree(server.questions.testInfo(u)));
        return tree;
    }
}
