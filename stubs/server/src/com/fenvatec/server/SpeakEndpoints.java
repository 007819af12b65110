// Stand-in endpoints of the course lessons (biz_speak SpeakApi): books, chapters and videos of data/video.json
// (video/, report/zyys/video/), the sprint package (sprint/) and each user's video progress and shorthand marks.
package com.fenvatec.server;

import com.fenvatec.server.StubServer.Raw;
import com.fenvatec.server.StubServer.Req;
import com.fenvatec.server.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SpeakEndpoints {
    private final StubServer server;
    private final JsonObject data;
    /** userID → videoID → VideoHistoryMo fields plus type, chapterID, bookID; the newest last. */
    private final Map<Integer, Map<Integer, Map<String, Object>>> seen = new HashMap<>();
    /** userID → shorthand cptID → allTestID → isGrasp; the newest mark last. */
    private final Map<Integer, Map<Integer, Map<Integer, Integer>>> marks = new HashMap<>();

    SpeakEndpoints(StubServer server) {
        this.server = server;
        data = server.store.data("video.json").getAsJsonObject();
        Map<String, java.util.function.Function<Req, Object>> api = server.api;
        // video/ (VideoApi) and the test-report host (VideoTestApi, testReportUrl = S+"report/")
        api.put("video/courseVideo/chapterList", this::chapterList);
        api.put("video/courseVideo/knobList", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("childs", chapters(r.user(), r.i("bookID")));
            m.put("createTime", Store.now());
            m.put("isVip", member(r, 1) ? 1 : 0);
            return m;
        });
        api.put("report/zyys/video/getBookChapter", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", 200);
            m.put("msg", "成功");
            m.put("childs", chapters(r.user(), r.i("bookID")));
            m.put("createTime", Store.now());
            m.put("isVip", member(r, 1) ? 1 : 0);
            return new Raw(m);
        });
        api.put("video/courseVideo/getVideoHistory", r -> history(r.user(), r.i("type")));
        api.put("video/getVideoCptLastStudy", r -> {
            Map<String, Object> last = last(r.user(), r.i("type"));
            return last == null ? null : Map.of("videoID", last.get("videoID"), "cptID", Integer.parseInt((String) last.get("chapterID")));
        });
        api.put("video/getHandoutData", r -> {
            r.user();
            JsonElement h = data.getAsJsonObject("handouts").get(r.p("types"));
            if (h == null) throw new StubServer.Fail(201, "暂无数据");
            return h;
        });
        // sprint/ (SprintApi): the sprint package
        api.put("sprint/moduleOpenTime", r -> {
            JsonObject open = data.getAsJsonObject("sprintOpen");
            String app = r.app();
            return open.has(app) ? open.get(app) : open.get("default");
        });
        api.put("sprint/courseVideo/chapterList", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("sprintVideos")) list.add(perefine(e.getAsJsonObject(), 4));
            return Map.of("IsVip", member(r, 4) ? 1 : 0, "videoList", list);
        });
        api.put("sprint/testPaper/chapterList", r -> {
            int vip = member(r, 4) ? 1 : 0;
            List<Object> papers = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("sprintTests")) {
                JsonObject t = e.getAsJsonObject();
                int testNum = server.questions.test(r.app(), t.get("ID").getAsInt()).size();
                papers.add(node(t.get("ID").getAsInt(), t.get("Name").getAsString(), 800, testNum, vip, List.of()));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ID", 0);
            m.put("Name", "冲刺押题包");
            m.put("PID", 0);
            m.put("TestNum", 0);
            m.put("UserTestInfo", server.questions.testInfo(r.user()));
            m.put("isCpt", 0);
            m.put("nodes", List.of(node(800, "押题试卷", 0, 0, vip, papers)));
            m.put("IsVip", vip);
            return m;
        });
        api.put("sprint/shorthand/chapterList", r -> {
            User u = r.user();
            List<Object> cpts = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("shorthand")) {
                JsonObject c = e.getAsJsonObject();
                int id = c.get("ID").getAsInt();
                cpts.add(shorthandNode(id, c.get("Name").getAsString(), marks(u, id).size(), c.getAsJsonArray("cards").size(), List.of()));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("AppEName", shorthandApp(r));
            m.put("Childs", List.of(shorthandNode(70, "考前速记", 0, 0, List.of(shorthandNode(700, "高频考点", 0, 0, cpts)))));
            m.put("CreateTime", Store.now());
            m.put("LoginState", 1);
            m.put("State", 1);
            m.put("IsVip", member(r, 4) ? 1 : 0);
            m.put("msg", "");
            return m;
        });
        api.put("sprint/shorthand/getCptTest", r -> {
            User u = r.user();
            int cpt = r.i("cptID");
            Map<Integer, Integer> mine = marks(u, cpt);
            List<Object> history = new ArrayList<>();
            List<Integer> ids = new ArrayList<>(mine.keySet());
            for (int i = ids.size() - 1; i >= 0; i--)
                history.add(Map.of("AllTestID", ids.get(i), "ChildTableID", 0, "CreateTime", Store.now(), "IsGrasp", mine.get(ids.get(i))));
            Map<String, Object> m = test(r, cards(cpt, null, mine));
            m.put("StyleItems", m.remove("test"));
            m.put("UserHistory", history);
            return m;
        });
        api.put("sprint/shorthand/saveTestHistory", r -> {
            int cpt = r.i("cptID"), test = r.i("allTestID"), grasp = r.i("isGrasp");
            cards(cpt, null, Map.of());
            if (grasp != 0 && grasp != 1) throw StubServer.fail("参数错误：isGrasp");
            Map<Integer, Integer> mine = marks(r.user(), cpt);
            mine.remove(test);
            mine.put(test, grasp);
            return new StubServer.Ok("保存成功", "保存成功");
        });
        api.put("sprint/shorthand/getSaveTestCount", r -> {
            Map<Integer, Integer> mine = marks(r.user(), r.i("cptID"));
            int has = 0, not = 0;
            for (int g : mine.values()) if (g == 1) has++; else not++;
            return Map.of("hasGrasp", has, "notGrasp", not);
        });
        api.put("sprint/shorthand/getSaveTest", r -> {
            int cpt = r.i("cptID");
            return test(r, cards(cpt, r.i("isGrasp"), marks(r.user(), cpt)));
        });
        api.put("sprint/shorthand/deleteSaveTest", r -> {
            marks(r.user(), r.i("cptID")).clear();
            return new StubServer.Ok("删除成功", "删除成功");
        });
    }

    /**
     * Records a video progress report (video/courseVideo/saveVideoHistoryLog fields: type, title, videoID,
     * durationSee, durationSum in seconds, chapterID, bookID) for getVideoHistory, getVideoCptLastStudy and the
     * chapters' progress.
     */
    void saw(User u, Req r) {
        Map<Integer, Map<String, Object>> mine = seen.computeIfAbsent(u.userID, k -> new LinkedHashMap<>());
        int id = r.i("videoID"), see = r.i("durationSee"), sum = r.i("durationSum");
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("videoID", id);
        h.put("durationSee", see);
        h.put("durationSum", sum);
        h.put("percent", (sum == 0 ? 0 : Math.min(100, see * 100 / sum)) + "%");
        h.put("title", r.p("title"));
        h.put("type", r.i("type"));
        h.put("chapterID", r.p("chapterID").isEmpty() ? chapterOf(id) : r.p("chapterID"));
        h.put("bookID", r.p("bookID"));
        mine.remove(id);
        mine.put(id, h);
    }

    // ---------------------------------------------------------------- course lists

    /** chapterList: the list of one course type, with the user's membership of it at the top ("isVip"). */
    private Object chapterList(Req r) {
        User u = r.user();
        int type = r.i("type");
        Object list;
        switch (type) {
            case 1 -> {
                List<Object> books = new ArrayList<>();
                int n = 0;
                for (JsonElement e : data.getAsJsonArray("books")) {
                    JsonObject b = e.getAsJsonObject();
                    n++;
                    books.add(Map.of("bookID", b.get("bookID").getAsInt(), "bookName", b.get("bookName").getAsString(), "orderID", n, "sortID", n));
                }
                list = books;
            }
            case 3 -> {
                List<Object> groups = new ArrayList<>();
                Map<String, Object> last = last(u, 3);
                for (JsonElement e : data.getAsJsonArray("oldExam")) {
                    JsonObject g = e.getAsJsonObject();
                    List<Object> videos = new ArrayList<>();
                    for (JsonElement v : g.getAsJsonArray("videos")) {
                        JsonObject vo = v.getAsJsonObject();
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("allTestID", 0);
                        m.put("childTableID", 0);
                        m.put("id", vo.get("id").getAsInt());
                        m.put("isLast", last != null && last.get("videoID").equals(vo.get("id").getAsInt()));
                        m.put("type", 3);
                        m.put("videoCode", String.valueOf(vo.get("id").getAsInt()));
                        m.put("videoName", vo.get("title").getAsString());
                        m.put("videoPlayPermission", vo.get("free").getAsBoolean() ? 1 : 0);
                        videos.add(m);
                    }
                    groups.add(Map.of("chapterMenu", g.get("chapterMenu").getAsString(), "videoResult", videos));
                }
                list = Map.of("data", groups, "directoryLevel", 2);
            }
            case 6 -> {
                List<Object> free = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("books"))
                    for (JsonElement c : e.getAsJsonObject().getAsJsonArray("chapters"))
                        for (JsonElement v : c.getAsJsonObject().getAsJsonArray("videos")) {
                            JsonObject vo = v.getAsJsonObject();
                            if (!vo.get("free").getAsBoolean()) continue;
                            free.add(Map.of("bookID", e.getAsJsonObject().get("bookID").getAsString(), "id", vo.get("id").getAsInt(),
                                    "isKey", 0, "knowledgeText", vo.get("text").getAsString(), "videoName", vo.get("title").getAsString()));
                        }
                list = free;
            }
            case 22 -> {
                List<Object> videos = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("perefine")) videos.add(perefine(e.getAsJsonObject(), 22));
                list = videos;
            }
            default -> list = List.of();
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", 200);
        body.put("msg", "成功");
        body.put("data", list);
        body.put("isVip", member(r, type) ? 1 : 0);
        return new Raw(body);
    }

    /** The chapters (Child) of a book with their videos (Name), the user's progress and last-played marks. */
    private List<Object> chapters(User u, int bookID) {
        Map<String, Object> last = last(u, 1);
        Map<Integer, Map<String, Object>> progress = new HashMap<>();
        for (Map<String, Object> h : history(u, 1)) progress.put((Integer) h.get("videoID"), h);
        List<Object> childs = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("books")) {
            if (e.getAsJsonObject().get("bookID").getAsInt() != bookID) continue;
            int sort = 0;
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("chapters")) {
                JsonObject co = c.getAsJsonObject();
                String cpt = co.get("chapterID").getAsString();
                List<Object> names = new ArrayList<>();
                for (JsonElement v : co.getAsJsonArray("videos")) {
                    JsonObject vo = v.getAsJsonObject();
                    int id = vo.get("id").getAsInt();
                    Map<String, Object> h = progress.get(id);
                    Map<String, Object> n = new LinkedHashMap<>();
                    n.put("bookID", bookID);
                    n.put("knowledgeTestNum", vo.has("tests") ? vo.get("tests").getAsInt() : 0);
                    n.put("videoType", 1);
                    n.put("newVideo", false);
                    n.put("knowledgeText", vo.get("text").getAsString());
                    n.put("id", id);
                    n.put("isKey", 0);
                    n.put("summary", vo.get("title").getAsString());
                    n.put("videoPlayPermission", vo.get("free").getAsBoolean() ? 1 : 0);
                    n.put("hitViewCount", 0);
                    n.put("isLast", last != null && last.get("videoID").equals(id));
                    n.put("durationSee", h == null ? 0 : h.get("durationSee"));
                    n.put("durationSum", h == null ? vo.get("duration").getAsInt() : h.get("durationSum"));
                    n.put("percent", h == null ? "" : h.get("percent"));
                    n.put("type", 1);
                    n.put("videoCode", String.valueOf(id));
                    n.put("chapterID", cpt);
                    n.put("VideoID", String.valueOf(id));
                    n.put("knowledgePDFImages", List.of());
                    names.add(n);
                }
                Map<String, Object> child = new LinkedHashMap<>();
                child.put("chapterID", cpt);
                child.put("chapterName", co.get("chapterName").getAsString());
                child.put("chapterTestNum", 0);
                child.put("isPlay", 0);
                child.put("isLast", last != null && cpt.equals(String.valueOf(last.get("chapterID"))));
                child.put("names", names);
                child.put("newVideo", false);
                child.put("sortID", ++sort);
                childs.add(child);
            }
        }
        return childs;
    }

    private static Map<String, Object> perefine(JsonObject v, int type) {
        Map<String, Object> m = new LinkedHashMap<>();
        String id = String.valueOf(v.get("id").getAsInt());
        m.put("VideoID", id);
        m.put("agent_hls_VideoID", id);
        m.put("chapterMenu", v.get("chapterMenu").getAsString());
        m.put("hls_VideoID", id);
        m.put("id", v.get("id").getAsInt());
        m.put("type", type);
        m.put("videoName", v.get("title").getAsString());
        return m;
    }

    private static Map<String, Object> node(int id, String name, int pid, int testNum, int vip, List<Object> nodes) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", id);
        m.put("Name", name);
        m.put("PID", pid);
        m.put("DoneNum", 0);
        m.put("TestNum", testNum);
        m.put("isCpt", nodes.isEmpty() ? 1 : 0);
        m.put("IsVip", vip);
        m.put("nodes", nodes);
        return m;
    }

    private static Map<String, Object> shorthandNode(int id, String name, int done, int testNum, List<Object> childs) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Childs", childs);
        m.put("DoneNum", done);
        m.put("ID", id);
        m.put("IsHide", "0");
        m.put("IsPoint", 0);
        m.put("Name", name);
        m.put("NodeType", childs.isEmpty() ? "cpt" : "menu");
        m.put("PermissionID", 0);
        m.put("TestNum", testNum);
        return m;
    }

    /** Whether the user bought the service that course type needs, for this app. */
    private boolean member(Req r, int type) {
        JsonElement service = data.getAsJsonObject("member").get(String.valueOf(type));
        if (service == null) return false;
        for (Map<String, Object> p : server.store.purchases(r.user(), r.app()))
            if (((String) p.get("server")).contains(service.getAsString())) return true;
        return false;
    }

    // ---------------------------------------------------------------- progress

    /** The user's progress of one course type: the reports kept by saw, else the account's stored last video. */
    private List<Map<String, Object>> history(User u, int type) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> h : seen.getOrDefault(u.userID, Map.of()).values())
            if (h.get("type").equals(type)) l.add(h);
        Map<String, Object> lv = u.lastVideo;
        if (l.isEmpty() && lv != null && ((Number) lv.get("type")).intValue() == type) {
            Map<String, Object> h = new LinkedHashMap<>();
            int id = ((Number) lv.get("videoID")).intValue();
            h.put("videoID", id);
            h.put("durationSee", ((Number) lv.get("durationSee")).intValue());
            h.put("durationSum", ((Number) lv.get("durationSum")).intValue());
            h.put("percent", lv.get("percent"));
            h.put("title", lv.get("title"));
            h.put("type", type);
            h.put("chapterID", lv.containsKey("chapterID") ? String.valueOf(((Number) lv.get("chapterID")).intValue()) : chapterOf(id));
            l.add(h);
        }
        return l;
    }

    /** The last video of a type the user watched, or null. */
    private Map<String, Object> last(User u, int type) {
        List<Map<String, Object>> l = history(u, type);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** The chapter (book chapterID, or past-exam group cptID) holding a video, "0" when none does. */
    private String chapterOf(int videoID) {
        for (JsonElement e : data.getAsJsonArray("books"))
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("chapters"))
                for (JsonElement v : c.getAsJsonObject().getAsJsonArray("videos"))
                    if (v.getAsJsonObject().get("id").getAsInt() == videoID) return c.getAsJsonObject().get("chapterID").getAsString();
        for (JsonElement g : data.getAsJsonArray("oldExam"))
            for (JsonElement v : g.getAsJsonObject().getAsJsonArray("videos"))
                if (v.getAsJsonObject().get("id").getAsInt() == videoID) return g.getAsJsonObject().get("cptID").getAsString();
        return "0";
    }

    // ---------------------------------------------------------------- shorthand

    private Map<Integer, Integer> marks(User u, int cptID) {
        return marks.computeIfAbsent(u.userID, k -> new HashMap<>()).computeIfAbsent(cptID, k -> new LinkedHashMap<>());
    }

    private String shorthandApp(Req r) {
        return r.app() + "_SJ";
    }

    /** The cards of a shorthand chapter as TestItems; grasp non-null: only those the user marked so. */
    private List<Object> cards(int cptID, Integer grasp, Map<Integer, Integer> mine) {
        for (JsonElement e : data.getAsJsonArray("shorthand")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("ID").getAsInt() != cptID) continue;
            List<Object> items = new ArrayList<>();
            JsonArray cards = c.getAsJsonArray("cards");
            for (int i = 0; i < cards.size(); i++) {
                int id = cptID * 100 + i + 1;
                if (grasp != null && !grasp.equals(mine.get(id))) continue;
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("AllTestID", id);
                t.put("Answer", List.of());
                t.put("ChildTableID", 0);
                t.put("CptID", cptID);
                t.put("Explain", cards.get(i).getAsString());
                t.put("IsFav", 0);
                t.put("SbjID", 0);
                t.put("SrcID", 0);
                t.put("StyleType", "速记");
                t.put("TKTestID", id);
                t.put("styleID", 1);
                t.put("testCount", 1);
                t.put("TestPoint", c.get("Name").getAsString());
                t.put("Title", c.get("Name").getAsString() + "（" + (i + 1) + "）");
                t.put("UserNoteContent", "");
                items.add(t);
            }
            return items;
        }
        throw StubServer.fail("章节不存在");
    }

    /** ShorthandSaveTestMo with the cards as one style. */
    private Map<String, Object> test(Req r, List<Object> items) {
        r.user();
        Map<String, Object> style = new LinkedHashMap<>();
        style.put("Explain", "速记卡片");
        style.put("Score", 0);
        style.put("Style", "速记");
        style.put("StyleID", 1);
        style.put("SubType", "SJ");
        style.put("TestCount", items.size());
        style.put("TestItems", items);
        style.put("Type", "速记");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("APPEName", r.p("cptAppEName"));
        m.put("GenDate", Store.now());
        m.put("ReturnMessage", "");
        m.put("notFound", List.of());
        m.put("test", items.isEmpty() ? List.of() : List.of(style));
        return m;
    }
}
