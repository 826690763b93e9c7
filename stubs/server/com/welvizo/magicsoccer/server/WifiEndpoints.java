/*
 * Part of the backend stand-in (see BackendServer): the device screens' firmware info, unbinding,
 * and sending the device's SN and PIN to its owner's phone.
 */
package com.welvizo.magicsoccer.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.realsil.sdk.core.algorithm.CRC16;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class WifiEndpoints {
    /** 一个用户两次发送SN和PIN之间至少间隔的时间 */
    static final long SEND_SN_INTERVAL_MS = 7L * 24 * 3600 * 1000;

    WifiEndpoints(final BackendServer s) {
        // 蓝牙固件文件:版本 2 的 app 镜像(BaseBinInputStream 的格式),供升级信息里的 OTAFile 下载
        byte[] payload = new byte[4096];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = (byte) (i * 7);
        }
        s.file("ble-firmware-2.bin", ByteBuffer.allocate(12 + payload.length).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) 768).putShort((short) CRC16.calcCrc16(payload, 0, payload.length))
                .putInt(2).putShort((short) payload.length).put((byte) (payload.length >> 16))
                .put((byte) 4).put(payload).array());
        // 设备固件升级信息:Wi-Fi(firmwareType 1)和蓝牙(firmwareType 2)各自的最新版本
        s.on("v2/device/upgradeInfo", form -> {
            device(s, "device_id", form.str("deviceId"));
            JsonObject data = new JsonObject();
            data.add("wifi", latest(s, 1));
            data.add("bluebooth", latest(s, 2));
            return data;
        });
        // 解绑:只有设备的主人能解绑
        s.on("v2/device/unbindUser", form -> {
            JsonObject device = device(s, "device_sn", form.str("deviceSn"));
            int userId = form.integer("userId");
            if (device.get("owner").getAsInt() != userId) {
                throw new BackendServer.Refused(403, "该设备没有绑定在此账号下");
            }
            device.addProperty("owner", 0);
            for (JsonElement e : s.db.getAsJsonArray("users")) {
                if (e.getAsJsonObject().get("id").getAsInt() == userId) {
                    e.getAsJsonObject().addProperty("deviceSn", "");
                }
            }
            JsonObject data = new JsonObject();
            data.add("deviceInfo", device);
            return data;
        });
        // 把用户绑定设备的SN和PIN发到他的手机,7天内只发一次
        s.on("v2/device/sendDeviceSn", form -> {
            int userId = form.integer("userId");
            JsonObject device = null;
            for (JsonElement e : s.db.getAsJsonArray("devices")) {
                if (e.getAsJsonObject().get("owner").getAsInt() == userId) {
                    device = e.getAsJsonObject();
                }
            }
            if (device == null) {
                throw new BackendServer.Refused(404, "没有绑定的设备");
            }
            long now = System.currentTimeMillis();
            for (JsonElement e : s.db.getAsJsonArray("snSent")) {
                JsonObject sent = e.getAsJsonObject();
                if (sent.get("userId").getAsInt() == userId && now - sent.get("time").getAsLong() < SEND_SN_INTERVAL_MS) {
                    throw new BackendServer.Refused(429, "7天内只能发送一次");
                }
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("userId", userId);
            sent.addProperty("deviceSn", device.get("device_sn").getAsString());
            sent.addProperty("pin", device.get("pin").getAsString());
            sent.addProperty("time", now);
            s.db.getAsJsonArray("snSent").add(sent);
            return null;
        });
    }

    private static JsonObject device(BackendServer s, String key, String value) throws BackendServer.Refused {
        for (JsonElement e : s.db.getAsJsonArray("devices")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Refused(404, "设备不存在");
    }

    /** The newest firmware of a type; a file path not starting with http is served by this server. */
    private static JsonObject latest(BackendServer s, int type) {
        JsonObject best = null;
        for (JsonElement e : s.db.getAsJsonArray("firmware")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("firmwareType").getAsInt() == type
                    && (best == null || Integer.parseInt(f.get("lastVersion").getAsString()) > Integer.parseInt(best.get("lastVersion").getAsString()))) {
                best = f;
            }
        }
        if (best == null) {
            return null;
        }
        best = best.deepCopy();
        String file = best.get("OTAFile").getAsString();
        if (!file.isEmpty() && !file.startsWith("http")) {
            best.addProperty("OTAFile", s.url().replace("/api/", "/") + file);
        }
        return best;
    }
}
