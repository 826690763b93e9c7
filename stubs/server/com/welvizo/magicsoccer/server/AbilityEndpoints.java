/*
 * Part of the backend stand-in (see BackendServer): a user's abilities, grades, star level, profile
 * and the per-match history behind the trend charts. Users and devices come from seed.json; grade
 * rows, star levels and each user's match history from seed-ability.json. Each star level's image
 * is a placeholder (one solid circle, a colour a level) served under its seed file name.
 */
package com.welvizo.magicsoccer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class AbilityEndpoints {
    /** 九项评分:seed 中的键 → 客户端按名称匹配的显示名 */
    private static final String[][] GRADES = {
            {"shootDesire", "射门欲望"}, {"shootPower", "射门力量"}, {"shootTime", "射门时机"},
            {"longPass", "长传能力"}, {"shortPass", "短传能力"}, {"run", "跑动能力"},
            {"endurance", "耐力"}, {"touch", "触球次数"}, {"flexible", "灵活性"}};
    /** 趋势图:显示名、纵轴单位、历史记录中的键 */
    private static final String[][] MAPS = {
            {"综合评分", "分", "grade"}, {"跑动距离", "公里", "run"}, {"冲刺速度", "km/h", "speed"},
            {"射门", "次", "shoot"}, {"触球", "次", "touch"}, {"传球次数", "次", "pass"}};
    /** 跑动分布:显示名、历史记录中的键 */
    private static final String[][] RUNS = {{"走路", "walk"}, {"慢跑", "jog"}, {"快跑", "fast"}, {"冲刺", "sprint"}};
    /** 星级图片的颜色,按 seed 中星级的顺序:新秀、铜、银、金、钻石 */
    private static final int[] STAR_COLORS = {0xFF43A047, 0xFFB87333, 0xFF9E9E9E, 0xFFFFC107, 0xFF29B6F6};

    private final BackendServer s;
    /** 星级图片文件名 → 其地址 */
    private final Map<String, String> starImages = new HashMap<>();

    AbilityEndpoints(final BackendServer s) {
        this.s = s;
        // 星级图片:每级一张占位图(一个纯色圆),以 seed 中的文件名提供
        JsonArray starTypes = s.db.getAsJsonArray("starTypes");
        for (int i = 0; i < starTypes.size(); i++) {
            String img = starTypes.get(i).getAsJsonObject().get("img").getAsString();
            starImages.put(img, s.file(img, starImage(STAR_COLORS[i])));
        }
        // 能力值:六项能力、九项评分、累计数据
        s.on("v2/user/userGlobalAbility", form -> {
            JsonObject user = user(form.integer("userId"));
            List<JsonObject> history = history(user);
            JsonObject data = new JsonObject();
            data.add("userAbility", user.get("ability"));
            JsonObject row = find("userGrades", "userId", user.get("id").getAsInt());
            JsonArray grades = new JsonArray();
            for (String[] g : GRADES) {
                JsonObject item = new JsonObject();
                item.addProperty("name", g[1]);
                item.addProperty("self", row == null ? 0 : row.get(g[0]).getAsInt());
                grades.add(item);
            }
            data.add("grades", grades);
            JsonObject times = new JsonObject();
            times.addProperty("total", history.size());
            times.addProperty("shoot", (int) sum(history, "shoot"));
            times.addProperty("pass", (int) sum(history, "pass"));
            times.addProperty("touch", (int) sum(history, "touch"));
            times.addProperty("distance", round(sum(history, "run"), 2));
            times.addProperty("speed", max(history, "speed"));
            times.addProperty("ballSpeed", max(history, "ballSpeed"));
            data.add("timesCount", times);
            return data;
        });
        // 用户信息:资料、星级、绑定的设备
        s.on("v2/user/getUserInfo", form -> {
            JsonObject user = user(form.integer("userId"));
            int id = user.get("id").getAsInt();
            JsonObject info = new JsonObject();
            for (String key : new String[]{"id", "token", "nickName", "headImg", "credit", "grade", "height", "weight", "age",
                    "sex", "birthday", "foot", "role1", "role2", "footballTeam", "footballTeamName", "description", "deviceSn"}) {
                info.add(key, user.get(key));
            }
            int friendNum = 0;
            for (JsonElement f : s.db.getAsJsonArray("friends")) {
                if (f.getAsJsonObject().get("userId").getAsInt() == id) {
                    friendNum++;
                }
            }
            info.addProperty("friendNum", friendNum);
            info.addProperty("isNewUser", user.get("nickName").getAsString().isEmpty() ? 1 : 0);
            info.add("starGrade", starGrade(user));
            JsonObject data = new JsonObject();
            data.add("userInfo", info);
            String sn = user.get("deviceSn").getAsString();
            JsonObject device = sn.isEmpty() ? null : find("devices", "device_sn", sn);
            if (device != null) {
                JsonObject deviceInfo = new JsonObject();
                for (String key : new String[]{"device_id", "device_sn", "bluetooth_l", "bluetooth_r", "pin"}) {
                    deviceInfo.add(key, device.get(key));
                }
                data.add("deviceInfo", deviceInfo);
            }
            return data;
        });
        // 球星卡等级说明
        s.on("v2/star/star_grade", form -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("starTypes")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("img", starImages.get(t.get("img").getAsString()));
                item.add("name", t.get("name"));
                item.add("desc", t.get("desc"));
                types.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("starTypes", types);
            return data;
        });
        // 趋势图:每项能力按场次排列
        s.on("v2/user/userGlobalAbilityMaps", form -> {
            List<JsonObject> history = history(user(form.integer("userId")));
            JsonArray maps = new JsonArray();
            for (String[] m : MAPS) {
                JsonObject map = new JsonObject();
                map.addProperty("name", m[0]);
                map.addProperty("x_title", "场次");
                map.addProperty("y_title", m[1]);
                JsonArray points = new JsonArray();
                for (int i = 0; i < history.size(); i++) {
                    JsonObject p = new JsonObject();
                    p.addProperty("x", String.valueOf(i + 1));
                    p.add("y", history.get(i).get(m[2]));
                    points.add(p);
                }
                map.add("data", points);
                maps.add(map);
            }
            JsonObject data = new JsonObject();
            data.add("abilityMaps", maps);
            return data;
        });
        // 比赛历史:最近 matchNumber 场(0 为全部)的射门/跑动/传球与跑动分布
        s.on("v2/match/matchHistory", form -> {
            List<JsonObject> history = history(user(form.integer("userId")));
            int n = form.integer("matchNumber");
            if (n < 0) {
                throw new BackendServer.Refused(400, "参数错误 matchNumber");
            }
            if (n > 0 && history.size() > n) {
                history = history.subList(history.size() - n, history.size());
            }
            JsonArray matches = new JsonArray();
            for (int i = 0; i < history.size(); i++) {
                JsonObject m = new JsonObject();
                m.addProperty("x", i + 1);
                m.add("shoot", history.get(i).get("shoot"));
                m.add("run", history.get(i).get("run"));
                m.add("pass", history.get(i).get("pass"));
                matches.add(m);
            }
            JsonObject matchInfo = new JsonObject();
            matchInfo.add("matches", matches);
            matchInfo.addProperty("totalRun", round(sum(history, "run"), 2));
            matchInfo.addProperty("totalPass", (int) sum(history, "pass"));
            matchInfo.addProperty("totalShoot", (int) sum(history, "shoot"));
            double all = 0;
            for (String[] r : RUNS) {
                all += sum(history, r[1]);
            }
            JsonArray runInfo = new JsonArray();
            for (String[] r : RUNS) {
                JsonObject item = new JsonObject();
                item.addProperty("name", r[0]);
                item.addProperty("value", all == 0 ? 0 : round(sum(history, r[1]) * 100 / all, 1));
                runInfo.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("matchInfo", matchInfo);
            data.add("runInfo", runInfo);
            return data;
        });
    }

    private JsonObject user(int id) throws BackendServer.Refused {
        JsonObject user = find("users", "id", id);
        if (user == null) {
            throw new BackendServer.Refused(404, "用户不存在");
        }
        return user;
    }

    private JsonObject find(String array, String key, Object value) {
        for (JsonElement e : s.db.getAsJsonArray(array)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && (value instanceof Integer ? v.getAsInt() == (Integer) value : v.getAsString().equals(value))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 该用户的历史比赛,按日期先后 */
    private List<JsonObject> history(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("abilityHistory")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == user.get("id").getAsInt()) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort((a, b) -> a.get("date").getAsString().compareTo(b.get("date").getAsString()));
        return list;
    }

    /** 当前星级:评分够得着的最高一级,获得日期为历史中第一次达到该级的比赛日 */
    private JsonObject starGrade(JsonObject user) {
        int grade = user.get("grade").getAsInt();
        JsonObject best = null;
        for (JsonElement e : s.db.getAsJsonArray("starTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("minGrade").getAsInt() <= grade && (best == null || t.get("minGrade").getAsInt() > best.get("minGrade").getAsInt())) {
                best = t;
            }
        }
        String date = "";
        for (JsonObject m : history(user)) {
            if (m.get("grade").getAsInt() >= best.get("minGrade").getAsInt()) {
                date = m.get("date").getAsString();
                break;
            }
        }
        JsonObject star = new JsonObject();
        star.addProperty("img", starImages.get(best.get("img").getAsString()));
        star.add("name", best.get("name"));
        star.addProperty("getDate", date);
        return star;
    }

    /** 一张 96x96 的 PNG:透明底上一个纯色圆 */
    private static byte[] starImage(int color) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                if ((x - 47.5) * (x - 47.5) + (y - 47.5) * (y - 47.5) <= 46 * 46) {
                    image.setRGB(x, y, color);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static double sum(List<JsonObject> list, String key) {
        double total = 0;
        for (JsonObject o : list) {
            total += o.get(key).getAsDouble();
        }
        return total;
    }

    private static double max(List<JsonObject> list, String key) {
        double m = 0;
        for (JsonObject o : list) {
            m = Math.max(m, o.get(key).getAsDouble());
        }
        return m;
    }

    private static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }
}
