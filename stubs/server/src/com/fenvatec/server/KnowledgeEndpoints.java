// Stand-in endpoints of the AI question bank and the knowledge points (biz_ai): knowledge/*, testRoom/*,
// exam/stageKnowledge, over data/knowledge.json (the bank's chapters are questions.json's cpt values).
package com.fenvatec.server;

import com.fenvatec.server.Store.Study;
import com.fenvatec.server.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class KnowledgeEndpoints {
    /** One account's knowledge state (its answers are the question area's record). */
    private static final class Mine {
        final Set<Integer> favs = new LinkedHashSet<>();                     // knowledge IDs, in the order favoured
        final Map<Integer, Set<Integer>> read = new HashMap<>();             // menuID -> knowledge IDs read
    }

    private final StubServer server;
    private final JsonObject bank, knowledge;
    private final Map<Integer, Mine> mine = new HashMap<>();

    KnowledgeEndpoints(StubServer server) {
        this.server = server;
        JsonObject data = server.store.data("knowledge.json").getAsJsonObject();
        bank = data.getAsJsonObject("bank");
        knowledge = data.getAsJsonObject("knowledge");
        Map<String, Function<StubServer.Req, Object>> api = server.api;
        api.put("knowledge/menuList", r -> knowledgeMenu(r));
        api.put("knowledge/getContent", r -> {
            Mine m = mine(r);
            List<Map<String, Object>> res = new ArrayList<>();
            JsonObject menu = find(chapters(r.app()), r.i("menuID"));
            if (menu == null) throw StubServer.fail("知识点目录不存在");
            List<Integer> favs = new ArrayList<>();
            for (JsonObject p : points(menu)) {
                res.add(point(p, menu));
                if (m.favs.contains(p.get("ID").getAsInt())) favs.add(p.get("ID").getAsInt());
            }
            return Map.of("knowledgeFav", favs, "resData", res);
        });
        api.put("knowledge/knowledgeFav", r -> {
            Mine m = mine(r);
            int id = r.i("knowledgeID");
            if (pointMenu(r.app(), id) == null) throw StubServer.fail("知识点不存在");
            if (r.p("isFav").equals("1")) {
                m.favs.add(id);
                return new StubServer.Ok("收藏成功", "收藏成功");
            }
            m.favs.remove(id);
            return new StubServer.Ok("取消收藏成功", "取消收藏成功");
        });
        api.put("knowledge/getKnowledgeListByID", r -> {
            Mine m = mine(r);
            List<Map<String, Object>> res = new ArrayList<>();
            for (int id : m.favs) {
                JsonObject menu = pointMenu(r.app(), id);
                if (menu != null) for (JsonObject p : points(menu))
                    if (p.get("ID").getAsInt() == id) res.add(point(p, menu));
            }
            return res;
        });
        api.put("knowledge/saveKnowledgeID", r -> {
            Mine m = mine(r);
            int id = r.i("knowledgeID");
            JsonObject menu = pointMenu(r.app(), id);
            if (menu == null) throw StubServer.fail("知识点不存在");
            m.read.computeIfAbsent(menu.get("ID").getAsInt(), k -> new LinkedHashSet<>()).add(id);
            return new StubServer.Ok("保存成功", "保存成功");
        });
        api.put("exam/stageKnowledge", r -> {
            r.user();
            List<Map<String, Object>> res = new ArrayList<>();
            for (JsonObject menu : leaves(chapters(r.app())))
                for (JsonObject p : points(menu))
                    if (p.get("level").getAsString().equals("高频")) res.add(point(p, menu));
            return res;
        });
        api.put("testRoom/menuList", r -> bankMenu(r));
        api.put("testRoom/getTestRecord", r -> server.questions.record(r.user(), r.i("cptID")));
        api.put("testRoom/redoCptTest", r -> {
            int cpt = r.i("cptID");
            if (bankParent(r.app(), cpt) == null) throw StubServer.fail("章节不存在");
            server.questions.redo(r.user(), cpt);
            return new StubServer.Ok("重置成功，可以重新做题了", "重置成功");
        });
    }

    private Mine mine(StubServer.Req r) {
        return mine.computeIfAbsent(r.user().userID, k -> new Mine());
    }

    // ---------------------------------------------------------------- knowledge tree

    /** [KnowledgeMenuListMo]: the app's chapter tree with counts, and how many points the user read per menu. */
    private Object knowledgeMenu(StubServer.Req r) {
        Mine m = mine(r);
        List<Map<String, Object>> studyInfo = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> e : m.read.entrySet())
            studyInfo.add(Map.of("menuID", e.getKey(), "studyCount", e.getValue().size()));
        Map<String, Object> mo = new LinkedHashMap<>();
        mo.put("ID", r.user().AppID);
        mo.put("abbreviation", r.app());
        mo.put("name", r.app());
        mo.put("chapters", chapterList(chapters(r.app()), 0));
        mo.put("studyInfo", studyInfo);
        return List.of(mo);
    }

    private List<Map<String, Object>> chapterList(JsonArray menus, int pid) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonElement e : menus) {
            JsonObject c = e.getAsJsonObject();
            Map<String, Object> mo = new LinkedHashMap<>();
            mo.put("ID", c.get("ID").getAsInt());
            mo.put("PID", pid);
            mo.put("name", c.get("name").getAsString());
            mo.put("level", c.get("level").getAsString());
            mo.put("isCpt", c.has("children") ? "0" : "1");
            mo.put("subjectID", c.has("subjectID") ? c.get("subjectID").getAsInt() : 0);
            mo.put("knowledgeCount", points(c).size());
            mo.put("children", c.has("children") ? chapterList(c.getAsJsonArray("children"), c.get("ID").getAsInt()) : List.of());
            l.add(mo);
        }
        return l;
    }

    /** KnowledgeDescMo of one point of menu (whether it is a favourite: getContent's knowledgeFav). */
    private static Map<String, Object> point(JsonObject p, JsonObject menu) {
        Map<String, Object> mo = new LinkedHashMap<>();
        mo.put("ID", p.get("ID").getAsInt());
        mo.put("menuID", menu.get("ID").getAsInt());
        mo.put("context", p.get("context").getAsString());
        mo.put("level", p.get("level").getAsString());
        mo.put("testCount", p.getAsJsonArray("tests").size());
        return mo;
    }

    private JsonArray chapters(String app) {
        return knowledge.has(app) ? knowledge.getAsJsonArray(app) : new JsonArray();
    }

    private static JsonObject find(JsonArray menus, int id) {
        for (JsonElement e : menus) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("ID").getAsInt() == id) return c;
            JsonObject sub = c.has("children") ? find(c.getAsJsonArray("children"), id) : null;
            if (sub != null) return sub;
        }
        return null;
    }

    private static List<JsonObject> leaves(JsonArray menus) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : menus) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("children")) l.addAll(leaves(c.getAsJsonArray("children")));
            else l.add(c);
        }
        return l;
    }

    /** The points of a menu and of every menu under it. */
    private static List<JsonObject> points(JsonObject menu) {
        List<JsonObject> l = new ArrayList<>();
        JsonArray one = new JsonArray();
        one.add(menu);
        for (JsonObject leaf : leaves(one))
            for (JsonElement p : leaf.getAsJsonArray("points")) l.add(p.getAsJsonObject());
        return l;
    }

    /** The leaf menu holding point id, or null. */
    private JsonObject pointMenu(String app, int id) {
        for (JsonObject leaf : leaves(chapters(app)))
            for (JsonElement p : leaf.getAsJsonArray("points"))
                if (p.getAsJsonObject().get("ID").getAsInt() == id) return leaf;
        return null;
    }

    // ---------------------------------------------------------------- question bank

    /** BankMenuListMo: one root whose nodes are the app's subjects and chapters, the last chapter studied, the user's counts. */
    private Object bankMenu(StubServer.Req r) {
        User u = r.user();
        String app = r.app();
        JsonArray subjects = bank.has(app) ? bank.getAsJsonArray(app) : new JsonArray();
        List<Object> subs = new ArrayList<>();
        int total = 0;
        for (JsonElement e : subjects) {
            JsonObject s = e.getAsJsonObject();
            List<Object> cpts = new ArrayList<>();
            int count = 0;
            for (JsonElement c : s.getAsJsonArray("nodes")) {
                JsonObject co = c.getAsJsonObject();
                int n = testNum(app, co.get("ID").getAsInt());
                count += n;
                cpts.add(node(co.get("ID").getAsInt(), co.get("Name").getAsString(), s.get("ID").getAsInt(), n, 1, co.get("level").getAsString(), List.of()));
            }
            total += count;
            subs.add(node(s.get("ID").getAsInt(), s.get("Name").getAsString(), u.AppID, count, 0, s.get("level").getAsString(), cpts));
        }
        List<Object> last = new ArrayList<>();
        for (Study s : u.lastStudy) {
            if (s.type != 3) continue;
            JsonObject parent = bankParent(app, s.testID);
            if (parent != null) last.add(Map.of("PcptID", parent.get("ID").getAsInt(), "CptID", s.testID));
            break;
        }
        Map<String, Object> mo = new LinkedHashMap<>();
        mo.put("AppEName", app);
        mo.put("AppID", u.AppID);
        mo.put("AppName", app);
        mo.put("CreateTime", Store.now());
        mo.put("LoginState", 1);
        mo.put("State", 1);
        mo.put("msg", "");
        mo.put("nodes", List.of(node(u.AppID, app, 0, total, 0, "", subs)));
        mo.put("CptLastStudy", last);
        mo.put("UserTestInfo", server.questions.testInfo(u));
        return mo;
    }

    private static Map<String, Object> node(int id, String name, int pid, int testNum, int isCpt, String level, List<Object> nodes) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("ID", id);
        n.put("Name", name);
        n.put("PID", pid);
        n.put("TestNum", testNum);
        n.put("isCpt", isCpt);
        n.put("level", level);
        n.put("nodes", nodes);
        return n;
    }

    /** The number of questions.json questions of the app in chapter cpt. */
    private int testNum(String app, int cpt) {
        int n = 0;
        JsonElement qs = server.store.questions.get(app);
        if (qs != null) for (JsonElement q : qs.getAsJsonArray()) if (q.getAsJsonObject().get("cpt").getAsInt() == cpt) n++;
        return n;
    }

    private JsonObject bankParent(String app, int cpt) {
        if (!bank.has(app)) return null;
        for (JsonElement e : bank.getAsJsonArray(app))
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("nodes"))
                if (c.getAsJsonObject().get("ID").getAsInt() == cpt) return e.getAsJsonObject();
        return null;
    }
}
