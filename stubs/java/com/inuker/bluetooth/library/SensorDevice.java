/*
 * Stand-in for one of the two foot sensors that BluetoothKit reaches (not a class of the library):
 * a BLE peripheral with a write and a notify characteristic. It takes each JSON command written to
 * it, changes its own state (Wi-Fi module, GPS, stored networks, match, stored records, versions)
 * and answers with a JSON message on the notify characteristic, cut into 20-byte packets. On 112 it
 * uploads its stored matches to the backend over its Wi-Fi (uploadRecords). Its Bluetooth firmware
 * version is the one its DFU side (DfuSensor, same address) has installed, when one is registered.
 * A test or the launcher builds it, sets its state and puts it in range with BluetoothClient.addDevice.
 */
package com.inuker.bluetooth.library;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.realsil.sdk.bbpro.core.transportlayer.DfuSensor;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class SensorDevice {
    public static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    /** the phone writes commands here */
    public static final UUID WRITE_CHAR = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    /** the sensor answers here */
    public static final UUID NOTIFY_CHAR = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    private static final int PACKET = 20;
    /** time the Wi-Fi module takes to download, then to flash, a firmware */
    static final long UPGRADE_STEP_MS = 3000;

    /** wifi_status: what the Wi-Fi module is doing */
    public static final int WIFI_IDLE = 0, WIFI_DOWNLOADING = 2, WIFI_UPGRADING = 3, WIFI_UPGRADE_FAILED = 4, WIFI_CONNECTED = 5;
    /** match state (cmd 121) */
    public static final int MATCH_NONE = 0, MATCH_RUNNING = 1, MATCH_PAUSED = 2, MATCH_LOW_POWER = 4;

    /** ssid -> password of the Wi-Fi networks within the sensors' reach */
    private static final Map<String, String> networksAround = new HashMap<>();

    private final String mac;
    private final String name;
    private final String pin;
    private String sn;
    private String foot;
    private BluetoothClient client;
    private BleNotifyResponse notify;
    private boolean unlocked;

    private int battery = 100;
    private int version = 1;
    private int wifiVersion = 1;
    private final Map<String, String> wifi = new LinkedHashMap<>();
    private boolean wifiOn;
    private int wifiTask = WIFI_IDLE;
    private boolean gpsOn;
    private double lat;
    private double lon;
    private int satellites;
    private int matchState = MATCH_NONE;
    private Record match;
    private final List<Record> records = new ArrayList<>();
    private final List<Record> uploaded = new ArrayList<>();
    private final StringBuilder assist = new StringBuilder();
    private String assistData;

    /** A match stored on the sensor. */
    public static class Record {
        public int matchId;
        /** as the app sent it in 109 step 0 (0: the sensor's own clock), seconds */
        public long startTime;
        public long stopTime;
        /** the user it was uploaded for (112) */
        public int user;
    }

    public SensorDevice(String mac, String name, String pin) {
        this.mac = mac;
        this.name = name;
        this.pin = pin;
    }

    /** A Wi-Fi network the sensors can join. */
    public static void addNetworkAround(String ssid, String passwd) {
        networksAround.put(ssid, passwd);
    }

    public static void clearNetworksAround() {
        networksAround.clear();
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    /** Its serial number and foot ("left" or "right"), which it sends with its uploads. */
    public void setIdentity(String sn, String foot) {
        this.sn = sn;
        this.foot = foot;
    }

    public boolean isConnected() {
        return client != null;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setVersions(int version, int wifiVersion) {
        this.version = version;
        this.wifiVersion = wifiVersion;
    }

    public int getWifiVersion() {
        return wifiVersion;
    }

    /** Stores a network as if set by the app (cmd 111). */
    public void storeWifi(String ssid, String passwd) {
        wifi.put(ssid, passwd);
    }

    public Map<String, String> getStoredWifi() {
        return wifi;
    }

    /** What the GPS receiver sees; a fix needs 3 satellites or more. */
    public void setGps(double lat, double lon, int satellites) {
        this.lat = lat;
        this.lon = lon;
        this.satellites = satellites;
    }

    public boolean isGpsOn() {
        return gpsOn;
    }

    public boolean isWifiOn() {
        return wifiOn;
    }

    public int getMatchState() {
        return matchState;
    }

    /** E.g. MATCH_LOW_POWER: the battery ran out, the sensor ended and stored the running match. */
    public void setMatchState(int matchState) {
        if (matchState == MATCH_LOW_POWER) {
            endMatch();
        }
        this.matchState = matchState;
    }

    /** Stores a finished match, as if one had been played. */
    public void addRecord(int matchId, long startTime, long stopTime) {
        Record record = new Record();
        record.matchId = matchId;
        record.startTime = startTime;
        record.stopTime = stopTime;
        records.add(record);
    }

    public List<Record> getRecords() {
        return records;
    }

    /** The records sent to the server by uploadRecords. */
    public List<Record> getUploaded() {
        return uploaded;
    }

    /** The GPS assist data last received whole (cmd 200), or null. */
    public String getAssistData() {
        return assistData;
    }

    /** The link drops (out of reach, switched off, or the phone disconnects). */
    public void dropConnection() {
        BluetoothClient c = client;
        client = null;
        notify = null;
        unlocked = false;
        if (c != null) {
            c.statusChanged(mac, Constants.STATUS_DISCONNECTED);
        }
    }

    void connect(BluetoothClient client) {
        this.client = client;
    }

    void setNotify(BleNotifyResponse notify) {
        this.notify = notify;
    }

    /** A write on WRITE_CHAR: one JSON command; anything else is ignored. */
    void receive(byte[] value) {
        String text = new String(value, StandardCharsets.UTF_8).trim();
        if (!text.startsWith("{")) {
            return;
        }
        JsonObject command;
        try {
            command = new Gson().fromJson(text, JsonObject.class);
        } catch (JsonParseException e) {
            return;
        }
        send(answer(command));
    }

    /** Runs the command and makes the answer. */
    JsonObject answer(JsonObject in) {
        int cmd = integer(in, "cmd");
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("cmd", cmd);
        switch (cmd) {
            case 101://电量
                out.addProperty("power", battery);
                break;
            case 102://开Wi-Fi模块
                wifiOn = true;
                break;
            case 103://关Wi-Fi模块(GPS随之关闭)
                wifiOn = false;
                gpsOn = false;
                if (wifiTask == WIFI_UPGRADE_FAILED) {
                    wifiTask = WIFI_IDLE;
                }
                break;
            case 105://开GPS(在Wi-Fi模块上)
                wifiOn = true;
                gpsOn = true;
                break;
            case 106://关GPS
                gpsOn = false;
                break;
            case 107://卫星与定位
                out.addProperty("param1", gpsOn ? satellites : 0);
                if (gpsOn && satellites >= 3) {
                    out.addProperty("gga", gga());
                    out.addProperty("la", String.format(Locale.US, "%.6f", lat));
                    out.addProperty("lg", String.format(Locale.US, "%.6f", lon));
                }
                break;
            case 108://Wi-Fi模块状态
                out.addProperty("param1", wifiOn ? (gpsOn ? 3 : 1) : 0);
                out.addProperty("wifi_status", wifiTask != WIFI_IDLE ? wifiTask : (joined() ? WIFI_CONNECTED : WIFI_IDLE));
                break;
            case 109://比赛 step 0开始 1暂停 2恢复 3停止
                match(in, out);
                break;
            case 111://设置Wi-Fi
                String ssid = string(in, "ssid");
                String passwd = string(in, "passwd");
                if (ssid != null && passwd != null && passwd.equals(networksAround.get(ssid))) {
                    wifi.put(ssid, passwd);
                } else {
                    fail(out, "wifi connect fail");
                }
                break;
            case 112://上传比赛数据
                out.addProperty("reason", uploadRecords(integer(in, "user")) ? "success" : "fail");
                break;
            case 113://Wi-Fi列表
                JsonArray list = new JsonArray();
                for (Map.Entry<String, String> entry : wifi.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("ssid", entry.getKey());
                    item.addProperty("passwd", entry.getValue());
                    list.add(item);
                }
                out.addProperty("num", wifi.size());
                out.add("records", list);
                break;
            case 114://清除数据
                records.clear();
                break;
            case 116://版本:有同一地址的 DFU 端时,蓝牙固件版本是它装上的 app 镜像(槽 5)的版本
                DfuSensor dfu = DfuSensor.find(mac);
                out.addProperty("version", dfu != null ? dfu.getVersion(5) : version);
                out.addProperty("wifi_version", wifiVersion);
                break;
            case 119://action 0: Wi-Fi固件升级(str路径, param1版本); action 1: 删除Wi-Fi(str)
                if (integer(in, "action") == 0) {
                    upgradeWifi(integer(in, "param1"));
                } else {
                    wifi.remove(string(in, "str"));
                }
                break;
            case 121://比赛状态
                out.addProperty("state", matchState);
                break;
            case 123://解锁
                unlocked = pin != null && pin.equals(string(in, "key"));
                if (!unlocked) {
                    fail(out, "wrong key");
                }
                break;
            case 124://存储信息
                out.addProperty("record_num", records.size());
                out.addProperty("wifi_num", wifi.size());
                out.addProperty("battery", battery);
                break;
            case 200://GPS辅助数据:seq 1 起头,type 1 为最后一段
                if (integer(in, "seq") == 1) {
                    assist.setLength(0);
                }
                assist.append(string(in, "data"));
                if (integer(in, "type") == 1) {
                    assistData = assist.toString();
                }
                break;
            default:
                fail(out, "unknown cmd");
                break;
        }
        return out;
    }

    private void match(JsonObject in, JsonObject out) {
        int step = integer(in, "step");
        out.addProperty("step", step);
        if (step == 0 && (matchState == MATCH_NONE || matchState == MATCH_LOW_POWER)) {
            match = new Record();
            match.matchId = integer(in, "id");
            long time = in.has("time") && !in.get("time").isJsonNull() ? in.get("time").getAsLong() : 0;
            match.startTime = time != 0 ? time : System.currentTimeMillis() / 1000;
            matchState = MATCH_RUNNING;
        } else if (step == 1 && matchState == MATCH_RUNNING) {
            matchState = MATCH_PAUSED;
        } else if (step == 2 && matchState == MATCH_PAUSED) {
            matchState = MATCH_RUNNING;
        } else if (step == 3 && matchState != MATCH_NONE) {
            endMatch();
            matchState = MATCH_NONE;
        } else {
            fail(out, "match state " + matchState);
        }
    }

    /** Stores the running match as a record. */
    private void endMatch() {
        if (match != null) {
            match.stopTime = System.currentTimeMillis() / 1000;
            records.add(match);
            match = null;
        }
    }

    /**
     * The one place where the sensor sends its stored matches to the server over Wi-Fi: one POST
     * of the backend's uploadMatchData (at the system property api.url) per record, the last with
     * isFinish 1; the records sent move to getUploaded(). False when it has no Wi-Fi network to go
     * through or the server refuses.
     */
    boolean uploadRecords(int user) {
        if (!joined() || System.getProperty("api.url") == null) {
            return false;
        }
        int total = records.size();
        for (int i = 0; i < total; i++) {
            Record record = records.get(0);
            JsonObject data = new JsonObject();
            data.addProperty("matchId", record.matchId);
            data.addProperty("startTime", record.startTime);
            data.addProperty("stopTime", record.stopTime);
            data.addProperty("record", i + 1);
            data.addProperty("records", total);
            Map<String, String> form = new LinkedHashMap<>();
            form.put("matchId", String.valueOf(record.matchId));
            form.put("userId", String.valueOf(user));
            form.put("deviceSn", sn);
            form.put("deviceData", data.toString());
            form.put("dataType", "match");
            form.put("foot", foot);
            form.put("isFinish", i == total - 1 ? "1" : "0");
            if (!post(System.getProperty("api.url") + "v2/match/uploadMatchData", form)) {
                return false;
            }
            record.user = user;
            uploaded.add(records.remove(0));
        }
        return true;
    }

    /** A form POST; true when the server answers code 200. */
    private static boolean post(String url, Map<String, String> form) {
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : form.entrySet()) {
                if (e.getValue() != null) {
                    body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonElement code = new Gson().fromJson(in, JsonObject.class).get("code");
                return code != null && code.getAsInt() == 200;
            }
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** Downloads then flashes the new Wi-Fi firmware; the module restarts switched off. */
    private void upgradeWifi(final int newVersion) {
        if (!joined()) {
            wifiTask = WIFI_UPGRADE_FAILED;
            return;
        }
        wifiTask = WIFI_DOWNLOADING;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            wifiTask = WIFI_UPGRADING;
            handler.postDelayed(() -> {
                wifiTask = WIFI_IDLE;
                wifiVersion = newVersion;
                wifiOn = false;
                gpsOn = false;
            }, UPGRADE_STEP_MS);
        }, UPGRADE_STEP_MS);
    }

    /** The Wi-Fi module is on and one of the stored networks is within reach. */
    private boolean joined() {
        if (!wifiOn) {
            return false;
        }
        for (Map.Entry<String, String> entry : wifi.entrySet()) {
            if (entry.getValue().equals(networksAround.get(entry.getKey()))) {
                return true;
            }
        }
        return false;
    }

    /** The NMEA GGA sentence of the current fix. */
    private String gga() {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        String body = String.format(Locale.US, "GPGGA,%02d%02d%02d.00,%s,%s,%s,%s,1,%02d,1.0,0.0,M,0.0,M,,",
                utc.get(Calendar.HOUR_OF_DAY), utc.get(Calendar.MINUTE), utc.get(Calendar.SECOND),
                degMin(Math.abs(lat), 2), lat >= 0 ? "N" : "S", degMin(Math.abs(lon), 3), lon >= 0 ? "E" : "W",
                satellites);
        int sum = 0;
        for (char c : body.toCharArray()) {
            sum ^= c;
        }
        return String.format(Locale.US, "$%s*%02X", body, sum);
    }

    private static String degMin(double deg, int degDigits) {
        int d = (int) deg;
        return String.format(Locale.US, "%0" + degDigits + "d%08.5f", d, (deg - d) * 60);
    }

    private static void fail(JsonObject out, String reason) {
        out.addProperty("code", 1);
        out.addProperty("reason", reason);
    }

    private static int integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * Notifies the answer in packets of at most 20 bytes. A packet never starts inside a character
     * nor, after the first, with '{' (the app takes '{' at a packet's start as a new message).
     */
    private void send(JsonObject answer) {
        if (notify == null) {
            return;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        int start = 0;
        while (start < bytes.length) {
            int end = Math.min(start + PACKET, bytes.length);
            while (end < bytes.length && end > start + 1 && ((bytes[end] & 0xC0) == 0x80 || bytes[end] == '{')) {
                end--;
            }
            notify.onNotify(SERVICE, NOTIFY_CHAR, Arrays.copyOfRange(bytes, start, end));
            start = end;
        }
    }
}
