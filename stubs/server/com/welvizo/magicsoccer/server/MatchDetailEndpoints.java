/*
 * Part of the backend stand-in (see BackendServer): a user's recorded matches and each match's
 * detail (summary, statistics, charts, mood). A match is one object of db "matches", keyed by
 * match_id and userId; its grids and charts are computed from its stored track (x 0..1000,
 * y 0..557 on the pitch) and its speeds (m/s, one sample a minute).
 */
package com.welvizo.magicsoccer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class MatchDetailEndpoints {
    private static final int PAGE_SIZE = 10;
    private static final int ROWS = 10;
    private static final int COLS = 20;

    MatchDetailEndpoints(final BackendServer s) {
        // 比赛列表:该用户已结束的比赛,新的在前,每页 10 场
        s.on("v2/match/matchList", form -> {
            int userId = form.integer("userId");
            int page = form.integer("page");
            if (find(s.db.getAsJsonArray("users"), "id", userId) == null) {
                throw new BackendServer.Refused(404, "用户不存在");
            }
            if (page < 1) {
                throw new BackendServer.Refused(400, "参数错误 page");
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("matches")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("userId").getAsInt() == userId && (!m.has("status") || m.get("status").getAsString().equals("end"))) {
                    mine.add(e.getAsJsonObject());
                }
            }
            mine.sort((a, b) -> b.get("time_begin").getAsString().compareTo(a.get("time_begin").getAsString()));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
                JsonObject m = mine.get(i);
                JsonObject row = new JsonObject();
                for (String key : new String[]{"match_id", "time_begin", "time_length", "courtName", "foot", "grade", "weather", "temperature"}) {
                    row.add(key, m.get(key));
                }
                data.add(row);
            }
            JsonObject matchs = new JsonObject();
            matchs.addProperty("last_page", Math.max(1, (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE));
            matchs.add("data", data);
            JsonObject answer = new JsonObject();
            answer.add("matchs", matchs);
            return answer;
        });
        // 比赛详情-基础数据:比赛信息、六维能力、全场热力网格
        s.on("v2/match/matchDetailBase", form -> {
            JsonObject m = match(s, form);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"advice", "style", "time_begin", "time_length", "address", "foot", "grade", "weather", "temperature"}) {
                info.add(key, m.get(key));
            }
            for (String key : new String[]{"shoot", "pass", "strength", "dribble", "run", "defense"}) {
                info.add(key, m.getAsJsonObject("ability").get(key));
            }
            JsonArray track = m.getAsJsonArray("track");
            JsonObject answer = new JsonObject();
            answer.add("matchInfo", info);
            answer.add("map", grid(track, 0, track.size(), false));
            return answer;
        });
        // 比赛详情-运动数据
        s.on("v2/match/matchDetailData", form -> {
            JsonObject answer = new JsonObject();
            answer.add("matchResult", match(s, form).get("matchResult"));
            return answer;
        });
        // 比赛详情-分项图表:实时速度、累计跑动、前中后三段热力图、跑动轨迹
        s.on("v2/match/matchDetailHotmap", form -> {
            JsonObject m = match(s, form);
            JsonArray speeds = m.getAsJsonArray("speeds");
            JsonArray distance = new JsonArray();
            double km = 0;
            for (JsonElement v : speeds) {
                km += v.getAsDouble() * 60 / 1000;
                distance.add(Math.round(km * 100) / 100.0);
            }
            JsonArray track = m.getAsJsonArray("track");
            int n = track.size();
            JsonArray maps = new JsonArray();
            maps.add(chart("实时速度", "line", speeds));
            maps.add(chart("累计跑动", "line", distance));
            maps.add(chart("前段热力图", "hot", grid(track, 0, n / 3, true)));
            maps.add(chart("中段热力图", "hot", grid(track, n / 3, 2 * n / 3, true)));
            maps.add(chart("后段热力图", "hot", grid(track, 2 * n / 3, n, true)));
            maps.add(chart("跑动轨迹", "point", track));
            JsonObject answer = new JsonObject();
            answer.add("maps", maps);
            return answer;
        });
        // 比赛心情
        s.on("v2/match/matchDetailMood", form -> {
            JsonObject m = match(s, form);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"created_mood_at", "mood", "weather", "message"}) {
                info.add(key, m.get(key));
            }
            JsonObject answer = new JsonObject();
            answer.add("matchInfo", info);
            return answer;
        });
        // 添加心情:心情和内容必填,天气不传时保留比赛的天气
        s.on("v2/match/addMood", form -> {
            JsonObject m = match(s, form);
            String mood = form.str("mood", "").trim();
            String message = form.str("message", "").trim();
            if (mood.isEmpty() || message.isEmpty()) {
                throw new BackendServer.Refused(400, "心情和内容不能为空");
            }
            m.addProperty("mood", mood);
            m.addProperty("message", message);
            m.addProperty("weather", form.str("weather", m.get("weather").getAsString()));
            m.addProperty("created_mood_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            return null;
        });
    }

    private static JsonObject match(BackendServer s, BackendServer.Form form) throws BackendServer.Refused {
        JsonObject m = find(s.db.getAsJsonArray("matches"), "match_id", form.integer("matchId"));
        if (m == null) {
            throw new BackendServer.Refused(404, "比赛不存在");
        }
        if (!m.has("track")) {
            // 传感器的原始数据不在这个替身里,录下的比赛没有可算的统计
            throw new BackendServer.Refused(404, "比赛数据尚未处理完成");
        }
        return m;
    }

    private static JsonObject find(JsonArray list, String key, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Counts track points [from, to) in a 10 x 20 grid; row 0 is the top of the pitch (y 557).
     * Scaled, the busiest cell is 100.
     */
    private static JsonArray grid(JsonArray track, int from, int to, boolean scaled) {
        double[][] cells = new double[ROWS][COLS];
        double max = 0;
        for (int i = from; i < to; i++) {
            JsonArray p = track.get(i).getAsJsonArray();
            int col = Math.min(COLS - 1, (int) (p.get(0).getAsDouble() / 1000 * COLS));
            int row = Math.min(ROWS - 1, (int) ((557 - p.get(1).getAsDouble()) / 557 * ROWS));
            max = Math.max(max, ++cells[row][col]);
        }
        JsonArray rows = new JsonArray();
        for (double[] r : cells) {
            JsonArray row = new JsonArray();
            for (double c : r) {
                row.add(scaled && max > 0 ? Math.round(c * 100 / max) : c);
            }
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject chart(String name, String type, JsonArray data) {
        JsonObject chart = new JsonObject();
        chart.addProperty("name", name);
        chart.addProperty("type", type);
        chart.add("data", data);
        return chart;
    }
}
