/*
 * Part of the backend stand-in (see BackendServer): friends and messages. Following (a follow
 * request the other user accepts or refuses), recommended, nearby, searched and address-book users,
 * the letter box (system messages, follow requests, match invitations), inviting a friend to a
 * pick-up match and comparing abilities with a friend. Users and friends are in seed.json; follow
 * requests, invitations and system messages in seed-friends.json; pick-up matches ("sqMatches")
 * are shared with the Match tab.
 */
package com.welvizo.magicsoccer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class FriendsEndpoints {
    /** 每页条数 */
    private static final int PAGE_SIZE = 10;
    /** 附近的人:离所给位置这么多公里以内 */
    private static final double NEAR_KM = 50;
    private static final String[] ABILITIES = {"shoot", "pass", "strength", "dribble", "run", "defense"};
    private static final String[] ABILITY_NAMES = {"射门", "传球", "力量", "盘带", "跑动", "防守"};

    private final BackendServer s;

    FriendsEndpoints(final BackendServer s) {
        this.s = s;

        // 加关注:给对方发一条关注申请,对方同意后成为好友
        s.on("v2/friend/addFriend", form -> {
            int userId = form.integer("userId");
            int friendUserId = form.integer("friendUserId");
            JsonObject me = user(userId);
            user(friendUserId);
            if (userId == friendUserId) {
                throw new BackendServer.Refused(400, "不能关注自己");
            }
            if (isFriend(userId, friendUserId)) {
                throw new BackendServer.Refused(400, "你们已经是好友了");
            }
            if (pendingApply(userId, friendUserId)) {
                throw new BackendServer.Refused(400, "已经申请过了,请等待对方同意");
            }
            JsonArray applies = s.db.getAsJsonArray("friendApplies");
            JsonObject apply = new JsonObject();
            apply.addProperty("id", nextId(applies));
            apply.addProperty("userId", userId);
            apply.addProperty("friendUserId", friendUserId);
            apply.addProperty("msg", me.get("nickName").getAsString() + "请求关注你");
            apply.addProperty("created_at", now());
            apply.addProperty("status", 0);
            applies.add(apply);
            return null;
        });

        // 推荐好友:还不是好友、也没申请过的用户,评分高的在前
        s.on("v2/friend/recommendFriends", form -> {
            int userId = form.integer("userId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                int id = u.get("id").getAsInt();
                if (id != userId && !isFriend(userId, id) && !pendingApply(userId, id)) {
                    found.add(u);
                }
            }
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return b.get("grade").getAsInt() - a.get("grade").getAsInt();
                }
            });
            JsonArray list = new JsonArray();
            for (int i = 0; i < found.size() && i < PAGE_SIZE; i++) {
                list.add(row(found.get(i)));
            }
            JsonObject data = new JsonObject();
            data.add("friends", list);
            return data;
        });

        // 附近的人:所给位置 NEAR_KM 公里内的其他用户,近的在前;keywords 按昵称筛选
        s.on("v2/friend/nearbyFriends", form -> {
            final int userId = form.integer("userId");
            final double lat = form.number("latitude");
            final double lon = form.number("longitude");
            String keywords = form.str("keywords", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("id").getAsInt() != userId && u.get("nickName").getAsString().contains(keywords)
                        && km(lat, lon, u) <= NEAR_KM) {
                    found.add(u);
                }
            }
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(km(lat, lon, a), km(lat, lon, b));
                }
            });
            JsonArray list = new JsonArray();
            for (JsonObject u : found) {
                list.add(row(u));
            }
            JsonObject friends = new JsonObject();
            friends.add("data", list);
            JsonObject data = new JsonObject();
            data.add("friends", friends);
            return data;
        });

        // 搜索:昵称或手机号含关键字的其他用户,分页
        s.on("v2/friend/searchFriends", form -> {
            int userId = form.integer("userId");
            String keywords = form.str("keywords").trim();
            if (keywords.isEmpty()) {
                throw new BackendServer.Refused(400, "请输入关键字");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("id").getAsInt() != userId && (u.get("nickName").getAsString().contains(keywords)
                        || u.get("mobile").getAsString().contains(keywords))) {
                    found.add(u);
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : found) {
                rows.add(row(u));
            }
            JsonObject data = new JsonObject();
            data.add("friends", page(rows, form.integer("page")));
            return data;
        });

        // 我的好友:分页,keywords 按昵称筛选
        s.on("v2/friend/myFriends", form -> {
            String keywords = form.str("keywords", "");
            List<JsonObject> rows = new ArrayList<>();
            for (int id : friendIds(form.integer("userId"))) {
                JsonObject u = user(id);
                if (u.get("nickName").getAsString().contains(keywords)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("friend_user_id", id);
                    row.addProperty("head_img", u.get("headImg").getAsString());
                    row.addProperty("nick_name", u.get("nickName").getAsString());
                    row.addProperty("age", u.get("age").getAsInt());
                    row.addProperty("role", u.get("role1").getAsString());
                    row.addProperty("grade", u.get("grade").getAsInt());
                    row.addProperty("height", u.get("height").getAsInt());
                    row.addProperty("weight", u.get("weight").getAsInt());
                    row.addProperty("team_name", u.get("footballTeamName").getAsString());
                    rows.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("friends", page(rows, form.integer("page")));
            return data;
        });

        // 与好友的能力对比:好友资料、双方六维能力和各项评分
        s.on("v2/user/userGlobalAbilityCompare", form -> {
            JsonObject self = user(form.integer("userId"));
            JsonObject friend = user(form.integer("friendUserId"));
            JsonObject info = new JsonObject();
            info.addProperty("headImg", friend.get("headImg").getAsString());
            info.addProperty("nickName", friend.get("nickName").getAsString());
            info.addProperty("age", friend.get("age").getAsInt());
            info.addProperty("foot", friend.get("foot").getAsString());
            info.addProperty("role1", friend.get("role1").getAsString());
            info.addProperty("role2", friend.get("role2").getAsString());
            JsonObject base = new JsonObject();
            base.add("self", self.get("ability"));
            base.add("friend", friend.get("ability"));
            JsonArray detail = new JsonArray();
            detail.add(detail("综合评分", self.get("grade").getAsInt(), friend.get("grade").getAsInt()));
            for (int i = 0; i < ABILITIES.length; i++) {
                detail.add(detail(ABILITY_NAMES[i], self.getAsJsonObject("ability").get(ABILITIES[i]).getAsInt(),
                        friend.getAsJsonObject("ability").get(ABILITIES[i]).getAsInt()));
            }
            JsonObject data = new JsonObject();
            data.add("friendInfo", info);
            data.add("baseAbility", base);
            data.add("detailAbility", detail);
            return data;
        });

        // 通讯录:逗号分隔的号码里哪些已注册(不含自己),哪些没有
        s.on("v2/friend/mobileFriends", form -> {
            int userId = form.integer("userId");
            JsonArray joined = new JsonArray();
            JsonArray notJoined = new JsonArray();
            for (String mobile : form.str("users").split(",")) {
                JsonObject u = userByMobile(mobile);
                if (u == null) {
                    notJoined.add(mobile);
                } else if (u.get("id").getAsInt() != userId) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", u.get("id").getAsInt());
                    row.addProperty("mobile", mobile);
                    row.addProperty("nick_name", u.get("nickName").getAsString());
                    joined.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("joined", joined);
            data.add("notJoined", notJoined);
            return data;
        });

        // 短信邀请还没注册的号码:记下来(代替发短信)
        s.on("v2/friend/inviteMobileFriend", form -> {
            String mobile = form.str("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new BackendServer.Refused(400, "手机号格式不正确");
            }
            if (userByMobile(mobile) != null) {
                throw new BackendServer.Refused(400, "该号码已注册");
            }
            JsonObject invite = new JsonObject();
            invite.addProperty("userId", form.integer("userId"));
            invite.addProperty("mobile", mobile);
            s.db.getAsJsonArray("mobileInvites").add(invite);
            return null;
        });

        // 信箱:三类消息各自的条数和最新一条
        s.on("v2/user/messageType", form -> {
            int userId = form.integer("userId");
            List<JsonObject> system = systemMessages(userId);
            List<JsonObject> focus = applies(userId);
            List<JsonObject> invites = invitations(userId);
            int focusNew = 0;
            for (JsonObject a : focus) {
                focusNew += a.get("status").getAsInt() == 0 ? 1 : 0;
            }
            int inviteNew = 0;
            for (JsonObject i : invites) {
                inviteNew += i.get("status").getAsInt() == 0 ? 1 : 0;
            }
            JsonArray types = new JsonArray();
            types.add(msgType("system", "系统消息", system.size(), system.isEmpty() ? "" : system.get(0).get("content").getAsString()));
            types.add(msgType("focus", "关注消息", focusNew, focus.isEmpty() ? "" : focus.get(0).get("msg").getAsString()));
            types.add(msgType("invite", "比赛邀请", inviteNew, invites.isEmpty() ? "" : inviteText(invites.get(0))));
            JsonObject data = new JsonObject();
            data.add("msgType", types);
            return data;
        });

        // 系统消息:发给这个用户的和发给所有人的(userId 0),新的在前,分页
        s.on("v2/user/systemMessage", form -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : systemMessages(form.integer("userId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("content", m.get("content").getAsString());
                row.addProperty("created_at", m.get("created_at").getAsString());
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("message", page(rows, form.integer("page")));
            return data;
        });

        // 关注消息:别人对这个用户的关注申请,新的在前,分页
        s.on("v2/user/focusMessage", form -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : applies(form.integer("userId"))) {
                JsonObject u = user(a.get("userId").getAsInt());
                JsonObject row = new JsonObject();
                row.addProperty("apply_id", a.get("id").getAsInt());
                row.addProperty("head_img", u.get("headImg").getAsString());
                row.addProperty("nick_name", u.get("nickName").getAsString());
                row.addProperty("msg", a.get("msg").getAsString());
                row.addProperty("created_at", a.get("created_at").getAsString());
                row.addProperty("role", u.get("role1").getAsString());
                row.addProperty("age", u.get("age").getAsInt());
                row.addProperty("grade", u.get("grade").getAsInt());
                row.addProperty("status", a.get("status").getAsInt());
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("messages", page(rows, form.integer("page")));
            return data;
        });

        // 处理关注申请:result 1 同意(互为好友),0 拒绝
        s.on("v2/friend/handleApply", form -> {
            int result = form.integer("result");
            JsonObject apply = byId(s.db.getAsJsonArray("friendApplies"), form.integer("applyId"), "申请不存在");
            if (apply.get("status").getAsInt() != 0) {
                throw new BackendServer.Refused(400, "该申请已经处理过了");
            }
            apply.addProperty("status", result == 1 ? 1 : 2);
            if (result == 1) {
                int a = apply.get("userId").getAsInt();
                int b = apply.get("friendUserId").getAsInt();
                if (!isFriend(a, b)) {
                    s.db.getAsJsonArray("friends").add(friend(a, b));
                    s.db.getAsJsonArray("friends").add(friend(b, a));
                }
            }
            return null;
        });

        // 比赛邀请:发给这个用户的邀请和比赛详情,新的在前,分页
        s.on("v2/user/inviteMessage", form -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : invitations(form.integer("userId"))) {
                JsonObject m = byId(s.db.getAsJsonArray("sqMatches"), i.get("matchId").getAsInt(), "比赛不存在");
                JsonObject row = new JsonObject();
                row.addProperty("invite_id", i.get("id").getAsInt());
                row.addProperty("created_at", i.get("created_at").getAsString());
                row.addProperty("beginDate", m.get("date").getAsString());
                row.addProperty("beginTime", m.get("time").getAsString());
                row.addProperty("sign_fee", m.get("signFee").getAsInt());
                row.addProperty("address", m.get("address").getAsString());
                row.addProperty("total_num", m.get("number").getAsInt());
                int credit = m.get("credit").getAsInt();
                row.addProperty("credit", credit == 0 ? "信用不限" : "信用" + credit);
                row.addProperty("grade", m.get("grade").getAsInt());
                row.addProperty("status", i.get("status").getAsInt());
                JsonArray members = new JsonArray();
                for (JsonElement id : m.getAsJsonArray("members")) {
                    JsonObject u = user(id.getAsInt());
                    JsonObject member = new JsonObject();
                    member.addProperty("head_img", u.get("headImg").getAsString());
                    member.addProperty("nick_name", u.get("nickName").getAsString());
                    member.addProperty("age", u.get("age").getAsInt());
                    member.addProperty("role", u.get("role1").getAsString());
                    member.addProperty("grade", u.get("grade").getAsInt());
                    members.add(member);
                }
                row.add("members", members);
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("messages", page(rows, form.integer("page")));
            return data;
        });

        // 处理比赛邀请:result 1 加入比赛(人满则拒绝),0 拒绝
        s.on("v2/sqmatch/handInvite", form -> {
            int result = form.integer("result");
            JsonObject invite = byId(s.db.getAsJsonArray("invitations"), form.integer("inviteId"), "邀请不存在");
            if (invite.get("status").getAsInt() != 0) {
                throw new BackendServer.Refused(400, "该邀请已经处理过了");
            }
            if (result == 1) {
                JsonObject m = byId(s.db.getAsJsonArray("sqMatches"), invite.get("matchId").getAsInt(), "比赛不存在");
                JsonArray members = m.getAsJsonArray("members");
                if (members.size() >= m.get("number").getAsInt()) {
                    throw new BackendServer.Refused(400, "人数已满");
                }
                members.add(invite.get("userId").getAsInt());
            }
            invite.addProperty("status", result == 1 ? 1 : 2);
            return null;
        });

        // 邀请好友参加比赛:对方已报名或已有未处理的邀请时拒绝
        s.on("v2/sqmatch/inviteMatch", form -> {
            int userId = form.integer("userId");
            int friendUserId = form.integer("friendUserId");
            int matchId = form.integer("matchId");
            JsonObject m = byId(s.db.getAsJsonArray("sqMatches"), matchId, "比赛不存在");
            user(friendUserId);
            for (JsonElement id : m.getAsJsonArray("members")) {
                if (id.getAsInt() == friendUserId) {
                    throw new BackendServer.Refused(400, "对方已经报名了");
                }
            }
            for (JsonObject i : invitations(friendUserId)) {
                if (i.get("matchId").getAsInt() == matchId && i.get("status").getAsInt() == 0) {
                    throw new BackendServer.Refused(400, "已经邀请过了");
                }
            }
            JsonArray invitations = s.db.getAsJsonArray("invitations");
            JsonObject invite = new JsonObject();
            invite.addProperty("id", nextId(invitations));
            invite.addProperty("userId", friendUserId);
            invite.addProperty("fromUserId", userId);
            invite.addProperty("matchId", matchId);
            invite.addProperty("type", form.str("type", ""));
            invite.addProperty("created_at", now());
            invite.addProperty("status", 0);
            invitations.add(invite);
            return null;
        });
    }

    /** 推荐、附近、搜索列表里的一个用户 */
    private static JsonObject row(JsonObject u) {
        JsonObject row = new JsonObject();
        row.addProperty("id", u.get("id").getAsInt());
        row.addProperty("head_img", u.get("headImg").getAsString());
        row.addProperty("nick_name", u.get("nickName").getAsString());
        row.addProperty("age", u.get("age").getAsInt());
        row.addProperty("role", u.get("role1").getAsString());
        row.addProperty("grade", u.get("grade").getAsInt());
        return row;
    }

    /** 第 page 页(从 1 开始):{last_page, data} */
    private static JsonObject page(List<JsonObject> rows, int page) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < rows.size() && i < page * PAGE_SIZE; i++) {
            data.add(rows.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("last_page", Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        o.add("data", data);
        return o;
    }

    private static JsonObject detail(String name, int self, int friend) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("self", self);
        o.addProperty("friend", friend);
        return o;
    }

    private static JsonObject msgType(String type, String title, int num, String newMsg) {
        JsonObject o = new JsonObject();
        o.addProperty("msgType", type);
        o.addProperty("typeTitle", title);
        o.addProperty("icon", "");
        o.addProperty("msgNum", num);
        o.addProperty("newMsg", newMsg);
        return o;
    }

    private String inviteText(JsonObject invite) throws BackendServer.Refused {
        JsonObject from = user(invite.get("fromUserId").getAsInt());
        JsonObject m = byId(s.db.getAsJsonArray("sqMatches"), invite.get("matchId").getAsInt(), "比赛不存在");
        return from.get("nickName").getAsString() + "邀请你参加" + m.get("date").getAsString() + "的比赛";
    }

    /** 发给 userId 的系统消息,新的在前 */
    private List<JsonObject> systemMessages(int userId) {
        return newestFirst(s.db.getAsJsonArray("systemMessages"), "userId", userId, true);
    }

    /** 对 userId 的关注申请,新的在前 */
    private List<JsonObject> applies(int userId) {
        return newestFirst(s.db.getAsJsonArray("friendApplies"), "friendUserId", userId, false);
    }

    /** 发给 userId 的比赛邀请,新的在前 */
    private List<JsonObject> invitations(int userId) {
        return newestFirst(s.db.getAsJsonArray("invitations"), "userId", userId, false);
    }

    private static List<JsonObject> newestFirst(JsonArray all, String key, int userId, boolean orZero) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : all) {
            int to = e.getAsJsonObject().get(key).getAsInt();
            if (to == userId || (orZero && to == 0)) {
                found.add(e.getAsJsonObject());
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString());
                return c != 0 ? c : b.get("id").getAsInt() - a.get("id").getAsInt();
            }
        });
        return found;
    }

    private boolean pendingApply(int userId, int friendUserId) {
        for (JsonElement e : s.db.getAsJsonArray("friendApplies")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").getAsInt() == userId && a.get("friendUserId").getAsInt() == friendUserId
                    && a.get("status").getAsInt() == 0) {
                return true;
            }
        }
        return false;
    }

    private boolean isFriend(int userId, int friendUserId) {
        return friendIds(userId).contains(friendUserId);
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

    private static JsonObject friend(int userId, int friendId) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("friendId", friendId);
        return o;
    }

    private JsonObject user(int id) throws BackendServer.Refused {
        return byId(s.db.getAsJsonArray("users"), id, "用户不存在");
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonElement e : s.db.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject byId(JsonArray all, int id, String missing) throws BackendServer.Refused {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Refused(404, missing);
    }

    private static int nextId(JsonArray all) {
        int max = 0;
        for (JsonElement e : all) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** 用户离所给位置的距离(公里) */
    private static double km(double lat, double lon, JsonObject u) {
        double lat2 = u.get("lat").getAsDouble();
        double dLat = Math.toRadians(lat2 - lat);
        double dLon = Math.toRadians(u.get("lon").getAsDouble() - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
