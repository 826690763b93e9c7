/*
 * Part of the backend stand-in (see BackendServer): the Match tab. Pick-up matches (list near a
 * position, join, quit, create, share config), rankings and the star players. Pick-up matches and
 * stars are in seed-matchtab.json; users and friends in seed.json. The friend list and the ability
 * comparison that the Match tab also calls are FriendsEndpoints'.
 */
package com.welvizo.magicsoccer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class MatchTabEndpoints {
    /** 每页条数 */
    private static final int PAGE_SIZE = 10;
    /** 附近的比赛：离所给位置这么多公里以内 */
    private static final double NEAR_KM = 30;
    private static final String[] ABILITIES = {"shoot", "pass", "strength", "dribble", "run", "defense"};

    private final BackendServer s;

    MatchTabEndpoints(final BackendServer s) {
        this.s = s;

        // 社区比赛：onlyMy 为 1 时是我报名的全部比赛，否则是所给位置附近的（可按日期）分页列表
        s.on("v2/sqmatch/shequMatchList", form -> {
            int userId = form.integer("userId");
            String date = form.str("date", null);
            boolean onlyMy = "1".equals(form.str("onlyMy", "0"));
            List<JsonObject> found = new ArrayList<>();
            double lat = onlyMy ? 0 : form.number("latitude");
            double lon = onlyMy ? 0 : form.number("longitude");
            for (JsonElement e : s.db.getAsJsonArray("sqMatches")) {
                JsonObject m = e.getAsJsonObject();
                if (onlyMy ? !isMember(m, userId)
                        : km(lat, lon, m.get("lat").getAsDouble(), m.get("lon").getAsDouble()) > NEAR_KM
                        || (date != null && !date.equals(m.get("date").getAsString()))) {
                    continue;
                }
                found.add(m);
            }
            found.sort((a, b) -> (a.get("date").getAsString() + a.get("time").getAsString())
                    .compareTo(b.get("date").getAsString() + b.get("time").getAsString()));
            JsonObject data = new JsonObject();
            if (onlyMy) {
                JsonArray list = new JsonArray();
                for (JsonObject m : found) {
                    list.add(match(m, userId));
                }
                data.add("matches", list);
            } else {
                int page = form.integer("page");
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < found.size() && i < page * PAGE_SIZE; i++) {
                    list.add(match(found.get(i), userId));
                }
                JsonObject matches = new JsonObject();
                matches.addProperty("last_page", lastPage(found.size()));
                matches.add("data", list);
                data.add("matches", matches);
            }
            return data;
        });

        // 报名：比赛要存在、未过期、未报过名、没满，信用和等级够
        s.on("v2/sqmatch/joinMatch", form -> {
            JsonObject user = user(form.integer("userId"));
            JsonObject m = sqMatch(form.integer("matchId"));
            int userId = user.get("id").getAsInt();
            if (isMember(m, userId)) {
                throw new BackendServer.Refused(400, "已经报名了");
            }
            if (start(m).before(new Date())) {
                throw new BackendServer.Refused(400, "比赛已过期");
            }
            if (m.getAsJsonArray("members").size() >= m.get("number").getAsInt()) {
                throw new BackendServer.Refused(400, "报名人数已满");
            }
            if (user.get("credit").getAsInt() < m.get("credit").getAsInt()) {
                throw new BackendServer.Refused(400, "信用不够");
            }
            if (user.get("grade").getAsInt() < m.get("grade").getAsInt()) {
                throw new BackendServer.Refused(400, "等级不够");
            }
            m.getAsJsonArray("members").add(userId);
            return null;
        });

        // 取消报名
        s.on("v2/sqmatch/quitMatch", form -> {
            int userId = form.integer("userId");
            JsonObject m = sqMatch(form.integer("matchId"));
            JsonArray members = m.getAsJsonArray("members");
            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).getAsInt() == userId) {
                    members.remove(i);
                    return null;
                }
            }
            throw new BackendServer.Refused(400, "没有报名这场比赛");
        });

        // 发起比赛：创建者自己先报名；时间不能早于现在，人数至少 2
        s.on("v2/sqmatch/createMatch", form -> {
            JsonObject user = user(form.integer("userId"));
            JsonObject m = new JsonObject();
            m.addProperty("date", form.str("date"));
            m.addProperty("time", form.str("time"));
            if (start(m).before(new Date())) {
                throw new BackendServer.Refused(400, "不能选择之前的时间");
            }
            if (form.integer("number") < 2) {
                throw new BackendServer.Refused(400, "比赛人数至少 2 人");
            }
            if (form.str("address").trim().isEmpty()) {
                throw new BackendServer.Refused(400, "请选择比赛地点");
            }
            JsonArray all = s.db.getAsJsonArray("sqMatches");
            int id = 1;
            for (JsonElement e : all) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            }
            m.addProperty("id", id);
            m.addProperty("creator", user.get("id").getAsInt());
            m.addProperty("signFee", form.integer("signFee"));
            m.addProperty("address", form.str("address"));
            m.addProperty("lat", form.number("latitude"));
            m.addProperty("lon", form.number("longitude"));
            m.addProperty("number", form.integer("number"));
            m.addProperty("credit", form.integer("credit"));
            m.addProperty("grade", form.integer("grade"));
            JsonArray members = new JsonArray();
            members.add(user.get("id").getAsInt());
            m.add("members", members);
            all.add(m);
            JsonObject data = new JsonObject();
            data.addProperty("matchId", id);
            return data;
        });

        // 分享配置：比赛存在即可分享
        s.on("v2/sqmatch/matchShareConfig", form -> {
            user(form.integer("userId"));
            sqMatch(form.integer("matchId"));
            return new JsonObject();
        });

        // 排行榜：按所选能力从高到低，只排有这项数值的人；onlyFriend 为 1 时只排自己和好友
        s.on("v2/friend/rank", form -> {
            int userId = form.integer("userId");
            String type = form.str("rankType");
            boolean onlyFriend = form.integer("onlyFriend") == 1;
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                int id = u.get("id").getAsInt();
                if (value(u, type) > 0 && (!onlyFriend || id == userId || friendIds(userId).contains(id))) {
                    ranked.add(u);
                }
            }
            ranked.sort((a, b) -> Integer.compare(value(b, type), value(a, type)));
            int page = form.integer("page");
            int myRank = 0;
            JsonArray list = new JsonArray();
            for (int i = 0; i < ranked.size(); i++) {
                JsonObject u = ranked.get(i);
                if (u.get("id").getAsInt() == userId) {
                    myRank = i + 1;
                }
                if (i >= (page - 1) * PAGE_SIZE && i < page * PAGE_SIZE) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", u.get("id").getAsInt());
                    row.addProperty("head_img", u.get("headImg").getAsString());
                    row.addProperty("nick_name", u.get("nickName").getAsString());
                    row.addProperty("grade", value(u, type));
                    row.addProperty("city", u.get("city").getAsString());
                    list.add(row);
                }
            }
            JsonObject users = new JsonObject();
            users.addProperty("last_page", lastPage(ranked.size()));
            users.add("data", list);
            JsonObject data = new JsonObject();
            data.add("users", users);
            data.addProperty("myRank", myRank);
            return data;
        });

        // 与我相似的球星：按六维能力的相似度（百分数）从高到低
        s.on("v2/star/sameStar", form -> {
            JsonObject ability = user(form.integer("userId")).getAsJsonObject("ability");
            List<JsonObject> stars = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("stars")) {
                JsonObject star = e.getAsJsonObject();
                double diff = 0;
                String[] starKeys = {"shoot", "pass", "strength", "dribble", "speed", "defence"};
                for (int i = 0; i < ABILITIES.length; i++) {
                    diff += Math.abs(ability.get(ABILITIES[i]).getAsInt() - star.get(starKeys[i]).getAsInt());
                }
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "img", "name", "position", "age", "height", "grade"}) {
                    row.add(key, star.get(key));
                }
                row.addProperty("scale", Math.round(1000 - diff * 10 / ABILITIES.length) / 10.0);
                stars.add(row);
            }
            stars.sort((a, b) -> Double.compare(b.get("scale").getAsDouble(), a.get("scale").getAsDouble()));
            JsonArray list = new JsonArray();
            for (JsonObject star : stars) {
                list.add(star);
            }
            return list;
        });

        // 球星卡：data 里是球星资料和能力
        s.on("v2/star/detail", form -> {
            int id = form.integer("id");
            for (JsonElement e : s.db.getAsJsonArray("stars")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    JsonObject data = new JsonObject();
                    data.add("data", e);
                    return data;
                }
            }
            throw new BackendServer.Refused(404, "球星不存在");
        });
    }

    /** 一场比赛在列表里的样子，isJoined / isCreater 针对 userId */
    private JsonObject match(JsonObject m, int userId) throws BackendServer.Refused {
        int creator = m.get("creator").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("sq_match_id", m.get("id").getAsInt());
        o.addProperty("begin_date", m.get("date").getAsString());
        o.addProperty("begin_time", m.get("time").getAsString());
        o.addProperty("sign_fee", m.get("signFee").getAsInt());
        o.addProperty("address", m.get("address").getAsString());
        o.addProperty("joined_num", m.getAsJsonArray("members").size());
        o.addProperty("total_num", m.get("number").getAsInt());
        o.addProperty("credit", m.get("credit").getAsInt());
        o.addProperty("grade", m.get("grade").getAsInt());
        o.addProperty("isJoined", isMember(m, userId) ? 1 : 0);
        o.addProperty("isCreater", creator == userId ? 1 : 0);
        JsonArray members = new JsonArray();
        for (JsonElement id : m.getAsJsonArray("members")) {
            JsonObject u = user(id.getAsInt());
            JsonObject member = new JsonObject();
            member.addProperty("isCreater", id.getAsInt() == creator ? 1 : 0);
            member.addProperty("head_img", u.get("headImg").getAsString());
            member.addProperty("nick_name", u.get("nickName").getAsString());
            member.addProperty("age", u.get("age").getAsInt());
            member.addProperty("role", u.get("role1").getAsString());
            member.addProperty("grade", u.get("grade").getAsInt());
            members.add(member);
        }
        o.add("members", members);
        return o;
    }

    private static boolean isMember(JsonObject m, int userId) {
        for (JsonElement id : m.getAsJsonArray("members")) {
            if (id.getAsInt() == userId) {
                return true;
            }
        }
        return false;
    }

    private static Date start(JsonObject m) throws BackendServer.Refused {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(m.get("date").getAsString() + " " + m.get("time").getAsString());
        } catch (ParseException e) {
            throw new BackendServer.Refused(400, "日期或时间格式错误");
        }
    }

    private static int lastPage(int count) {
        return Math.max(1, (count + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    /** 两点间距离（公里） */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** 排行榜的数值：grade 是综合评分，grade_X 是能力 X（速度在 userSpeed 里） */
    private int value(JsonObject u, String type) {
        if ("grade".equals(type)) {
            return u.get("grade").getAsInt();
        }
        String key = type.startsWith("grade_") ? type.substring(6) : type;
        if ("speed".equals(key)) {
            for (JsonElement e : s.db.getAsJsonArray("userSpeed")) {
                if (e.getAsJsonObject().get("userId").getAsInt() == u.get("id").getAsInt()) {
                    return e.getAsJsonObject().get("speed").getAsInt();
                }
            }
            return 0;
        }
        JsonElement v = u.getAsJsonObject("ability").get(key);
        return v == null ? 0 : v.getAsInt();
    }

    private List<Integer> friendIds(int userId) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("friends")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) {
                ids.add(e.getAsJsonObject().get("friendId").getAsInt());
            }
        }
        return ids;
    }

    private JsonObject user(int id) throws BackendServer.Refused {
        for (JsonElement e : s.db.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Refused(404, "用户不存在");
    }

    private JsonObject sqMatch(int id) throws BackendServer.Refused {
        for (JsonElement e : s.db.getAsJsonArray("sqMatches")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Refused(404, "比赛不存在");
    }
}
