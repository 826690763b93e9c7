/*
 * Part of the backend stand-in (see BackendServer): what only the older screens call. The GPS assist
 * data (mgaonline, from seed-older.json); the community "my matches" page: its summary, the days of
 * a month and the matches of a day that the user has joined (over "sqMatches"), and the count of
 * unanswered follow requests and match invitations (over "friendApplies" and "invitations").
 */
package com.welvizo.magicsoccer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

class OlderEndpoints {
    private final BackendServer s;

    OlderEndpoints(final BackendServer s) {
        this.s = s;
        // 辅助定位数据:给了经纬度时须是数字
        s.on("mgaonline", form -> {
            if (form.str("lat", null) != null || form.str("lon", null) != null) {
                form.number("lat");
                form.number("lon");
            }
            return s.db.get("mgaOnline");
        });
        // 社区首页:参加的和发起的比赛数、信用分
        s.on("v2/sqmatch/shequIndex", form -> {
            int userId = form.integer("userId");
            int created = 0;
            List<JsonObject> joined = joined(userId);
            for (JsonObject m : joined) {
                created += m.get("creator").getAsInt() == userId ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("joinNum", joined.size());
            data.addProperty("createNum", created);
            data.addProperty("credit", user(userId).get("credit").getAsInt());
            return data;
        });
        // 某月参加比赛的日子
        s.on("v2/sqmatch/userMonthMatch", form -> {
            int userId = form.integer("userId");
            int month = form.integer("month");
            if (month < 1 || month > 12) {
                throw new BackendServer.Refused(400, "月份错误");
            }
            String prefix = String.format("%04d-%02d-", form.integer("year"), month);
            JsonArray days = new JsonArray();
            for (JsonObject m : joined(userId)) {
                String date = m.get("date").getAsString();
                if (date.startsWith(prefix)) {
                    int day = Integer.parseInt(date.substring(prefix.length()));
                    if (!days.contains(new JsonPrimitive(day))) {
                        days.add(day);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("days", days);
            return data;
        });
        // 某天参加的比赛
        s.on("v2/sqmatch/userDayMatch", form -> {
            int userId = form.integer("userId");
            String date = form.str("date");
            if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new BackendServer.Refused(400, "日期格式错误");
            }
            JsonArray matches = new JsonArray();
            for (JsonObject m : joined(userId)) {
                if (m.get("date").getAsString().equals(date)) {
                    matches.add(m);
                }
            }
            JsonObject data = new JsonObject();
            data.add("matches", matches);
            return data;
        });
        // 未读消息:未处理的关注申请和比赛邀请
        s.on("v2/user/unreadMessageNum", form -> {
            int userId = user(form.integer("userId")).get("id").getAsInt();
            int num = 0;
            for (JsonObject a : rows("friendApplies")) {
                num += a.get("friendUserId").getAsInt() == userId && a.get("status").getAsInt() == 0 ? 1 : 0;
            }
            for (JsonObject i : rows("invitations")) {
                num += i.get("userId").getAsInt() == userId && i.get("status").getAsInt() == 0 ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("unreadNum", num);
            return data;
        });
    }

    private List<JsonObject> rows(String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray array = s.db.getAsJsonArray(key);
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** 用户参加(报名)的社区比赛 */
    private List<JsonObject> joined(int userId) throws BackendServer.Refused {
        user(userId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : rows("sqMatches")) {
            for (JsonElement member : m.getAsJsonArray("members")) {
                if (member.getAsInt() == userId) {
                    list.add(m);
                    break;
                }
            }
        }
        return list;
    }

    private JsonObject user(int userId) throws BackendServer.Refused {
        for (JsonObject u : rows("users")) {
            if (u.get("id").getAsInt() == userId) {
                return u;
            }
        }
        throw new BackendServer.Refused(400, "用户不存在");
    }
}
