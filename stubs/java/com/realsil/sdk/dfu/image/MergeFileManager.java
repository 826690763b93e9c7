/*
 * Stand-in for the realsil SDK's MergeFileManager, which is not served here: reads the table of a
 * pack file (several images in one file; layout in BaseBinInputStream) and holds the file open
 * until close().
 */
package com.realsil.sdk.dfu.image;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class MergeFileManager {
    private final FileInputStream in;
    private final int icType;
    private final List<SubFileInfo> subFiles;

    private MergeFileManager(FileInputStream in, int icType, List<SubFileInfo> subFiles) {
        this.in = in;
        this.icType = icType;
        this.subFiles = subFiles;
    }

    /** The pack's manager, or null when the file is not a pack (or cannot be read). */
    public static MergeFileManager getMergeFileManager(String path) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            DataInputStream data = new DataInputStream(in);
            byte[] head = new byte[6];
            data.readFully(head);
            if (head[0] != 'P' || head[1] != 'A' || head[2] != 'C' || head[3] != 'K') {
                in.close();
                return null;
            }
            byte[] table = new byte[(head[5] & 0xFF) * 5];
            data.readFully(table);
            ByteBuffer b = ByteBuffer.wrap(table).order(ByteOrder.LITTLE_ENDIAN);
            List<SubFileInfo> subFiles = new ArrayList<>();
            for (int i = 0; i < table.length; i += 5) {
                subFiles.add(new SubFileInfo(path, table[i] & 0xFF, b.getInt(i + 1)));
            }
            return new MergeFileManager(in, head[4] & 0xFF, subFiles);
        } catch (IOException e) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    public int getIcType() {
        return icType;
    }

    public List<SubFileInfo> getSubFileArrayList() {
        return subFiles;
    }

    public SubFileInfo getSubFileByType(int bitNumber) {
        for (SubFileInfo info : subFiles) {
            if (info.bitNumber == bitNumber) {
                return info;
            }
        }
        return null;
    }

    public BaseBinInputStream getBinInputStreamByType(int bitNumber) {
        SubFileInfo info = getSubFileByType(bitNumber);
        return info == null ? null : info.getBinInputStream(icType);
    }

    public void close() throws IOException {
        in.close();
    }
}
