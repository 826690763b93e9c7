/*
 * Stand-in for a foot sensor at the far end of the SPP link during a firmware update (not a class
 * of the SDK): a BBPro (icType 4) device that SppTransportLayer reaches instead of an RFCOMM socket.
 * It takes the DFU commands as SppDfuTask sends them and answers each with an ACK (opcode 0) and,
 * where the task waits for one, a data or notification frame:
 *   1536 GET_DEVICE_INFO   -> frame 1536: device info (layout in OtaDeviceInfo)
 *   1537 GET_IMAGE_INFO    -> frame 1537: (bit number, version) of its image slots
 *   1550 ENTER_OTA_MODE    -> reboots into OTA mode (drops the link)
 *   1545 TARGET_IMAGE_INFO -> notification [1, version u32, offset u32]: offset is 12 + the payload
 *                             bytes it holds of a started image (resume point), 0 when none
 *   1538 START_DFU         -> keeps the 12-byte image header (BaseBinInputStream), notification [1],
 *                             or [2] outside OTA mode / for another chip / an unknown binId
 *   1539 image data        -> keeps the bytes, frame 1539 [1] ([2] before START_DFU)
 *   1540 VALIDATE          -> notification [1] when it holds the whole payload of that binId with the
 *                             header's CRC-16, else [5] and it forgets the image
 *   1542 ACTIVE_RESET      -> installs a validated image (its slot takes the header's version) and
 *                             reboots into normal mode (drops the link)
 *   1541 RESET             -> forgets the image and reboots into normal mode
 *   others                 -> ACK status 2 (not supported)
 * Notifications are frames with opcode 1538 (EVENT_NOTIFY), one of those SppDfuTask reads as a
 * notification. Slots: 4 patch (binId 512), 5 app (binId 768), both at version 1 at first.
 * A test registers a sensor under an address with register(); a connect to another address is refused.
 */
package com.realsil.sdk.bbpro.core.transportlayer;

