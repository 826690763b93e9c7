/*
 * Stand-in for BluetoothKit's BluetoothClient, which is not served here: the phone's BLE side over
 * the sensors in range (SensorDevice). It scans them by name, connects, subscribes to and writes
 * their characteristics; every answer comes on the main thread, as the library's do.
 * The sensors in range and the phone's Bluetooth switch are static: a test or the launcher sets them.
 */
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BluetoothClient {
    /** mac -> sensor in range; used on the main thread only */
    private static final Map<String, SensorDevice> inRange = new LinkedHashMap<>();
    private static boolean bluetoothOpened = true;

    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();
    private Handler searchHandler;
    private SearchResponse searchResponse;

    /**
     * The context is ignored here; the library uses it to reach the system Bluetooth service.
     */
    public BluetoothClient(Context context) {
    }

    /** Puts a sensor in range of the phone. */
    public static void addDevice(SensorDevice device) {
        inRange.put(device.getMac(), device);
    }

    /** Takes a sensor out of range; its link, if any, drops. */
    public static void removeDevice(String mac) {
        SensorDevice device = inRange.remove(mac);
        if (device != null) {
            device.dropConnection();
        }
    }

    /** Takes every sensor out of range. */
    public static void clearDevices() {
        for (String mac : new ArrayList<>(inRange.keySet())) {
            removeDevice(mac);
        }
    }

    /** The phone's Bluetooth switch; turning it off drops every link. */
    public static void setBluetoothOpened(boolean opened) {
        bluetoothOpened = opened;
        if (!opened) {
            for (SensorDevice device : inRange.values()) {
                device.dropConnection();
            }
        }
    }

    public boolean isBluetoothOpened() {
        return bluetoothOpened;
    }

    /**
     * Always succeeds and turns the static switch on; the library asks the system adapter, which
     * can refuse.
     */
    public boolean openBluetooth() {
        bluetoothOpened = true;
        return true;
    }

    /** Reports the sensors in range at the end of each round, then stops. */
    public void search(SearchRequest request, final SearchResponse response) {
        stopSearch();
        final Handler handler = new Handler(Looper.getMainLooper());
        searchHandler = handler;
        searchResponse = response;
        handler.post(response::onSearchStarted);
        for (int i = 1; i <= request.getTimes(); i++) {
            handler.postDelayed(() -> {
                if (!bluetoothOpened) {
                    return;
                }
                for (SensorDevice device : new ArrayList<>(inRange.values())) {
                    response.onDeviceFounded(new SearchResult(device.getName(), device.getMac()));
                }
            }, (long) request.getDuration() * i);
        }
        handler.postDelayed(() -> {
            searchHandler = null;
            searchResponse = null;
            response.onSearchStopped();
        }, (long) request.getDuration() * request.getTimes());
    }

    public void stopSearch() {
        if (searchHandler != null) {
            searchHandler.removeCallbacksAndMessages(null);
            SearchResponse response = searchResponse;
            searchHandler = null;
            searchResponse = null;
            response.onSearchCanceled();
        }
    }

    public void connect(final String mac, final BleConnectResponse response) {
        post(() -> {
            SensorDevice device = bluetoothOpened ? inRange.get(mac) : null;
            if (device == null) {
                response.onResponse(Constants.REQUEST_FAILED, null);
                return;
            }
            if (!device.isConnected()) {
                device.connect(this);
                statusChanged(mac, Constants.STATUS_CONNECTED);
            }
            response.onResponse(Constants.REQUEST_SUCCESS, new BleGattProfile());
        });
    }

    public void disconnect(final String mac) {
        post(() -> {
            SensorDevice device = inRange.get(mac);
            if (device != null) {
                device.dropConnection();
            }
        });
    }

    /**
     * Only ever connected or disconnected here; the library also reports connecting and
     * disconnecting.
     */
    public int getConnectStatus(String mac) {
        SensorDevice device = inRange.get(mac);
        return device != null && device.isConnected()
                ? Constants.STATUS_DEVICE_CONNECTED : Constants.STATUS_DEVICE_DISCONNECTED;
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> listeners = statusListeners.get(mac);
        if (listeners == null) {
            listeners = new ArrayList<>();
            statusListeners.put(mac, listeners);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> listeners = statusListeners.get(mac);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /** Subscribes to the sensor's notify characteristic; its packets then come to response.onNotify. */
    public void notify(final String mac, final UUID service, final UUID character, final BleNotifyResponse response) {
        post(() -> {
            SensorDevice device = linked(mac, service, character, SensorDevice.NOTIFY_CHAR);
            if (device == null) {
                response.onResponse(Constants.REQUEST_FAILED);
                return;
            }
            device.setNotify(response);
            response.onResponse(Constants.REQUEST_SUCCESS);
        });
    }

    public void unnotify(final String mac, final UUID service, final UUID character, final BleUnnotifyResponse response) {
        post(() -> {
            SensorDevice device = linked(mac, service, character, SensorDevice.NOTIFY_CHAR);
            if (device == null) {
                response.onResponse(Constants.REQUEST_FAILED);
                return;
            }
            device.setNotify(null);
            response.onResponse(Constants.REQUEST_SUCCESS);
        });
    }

    /** Writes to the sensor's write characteristic; the sensor answers on its notify characteristic. */
    public void write(final String mac, final UUID service, final UUID character, final byte[] value, final BleWriteResponse response) {
        post(() -> {
            SensorDevice device = linked(mac, service, character, SensorDevice.WRITE_CHAR);
            if (device == null) {
                if (response != null) {
                    response.onResponse(Constants.REQUEST_FAILED);
                }
                return;
            }
            if (response != null) {
                response.onResponse(Constants.REQUEST_SUCCESS);
            }
            device.receive(value);
        });
    }

    /** The sensor when it is linked to this phone and has the given characteristic, else null. */
    private SensorDevice linked(String mac, UUID service, UUID character, UUID expected) {
        SensorDevice device = inRange.get(mac);
        if (device == null || !device.isConnected()
                || !SensorDevice.SERVICE.equals(service) || !expected.equals(character)) {
            return null;
        }
        return device;
    }

    /** Tells the listeners of mac that its link went up or down. */
    void statusChanged(final String mac, final int status) {
        post(() -> {
            List<BleConnectStatusListener> listeners = statusListeners.get(mac);
            if (listeners != null) {
                for (BleConnectStatusListener listener : new ArrayList<>(listeners)) {
                    listener.onConnectStatusChanged(mac, status);
                }
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
