/*
 * Part of the backend stand-in (see BackendServer): the start screen's ads and the feedback box.
 */
package com.welvizo.magicsoccer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class CommonEndpoints {
    CommonEndpoints(final BackendServer s) {
        // 启动页广告
        s.on("ads", form -> s.db.getAsJsonArray("ads"));
        // 意见反馈:记下内容,内容为空时拒绝
        s.on("v2/user/suggestion", form -> {
            String content = form.str("content");
            if (content.trim().isEmpty()) {
                throw new BackendServer.Refused(400, "反馈内容不能为空");
            }
            JsonObject item = new JsonObject();
            item.addProperty("userId", form.integer("userId"));
            item.addProperty("content", content);
            item.addProperty("mobile", form.str("mobile", ""));
            item.addProperty("type", form.str("type", ""));
            JsonArray list = s.db.getAsJsonArray("suggestions");
            list.add(item);
            return null;
        });
    }
}
