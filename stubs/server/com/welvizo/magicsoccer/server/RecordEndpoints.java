/*
 * Part of the backend stand-in (see BackendServer): pitches ("courts"), measuring a pitch by its
 * corner points, a match from start to finish, and the sensors' upload of their match data, whose
 * progress goes to the app over a WebSocket on the same host (MockWebServer's WebSocket upgrade,
 * on its own port; BackendServer.wsUrl()).
 *
 * State in s.db: "courts" {court_id, court_name, public (1 public, 0 a user's own), userId (0 for a
 * public one), address, lat, lon, gps ["lat,lon", ...]}; "gpsGroups" {gpsGroupId, userId, points
 * {A..F: "lat,lon"}} (a point is the first fix checked for it); "weatherNow" (what the weather
 * service answers now); "matchData" (the uploaded records); "uploading" {deviceSn: {foot: [records
 * received, records in all]}} for the upload in progress. A match is an entry of "matches" (shared
 * with the match history and the current-match query): while it runs {id, match_id, userId,
 * status running|pause, time_begin (ms), played (ms before the last start), resumed (ms of the
 * last start), ...}; once finished its status is "end", time_begin becomes "yyyy-MM-dd HH:mm" and
 * time_length its playing time in seconds, as the history's entries; a cancelled start
 * (finishMatch isValid 0) is removed.
 */
package com.welvizo.magicsoccer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

class RecordEndpoints {
    /** 附近的公开球场:与手机位置的距离,米 */
    private static final double NEAR = 5000;
    private static final String POINTS = "ABCDEF";

    private final BackendServer s;
    /** 连着的 websocket 客户端 */
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();

