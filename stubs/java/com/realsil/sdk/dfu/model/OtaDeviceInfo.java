/*
 * Stand-in for the realsil SDK's OtaDeviceInfo, which is not served here: the device's OTA
 * abilities and image versions, parsed from what it answers to GET_DEVICE_INFO (1536) and
 * GET_IMAGE_INFO (1537). Layouts (little-endian), as the stand-in sensor (DfuSensor) sends them:
 *
 * device info (1536), 14 bytes (missing bytes read as 0):
 *   0  u8  icType (<=3 Bee1 family, 4 BBPro, 5 Bee2)
 *   1  u8  otaVersion
 *   2  u8  flags: bit0 RWS, bit1 buffer check, bit2 AES, bit3 AES on every 16 bytes (else the first only)
 *   3  u8  update mechanism (1: activate and reboot after each image)
 *   4  u8  appFreeBank
 *   5  u8  updateBankIndicator
 *   6  u16 otaTempBufferSize, in 4 KiB
 *   8  u16 maxBufferchecksize
 *   10 u32 imageVersionIndicator (16 slots of 2 bits)
 * image info (1537): 5-byte entries, u8 bit number then u32 version.
 */
package com.realsil.sdk.dfu.model;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class OtaDeviceInfo {
    /** the link the info came over (2: SPP) */
    private final int protocolType;
    public int icType;
    public int otaVersion;
    public int appFreeBank;
    public int updateBankIndicator;
    public int imageVersionIndicator;
    public int otaTempBufferSize;
    public int maxBufferchecksize;
    private int flags;
    private int updateMechanism;
    private List<ImageVersionInfo> imageVersionInfos = new ArrayList<>();
    private byte[] rwsSecondaryAddr;

    public OtaDeviceInfo(int protocolType) {
        this.protocolType = protocolType;
    }

    public void parse(byte[] value) {
        ByteBuffer b = ByteBuffer.wrap(Arrays.copyOf(value, Math.max(14, value.length)))
                .order(ByteOrder.LITTLE_ENDIAN);
        icType = b.get(0) & 0xFF;
        otaVersion = b.get(1) & 0xFF;
        flags = b.get(2) & 0xFF;
        updateMechanism = b.get(3) & 0xFF;
        appFreeBank = b.get(4) & 0xFF;
        updateBankIndicator = b.get(5) & 0xFF;
        otaTempBufferSize = b.getShort(6) & 0xFFFF;
        maxBufferchecksize = b.getShort(8) & 0xFFFF;
        imageVersionIndicator = b.getInt(10);
    }

    public void setImageVersionValues(byte[] value) {
        imageVersionInfos = new ArrayList<>();
        if (value == null) {
            return;
        }
        ByteBuffer b = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i + 5 <= value.length; i += 5) {
            imageVersionInfos.add(new ImageVersionInfo(b.get(i) & 0xFF, b.getInt(i + 1)));
        }
    }

    public void setRwsSecondaryAddr(byte[] addr) {
        rwsSecondaryAddr = addr;
    }

    public List<ImageVersionInfo> getImageVersionInfos() {
        return imageVersionInfos;
    }

    /** Bee1 family: slot 0; BBPro/Bee2: slot 4 (or its upper bank 20). */
    public int getPatchVersion() {
        return versionOf(icType <= 3 ? 0 : 4);
    }

    /** Bee1 family: slot 1; BBPro/Bee2: slot 5 (or 21). */
    public int getAppVersion() {
        return versionOf(icType <= 3 ? 1 : 5);
    }

    /** Bee1 family: slot 4. */
    public int getPatchExtensionVersion() {
        return versionOf(4);
    }

    private int versionOf(int bitNumber) {
        for (ImageVersionInfo info : imageVersionInfos) {
            if (info.getBitNumber() == bitNumber || info.getBitNumber() == bitNumber + 16) {
                return info.getVersion();
            }
        }
        return 0;
    }

    public boolean isRwsEnabled() {
        return (flags & 1) != 0;
    }

    public boolean isBufferCheckEnabled() {
        return (flags & 2) != 0;
    }

    public boolean isAesEncryptEnabled() {
        return (flags & 4) != 0;
    }

    /** 0: only the first 16 bytes of a packet are encrypted; 1: every 16 bytes. */
    public int getAesEncryptMode() {
        return (flags >> 3) & 1;
    }

    public int getUpdateMechanism() {
        return updateMechanism;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "OtaDeviceInfo{protocol=%d, icType=%d, otaVersion=%d, flags=0x%02X, "
                        + "updateMechanism=%d, appFreeBank=%d, updateBankIndicator=%d, imageVersionIndicator=0x%08X, "
                        + "patch=%d, app=%d, rwsSecondary=%s}", protocolType, icType, otaVersion, flags,
                updateMechanism, appFreeBank, updateBankIndicator, imageVersionIndicator,
                getPatchVersion(), getAppVersion(), Arrays.toString(rwsSecondaryAddr));
    }
}