import com.realsil.sdk.core.algorithm.CRC16;
import com.realsil.sdk.dfu.image.BinIndicator;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class DfuSensor {
    public static final int IC_TYPE = 4;
    /** opcode of the notification frames */
    static final int EVENT_NOTIFY = 1538;
    /** update mechanism reported: activate and reboot after each image */
    static final int UPDATE_MECHANISM = 1;

    private static final Map<String, DfuSensor> SENSORS = new HashMap<>();
    private static volatile int dropAfterBytes = -1;

    private final String address;
    /** bit number -> version of the installed image */
    private final Map<Integer, Integer> versions = new TreeMap<>();
    private SppTransportLayer link;
    private int linkBytes;
    private boolean otaMode;
    private byte[] header;
    private final ByteArrayOutputStream image = new ByteArrayOutputStream();
    private boolean validated;

    private DfuSensor(String address) {
        this.address = address;
        versions.put(4, 1);
        versions.put(5, 1);
    }

    /** Puts a new sensor (fresh state) in range under address, replacing any earlier one. */
    public static synchronized DfuSensor register(String address) {
        DfuSensor sensor = new DfuSensor(address.toUpperCase(Locale.US));
        SENSORS.put(sensor.address, sensor);
        return sensor;
    }

    /** The sensor in range under address, or null. */
    public static synchronized DfuSensor find(String address) {
        return address == null ? null : SENSORS.get(address.toUpperCase(Locale.US));
    }

    /**
     * Every sensor drops each link once it has taken this many image bytes over it (-1, the
     * default: never). SppDfuTask then reconnects once and resumes; a second drop ends the update
     * with error 2048.
     */
    public static void dropAfterBytes(int bytes) {
        dropAfterBytes = bytes;
    }

    public String getAddress() {
        return address;
    }

    public synchronized boolean isConnected() {
        return link != null;
    }

    public synchronized boolean isOtaMode() {
        return otaMode;
    }

    /** Version of the image installed in slot bitNumber (4 patch, 5 app); 0 if none. */
    public synchronized int getVersion(int bitNumber) {
        Integer version = versions.get(bitNumber);
        return version == null ? 0 : version;
    }

    public synchronized void setVersion(int bitNumber, int version) {
        versions.put(bitNumber, version);
    }

    /** The payload bytes it received for the last image started. */
    public synchronized byte[] getReceivedImage() {
        return image.toByteArray();
    }

    synchronized boolean accept(SppTransportLayer transport) {
        if (link != null && link != transport) {
            return false;
        }
        if (link == null) {
            linkBytes = 0;
        }
        link = transport;
        return true;
    }

    synchronized void linkClosed(SppTransportLayer transport) {
        if (link == transport) {
            link = null;
        }
    }

    /** A frame from the phone. */
    synchronized void receive(SppTransportLayer transport, byte[] frame) {
        TransportLayerPacket command = TransportLayerPacket.parse(frame);
        if (command == null || link != transport) {
            return;
        }
        int opcode = command.getOpcode();
        byte[] params = command.getParameters();
        switch (opcode) {
            case 1536:
                ack(opcode, 0);
                send(1536, deviceInfo());
                break;
            case 1537:
                ack(opcode, 0);
                send(1537, imageInfo());
                break;
            case 1550:
                ack(opcode, 0);
                otaMode = true;
                drop();
                break;
            case 1545:
                ack(opcode, 0);
                send(EVENT_NOTIFY, ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN).put((byte) 1)
                        .putInt(header == null ? 0 : getVersion(slot(header)))
                        .putInt(header == null ? 0 : 12 + image.size()).array());
                break;
            case 1538:
                ack(opcode, 0);
                send(EVENT_NOTIFY, new byte[]{start(params)});
                break;
            case 1539:
                receiveData(params);
                break;
            case 1540:
                ack(opcode, 0);
                send(EVENT_NOTIFY, new byte[]{validate(params)});
                break;
            case 1542:
                ack(opcode, 0);
                if (validated) {
                    versions.put(slot(header), field(header, 4, 4));
                    header = null;
                    validated = false;
                }
                otaMode = false;
                drop();
                break;
            case 1541:
                ack(opcode, 0);
                header = null;
                validated = false;
                otaMode = false;
                drop();
                break;
            default:
                ack(opcode, 2);
        }
    }

    private byte[] deviceInfo() {
        byte[] info = new byte[14];
        info[0] = IC_TYPE;
        info[3] = UPDATE_MECHANISM;
        return info;
    }

    private byte[] imageInfo() {
        ByteBuffer b = ByteBuffer.allocate(versions.size() * 5).order(ByteOrder.LITTLE_ENDIAN);
        for (Map.Entry<Integer, Integer> e : versions.entrySet()) {
            b.put(e.getKey().byteValue()).putInt(e.getValue());
        }
        return b.array();
    }

    private byte start(byte[] params) {
        if (!otaMode || params.length < 12 || params[11] != IC_TYPE || slot(params) < 0) {
            return 2;
        }
        header = Arrays.copyOf(params, 12);
        image.reset();
        validated = false;
        return 1;
    }

    private void receiveData(byte[] params) {
        if (header == null || !otaMode) {
            send(1539, new byte[]{2});
            return;
        }
        image.write(params, 0, params.length);
        linkBytes += params.length;
        if (dropAfterBytes >= 0 && linkBytes >= dropAfterBytes) {
            drop();
        } else {
            send(1539, new byte[]{1});
        }
    }

    private byte validate(byte[] params) {
        byte[] payload = image.toByteArray();
        if (header != null && params.length >= 2 && field(params, 0, 2) == field(header, 0, 2)
                && payload.length == field(header, 8, 3)
                && CRC16.calcCrc16(payload, 0, payload.length) == field(header, 2, 2)) {
            validated = true;
            return 1;
        }
        header = null;
        validated = false;
        return 5;
    }

    /** The slot (bit number) for the binId in header, or -1. */
    private static int slot(byte[] header) {
        for (BinIndicator indicator : BinIndicator.BBPRO) {
            if (indicator.subBinId == field(header, 0, 2)) {
                return indicator.bitNumber;
            }
        }
        return -1;
    }

    /** Little-endian unsigned field of n bytes at offset. */
    private static int field(byte[] data, int offset, int n) {
        int value = 0;
        for (int i = n - 1; i >= 0; i--) {
            value = value << 8 | (data[offset + i] & 0xFF);
        }
        return value;
    }

    private void ack(int opcode, int status) {
        send(0, new byte[]{(byte) opcode, (byte) (opcode >> 8), (byte) status});
    }

    private void send(int opcode, byte[] params) {
        if (link != null) {
            link.deliver(TransportLayerPacket.frame(opcode, params));
        }
    }

    /** Drops the link, as a reboot or a lost radio link does. */
    private void drop() {
        SppTransportLayer transport = link;
        link = null;
        if (transport != null) {
            transport.linkLost(this);
        }
    }
}