    RecordEndpoints(final BackendServer s) throws IOException {
        this.s = s;
        // 球场列表:自己的球场,加上附近的公开球场(由近到远)
        s.on("v2/court/getCourts", form -> {
            int userId = user(form.integer("userId")).get("id").getAsInt();
            double lat = form.number("latitude");
            double lon = form.number("longitude");
            JsonArray own = new JsonArray();
            List<JsonObject> near = new java.util.ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("courts")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("public").getAsInt() == 0 && c.get("userId").getAsInt() == userId) {
                    own.add(row(c));
                } else if (c.get("public").getAsInt() == 1 && distance(c, lat, lon) <= NEAR) {
                    near.add(c);
                }
            }
            near.sort((a, b) -> Double.compare(distance(a, lat, lon), distance(b, lat, lon)));
            for (JsonObject c : near) {
                own.add(row(c));
            }
            JsonObject data = new JsonObject();
            data.add("courts", own);
            return data;
        });
        // 球场详情:名称和边界上的 GPS 点
        s.on("v2/court/courtDetail", form -> {
            JsonObject c = court(form.integer("courtId"));
            JsonObject court = new JsonObject();
            court.add("court_id", c.get("court_id"));
            court.add("court_name", c.get("court_name"));
            court.add("address", c.get("address"));
            court.add("gps", c.get("gps"));
            JsonObject data = new JsonObject();
            data.add("court", court);
            return data;
        });
        // 开始测量:一组新的 GPS 点
        s.on("v2/court/remarkMesureCourt", form -> {
            int userId = user(form.integer("userId")).get("id").getAsInt();
            JsonArray groups = s.db.getAsJsonArray("gpsGroups");
            JsonObject group = new JsonObject();
            group.addProperty("gpsGroupId", "g" + (groups.size() + 1) + "-" + userId);
            group.addProperty("userId", userId);
            group.add("points", new JsonObject());
            groups.add(group);
            JsonObject data = new JsonObject();
            data.add("gpsGroupId", group.get("gpsGroupId"));
            return data;
        });
        // 校验一个设备 GPS 定位;带测量组和点位时记为该点(同一点以第一个定位为准,撤销后重记)
        s.on("v2/court/checkSingleGps", form -> {
            user(form.integer("userId"));
            double lat = parse(form.str("gpsLat"));
            double lon = parse(form.str("gpsLon"));
            if (Double.isNaN(lat) || Double.isNaN(lon) || Math.abs(lat) > 90 || Math.abs(lon) > 180 || (lat == 0 && lon == 0)) {
                throw new BackendServer.Refused(400, "GPS信号弱,请稍候");
            }
            String position = form.str("position", null);
            if (position != null) {
                if (position.length() != 1 || POINTS.indexOf(position) < 0) {
                    throw new BackendServer.Refused(400, "点位错误");
                }
                JsonObject points = group(form.str("gpsGroupId")).getAsJsonObject("points");
                if (!points.has(position)) {
                    points.addProperty(position, form.str("gpsLat") + "," + form.str("gpsLon"));
                }
            }
            return null;
        });
        // 撤销一个点位
        s.on("v2/court/returnBackLastPoint", form -> {
            group(form.str("gpsGroupId")).getAsJsonObject("points").remove(form.str("position"));
            return null;
        });
        // 测量组的点,按 A-F 的顺序
        s.on("v2/court/courtGps", form -> {
            JsonObject points = group(form.str("gpsGroupId")).getAsJsonObject("points");
            if (points.size() == 0) {
                throw new BackendServer.Refused(400, "还没有测量的点");
            }
            JsonArray gps = new JsonArray();
            for (String p : ordered(points)) {
                String[] ll = p.split(",");
                JsonObject point = new JsonObject();
                point.addProperty("lat", Double.parseDouble(ll[0]));
                point.addProperty("lon", Double.parseDouble(ll[1]));
                gps.add(point);
            }
            JsonObject data = new JsonObject();
            data.add("gps", gps);
            return data;
        });
        // 保存球场:new 由测量组的点建成,copy 复制一个已有球场;都归这个用户
        s.on("v2/court/addCourt", form -> {
            int userId = user(form.integer("userId")).get("id").getAsInt();
            String name = form.str("courtName").trim();
            if (name.isEmpty()) {
                throw new BackendServer.Refused(400, "请输入球场名称");
            }
            JsonArray gps = new JsonArray();
            String address = "";
            String type = form.str("type");
            if (type.equals("new")) {
                JsonObject group = group(form.str("gpsGroupId"));
                if (group.get("userId").getAsInt() != userId) {
                    throw new BackendServer.Refused(403, "不是你测量的球场");
                }
                for (String p : ordered(group.getAsJsonObject("points"))) {
                    gps.add(p);
                }
                if (gps.size() < 3) {
                    throw new BackendServer.Refused(400, "测量的点不足三个");
                }
            } else if (type.equals("copy")) {
                JsonObject from = court(form.integer("courtId"));
                gps.addAll(from.getAsJsonArray("gps"));
                address = from.get("address").getAsString();
            } else {
                throw new BackendServer.Refused(400, "参数错误 type");
            }
            JsonArray courts = s.db.getAsJsonArray("courts");
            int id = 0;
            for (JsonElement e : courts) {
                id = Math.max(id, e.getAsJsonObject().get("court_id").getAsInt());
            }
            double lat = 0, lon = 0;
            for (JsonElement e : gps) {
                String[] ll = e.getAsString().split(",");
                lat += Double.parseDouble(ll[0]) / gps.size();
                lon += Double.parseDouble(ll[1]) / gps.size();
            }
            JsonObject court = new JsonObject();
            court.addProperty("court_id", id + 1);
            court.addProperty("court_name", name);
            court.addProperty("public", 0);
            court.addProperty("userId", userId);
            court.addProperty("address", address);
            court.addProperty("lat", lat);
            court.addProperty("lon", lon);
            court.add("gps", gps);
            courts.add(court);
            JsonObject data = new JsonObject();
            data.addProperty("courtId", id + 1);
            return data;
        });
        // 删除自己的球场
        s.on("v2/court/deleteCourt", form -> {
            JsonObject c = court(form.integer("courtId"));
            if (c.get("public").getAsInt() == 1 || c.get("userId").getAsInt() != form.integer("userId")) {
                throw new BackendServer.Refused(403, "只能删除自己的球场");
            }
            s.db.getAsJsonArray("courts").remove(c);
            return null;
        });
        // 开始比赛:在一个球场上,同一用户同时只有一场进行中的比赛
        s.on("v2/match/addMatch", form -> {
            JsonObject user = user(form.integer("userId"));
            JsonObject c = court(form.integer("courtId"));
            JsonArray matches = s.db.getAsJsonArray("matches");
            int id = 0;
            for (JsonElement e : matches) {
                JsonObject m = e.getAsJsonObject();
                id = Math.max(id, m.has("match_id") ? m.get("match_id").getAsInt() : m.get("id").getAsInt());
                if (m.get("userId").getAsInt() == user.get("id").getAsInt() && m.has("status")
                        && !m.get("status").getAsString().equals("end")) {
                    throw new BackendServer.Refused(400, "还有一场比赛没有结束");
                }
            }
            long now = System.currentTimeMillis();
            JsonObject weather = s.db.getAsJsonObject("weatherNow");
            JsonObject m = new JsonObject();
            m.addProperty("id", id + 1);
            m.addProperty("match_id", id + 1);
            m.add("userId", user.get("id"));
            m.add("courtId", c.get("court_id"));
            m.add("courtName", c.get("court_name"));
            m.add("address", c.get("address"));
            m.addProperty("latitude", form.number("latitude"));
            m.addProperty("longitude", form.number("longitude"));
            m.add("foot", user.get("foot"));
            m.addProperty("grade", 0);
            m.add("weather", weather.get("weather"));
            m.add("temperature", weather.get("temperature"));
            m.add("wind", weather.get("wind"));
            m.addProperty("status", "running");
            m.addProperty("time_begin", now);
            m.addProperty("played", 0);
            m.addProperty("resumed", now);
            m.addProperty("uploaded", false);
            matches.add(m);
            JsonObject data = new JsonObject();
            data.addProperty("matchId", id + 1);
            data.addProperty("timestamp", now);
            return data;
        });
        // 暂停/继续
        s.on("v2/match/logMatchStatus", form -> {
            JsonObject m = live(form.integer("matchId"));
            String status = form.str("status");
            long now = System.currentTimeMillis();
            if (status.equals("pause") && m.get("status").getAsString().equals("running")) {
                m.addProperty("played", played(m, now));
                m.addProperty("status", "pause");
            } else if (status.equals("continue") && m.get("status").getAsString().equals("pause")) {
                m.addProperty("resumed", now);
                m.addProperty("status", "running");
            } else {
                throw new BackendServer.Refused(400, "比赛当前不能" + (status.equals("pause") ? "暂停" : "继续"));
            }
            return null;
        });
        // 结束比赛:isValid 1 记入比赛历史,0 取消这场比赛
        s.on("v2/match/finishMatch", form -> {
            JsonObject m = live(form.integer("matchId"));
            if (form.integer("isValid") == 0) {
                s.db.getAsJsonArray("matches").remove(m);
                return null;
            }
            long played = played(m, System.currentTimeMillis());
            m.addProperty("time_length", played / 1000);
            m.addProperty("time_begin", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(m.get("time_begin").getAsLong())));
            m.addProperty("status", "end");
            m.remove("played");
            m.remove("resumed");
            return null;
        });
        // 比赛基础数据:已比赛的时长(秒)、地点、天气
        s.on("v2/match/matchBase", form -> {
            JsonObject m = match(form.integer("matchId"));
            JsonObject data = new JsonObject();
            String status = m.has("status") ? m.get("status").getAsString() : "end";
            data.addProperty("time_length", status.equals("end") ? m.get("time_length").getAsInt()
                    : (int) (played(m, System.currentTimeMillis()) / 1000));
            for (String key : new String[]{"address", "weather", "temperature", "wind"}) {
                data.add(key, m.get(key));
            }
            return data;
        });
        // 设备经 Wi-Fi 上传一条比赛记录(deviceData 带 record/records:第几条/共几条);进度推给 websocket
        s.on("v2/match/uploadMatchData", form -> {
            int userId = user(form.integer("userId")).get("id").getAsInt();
            String sn = form.str("deviceSn");
            String foot = form.str("foot");
            JsonObject device = null;
            for (JsonElement e : s.db.getAsJsonArray("devices")) {
                if (e.getAsJsonObject().get("device_sn").getAsString().equals(sn)) {
                    device = e.getAsJsonObject();
                }
            }
            if (device == null || device.get("owner").getAsInt() != userId) {
                throw new BackendServer.Refused(403, "设备未绑定该用户");
            }
            if (!foot.equals("left") && !foot.equals("right")) {
                throw new BackendServer.Refused(400, "参数错误 foot");
            }
            JsonObject data;
            try {
                data = new JsonParser().parse(form.str("deviceData")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new BackendServer.Refused(400, "参数错误 deviceData");
            }
            JsonObject item = new JsonObject();
            item.addProperty("matchId", form.integer("matchId"));
            item.addProperty("userId", userId);
            item.addProperty("deviceSn", sn);
            item.addProperty("foot", foot);
            item.addProperty("dataType", form.str("dataType"));
            item.add("deviceData", data);
            s.db.getAsJsonArray("matchData").add(item);
            markUploaded(form.integer("matchId"));
            // 一双设备一次上传:两只脚各占一半
            JsonObject uploading = s.db.getAsJsonObject("uploading");
            if (!uploading.has(sn)) {
                uploading.add(sn, new JsonObject());
            }
            JsonArray part = new JsonArray();
            part.add(data.get("record"));
            part.add(data.get("records"));
            uploading.getAsJsonObject(sn).add(foot, part);
            double done = 0;
            int left = 0;
            for (Map.Entry<String, JsonElement> f : uploading.getAsJsonObject(sn).entrySet()) {
                int record = f.getValue().getAsJsonArray().get(0).getAsInt();
                int records = f.getValue().getAsJsonArray().get(1).getAsInt();
                done += 50.0 * record / records;
                left += records - record;
            }
            int percent = (int) Math.round(done);
            if (percent >= 100) {
                uploading.remove(sn);
            }
            JsonObject progress = new JsonObject();
            progress.addProperty("action", "uploadProgress");
            progress.addProperty("percent", percent);
            progress.addProperty("needTime", left * 2);
            for (WebSocket socket : sockets) {
                socket.send(progress.toString());
            }
            return null;
        });
        startWebSocket();
    }

    /** The WebSocket that pushes upload progress; each client that connects is kept until it closes. */
    private void startWebSocket() throws IOException {
        MockWebServer ws = new MockWebServer();
        ws.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        sockets.add(webSocket);
                        synchronized (s) {
                            s.received.put("ws", new LinkedHashMap<String, String>());
                        }
                    }

                    @Override
                    public void onClosing(WebSocket webSocket, int code, String reason) {
                        sockets.remove(webSocket);
                        webSocket.close(1000, null);
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                        sockets.remove(webSocket);
                    }
                });
            }
        });
        ws.start(InetAddress.getByName("127.0.0.1"), 0);
        s.wsUrl = "ws://127.0.0.1:" + ws.getPort() + "/";
    }

    /** An uploaded match: uploaded once both feet sent data for it. */
    private void markUploaded(int matchId) {
        JsonObject m = find(s.db.getAsJsonArray("matches"), "match_id", matchId);
        if (m == null) {
            return;
        }
        boolean left = false, right = false;
        for (JsonElement e : s.db.getAsJsonArray("matchData")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("matchId").getAsInt() == matchId) {
                left |= d.get("foot").getAsString().equals("left");
                right |= d.get("foot").getAsString().equals("right");
            }
        }
        m.addProperty("uploaded", left && right);
    }

    private static JsonObject row(JsonObject c) {
        JsonObject row = new JsonObject();
        row.add("court_id", c.get("court_id"));
        row.add("court_name", c.get("court_name"));
        row.add("public", c.get("public"));
        return row;
    }

    /** Points of a group in the order A..F. */
    private static List<String> ordered(JsonObject points) {
        List<String> list = new java.util.ArrayList<>();
        for (char p : POINTS.toCharArray()) {
            if (points.has(String.valueOf(p))) {
                list.add(points.get(String.valueOf(p)).getAsString());
            }
        }
        return list;
    }

    /** Playing time in ms up to now: before the last start, plus since it if running. */
    private static long played(JsonObject m, long now) {
        long played = m.get("played").getAsLong();
        return m.get("status").getAsString().equals("running") ? played + now - m.get("resumed").getAsLong() : played;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Metres between a court's centre and a position. */
    private static double distance(JsonObject c, double lat, double lon) {
        double la1 = Math.toRadians(c.get("lat").getAsDouble()), la2 = Math.toRadians(lat);
        double dla = la2 - la1, dlo = Math.toRadians(lon - c.get("lon").getAsDouble());
        double a = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject user(int id) throws BackendServer.Refused {
        JsonObject u = find(s.db.getAsJsonArray("users"), "id", id);
        if (u == null) {
            throw new BackendServer.Refused(404, "用户不存在");
        }
        return u;
    }

    private JsonObject court(int id) throws BackendServer.Refused {
        JsonObject c = find(s.db.getAsJsonArray("courts"), "court_id", id);
        if (c == null) {
            throw new BackendServer.Refused(404, "球场不存在");
        }
        return c;
    }

    private JsonObject group(String id) throws BackendServer.Refused {
        for (JsonElement e : s.db.getAsJsonArray("gpsGroups")) {
            if (e.getAsJsonObject().get("gpsGroupId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Refused(404, "测量记录不存在");
    }

    private JsonObject match(int id) throws BackendServer.Refused {
        JsonObject m = find(s.db.getAsJsonArray("matches"), "match_id", id);
        if (m == null) {
            throw new BackendServer.Refused(404, "比赛不存在");
        }
        return m;
    }

    /** A match that is running or paused. */
    private JsonObject live(int id) throws BackendServer.Refused {
        JsonObject m = match(id);
        if (!m.has("status") || m.get("status").getAsString().equals("end")) {
            throw new BackendServer.Refused(400, "比赛已经结束");
        }
        return m;
    }

    private static JsonObject find(JsonArray list, String key, int id) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsInt() == id) {
                return o;
            }
        }
        return null;
    }
}
