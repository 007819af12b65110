// Stand-in for the app's HTTP server (its backend can't be had): JDK HttpServer + Gson on 127.0.0.1,
// replying {"status":200,"msg":…,"data":…} (201 no data, 401 session invalid) to the app's form posts.
// Run: java -cp gson-2.10.1.jar:<classes> com.fenvatec.server.StubServer [port [dataDir]]
package com.fenvatec.server;

import com.fenvatec.server.Store.Study;
import com.fenvatec.server.Store.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class StubServer {
    /** A failed call: status 400 (or 401, 201) with a message, and data where the app reads a refusal from it. */
    static final class Fail extends RuntimeException {
        final int status;
        final Object data;

        Fail(int status, String msg) {
            this(status, msg, null);
        }

        Fail(int status, String msg, Object data) {
            super(msg);
            this.status = status;
            this.data = data;
        }
    }

    /** A success with its own message. */
    record Ok(String msg, Object data) {}

    /** A reply sent as it is, without the envelope (the test-report host's own answers). */
    record Raw(Object body) {}

    /** One request: its form/query/multipart fields and the session's user, if any. */
    static final class Req {
        final Map<String, String> p;
        final User user;

        Req(Map<String, String> p, User user) {
            this.p = p;
            this.user = user;
        }

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String msg) {
            if (p(k).isEmpty()) throw fail(msg);
            return p(k);
        }

        int i(String k) {
            try {
                return Integer.parseInt(p(k));
            } catch (NumberFormatException e) {
                throw fail("参数错误：" + k);
            }
        }

        User user() {
            if (user == null) throw new Fail(401, "登录已失效，请重新登录");
            return user;
        }

        /** The app the call is about: its appEName field (the interceptor adds the user's), else the user's. */
        String app() {
            return p("appEName").isEmpty() ? user().AppEName : p("appEName");
        }
    }

    static Fail fail(String msg) {
        return new Fail(400, msg);
    }

    private static final Gson JSON = new GsonBuilder().disableHtmlEscaping().create();
    final Store store;
    private final HttpServer http;
    /** Endpoint path (after the server root) → handler; each area's endpoints file adds its own. */
    final Map<String, Function<Req, Object>> api = new LinkedHashMap<>();
    /** the question area, which holds each user's answers */
    QuestionEndpoints questions;

    private StubServer(int port, Path dataDir) throws IOException {
        store = new Store(dataDir);
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("stub.data", "stubs/server/data")));
    }

    public static StubServer start(int port, Path dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server root S: API at S+"user/login", WeChat backend at S+"wx/", pages at S+"h5/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path data = Paths.get(args.length > 1 ? args[1] : System.getProperty("stub.data", "stubs/server/data"));
        StubServer s = start(port, data);
        System.out.println("[stub-server] " + s.url() + " (data: " + data.toAbsolutePath() + ")");
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        questions = new QuestionEndpoints(this);
        // login (biz_login AccountApi, base user/)
        api.put("user/login", this::login);
        api.put("user/verifyCode", r -> {
            String phone = r.p("phone");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            r.need("validate", "请先完成安全验证");
            store.issueCode(phone);
            return new Ok("发送成功", null);
        });
        api.put("user/forgotPwd", r -> {
            User u = store.byName(r.p("phone"));
            if (u == null) throw fail("该手机号未注册");
            if (!store.checkCode(r.p("phone"), r.p("verifyCode"))) throw fail("验证码错误");
            u.passWord = md5Field(r, "passWord");
            return new Ok("密码修改成功", null);
        });
        // user/ (biz_home MainApi)
        api.put("user/exitLogin", r -> {
            r.user();
            store.sessions.remove(r.p("guid"));
            return new Ok("退出成功", "退出成功");
        });
        api.put("user/saveNickName", refusalInData(r -> {
            String nick = r.need("nickName", "昵称不能为空");
            if (nick.length() > 16) throw fail("昵称不能超过16个字");
            r.user().nickName = nick;
            return new Ok("修改成功", "修改成功");
        }));
        api.put("user/setPwd", refusalInData(r -> {
            User u = r.user();
            if (u.isVisitor) throw fail("游客不能设置密码");
            if (r.p.containsKey("oldPwd") && !u.passWord.equalsIgnoreCase(r.p("oldPwd"))) throw fail("原密码错误");
            u.passWord = md5Field(r, "newPwd");
            return new Ok("密码设置成功", "密码设置成功");
        }));
        api.put("user/changePhone", r -> {
            User u = r.user();
            String phone = r.p("phone");
            if (r.i("type") == 1) {
                if (!phone.equals(u.userName)) throw fail("手机号与当前账号不一致");
                if (!store.checkCode(phone, r.p("verifyCode"))) throw fail("验证码错误");
                u.phoneChecked = true;
                return new Ok("验证成功", "验证成功");
            }
            if (!u.phoneChecked) throw fail("请先验证原手机号");
            if (store.byName(phone) != null) throw fail("该手机号已注册");
            if (!store.checkCode(phone, r.p("verifyCode"))) throw fail("验证码错误");
            u.userName = phone;
            u.phoneChecked = false;
            return new Ok("换绑成功", "换绑成功");
        });
        api.put("user/logoutUser", refusalInData(r -> {
            User u = r.user();
            if (!r.p("phone").equals(u.userName)) throw fail("手机号与当前账号不一致");
            if (!store.checkCode(r.p("phone"), r.p("verifyCode"))) throw fail("验证码错误");
            store.dropSessions(u);
            store.users.remove(u.userID);
            return new Ok("注销成功", "注销成功");
        }));
        // showCfg/, home/ (public: the protocol date and the overlay, which goes without the interceptor)
        api.put("showCfg/protocolUpdateDate", r -> Map.of("updateTime", store.home.get("protocolUpdateTime").getAsString()));
        api.put("home/overlay", r -> store.home.get("overlays"));
        api.put("home/getKsbClass", this::ksbClass);
        api.put("home/saveAppID", r -> {
            User u = r.user();
            JsonObject app = store.app(r.i("ksbClassID"), r.i("appID"));
            if (app == null || !app.get("AppEName").getAsString().equals(r.p("appEName"))) throw fail("科目不存在");
            u.KsbClassID = r.i("ksbClassID");
            u.AppID = r.i("appID");
            u.AppEName = r.p("appEName");
            return new Ok("切换成功", true);
        });
        api.put("home/examRemindInfo", r -> examRemind(r));
        api.put("home/bannerList", r -> store.perApp("banners", r.app()));
        api.put("home/getMyclassImg", r -> store.perApp("myClassImg", r.app()));
        api.put("home/recommendTest", this::recommendTest);
        api.put("home/getLastStudy", r -> {
            for (Study s : r.user().lastStudy) s.doTestCount = questions.answered(r.user(), s.testID);
            return r.user().lastStudy;
        });
        api.put("home/saveLastStudy", r -> {
            User u = r.user();
            Study s = new Study();
            s.type = r.i("type");
            s.title = r.p("title");
            s.testID = r.i("testID");
            s.testNum = r.i("testNum");
            u.lastStudy.removeIf(o -> o.type == s.type && o.testID == s.testID);
            u.lastStudy.add(0, s);
            return new Ok("保存成功", "保存成功");
        });
        api.put("home/getTestCptLastStudy", r -> r.user().cptLastStudy.get(r.i("type")));
        api.put("home/saveTestCptLastStudy", r -> {
            Map<String, Integer> last = new LinkedHashMap<>(Map.of("cptID", r.i("cptID")));
            if (!r.p("pCptID").isEmpty()) last.put("pCptID", r.i("pCptID"));
            r.user().cptLastStudy.put(r.i("type"), last);
            return new Ok("保存成功", null);
        });
        // WeChat card backend (wxUrl = S+"wx/")
        api.put("wx/card/getCard", r -> {
            r.user();
            JsonElement id = store.home.getAsJsonObject("cards").get(r.app());
            if (id == null) throw new Fail(201, "暂无数据");
            return Map.of("card_id", id.getAsInt(), "app_ename", r.app());
        });
        api.put("wx/oss/uploadFiles", r -> {
            r.user();
            r.need("key", "缺少上传凭证");
            List<String> urls = new ArrayList<>();
            for (String k : r.p.keySet())
                if (k.startsWith("file:")) urls.add(url() + "img/upload/" + k.substring(5));
            if (urls.isEmpty()) throw fail("请选择文件");
            return urls;
        });
        // videos (base video/)
        api.put("video/courseVideo/getVideoRoomList", r -> store.perApp("videoRooms", r.app()));
        api.put("video/courseVideo/getLastVideo", r -> {
            Map<String, Object> v = r.user().lastVideo;
            if (v != null) return v;
            return Map.of("durationSee", 0, "durationSum", 0, "lastTime", "", "percent", "", "title", "", "type", 0, "videoID", 0);
        });
        // billing: everything answers unpaid; the stand-in holds no way to pay (only tests add a purchase)
        api.put("aiReferencePaper/getVipInfo", r -> {
            for (Map<String, Object> p : store.purchases(r.user(), r.app()))
                if (((String) p.get("server")).contains("AI核心押题")) return Map.of("isVip", true, "endTime", p.get("endTime"));
            return Map.of("isVip", false, "endTime", "");
        });
        api.put("pay/getVnInfo", r -> vnInfo(r));
        api.put("pay/getPayList", r -> Map.of("payList", r.user().payList, "testTime", testTime(r)));
        api.put("pay/pay", r -> {
            String mode = r.p("payMode");
            if (!mode.equals("wx") && !mode.equals("zfb")) throw fail("不支持的支付方式");
            List<String> apps = new ArrayList<>();
            for (String a : r.p("appENameArr").replaceAll("[\\[\\]\"\\s]", "").split(",")) if (!a.isEmpty()) apps.add(a);
            Map<String, Object> o = order(r, mode, apps);
            String no = (String) o.get("order_no"), sign = (String) o.get("sign");
            // The appid and partnerid fields are left empty, and prepayid is made up from the
            // local order number. In WeChat Pay, the prepay id is issued by the payment service's
            // own order call, and the app and merchant ids are the merchant's registered values.
            Map<String, Object> wx = new LinkedHashMap<>(Map.of("appid", "", "partnerid", "", "package", "Sign=WXPay",
                    "noncestr", Store.md5(no).substring(0, 16), "prepayid", mode.equals("wx") ? "wx" + no : "",
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", sign));
            Map<String, Object> reply = new LinkedHashMap<>();
            if (mode.equals("zfb")) reply.put("alipay", Map.of("out_trade_no", no, "total_amount", String.format("%.2f", (double) o.get("price")),
                    "subject", o.get("productName"), "sign", sign));
            reply.put("out_trade_no", no);
            reply.put("sign", sign);
            reply.put("wxpay", wx);
            return reply;
        });
        api.put("pay/unionPay", r -> Map.of("out_trade_no", order(r, "ysf", List.of(r.app())).get("order_no")));
        api.put("pay/payQuery", r -> {
            Map<String, Object> o = store.orders.get(r.p("out_trade_no"));
            if (o == null || !o.get("userID").equals(r.user().userID)) throw fail("订单不存在");
            if (!o.get("sign").equals(r.p("sign"))) throw fail("订单签名错误");
            throw fail("订单未支付");
        });
        // each area's endpoints file registers its own (one line per area)
        new HomeEndpoints(this);
        new AiCoreEndpoints(this);
        new KnowledgeEndpoints(this);
        new PlayerEndpoints(this, new SpeakEndpoints(this));
        new BaseEndpoints(this);
    }

    /** A handler whose refusals also carry their message as data, where the app shows data on a refusal. */
    private static Function<Req, Object> refusalInData(Function<Req, Object> f) {
        return r -> {
            try {
                return f.apply(r);
            } catch (Fail e) {
                if (e.status != 400) throw e;
                throw new Fail(400, e.getMessage(), e.getMessage());
            }
        };
    }

    private Object login(Req r) {
        User u;
        switch (r.i("type")) {
            case 1 -> u = store.visitor(r.need("soleCode", "设备标识不能为空"));
            case 2 -> {
                u = store.byName(r.p("userName"));
                if (u == null || u.passWord.isEmpty() || !u.passWord.equalsIgnoreCase(r.p("passWord")))
                    throw fail("账号或密码错误");
            }
            case 3 -> {
                String phone = r.p("userName");
                if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
                if (!store.checkCode(phone, r.p("verifyCode"))) throw fail("验证码错误");
                u = store.byName(phone);
                if (u == null) u = store.newUser(phone, false);
            }
            case 4 -> {
                // Only the presence of token and accessToken is checked here, and every one-tap
                // login goes to the single account for store.oneTapPhone, creating it if needed.
                // In a carrier one-tap login the server gets the phone number by exchanging the
                // token, so the account depends on the token.
                if (r.p("token").isEmpty() || r.p("accessToken").isEmpty()) throw fail("一键登录失败，请使用其他方式登录");
                u = store.byName(store.oneTapPhone);
                if (u == null) u = store.newUser(store.oneTapPhone, false);
            }
            default -> throw fail("不支持的登录方式");
        }
        return new Ok("登录成功", store.loginMo(u, store.newSession(u)));
    }

    private static String md5Field(Req r, String k) {
        String v = r.p(k).toLowerCase();
        if (!v.matches("[0-9a-f]{32}")) throw fail("密码格式错误");
        return v;
    }

    /** getKsbClass: one root whose Childs are the classes, the user's class and app marked isSelect. */
    private Object ksbClass(Req r) {
        User u = r.user();
        JsonElement tree = store.classes.deepCopy();
        for (JsonElement root : tree.getAsJsonArray()) {
            root.getAsJsonObject().addProperty("isSelect", false);
            for (JsonElement c : root.getAsJsonObject().getAsJsonArray("Childs")) {
                JsonObject co = c.getAsJsonObject();
                int id = co.get("KsbClassID").getAsInt();
                co.addProperty("isSelect", id == u.KsbClassID);
                for (JsonElement a : co.getAsJsonArray("applist")) {
                    a.getAsJsonObject().addProperty("KsbClassID", id);
                    a.getAsJsonObject().addProperty("isSelect", id == u.KsbClassID && a.getAsJsonObject().get("AppID").getAsInt() == u.AppID);
                }
            }
        }
        return tree;
    }

    /** RecommendMo: up to five questions of the app, grouped by style into an ExamTestMo. */
    private Object recommendTest(Req r) {
        String app = r.app();
        Map<String, List<Object>> styles = new LinkedHashMap<>();
        JsonElement qs = store.questions.get(app);
        int n = 0;
        if (qs != null) for (JsonElement e : qs.getAsJsonArray()) {
            if (n++ == 5) break;
            JsonObject q = e.getAsJsonObject();
            styles.computeIfAbsent(q.get("style").getAsString(), k -> new ArrayList<>()).add(testItem(q));
        }
        List<Object> styleItems = new ArrayList<>();
        int styleID = 1;
        for (Map.Entry<String, List<Object>> s : styles.entrySet()) {
            Map<String, Object> si = new LinkedHashMap<>();
            si.put("Style", s.getKey());
            si.put("StyleID", styleID++);
            si.put("Type", "单选题");
            si.put("SubType", s.getKey().startsWith("A3") ? "A3" : "ATEST");
            si.put("Score", 1);
            si.put("TestCount", s.getValue().size());
            si.put("Explain", "每道题有A、B、C、D、E五个备选答案，请选择一个最佳答案。");
            si.put("TestItems", s.getValue());
            styleItems.add(si);
        }
        Map<String, Object> test = new LinkedHashMap<>();
        test.put("APPEName", app);
        test.put("GenDate", Store.now());
        test.put("ReturnMessage", "");
        test.put("StyleItems", styleItems);
        questions.mine(test, r.user());
        test.put("notFound", List.of());
        return Map.of("testData", test, "courseData", List.of());
    }

    /** TestItem from a questions.json entry. */
    static Map<String, Object> testItem(JsonObject q) {
        Map<String, Object> t = new LinkedHashMap<>();
        int id = q.get("id").getAsInt();
        t.put("AllTestID", id);
        t.put("ATestID", id);
        t.put("A3TestID", 0);
        t.put("BTestID", 0);
        t.put("XTestID", 0);
        t.put("ChildTableID", 0);
        t.put("CptID", q.get("cpt").getAsInt());
        t.put("SbjID", q.get("cpt").getAsInt() / 10);
        t.put("SrcID", 1);
        t.put("styleID", 1);
        t.put("testCount", 1);
        t.put("Title", q.get("title").getAsString());
        t.put("FrontTitle", "");
        t.put("Answer", q.get("answer").getAsString());
        t.put("Explain", q.get("explain").getAsString());
        t.put("TestPoint", q.get("point").getAsString());
        t.put("ChapterName", q.get("chapter").getAsString());
        t.put("SubjectName", q.get("subject").getAsString());
        t.put("SourceName", q.get("source").getAsString());
        t.put("UserNoteContent", "");
        t.put("OperateTime", "");
        t.put("IsFav", 0);
        List<Object> items = new ArrayList<>();
        char name = 'A';
        for (JsonElement c : q.getAsJsonArray("items"))
            items.add(Map.of("ItemName", String.valueOf(name++), "Content", c.getAsString(), "HasImg", 0, "selected", false));
        t.put("SelectedItems", items);
        t.put("A3TestItems", List.of());
        t.put("BTestItems", List.of());
        t.put("pointData", List.of());
        return t;
    }

    /** ExamDayMo of the app, its Time ("MM-ddTHH:mm:ss" in home.json) on the next such date. */
    private JsonObject examRemind(Req r) {
        JsonObject m = store.perApp("examRemind", r.app()).getAsJsonObject().deepCopy();
        LocalDateTime t = LocalDateTime.parse(LocalDate.now().getYear() + "-" + m.get("Time").getAsString());
        m.addProperty("Time", (t.isBefore(LocalDateTime.now()) ? t.plusYears(1) : t).format(Store.TIME));
        return m;
    }

    private String testTime(Req r) {
        return examRemind(r).get("Time").getAsString();
    }

    /** VnInfoMo / AiVnInfo: the classes for sale and the user's purchases of this app. */
    private Object vnInfo(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("iosMoney", "");
        m.put("payList", store.purchases(r.user(), r.app()));
        m.put("testTime", testTime(r));
        m.put("vnList", store.home.get("vnList"));
        return m;
    }

    /** An unpaid order of class vn for apps (isAllPay=1: every app of the class). */
    private Map<String, Object> order(Req r, String payType, List<String> apps) {
        User u = r.user();
        if (u.isVisitor) throw fail("请先登录");
        JsonObject vn = store.vn(r.i("vn"));
        if (vn == null) throw fail("班次不存在");
        boolean all = r.p("isAllPay").equals("1");
        if (all || apps.isEmpty()) apps = all ? store.classApps(u.AppEName) : List.of(u.AppEName);
        int price = all ? vn.get("allPrice").getAsInt() : vn.get("price").getAsInt() * apps.size();
        String no = "SO" + System.currentTimeMillis() + (store.orders.size() + 1);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("order_no", no);
        o.put("trade_no", "");
        o.put("userID", u.userID);
        o.put("payType", payType);
        o.put("price", (double) price);
        o.put("payAmount", 0.0);
        o.put("productName", vn.get("vnName").getAsString());
        o.put("orderData", Store.GSON.toJson(Map.of("vn", String.valueOf(r.i("vn")), "appEName", String.join(",", apps))));
        o.put("status", "0");
        o.put("createTime", Store.now());
        o.put("payTime", "");
        o.put("notifyTime", "");
        o.put("notifyResult", "");
        o.put("sign", Store.md5(no + ":" + u.userID));
        store.orders.put(no, o);
        return o;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("h5/")) {
                page(ex, path);
                return;
            }
            if (path.startsWith("img/")) {
                image(ex, path);
                return;
            }
            Function<Req, Object> f = api.get(path);
            if (f == null) {
                send(ex, 404, "application/json; charset=utf-8", json(404, "接口不存在：" + path, null));
                return;
            }
            String body;
            synchronized (store) {
                Map<String, String> p = params(ex);
                Req r = new Req(p, store.session(p.get("guid"), p.get("userID")));
                try {
                    Object data = f.apply(r);
                    body = data instanceof Ok ok ? json(200, ok.msg(), ok.data())
                            : data instanceof Raw raw ? JSON.toJson(raw.body()).replace("{S}", url()) : json(200, "成功", data);
                } catch (Fail e) {
                    body = json(e.status, e.getMessage(), e.data);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", body);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private String json(int status, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        if (data != null) m.put("data", data);
        return JSON.toJson(m).replace("{S}", url());
    }

    /** Query fields, then form-urlencoded, JSON or multipart body fields (a multipart file becomes "file:<name>"). */
    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String value = part.substring(split + 4).replaceFirst("\r\n$", "");
                String name = head.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    String file = (store.files.size() + 1) + "_" + head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                    store.files.put(file, value.getBytes(StandardCharsets.ISO_8859_1));
                    p.put("file:" + file, name);
                } else {
                    p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (type.contains("json")) {
            for (Map.Entry<String, JsonElement> e : JSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class).entrySet())
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else {
            decodeForm(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void decodeForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A plain page for every path under h5/ (agreements, the company page, the answer pages, activity pages, exam analysis, AI test). */
    private void page(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = new HashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), q);
        String title = path.endsWith("protocol.html") ? "用户协议" : path.endsWith("privacy.html") ? "隐私政策"
                : path.endsWith("company.html") ? "公司介绍" : path.startsWith("h5/analysis/") ? "考情分析"
                : path.startsWith("h5/evaluating/") ? "AI测评" : q.getOrDefault("title", path.startsWith("h5/answer") ? "答题" : "活动详情");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + esc(path) + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** An uploaded file, or a plain coloured PNG for any other image path. */
    private void image(HttpExchange ex, String path) throws IOException {
        byte[] up;
        synchronized (store) {
            up = store.files.get(path.replaceFirst("^img/upload/", ""));
        }
        if (up == null) {
            BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.4f, 0.95f)));
            g.fillRect(0, 0, 64, 32);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            up = out.toByteArray();
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, up.length);
        ex.getResponseBody().write(up);
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
