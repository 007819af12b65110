// Stand-in for the app's HTTP server (its backend can't be had): the data files of stubs/server/data
// and every account's state, kept in memory. Tests may call lastCode; no endpoint does.
package com.fenvatec.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {
    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final long CODE_MILLIS = 5 * 60 * 1000;

    /** One account as users.json holds it, plus what the app changes while it runs. */
    static final class User {
        int userID;
        String userName;
        String passWord = "";   // lowercase hex MD5, "" = none set
        String nickName = "";
        int KsbClassID;
        int AppID;
        String AppEName = "";
        boolean isVisitor;
        String soleCode;
        boolean phoneChecked;   // user/changePhone step 1 passed
        List<Map<String, Object>> payList = new ArrayList<>();
        List<Study> lastStudy = new ArrayList<>();
        Map<String, Object> lastVideo;
        Map<Integer, Map<String, Integer>> cptLastStudy = new HashMap<>();   // type -> cptID (and pCptID)
    }

    /** LastStudyMo: a chapter or paper last practised. */
    static final class Study {
        int childID, doTestCount, testID, testNum, type;
        String title;
    }

    final JsonArray classes;
    final JsonObject home;
    final JsonObject questions;
    final String oneTapPhone;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();          // guid -> userID
    final Map<String, Object[]> codes = new HashMap<>();            // phone -> {code, expiry millis}
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();              // uploaded files by name
    private final SecureRandom random = new SecureRandom();
    private int nextUserID = 10001;

    final Path dataDir;

    Store(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        JsonObject u = read(dataDir, "users.json").getAsJsonObject();
        oneTapPhone = u.get("oneTapPhone").getAsString();
        for (JsonElement e : u.getAsJsonArray("users")) add(GSON.fromJson(e, User.class));
        classes = read(dataDir, "classes.json").getAsJsonArray();
        home = read(dataDir, "home.json").getAsJsonObject();
        for (JsonElement vn : home.getAsJsonArray("vnList"))   // a class bought today runs for a year
            vn.getAsJsonObject().addProperty("endTime", LocalDate.now().plusYears(1).toString());
        questions = read(dataDir, "questions.json").getAsJsonObject();
    }

    /** A data file of stubs/server/data, for an area's endpoints. */
    JsonElement data(String name) {
        try {
            return read(dataDir, name);
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        return GSON.fromJson(Files.readString(dir.resolve(name), StandardCharsets.UTF_8), JsonElement.class);
    }

    private User add(User u) {
        users.put(u.userID, u);
        nextUserID = Math.max(nextUserID, u.userID + 1);
        return u;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    User byName(String userName) {
        for (User u : users.values()) if (!u.isVisitor && u.userName.equals(userName)) return u;
        return null;
    }

    /** A new account in the first class's first app. */
    User newUser(String phone, boolean visitor) {
        User u = new User();
        u.userID = nextUserID;
        u.isVisitor = visitor;
        u.userName = visitor ? "游客" + u.userID : phone;
        u.nickName = visitor ? "游客" : "用户" + phone.substring(phone.length() - 4);
        JsonObject cls = classList().get(0).getAsJsonObject();
        JsonObject app = cls.getAsJsonArray("applist").get(0).getAsJsonObject();
        u.KsbClassID = cls.get("KsbClassID").getAsInt();
        u.AppID = app.get("AppID").getAsInt();
        u.AppEName = app.get("AppEName").getAsString();
        return add(u);
    }

    User visitor(String soleCode) {
        for (User u : users.values()) if (u.isVisitor && soleCode.equals(u.soleCode)) return u;
        User u = newUser("", true);
        u.soleCode = soleCode;
        return u;
    }

    String newSession(User u) {
        String guid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(guid, u.userID);
        return guid;
    }

    /** The user of a session, or null when the guid is unknown or belongs to someone else. */
    User session(String guid, String userID) {
        Integer id = guid == null ? null : sessions.get(guid);
        if (id == null || (userID != null && !userID.isEmpty() && !userID.equals(String.valueOf(id)))) return null;
        return users.get(id);
    }

    void dropSessions(User u) {
        sessions.values().removeIf(id -> id == u.userID);
    }

    /** UserLoginMo as the app reads it. */
    Map<String, Object> loginMo(User u, String guid) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("guid", guid);
        m.put("hasPwd", u.passWord.isEmpty() ? 0 : 1);
        m.put("nickName", u.nickName);
        m.put("userID", u.userID);
        m.put("KsbClassID", u.KsbClassID);
        m.put("AppID", u.AppID);
        m.put("AppEName", u.AppEName);
        m.put("userName", u.userName);
        m.put("isVisitor", u.isVisitor);
        m.put("payList", u.payList);
        return m;
    }

    String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new Object[]{code, System.currentTimeMillis() + CODE_MILLIS});
        System.out.println("[stub-server] 验证码 " + phone + ": " + code);
        return code;
    }

    /** True once for the code last issued to this phone, within five minutes. */
    boolean checkCode(String phone, String code) {
        Object[] c = codes.get(phone);
        if (c == null || (long) c[1] < System.currentTimeMillis() || !c[0].equals(code)) return false;
        codes.remove(phone);
        return true;
    }

    /** The second-level classes (getKsbClass answers them under one root). */
    JsonArray classList() {
        return classes.get(0).getAsJsonObject().getAsJsonArray("Childs");
    }

    /** The app entry of class ksbClassID with this AppID, or null. */
    JsonObject app(int ksbClassID, int appID) {
        for (JsonElement c : classList()) {
            if (c.getAsJsonObject().get("KsbClassID").getAsInt() != ksbClassID) continue;
            for (JsonElement a : c.getAsJsonObject().getAsJsonArray("applist"))
                if (a.getAsJsonObject().get("AppID").getAsInt() == appID) return a.getAsJsonObject();
        }
        return null;
    }

    /** The apps of the class holding appEName. */
    List<String> classApps(String appEName) {
        List<String> names = new ArrayList<>();
        for (JsonElement c : classList()) {
            List<String> apps = new ArrayList<>();
            for (JsonElement a : c.getAsJsonObject().getAsJsonArray("applist"))
                apps.add(a.getAsJsonObject().get("AppEName").getAsString());
            if (apps.contains(appEName)) names = apps;
        }
        return names;
    }

    /** home.json section's entry for appEName, else its "default". */
    JsonElement perApp(String section, String appEName) {
        JsonObject s = home.getAsJsonObject(section);
        return s.has(appEName) ? s.get(appEName) : s.get("default");
    }

    JsonObject vn(int vn) {
        for (JsonElement e : home.getAsJsonArray("vnList"))
            if (e.getAsJsonObject().get("vn").getAsInt() == vn) return e.getAsJsonObject();
        return null;
    }

    /** The purchases of one app that have not ended. */
    List<Map<String, Object>> purchases(User u, String appEName) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> p : u.payList)
            if (p.get("appEName").equals(appEName) && ((String) p.get("endTime")).compareTo(now()) > 0) l.add(p);
        return l;
    }

    /** For tests only: the verification code last issued to phone and not yet used, or null. */
    public synchronized String lastCode(String phone) {
        Object[] c = codes.get(phone);
        return c == null ? null : (String) c[0];
    }
}
