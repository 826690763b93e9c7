/*
 * Stand-in for the realsil SDK's BinInfo, which is not served here: what BinFactory.loadImageBinInfo
 * found in an image file.
 */
package com.realsil.sdk.dfu.model;

import com.realsil.sdk.dfu.image.BaseBinInputStream;
import com.realsil.sdk.dfu.image.SubFileInfo;

import java.util.List;

public class BinInfo {
    public String path;
    public String fileName;
    public long fileSize;
    /** true for a pack of several images */
    public boolean isPackFile;
    public byte icType;
    /** image version (single image files) */
    public int version;
    /** every image of a pack */
    public List<SubFileInfo> subFileInfos;
    /** the pack images that passed the checks */
    public List<SubFileInfo> supportSubFileInfos;
    /** every image found */
    public List<BaseBinInputStream> mBinInputStreams;
    /** the images that passed the checks */
    public List<BaseBinInputStream> supportBinInputStreams;
}
