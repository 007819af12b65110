// Stand-in for the app's HTTP server: the question-state endpoints of the answer screen and of Me's lists
// (answers, error set, favourites, notes; free, past-paper, chapter and knowledge-point tests), each
// user's state kept in memory: the one record of the user's answers that every count and rate is taken from.
// Questions from questions.json, their knowledge points from knowledge.json, each app's papers and the
// seeded rows from answer.json.
package com.fenvatec.server;

import com.fenvatec.server.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class QuestionEndpoints {
    /** questions of an app that home/freeTest gives */
    private static final int FREE = 3;

    /** One user's question state, each map by "testID:childID:cptID" (cptID: the chapter or paper answered in). */
    private static final class State {
        final Map<String, Map<String, Object>> history = new LinkedHashMap<>();  // UserHistory
        final Map<String, Map<String, Object>> errors = new LinkedHashMap<>();   // wrong answers (UserFav shape)
        final Map<String, Map<String, Object>> favs = new LinkedHashMap<>();     // UserFav
        final Map<String, Map<String, Object>> notes = new LinkedHashMap<>();    // UserNote
    }

    private final StubServer server;
    private final JsonObject data;
    private final Map<Integer, State> states = new HashMap<>();
    /** knowledge.json: each question's points (PointData), and each point's questions */
    private final Map<Integer, List<Map<String, Object>>> points = new HashMap<>();
    private final Map<Integer, List<Integer>> pointTests = new HashMap<>();
    /** the key sent with chapter details; the titles are DES-encrypted with what the app derives from it */
    private final String desKey;

    QuestionEndpoints(StubServer server) {
        this.server = server;
        data = server.store.data("answer.json").getAsJsonObject();
        for (Map.Entry<String, JsonElement> app : server.store.data("knowledge.json").getAsJsonObject().getAsJsonObject("knowledge").entrySet())
            index(app.getValue().getAsJsonArray());
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        SecureRandom random = new SecureRandom();
        StringBuilder k = new StringBuilder();
        for (int i = 0; i < 16; i++) k.append(chars.charAt(random.nextInt(chars.length())));
        desKey = k.toString();
        Map<String, java.util.function.Function<StubServer.Req, Object>> api = server.api;

        api.put("user/judgeVip", r -> Map.of("isVip", vip(r, r.need("serverName", "服务名不能为空")) ? 1 : 0));
        api.put("home/freeTest", r -> exam(r, questions(r.app()).subList(0, Math.min(FREE, questions(r.app()).size()))));
        api.put("home/getPastTest", r -> exam(r, test(r.app(), r.i("cptID"))));
        api.put("home/testHistory", r -> {
            State s = state(r.user());
            Map<String, Object> h = ids(r);
            h.put("IsRight", r.i("isRight"));
            h.put("LastReplyTime", Store.now());
            h.put("Answer", r.p("answer"));
            s.history.put(key(r), h);
            if (r.i("isRight") == 0) s.errors.put(key(r), ids(r));
            return null;
        });
        api.put("home/testFav", r -> {
            State s = state(r.user());
            if (r.p("isFav").equals("1")) s.favs.put(key(r), ids(r));
            else s.favs.remove(key(r));
            return Map.of("isFav", r.i("isFav"));
        });
        api.put("home/testNote", r -> {
            State s = state(r.user());
            if (r.p("note").isEmpty()) s.notes.remove(key(r));
            else {
                Map<String, Object> n = ids(r);
                n.put("Note", r.p("note"));
                s.notes.put(key(r), n);
            }
            return null;
        });
        api.put("user/errorTestList", r -> exam(r, listed(r, state(r.user()).errors)));
        api.put("user/testFavList", r -> exam(r, listed(r, state(r.user()).favs)));
        api.put("user/testNoteList", r -> exam(r, listed(r, state(r.user()).notes)));
        api.put("report/zyys/deleteTest", r -> {
            State s = state(r.user());
            Map<String, Map<String, Object>> list = switch (r.i("type")) {
                case 1 -> s.errors;
                case 2 -> s.favs;
                case 3 -> s.notes;
                default -> throw StubServer.fail("参数错误：type");
            };
            if (list.remove(key(r)) == null) throw StubServer.fail("试题不存在");
            return new StubServer.Ok("删除成功", null);
        });
        api.put("report/zyys/getChapterIdArray", r -> {
            State s = state(r.user());
            List<Object> idArr = new ArrayList<>();
            boolean vip = r.i("isVip") == 1;
            for (JsonObject q : test(r.app(), r.i("cptID"))) {
                Map<String, Object> id = new LinkedHashMap<>();
                id.put("CptID", q.get("cpt").getAsInt());
                id.put("AllTestID", q.get("id").getAsInt());
                id.put("ChildTableID", 0);
                id.put("Enabled", vip || idArr.size() < FREE ? 1 : 0);
                idArr.add(id);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("idArray", Map.of("IDArr", idArr));
            m.put("userHistory", snake(s.history));
            m.put("userFav", snake(s.favs));
            m.put("userNote", snake(s.notes));
            return m;
        });
        api.put("report/zyys/getChapterDetails", r -> {
            r.user();
            JsonObject q = question(r.i("AllTestID"));
            if (q == null) throw StubServer.fail("试题不存在");
            Map<String, Object> t = item(q);
            t.put("Title", des(q.get("title").getAsString()));
            t.put("Type", type(q));
            t.put("Style", q.get("style").getAsString());
            t.put("StyleType", type(q));
            t.put("Score", 1);
            t.put("LevelRate", 0.6);
            t.put("ReplyRate", 0.7);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ReturnMessage", "");
            m.put("APPEName", r.app());
            m.put("GenDate", Store.now());
            m.put("key", desKey);
            m.put("TestItems", List.of(t));
            return m;
        });
        api.put("report/zyys/recastCptTest", r -> {
            redo(r.user(), r.i("cptID"));
            return new StubServer.Ok("已重置", null);
        });
        api.put("knowledge/getTest", r -> {
            Set<Integer> app = new HashSet<>();
            for (JsonObject q : questions(r.app())) app.add(q.get("id").getAsInt());
            List<JsonObject> qs = new ArrayList<>();
            for (String id : r.p("knowledgeIDArr").replaceAll("[\\[\\]\\s]", "").split(","))
                if (!id.isEmpty()) for (int test : pointTests.getOrDefault(Integer.parseInt(id), List.of()))
                    if (app.contains(test) && !qs.contains(question(test))) qs.add(question(test));
            return exam(r, qs);
        });
    }

    private State state(User u) {
        return states.computeIfAbsent(u.userID, id -> {
            State s = new State();
            JsonElement seed = data.getAsJsonObject("seed").get(String.valueOf(id));
            if (seed == null) return s;
            for (JsonElement e : seed.getAsJsonObject().getAsJsonArray("history")) {
                JsonObject h = e.getAsJsonObject();
                JsonObject q = question(h.get("test").getAsInt());
                if (h.has("cpt")) q = at(q, h.get("cpt").getAsInt());
                Map<String, Object> m = ids(q);
                m.put("IsRight", h.get("right").getAsInt());
                m.put("LastReplyTime", Store.now());
                m.put("Answer", h.get("answer").getAsString());
                s.history.put(key(q), m);
                if (h.get("right").getAsInt() == 0) s.errors.put(key(q), ids(q));
            }
            for (JsonElement e : seed.getAsJsonObject().getAsJsonArray("favs")) {
                JsonObject q = question(e.getAsInt());
                s.favs.put(key(q), ids(q));
            }
            for (JsonElement e : seed.getAsJsonObject().getAsJsonArray("notes")) {
                JsonObject q = question(e.getAsJsonObject().get("test").getAsInt());
                Map<String, Object> m = ids(q);
                m.put("Note", e.getAsJsonObject().get("note").getAsString());
                s.notes.put(key(q), m);
            }
            return s;
        });
    }

    /** a purchase of the app whose services name serverName (judgeVip's 题库 is the 智能题库 service) */
    private boolean vip(StubServer.Req r, String serverName) {
        for (Map<String, Object> p : server.store.purchases(r.user(), r.app()))
            for (String s : ((String) p.get("server")).split(","))
                if (s.contains(serverName)) return true;
        return false;
    }

    private List<JsonObject> questions(String app) {
        List<JsonObject> l = new ArrayList<>();
        JsonElement qs = server.store.questions.get(app);
        if (qs != null) for (JsonElement e : qs.getAsJsonArray()) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject question(int id) {
        for (Map.Entry<String, JsonElement> app : server.store.questions.entrySet())
            for (JsonElement e : app.getValue().getAsJsonArray())
                if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /** a paper of the app (answer.json papers), its questions answered under the paper's id, else a chapter of the app */
    List<JsonObject> test(String app, int id) {
        List<JsonObject> qs = questions(app), l = new ArrayList<>();
        JsonObject papers = data.getAsJsonObject("papers").getAsJsonObject(app);
        JsonElement paper = papers == null ? null : papers.get(String.valueOf(id));
        if (paper != null) {
            for (JsonElement e : paper.getAsJsonArray())
                for (JsonObject q : qs) if (q.get("id").getAsInt() == e.getAsInt()) l.add(at(q, id));
        } else {
            for (JsonObject q : qs) if (q.get("cpt").getAsInt() == id) l.add(q);
        }
        return l;
    }

    /** a question as served in the chapter or paper cpt: its TestItem's CptID, which the app sends back with answers */
    private static JsonObject at(JsonObject q, int cpt) {
        JsonObject c = q.deepCopy();
        c.addProperty("cpt", cpt);
        return c;
    }

    /** restarting a chapter or paper: the user's answers given in it go, the others stay */
    void redo(User u, int cpt) {
        state(u).history.values().removeIf(h -> h.get("CptID").equals(cpt));
    }

    /** how many of the user's answers are held for a chapter or paper */
    int answered(User u, int cpt) {
        return in(state(u).history, cpt).size();
    }

    /** UserTestInfoMo of every chapter and paper the user has answers in */
    List<Object> testInfo(User u) {
        Map<Integer, List<Map<String, Object>>> byCpt = new LinkedHashMap<>();
        for (Map<String, Object> h : state(u).history.values())
            byCpt.computeIfAbsent((Integer) h.get("CptID"), k -> new ArrayList<>()).add(h);
        List<Object> l = new ArrayList<>();
        for (Map.Entry<Integer, List<Map<String, Object>>> e : byCpt.entrySet()) {
            int right = 0;
            String last = "";
            for (Map<String, Object> h : e.getValue()) {
                if (h.get("IsRight").equals(1)) right++;
                if (((String) h.get("LastReplyTime")).compareTo(last) > 0) last = (String) h.get("LastReplyTime");
            }
            l.add(Map.of("CptID", e.getKey(), "TestCount", e.getValue().size(), "RightCount", right,
                    "ErrorCount", e.getValue().size() - right, "LastTime", last));
        }
        return l;
    }

    /** getTestRecord: how many of the user's error set, favourites and notes a chapter holds */
    Map<String, Object> record(User u, int cpt) {
        State s = state(u);
        return Map.of("errorCount", in(s.errors, cpt).size(), "favCount", in(s.favs, cpt).size(), "noteCount", in(s.notes, cpt).size());
    }

    private static List<Map<String, Object>> in(Map<String, Map<String, Object>> list, int cpt) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> m : list.values()) if (m.get("CptID").equals(cpt)) l.add(m);
        return l;
    }

    /** the app's questions that a list of the user's holds, in the list's order, each in the chapter or paper it was kept in */
    private List<JsonObject> listed(StubServer.Req r, Map<String, Map<String, Object>> list) {
        r.user();
        List<JsonObject> l = new ArrayList<>();
        Set<Integer> app = new HashSet<>();
        for (JsonObject q : questions(r.app())) app.add(q.get("id").getAsInt());
        for (Map<String, Object> m : list.values()) {
            int id = (Integer) m.get("TestID");
            if (app.contains(id)) l.add(at(question(id), (Integer) m.get("CptID")));
        }
        return l;
    }

    private static String type(JsonObject q) {
        return q.has("type") ? q.get("type").getAsString() : "ATEST";
    }

    /** the points of a knowledge menu tree, under the leaf menu that holds them */
    private void index(JsonArray menus) {
        for (JsonElement e : menus) {
            JsonObject menu = e.getAsJsonObject();
            if (menu.has("children")) index(menu.getAsJsonArray("children"));
            if (menu.has("points")) for (JsonElement pe : menu.getAsJsonArray("points")) {
                JsonObject p = pe.getAsJsonObject();
                List<Integer> tests = pointTests.computeIfAbsent(p.get("ID").getAsInt(), k -> new ArrayList<>());
                for (JsonElement t : p.getAsJsonArray("tests")) {
                    tests.add(t.getAsInt());
                    Map<String, Object> pd = new LinkedHashMap<>();
                    pd.put("ID", p.get("ID").getAsInt());
                    pd.put("childTestID", 0);
                    pd.put("context", p.get("context").getAsString());
                    pd.put("level", p.get("level").getAsString());
                    pd.put("menuID", menu.get("ID").getAsInt());
                    pd.put("testID", t.getAsInt());
                    points.computeIfAbsent(t.getAsInt(), k -> new ArrayList<>()).add(pd);
                }
            }
        }
    }

    /** TestItem of a question, with its knowledge points */
    private Map<String, Object> item(JsonObject q) {
        Map<String, Object> t = StubServer.testItem(q);
        t.put("pointData", points.getOrDefault(q.get("id").getAsInt(), List.of()));
        return t;
    }

    /** ExamTestMo: the questions grouped by style, with the user's answers, favourites and notes */
    private Object exam(StubServer.Req r, List<JsonObject> qs) {
        Map<String, List<Object>> styles = new LinkedHashMap<>();
        Map<String, String> types = new HashMap<>();
        for (JsonObject q : qs) {
            styles.computeIfAbsent(q.get("style").getAsString(), k -> new ArrayList<>()).add(item(q));
            types.put(q.get("style").getAsString(), type(q));
        }
        List<Object> styleItems = new ArrayList<>();
        int styleID = 1;
        for (Map.Entry<String, List<Object>> e : styles.entrySet()) {
            Map<String, Object> si = new LinkedHashMap<>();
            si.put("Style", e.getKey());
            si.put("StyleID", styleID++);
            si.put("Type", types.get(e.getKey()));
            si.put("SubType", types.get(e.getKey()));
            si.put("Score", 1);
            si.put("TestCount", e.getValue().size());
            si.put("Explain", "");
            si.put("TestItems", e.getValue());
            styleItems.add(si);
        }
        Map<String, Object> test = new LinkedHashMap<>();
        test.put("APPEName", r.app());
        test.put("GenDate", Store.now());
        test.put("ReturnMessage", "");
        test.put("StyleItems", styleItems);
        mine(test, r.user());
        test.put("notFound", List.of());
        return test;
    }

    /** an ExamTestMo's UserHistory, UserFav and UserNote: the user's own */
    void mine(Map<String, Object> test, User u) {
        State s = state(u);
        test.put("UserHistory", new ArrayList<>(s.history.values()));
        test.put("UserFav", new ArrayList<>(s.favs.values()));
        test.put("UserNote", new ArrayList<>(s.notes.values()));
    }

    /** getChapterIdArray's records: test_id, child_id, cpt_id (is_right, answer, note) */
    private static List<Object> snake(Map<String, Map<String, Object>> list) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> m : list.values()) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("test_id", m.get("TestID"));
            o.put("child_id", m.get("ChildID"));
            o.put("cpt_id", m.get("CptID"));
            if (m.containsKey("IsRight")) o.put("is_right", m.get("IsRight"));
            if (m.containsKey("Answer")) o.put("answer", m.get("Answer"));
            if (m.containsKey("Note")) o.put("note", m.get("Note"));
            l.add(o);
        }
        return l;
    }

    private static String key(StubServer.Req r) {
        return r.i("testID") + ":" + r.i("childID") + ":" + r.i("cptID");
    }

    private static String key(JsonObject q) {
        return q.get("id").getAsInt() + ":0:" + q.get("cpt").getAsInt();
    }

    private static Map<String, Object> ids(StubServer.Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TestID", r.i("testID"));
        m.put("ChildID", r.i("childID"));
        m.put("CptID", r.i("cptID"));
        return m;
    }

    private static Map<String, Object> ids(JsonObject q) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TestID", q.get("id").getAsInt());
        m.put("ChildID", 0);
        m.put("CptID", q.get("cpt").getAsInt());
        return m;
    }

    /** DES/CBC/PKCS5 in hex, with the key and IV the app derives from desKey: adjacent characters swapped, IV its first 8 */
    private String des(String text) {
        StringBuilder pwd = new StringBuilder();
        for (int i = 0; i + 1 < desKey.length(); i += 2) pwd.append(desKey.charAt(i + 1)).append(desKey.charAt(i));
        try {
            Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(pwd.toString().getBytes())),
                    new IvParameterSpec(pwd.substring(0, 8).getBytes()));
            StringBuilder hex = new StringBuilder();
            for (byte b : c.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
