/*
 * Holds the fixed UUIDs used with the Bluetooth client; BleWriteUtils writes to RX_CHAR_UUID under
 * RX_SERVICE_UUID.
 */
package com.welvizo.magicsoccer.utils.Bluetooth;

import java.util.UUID;

/**
 * 传感器的蓝牙服务与特征:RX 特征写指令,TX 特征收通知
 */
public class BluetoothUUID {
    public static final UUID RX_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID RX_CHAR_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID TX_CHAR_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
}
