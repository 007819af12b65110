// Stand-in endpoints of the AI core practice (ai_core AICoreApi, base aiReferencePaper/): point cards,
// their questions and each user's answers, from data/aicore.json. Titles go out DES-encrypted with the
// reply's key, as the app derives it (CryptoUtilsOneKey: adjacent characters swapped, IV = first 8).
package com.fenvatec.server;

import com.fenvatec.server.StubServer.Fail;
import com.fenvatec.server.StubServer.Ok;
import com.fenvatec.server.StubServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AiCoreEndpoints {
    /** What one user did in one app: points whose card was opened, answers by question, the last question answered. */
    private static final class Progress {
        final Set<Integer> studied = new LinkedHashSet<>();
        final Map<Integer, String> answers = new LinkedHashMap<>();
        final Map<Integer, Integer> right = new HashMap<>();
        final Map<Integer, Integer> lastByPoint = new HashMap<>();
        int lastTestID;
    }

    private final String key;
    private final List<JsonObject> points = new ArrayList<>();
    private final List<JsonObject> tests = new ArrayList<>();
    private final Map<String, Progress> progress = new HashMap<>();

    AiCoreEndpoints(StubServer server) {
        JsonObject data = server.store.data("aicore.json").getAsJsonObject();
        key = data.get("key").getAsString();
        for (JsonElement e : data.getAsJsonArray("points")) points.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("tests")) tests.add(e.getAsJsonObject());
        var api = server.api;
        api.put("aiReferencePaper/getPointCardCount", this::count);
        api.put("aiReferencePaper/getPointCardList", this::list);
        api.put("aiReferencePaper/getPointCardInfo", this::info);
        api.put("aiReferencePaper/pointTestOne", r -> {
            Progress p = progress(r);
            JsonObject t = test(r.i("testID"));
            if (t == null || id(t, "KnowPointID") != r.i("knowPointID")) throw StubServer.fail("试题不存在");
            return Map.of("key", key, "TestItems", List.of(item(t, p)), "lastStudyTestID", p.lastByPoint.getOrDefault(r.i("knowPointID"), 0));
        });
        api.put("aiReferencePaper/pointTestDetails", r -> {
            Progress p = progress(r);
            List<Object> items = new ArrayList<>();
            for (JsonObject t : tests) items.add(item(t, p));
            return Map.of("key", key, "TestItems", items, "IDArr", ids(tests), "TestCount", tests.size(), "lastStudyTestID", p.lastTestID);
        });
        api.put("aiReferencePaper/getTestCardInfo", this::card);
        api.put("aiReferencePaper/testHistory", r -> {
            Progress p = progress(r);
            JsonObject t = test(r.i("testID"));
            if (t == null || id(t, "KnowPointID") != r.i("knowID")) throw StubServer.fail("试题不存在");
            String answer = r.need("answer", "请选择答案");
            int testID = id(t, "AllTestID");
            p.answers.put(testID, answer);
            p.right.put(testID, answer.equals(t.get("Answer").getAsString()) ? 1 : 0);
            p.lastByPoint.put(r.i("knowID"), testID);
            p.lastTestID = testID;
            return new Ok("保存成功", null);
        });
    }

    private Progress progress(Req r) {
        return progress.computeIfAbsent(r.user().userID + "/" + r.app(), k -> new Progress());
    }

    private static int id(JsonObject o, String name) {
        return o.get(name).getAsInt();
    }

    private JsonObject point(int id) {
        for (JsonObject p : points) if (id(p, "KnowPointID") == id) return p;
        return null;
    }

    private JsonObject test(int id) {
        for (JsonObject t : tests) if (id(t, "AllTestID") == id) return t;
        return null;
    }

    private List<JsonObject> testsOf(int pointID) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : tests) if (id(t, "KnowPointID") == pointID) l.add(t);
        return l;
    }

    /** Per cent of a point's questions answered right (a point without questions: 100 once studied). */
    private int mastery(Progress p, int pointID) {
        List<JsonObject> ts = testsOf(pointID);
        if (ts.isEmpty()) return p.studied.contains(pointID) ? 100 : 0;
        int right = 0;
        for (JsonObject t : ts) right += p.right.getOrDefault(id(t, "AllTestID"), 0);
        return right * 100 / ts.size();
    }

    /** 1 not studied, 2 not mastered, 3 mastered (80% of its questions right). */
    private int grasp(Progress p, int pointID) {
        boolean answered = false;
        for (JsonObject t : testsOf(pointID)) answered |= p.answers.containsKey(id(t, "AllTestID"));
        if (!answered && !p.studied.contains(pointID)) return 1;
        return mastery(p, pointID) >= 80 ? 3 : 2;
    }

    private Object count(Req r) {
        Progress p = progress(r);
        int done = p.studied.size() + p.answers.size(), all = points.size() + tests.size();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("knowCount", points.size());
        m.put("testCount", tests.size());
        m.put("studyKnowCount", p.studied.size());
        m.put("studyTestCount", p.answers.size());
        m.put("studyProgress", done * 100 / all + "%");
        m.put("knowID", new ArrayList<>(p.studied));
        m.put("allTestID", new ArrayList<>(p.answers.keySet()));
        return m;
    }

    private Object list(Req r) {
        Progress p = progress(r);
        List<Object> rows = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        int grasped = 0;
        for (JsonObject pt : points) {
            int id = id(pt, "KnowPointID"), g = grasp(p, id);
            if (g == 3) grasped++;
            ids.add(id);
            rows.add(Map.of("KnowPointID", id, "KnowPoint", pt.get("KnowPoint").getAsString(), "Proficiency", id(pt, "Proficiency"),
                    "TestCount", testsOf(id).size(), "graspStatus", g));
        }
        return Map.of("knowPointCount", points.size(), "studyKnowCount", p.studied.size(), "graspKnowCount", grasped,
                "knowPointList", rows, "knowID", ids);
    }

    /** A point's card; opening it counts the point as studied. */
    private Object info(Req r) {
        Progress p = progress(r);
        int id = r.i("knowPointID");
        JsonObject pt = point(id);
        if (pt == null) throw new Fail(201, "暂无数据");
        p.studied.add(id);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("KnowPointID", id);
        c.put("KnowPoint", pt.get("KnowPoint").getAsString());
        c.put("KnowPointText", pt.get("KnowPointText").getAsString());
        c.put("Proficiency", id(pt, "Proficiency"));
        c.put("TestCount", testsOf(id).size());
        c.put("graspStatus", grasp(p, id));
        c.put("SourcePath", pt.get("SourcePath").getAsString());
        return Map.of("APPEName", r.app(), "key", key, "Content", List.of(c), "IDArr", ids(testsOf(id)),
                "lastStudyTestID", p.lastByPoint.getOrDefault(id, 0));
    }

    /** The answer sheet of one point (knowPointID) or, without it, of all questions. */
    private Object card(Req r) {
        Progress p = progress(r);
        boolean one = !r.p("knowPointID").isEmpty();
        int id = one ? r.i("knowPointID") : 0;
        JsonObject pt = one ? point(id) : null;
        if (one && pt == null) throw new Fail(201, "暂无数据");
        List<JsonObject> ts = one ? testsOf(id) : tests;
        int answered = 0, right = 0;
        List<Object> sheet = new ArrayList<>();
        for (JsonObject t : ts) {
            Integer ok = p.right.get(id(t, "AllTestID"));
            if (ok == null) continue;
            answered++;
            right += ok;
            sheet.add(Map.of("testID", id(t, "AllTestID"), "isRight", ok));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("allTestCount", ts.size());
        m.put("userAnswerCount", answered);
        m.put("userRightCount", right);
        m.put("userRightAccuracy", answered == 0 ? 0 : right * 100 / answered);
        m.put("graspStatus", one ? grasp(p, id) : 0);
        m.put("studyProgress", String.valueOf(ts.isEmpty() ? 0 : right * 100 / ts.size()));
        m.put("knowPoint", one ? pt.get("KnowPoint").getAsString() : "");
        m.put("testCardList", sheet);
        return m;
    }

    private static List<Object> ids(List<JsonObject> ts) {
        List<Object> l = new ArrayList<>();
        for (JsonObject t : ts)
            l.add(Map.of("AllTestID", id(t, "AllTestID"), "KnowPointID", id(t, "KnowPointID"), "ChildTableID", 0, "CptID", id(t, "CptID")));
        return l;
    }

    /** A question as ResultAnswerBean.TestItems reads it, with the user's answer and its point. */
    private Map<String, Object> item(JsonObject t, Progress p) {
        int testID = id(t, "AllTestID");
        String answer = p.answers.getOrDefault(testID, "");
        JsonObject pt = point(id(t, "KnowPointID"));
        List<Object> options = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("SelectedItems")) {
            String name = e.getAsJsonObject().get("ItemName").getAsString();
            options.add(Map.of("ItemName", name, "Content", e.getAsJsonObject().get("Content").getAsString(), "selected", name.equals(answer)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"Type", "Style", "Explain", "Answer"}) m.put(k, t.get(k).getAsString());
        for (String k : new String[]{"StyleID", "Score", "AllTestID", "CptID"}) m.put(k, id(t, k));
        m.put("Title", encrypt(t.get("Title").getAsString()));
        m.put("ChildTableID", 0);
        m.put("userAnswer", answer);
        m.put("SelectedItems", options);
        m.put("kPointData", List.of(Map.of("ID", id(pt, "KnowPointID"), "Name", pt.get("KnowPoint").getAsString(),
                "Proficiency", id(pt, "Proficiency"), "context", pt.get("KnowPointText").getAsString(), "SourcePath", pt.get("SourcePath").getAsString())));
        return m;
    }

    /** DES/CBC/PKCS5 in hex, with the key the app derives from [key]. */
    private String encrypt(String text) {
        StringBuilder pwd = new StringBuilder();
        for (int i = 0; i + 1 < key.length(); i += 2) pwd.append(key.charAt(i + 1)).append(key.charAt(i));
        if (key.length() % 2 != 0) pwd.append(key.charAt(key.length() - 1));
        try {
            Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(pwd.toString().getBytes(StandardCharsets.UTF_8))),
                    new IvParameterSpec(pwd.substring(0, 8).getBytes(StandardCharsets.UTF_8)));
            StringBuilder hex = new StringBuilder();
            for (byte b : c.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
