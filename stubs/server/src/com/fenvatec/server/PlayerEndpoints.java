// Stand-in for the app's HTTP server: the course player's endpoints (biz_video VideoModelApi), the
// exam-guide articles and the beginner's video. Videos come from data/video.json (the course data),
// the rest from data/player.json.
package com.fenvatec.server;

import com.fenvatec.server.StubServer.Req;
import com.fenvatec.server.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PlayerEndpoints {
    private final StubServer server;
    private final SpeakEndpoints speak;
    private final JsonObject videos;
    private final JsonObject data;

    PlayerEndpoints(StubServer server, SpeakEndpoints speak) {
        this.server = server;
        this.speak = speak;
        videos = server.store.data("video.json").getAsJsonObject();
        data = server.store.data("player.json").getAsJsonObject();
        Map<String, java.util.function.Function<Req, Object>> api = server.api;
        // video/ (VideoApi)
        api.put("video/courseVideo/getVideoUrl", this::videoUrl);
        api.put("video/courseVideo/saveVideoHistoryLog", r -> {
            User u = r.user();
            video(r.i("videoID"));
            int see = r.i("durationSee"), sum = r.i("durationSum");
            if (sum <= 0) throw StubServer.fail("视频时长错误");
            speak.saw(u, r);
            Map<String, Object> last = new LinkedHashMap<>();
            last.put("bookID", r.p("bookID").isEmpty() ? null : r.i("bookID"));
            last.put("chapterID", r.p("chapterID").isEmpty() ? null : r.i("chapterID"));
            last.put("durationSee", see);
            last.put("durationSum", sum);
            last.put("lastTime", Store.now());
            last.put("percent", Math.min(100, see * 100 / sum) + "%");
            last.put("title", r.p("title"));
            last.put("type", r.i("type"));
            last.put("videoID", r.i("videoID"));
            // the course tab's 最近在学 plays the kinds VideoActivity's LASTSTUDYVIDEO branch handles
            if (r.i("type") == 1 || r.i("type") == 3 || r.i("type") == 6) u.lastVideo = last;
            return new StubServer.Ok("保存成功", null);
        });
        api.put("video/newPeopleVideo", r -> {
            r.user();
            return data.get("newPeopleVideo");
        });
        // the test-report host (VideoTestApi, testReportUrl = S+"report/")
        api.put("report/zyys/video/teacherList", r -> {
            r.user();
            JsonObject t = data.getAsJsonObject("teachers");
            JsonElement list = t.has(r.p("appID")) ? t.get(r.p("appID")) : t.get("default");
            List<Object> teachers = new ArrayList<>();
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("appID", r.i("appID"));
                teachers.add(o);
            }
            return teachers;
        });
        // exam/ (ExamApi): the exam-guide articles
        api.put("exam/testExpList", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            int sort = 0;
            for (JsonElement e : data.getAsJsonArray("experience")) list.add(article(e.getAsJsonObject(), 0, 0, ++sort, u.AppID));
            return list;
        });
        api.put("exam/testExpContent", r -> {
            User u = r.user();
            List<Object> found = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("experience")) leaf(e.getAsJsonObject(), r.need("ID", "缺少文章ID"), 0, u.AppID, found);
            return Map.of("listCount", found.size(), "listData", found);
        });
    }

    /** getVideoUrl: the address of a free video, or of a paid one the user's purchases cover; its length in s. */
    private Object videoUrl(Req r) {
        JsonObject v = video(r.i("videoID"));
        if (!v.get("free").getAsBoolean() && !member(r, r.i("type"))) throw StubServer.fail("该课程需要购买后观看");
        int duration = v.get("duration").getAsInt();
        // the media fragment (#t=start,end) tells the player where the video ends: the stand-in player decodes nothing
        return Map.of("duration", (double) duration, "fileUrl", v.get("url").getAsString() + "#t=0," + duration);
    }

    /** The video of this id in the course data (books, past exams, sprint package, perefine). */
    private JsonObject video(int id) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement b : videos.getAsJsonArray("books"))
            for (JsonElement c : b.getAsJsonObject().getAsJsonArray("chapters")) c.getAsJsonObject().getAsJsonArray("videos").forEach(all::add);
        for (JsonElement g : videos.getAsJsonArray("oldExam")) g.getAsJsonObject().getAsJsonArray("videos").forEach(all::add);
        videos.getAsJsonArray("sprintVideos").forEach(all::add);
        videos.getAsJsonArray("perefine").forEach(all::add);
        for (JsonElement v : all) if (v.getAsJsonObject().get("id").getAsInt() == id) return v.getAsJsonObject();
        throw StubServer.fail("视频不存在");
    }

    /** Whether the user bought the service that course type needs (video.json "member"), for this app. */
    private boolean member(Req r, int type) {
        JsonElement service = videos.getAsJsonObject("member").get(String.valueOf(type));
        if (service == null) return false;
        for (Map<String, Object> p : server.store.purchases(r.user(), r.app()))
            if (((String) p.get("server")).contains(service.getAsString())) return true;
        return false;
    }

    /** GuideExpMo: an article entry of testExpList with its Childs, without the text. */
    private static Map<String, Object> article(JsonObject a, int pid, int top, int sort, int appID) {
        int id = a.get("ID").getAsInt();
        List<Object> childs = new ArrayList<>();
        int n = 0;
        if (a.has("Childs"))
            for (JsonElement c : a.getAsJsonArray("Childs")) childs.add(article(c.getAsJsonObject(), id, top == 0 ? id : top, ++n, appID));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("AppID", appID);
        m.put("Childs", childs);
        m.put("ID", String.valueOf(id));
        m.put("OperateTime", "2024-03-01T09:00:00");
        m.put("PID", pid);
        m.put("SID", id);
        m.put("SortID", sort);
        m.put("Title", a.get("Title").getAsString());
        m.put("topID", top == 0 ? id : top);
        return m;
    }

    /** ExpDataMo of the article with this ID (one that has text), added to found. */
    private static void leaf(JsonObject a, String id, int parent, int appID, List<Object> found) {
        if (a.get("ID").getAsString().equals(id) && a.has("Content")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("AppID", appID);
            m.put("Content", a.get("Content").getAsString());
            m.put("ID", id);
            m.put("OperateTime", "2024-03-01T09:00:00");
            m.put("OperateUserID", 1);
            m.put("ParentID", parent);
            m.put("SortID", 1);
            m.put("Title", a.get("Title").getAsString());
            m.put("TopID", parent);
            found.add(m);
        }
        if (a.has("Childs"))
            for (JsonElement c : a.getAsJsonArray("Childs")) leaf(c.getAsJsonObject(), id, a.get("ID").getAsInt(), appID, found);
    }
}
