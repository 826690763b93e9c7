/*
 * Part of the backend stand-in (see BackendServer): SMS codes, login (phone + code, WeChat/QQ, binding
 * a phone to a WeChat/QQ account), updating the user's profile, the favourite-team list, the avatar upload
 * token, the app's start config and the current match. It also stands for the cloud storage's upload
 * host: a second small HTTP server on 127.0.0.1 that takes the avatar upload (a multipart form with
 * token, key and file), keeps the file with the backend stand-in (served under /files/KEY) and puts
 * its host:port in the system property upload.host, which the app's upload manager uses.
 *
 * State in s.db: "smsCodes" {mobile: {code, time}} (a code is good for 5 minutes and for one login; a
 * tester reads it there), "qiniuTokens", "uploads", "unions", "appConfig"; users and devices from
 * seed.json; "matches" entries {match_id, userId, status: running|pause|end, time_begin (ms), uploaded}
 * (entries without a status are past matches and are not looked at). getUserInfo is AbilityEndpoints'.
 */
package com.welvizo.magicsoccer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

class LoginEndpoints {
    private static final long CODE_LIFE = 5 * 60 * 1000;
    private final BackendServer s;
    private final SecureRandom random = new SecureRandom();

    LoginEndpoints(final BackendServer s) throws IOException {
        this.s = s;
        // 获取验证码:每个手机号一个 6 位随机码,5 分钟内有效
        s.on("getMobileCode", form -> {
            String mobile = mobile(form);
            JsonObject entry = new JsonObject();
            entry.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            entry.addProperty("time", System.currentTimeMillis());
            s.db.getAsJsonObject("smsCodes").add(mobile, entry);
            return null;
        });
        // 登录:mobile 为手机号登录(没有的手机号建新号);wx/qq 为三方账号绑定手机号后登录
        s.on("v2/user/login", form -> {
            String mobile = mobile(form);
            checkCode(mobile, form.str("code"));
            String type = form.str("type");
            JsonObject user = find("mobile", mobile);
            if (type.equals("wx") || type.equals("qq")) {
                String openId = form.str("openId");
                if (user == null) {
                    user = newUser(mobile);
                    user.addProperty("nickName", form.str("name", ""));
                    user.addProperty("headImg", form.str("headImg", ""));
                }
                user.addProperty(type.equals("wx") ? "wxUnionid" : "qqOpenid", openId);
            } else if (type.equals("mobile")) {
                if (user == null) {
                    user = newUser(mobile);
                }
            } else {
                throw new BackendServer.Refused(400, "不支持的登录方式");
            }
            s.db.getAsJsonObject("smsCodes").remove(mobile);
            return userBean(user);
        });
        // 三方一键登录:已绑定手机号的账号返回用户,还没绑定的返回空数据
        s.on("v2/user/wx_qq_login", form -> {
            String type = form.str("type");
            String field = type.equals("wx") ? "wxUnionid" : type.equals("qq") ? "qqOpenid" : null;
            if (field == null) {
                throw new BackendServer.Refused(400, "不支持的登录方式");
            }
            String id = form.str(field, "");
            if (id.isEmpty()) {
                throw new BackendServer.Refused(400, "缺少参数 " + field);
            }
            JsonObject user = find(field, id);
            return user == null ? JsonNull.INSTANCE : userBean(user);
        });
        // 更新资料:昵称必填;headImg 是已上传头像的 key 时换成它的地址;footballTeam -1 为没有球队
        s.on("v2/user/updateUserInfo", form -> {
            JsonObject user = user(form.integer("userId"));
            String nickName = form.str("nickName", "").trim();
            if (nickName.isEmpty()) {
                throw new BackendServer.Refused(400, "昵称不能为空");
            }
            int team = Integer.parseInt(form.str("footballTeam", "-1"));
            String teamName = team == -1 ? "" : teamName(team);
            String birthday = form.str("birthday", "");
            int age = 0;
            try {
                age = Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
            } catch (DateTimeParseException e) {
                birthday = "";
            }
            String headImg = form.str("headImg", "");
            if (!headImg.isEmpty()) {
                for (JsonElement e : s.db.getAsJsonArray("uploads")) {
                    if (e.getAsJsonObject().get("key").getAsString().equals(headImg)) {
                        headImg = e.getAsJsonObject().get("url").getAsString();
                    }
                }
                user.addProperty("headImg", headImg);
            }
            user.addProperty("nickName", nickName);
            user.addProperty("birthday", birthday);
            user.addProperty("age", age);
            user.addProperty("sex", form.str("sex", ""));
            user.addProperty("height", form.integer("height"));
            user.addProperty("weight", form.integer("weight"));
            user.addProperty("role1", form.str("role1", ""));
            user.addProperty("role2", form.str("role2", ""));
            user.addProperty("foot", form.str("foot", ""));
            user.addProperty("footballTeam", team);
            user.addProperty("footballTeamName", teamName);
            user.addProperty("description", form.str("description", ""));
            return userBean(user);
        });
        s.on("v2/user/ballTeamp", form -> {
            user(form.integer("userId"));
            JsonObject data = new JsonObject();
            data.add("unions", s.db.getAsJsonArray("unions"));
            return data;
        });
        // 头像上传凭证:和七牛的一样是 "ak:签名:base64(上传策略)",一小时内有效
        s.on("qiniuToken", form -> {
            int userId = user(form.integer("userId")).get("id").getAsInt();
            long deadline = System.currentTimeMillis() / 1000 + 3600;
            String policy = "{\"scope\":\"avatar\",\"deadline\":" + deadline + "}";
            // The part between the colons is only a random hex number, where a Qiniu upload token
            // carries an HMAC-SHA1 signature of the encoded put policy made with the secret key.
            // So this token cannot be checked against a key, and the upload host accepts it only
            // by finding the exact string in db "qiniuTokens" with a deadline not yet passed.
            String token = "standin:" + Long.toHexString(random.nextLong()) + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            JsonObject entry = new JsonObject();
            entry.addProperty("token", token);
            entry.addProperty("userId", userId);
            entry.addProperty("deadline", deadline);
            s.db.getAsJsonArray("qiniuTokens").add(entry);
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            return data;
        });
        // 启动配置:最新 App 和固件版本
        s.on("appConfig", form -> {
            user(form.integer("userId"));
            form.number("lat");
            form.number("lon");
            if (!s.db.has("appConfig")) {
                throw new BackendServer.Refused(500, "暂时无法获取配置");
            }
            return s.db.get("appConfig");
        });
        // 进行中(或暂停中)的比赛,以及是否有结束了还没上传的比赛
        s.on("v2/match/currentMatch", form -> {
            int userId = user(form.integer("userId")).get("id").getAsInt();
            JsonObject data = new JsonObject();
            int unUpload = 0;
            JsonArray matches = s.db.has("matches") ? s.db.getAsJsonArray("matches") : new JsonArray();
            for (JsonElement e : matches) {
                JsonObject m = e.getAsJsonObject();
                if (!m.has("userId") || m.get("userId").getAsInt() != userId || !m.has("status")) {
                    continue;
                }
                String status = m.get("status").getAsString();
                if (status.equals("running") || status.equals("pause")) {
                    JsonObject info = new JsonObject();
                    info.addProperty("match_id", m.get("match_id").getAsInt());
                    info.addProperty("time_begin", m.get("time_begin").getAsLong());
                    info.addProperty("isPause", status.equals("pause") ? 1 : 0);
                    data.add("matchInfo", info);
                } else if (m.has("uploaded") && !m.get("uploaded").getAsBoolean()) {
                    unUpload = 1;
                }
            }
            data.addProperty("hasUnUpload", unUpload);
            return data;
        });
        startUploadHost();
    }

