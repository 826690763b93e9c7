/*
 * Stand-in for the realsil SDK's BaseBinInputStream, which is not served here: reads one firmware
 * image, its 12-byte header and then its payload, in the stand-in's own layout below (the SDK's is
 * not known here). The Bee1, BBPro and Bee2 parsers share it.
 *
 * Image file (".bin"), little-endian:
 *   0   u16  binId     image kind: 512 (0x0200) patch, 768 (0x0300) app
 *   2   u16  crc16     CRC-16/CCITT-FALSE (CRC16.calcCrc16) of the payload
 *   4   u32  version   compared with the device's version of that image
 *   8   u24  length    payload bytes after the header
 *   11  u8   icType    <=3 Bee1 family, 4 BBPro (the sensors), 5 Bee2
 *   12  payload
 * The 12 header bytes are what SppDfuTask sends in START_DFU; the device checks the payload it
 * received against length and crc16 when it validates the image.
 *
 * Pack file (".bin", several images; see MergeFileManager), little-endian:
 *   0   "PACK"     4 bytes 0x50 0x41 0x43 0x4B
 *   4   u8         icType
 *   5   u8         count N
 *   6   N x 5 bytes: u8 bitNumber (image slot, e.g. 4 patch, 5 app), u32 offset of that image
 *       (an image as above) from the start of the pack
 */
package com.realsil.sdk.dfu.image;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseBinInputStream extends InputStream {
    /** the image version, as BinFactory's version checks compare it */
    public int be;
    /** the image kind (512 patch, 768 app) */
    public int binId;
    private final InputStream in;
    private final byte[] header = new byte[12];
    private final byte icType;
    private int remain;

    protected BaseBinInputStream(InputStream in) throws IOException {
        this.in = in;
        if (read(in, header) < header.length) {
            in.close();
            throw new IOException("image header too short");
        }
        ByteBuffer b = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        binId = b.getShort(0) & 0xFFFF;
        be = b.getInt(4);
        remain = b.getInt(8) & 0xFFFFFF;
        icType = header[11];
    }

    private static int read(InputStream in, byte[] buf) throws IOException {
        int total = 0;
        int n;
        while (total < buf.length && (n = in.read(buf, total, buf.length - total)) > 0) {
            total += n;
        }
        return total;
    }

    /** The 12 header bytes. */
    public byte[] getHeaderBuf() {
        return header;
    }

    public byte getIcType() {
        return icType;
    }

    public int getImageVersion() {
        return be;
    }

    /** Payload bytes not read yet. */
    public int remainSizeInBytes() {
        return remain;
    }

    @Override
    public int read() throws IOException {
        if (remain <= 0) {
            return -1;
        }
        int c = in.read();
        if (c >= 0) {
            remain--;
        }
        return c;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        if (remain <= 0) {
            return -1;
        }
        int n = in.read(b, off, Math.min(len, remain));
        if (n > 0) {
            remain -= n;
        }
        return n;
    }

    /** Reads len payload bytes into buf (fewer at the end of the payload); -1 when none are left. */
    public int read(byte[] buf, int len) throws IOException {
        int total = 0;
        int n;
        while (total < len && (n = read(buf, total, len - total)) > 0) {
            total += n;
        }
        return total == 0 && len > 0 ? -1 : total;
    }

    /** Reads one packet, as many payload bytes as buf holds. */
    public int readPacket(byte[] buf) throws IOException {
        return read(buf, buf.length);
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
