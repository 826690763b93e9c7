/*
 * Part of the backend stand-in (see BackendServer): the sensor pairs ("devices") and their binding
 * to a user.
 */
package com.welvizo.magicsoccer.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class BleEndpoints {
    BleEndpoints(final BackendServer s) {
        // 按SN码查设备:SN、PIN、左右脚蓝牙名、绑定的用户(0:未绑定)
        s.on("v2/device/getDeviceInfo", form -> deviceInfo(device(s, form.str("deviceSn"))));
        // 绑定:设备归这个用户,已被别人绑定的拒绝
        s.on("v2/device/bindUser", form -> {
            JsonObject device = device(s, form.str("deviceSn"));
            int userId = form.integer("userId");
            JsonObject user = null;
            for (JsonElement e : s.db.getAsJsonArray("users")) {
                if (e.getAsJsonObject().get("id").getAsInt() == userId) {
                    user = e.getAsJsonObject();
                }
            }
            if (user == null) {
                throw new BackendServer.Refused(404, "用户不存在");
            }
            int owner = device.get("owner").getAsInt();
            if (owner != 0 && owner != userId) {
                throw new BackendServer.Refused(403, "该设备已被其他用户绑定");
            }
            device.addProperty("owner", userId);
            user.addProperty("deviceSn", device.get("device_sn").getAsString());
            return deviceInfo(device);
        });
    }

    private static JsonObject device(BackendServer s, String sn) throws BackendServer.Refused {
        for (JsonElement e : s.db.getAsJsonArray("devices")) {
            if (e.getAsJsonObject().get("device_sn").getAsString().equals(sn.trim())) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Refused(404, "设备不存在,请检查SN码");
    }

    /** The DeviceBean the app reads: {"deviceInfo": device}. */
    private static JsonObject deviceInfo(JsonObject device) {
        JsonObject data = new JsonObject();
        data.add("deviceInfo", device);
        return data;
    }
}