    private static String mobile(BackendServer.Form form) throws BackendServer.Refused {
        String mobile = form.str("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw new BackendServer.Refused(400, "手机号格式不正确");
        }
        return mobile;
    }

    private void checkCode(String mobile, String code) throws BackendServer.Refused {
        JsonObject entry = s.db.getAsJsonObject("smsCodes").getAsJsonObject(mobile);
        if (entry == null || !entry.get("code").getAsString().equals(code.trim())) {
            throw new BackendServer.Refused(400, "验证码错误");
        }
        if (System.currentTimeMillis() - entry.get("time").getAsLong() > CODE_LIFE) {
            throw new BackendServer.Refused(400, "验证码已过期,请重新获取");
        }
    }

    private JsonObject find(String field, String value) {
        for (JsonElement e : s.db.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has(field) && u.get(field).getAsString().equals(value)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject user(int id) throws BackendServer.Refused {
        for (JsonElement e : s.db.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Refused(404, "用户不存在");
    }

    /** 新注册的用户:只有手机号,资料待完善 */
    private JsonObject newUser(String mobile) {
        JsonArray users = s.db.getAsJsonArray("users");
        int id = 0;
        for (JsonElement e : users) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        id++;
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("token", "token-" + id);
        u.addProperty("mobile", mobile);
        for (String k : new String[]{"nickName", "headImg", "sex", "birthday", "foot", "role1", "role2", "footballTeamName", "description", "deviceSn", "city"}) {
            u.addProperty(k, "");
        }
        for (String k : new String[]{"age", "height", "weight", "grade", "lat", "lon"}) {
            u.addProperty(k, 0);
        }
        u.addProperty("footballTeam", -1);
        u.addProperty("credit", 100);
        JsonObject ability = new JsonObject();
        for (String k : new String[]{"shoot", "pass", "strength", "dribble", "run", "defense"}) {
            ability.addProperty(k, 0);
        }
        u.add("ability", ability);
        users.add(u);
        return u;
    }

    private String teamName(int teamId) throws BackendServer.Refused {
        for (JsonElement union : s.db.getAsJsonArray("unions")) {
            for (JsonElement t : union.getAsJsonObject().getAsJsonArray("teams")) {
                if (t.getAsJsonObject().get("team_id").getAsInt() == teamId) {
                    return t.getAsJsonObject().get("team_name").getAsString();
                }
            }
        }
        throw new BackendServer.Refused(400, "球队不存在");
    }

    /** UserBean 的 JSON:userInfo(昵称为空的是新用户)和绑定的设备 */
    private JsonObject userBean(JsonObject u) {
        int id = u.get("id").getAsInt();
        JsonObject info = new JsonObject();
        for (String k : new String[]{"id", "token", "nickName", "headImg", "credit", "grade", "height", "weight", "age", "sex", "birthday",
                "foot", "role1", "role2", "footballTeam", "footballTeamName", "description", "deviceSn"}) {
            info.add(k, u.get(k));
        }
        int friends = 0;
        for (JsonElement e : s.db.getAsJsonArray("friends")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == id) {
                friends++;
            }
        }
        info.addProperty("friendNum", friends);
        info.addProperty("isNewUser", u.get("nickName").getAsString().isEmpty() ? 1 : 0);
        JsonObject bean = new JsonObject();
        bean.add("userInfo", info);
        String sn = u.get("deviceSn").getAsString();
        for (JsonElement e : s.db.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (!sn.isEmpty() && d.get("device_sn").getAsString().equals(sn)) {
                JsonObject device = new JsonObject();
                for (String k : new String[]{"device_id", "device_sn", "bluetooth_l", "bluetooth_r", "pin"}) {
                    device.add(k, d.get(k));
                }
                bean.add("deviceInfo", device);
            }
        }
        return bean;
    }

    /** 云存储的上传地址:收下表单里的文件,凭证须是 qiniuToken 发出且未过期的 */
    private void startUploadHost() throws IOException {
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", this::upload);
        host.start();
        System.setProperty("upload.host", "127.0.0.1:" + host.getAddress().getPort());
    }

    private void upload(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        Map<String, byte[]> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : "";
        byte[] file = parts.get("file");
        int status;
        String answer;
        synchronized (s) {
            JsonObject issued = null;
            for (JsonElement e : s.db.getAsJsonArray("qiniuTokens")) {
                if (e.getAsJsonObject().get("token").getAsString().equals(token)) {
                    issued = e.getAsJsonObject();
                }
            }
            if (issued == null || issued.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
                status = 401;
                answer = "{\"error\":\"bad token\"}";
            } else if (file == null || key.isEmpty()) {
                status = 400;
                answer = "{\"error\":\"file or key missing\"}";
            } else {
                JsonObject entry = new JsonObject();
                entry.addProperty("key", key);
                entry.addProperty("size", file.length);
                entry.addProperty("userId", issued.get("userId").getAsInt());
                entry.addProperty("url", s.file(key, file));
                s.db.getAsJsonArray("uploads").add(entry);
                status = 200;
                // The hash returned here is the hex of Arrays.hashCode over the file bytes.
                // Qiniu's upload response instead gives the file's etag, a hash built on SHA-1 of
                // the content, so a client that checks the hash against its own file will not find
                // a match.
                answer = "{\"key\":\"" + key + "\",\"hash\":\"" + Integer.toHexString(java.util.Arrays.hashCode(file)) + "\"}";
            }
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(random.nextLong()));
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    /** multipart/form-data 的各个字段(名字 → 内容) */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return parts;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int at = part.indexOf("name=\"");
            if (head < 0 || at < 0 || at > head) {
                continue;
            }
            String name = part.substring(at + 6, part.indexOf('"', at + 6));
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
