/*
 * Loads firmware upgrade ".bin" files and picks which images in them should be sent to a device.
 * Both loaders first check the path and its suffix, then ask MergeFileManager whether the file is
 * a packed file of sub-images. For a packed file, sub-files are chosen either by decoding the
 * device's imageVersionIndicator (when deviceInfo reports a non-zero otaVersion) or by walking the
 * packed list in order. Otherwise the whole file is opened as one image stream whose subclass
 * depends on icType. Each candidate then passes bank and bit-mask filters and, when enabled,
 * validateImageVersion or validateSubBinVersion, which use checkVersion and throw DfuException
 * when a version is too low.
 */
package com.realsil.sdk.dfu.image;

import android.text.TextUtils;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.core.utility.FileUtils;
import com.realsil.sdk.dfu.DfuException;
import com.realsil.sdk.dfu.model.BinInfo;
import com.realsil.sdk.dfu.model.ImageVersionInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 升级文件加载工具类
 * <br/>支持以下升级文件的加载：<br/>
 * <ul>
 * <li>单次签名文件：多个bin文件合并成一个bin文件</li>
 * <li>单独的bin文件：未合并的bin文件</li>
 * </ul>
 */
public class BinFactory {
    /**
     * Compared case-insensitively with the path's suffix, so both "fw.bin" and "fw.BIN" are
     * accepted.
     */
    public static final String FILE_SUFFIX = "BIN";


    /**
     * Opens the file from its first byte and wraps it in the stream subclass picked by icType, so
     * the header is parsed from offset 0; a file that cannot be opened raises an IOException from
     * the FileInputStream constructor.
     */
    public static BaseBinInputStream openInputStream(int icType, String path) throws IOException {
        ZLogger.v(String.format(Locale.US, "filePath=%s, icType=%d", path, icType));
        BaseBinInputStream lbis;
        FileInputStream fis = new FileInputStream(path);

        // icType: <=3 bee1, 4 bbpro, 5 bee2
        if (icType <= 3) {
            // Any icType up to 3, including 0 or negative values, takes the Bee1 parser.
            lbis = new BinInputStreamBee1(fis);
        } else if (icType == 4) {
            lbis = new BinInputStreamBbpro(fis);
        } else if (icType == 5) {
            lbis = new BinInputStreamBee2(fis);
        } else {
            // An icType above 5 gets no parser; callers such as loadImageBinFile and
            // loadImageBinInfo test for null and then add nothing.
            lbis = null;
        }
        return lbis;
    }

    /**
     * Same choice of parser as above, but the stream is first advanced by position bytes so the
     * header is read from that offset; any IOException is printed and turned into a null result
     * instead of being thrown.
     */
    public static BaseBinInputStream openInputStream(String path, int position, int icType) {
        InputStream is;
        BaseBinInputStream lbis = null;
        try {
            ZLogger.v(String.format(Locale.US, "filePath=%s, startAddr=%d, icType=%d", path, position, icType));
            is = new FileInputStream(path);
            // The skip must come before the wrapper is built, because the wrapper reads its header
            // from wherever the raw stream currently stands.
            is.skip(position);
            if (icType <= 3) {
                lbis = new BinInputStreamBee1(is);
            } else if (icType == 4) {
                lbis = new BinInputStreamBbpro(is);
            } else if (icType == 5) {
                lbis = new BinInputStreamBee2(is);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lbis;
    }

    /**
     * 加载升级文件，返回BaseBinInputStream的列表
     *
     * @param path                   文件路径
     * @param deviceImageIndicator   设备支持的升级文件类型(bitNumber)
     * @param deviceInfo             otaDeviceInfo
     * @param versionCheckEnabled 是否进行版本号验证
     * @return 符合条件的BaseBinInputStream列表
     */

    public static List<BaseBinInputStream> loadImageBinFile(String path, int deviceImageIndicator,
                                                            OtaDeviceInfo deviceInfo, final boolean versionCheckEnabled) throws DfuException {
        // A null or empty path is rejected before any file access or suffix parsing.
        if (TextUtils.isEmpty(path)) {
            throw new DfuException("laod image file error", 4098);
        }

        String suffix = FileUtils.getSuffix(path);
        if (!FILE_SUFFIX.equalsIgnoreCase(suffix)) {
            throw new DfuException("the file suffix is not right", 4099);
        }

        ZLogger.v(String.format(Locale.US, "fileIndicator=0x%08X, filePath=%s, versionCheckEnabled=%b",
                deviceImageIndicator, path, versionCheckEnabled));
        // With no deviceInfo, otaVersion 0 and icType 3 are assumed, which sends packed files down
        // the list-walking branch and single files to the Bee1 parser.
        int otaVersion = 0;
        int icType = 3;
        if (deviceInfo != null) {
            otaVersion = deviceInfo.otaVersion;
            icType = deviceInfo.icType;
        }
        ZLogger.v(String.format(Locale.US, "device >> otaVersion=%d, icType=0x%02X", otaVersion, icType));

        List<BaseBinInputStream> mBinInputStreams = new ArrayList<>();

        // A null manager means the file is not a packed file, so the single-image branch further
        // down is used.
        MergeFileManager mfm = MergeFileManager.getMergeFileManager(path);
        if (mfm != null) {
            // otaVersion can only be non-zero when deviceInfo was non-null above, so the
            // deviceInfo fields read inside this loop are never reached through a null reference.
            if (otaVersion != 0) {
                for (int i = 0; i < 16; i++) {
                    // Each of the 16 slots uses two bits of the indicator to pick bitNumber i or
                    // 16+i; for example, indicator 0x6 gives slot 0 value 2 and bitNumber 0, slot
                    // 1 value 1 and bitNumber 17, and slot 2 value 0 and bitNumber 2 (or 18 when
                    // updateBankIndicator is 2); values 2 and 3 always keep i.
                    int binId = (deviceInfo.imageVersionIndicator >> (2 * i)) & 0x3;
                    int bitNumber = i;
                    if (binId == 0x0) {
                        if (deviceInfo.updateBankIndicator == 2) {
                            bitNumber = 16 + i;
                        }
                    } else if (binId == 0x1) {
                        bitNumber = 16 + i;
                    }
                    // deviceImageIndicator is a bit mask of the image types the caller allows; a
                    // slot whose bit is clear is skipped before the packed file is asked for its
                    // stream.
                    if (!BinIndicator.isIndicatorEnabled(deviceImageIndicator, bitNumber)) {
                        ZLogger.v("image file disable: bitNumber=" + bitNumber);
                        continue;
                    }
                    BaseBinInputStream binInputStream = mfm.getBinInputStreamByType(bitNumber);
                    // Because of the short-circuit, validateImageVersion runs only when checking
                    // is enabled; it throws rather than returning false, so a too-low version
                    // aborts the whole load instead of skipping one image.
                    if (binInputStream != null && (!versionCheckEnabled || validateImageVersion(bitNumber, binInputStream.be, deviceInfo))) {
                        mBinInputStreams.add(binInputStream);
                    }
                }
            } else {
                // Used when the device reports otaVersion 0 or no deviceInfo was given; sub-files
                // are taken in the packed file's own order and filtered by their stored bitNumber.
                List<SubFileInfo> subFileInfos = mfm.getSubFileArrayList();
                if (subFileInfos != null && subFileInfos.size() > 0) {
                    for (int i = 0; i < subFileInfos.size(); i++) {
                        SubFileInfo sfi = subFileInfos.get(i);
                        int bitNumber = sfi.bitNumber;
                        if (!BinIndicator.isIndicatorEnabled(deviceImageIndicator, bitNumber)) {
                            ZLogger.v("image file disable: bitNumber=" + bitNumber);
                            continue;
                        }
                        // Sub-files that yield no stream for the pack's icType are dropped without
                        // a log line.
                        BaseBinInputStream binInputStream = sfi.getBinInputStream(mfm.getIcType());
                        if (binInputStream == null) {
                            continue;
                        }

                        boolean validPartitionEnabled = true;
                        // For packs with icType up to 3, bitNumber 1 is kept only when appFreeBank
                        // is 0 and bitNumber 2 only when it is 1, so at most one of the pair
                        // survives; with appFreeBank 1, bitNumber 1 is skipped and 2 is kept, and
                        // with no deviceInfo both are kept.
                        if (mfm.getIcType() <= 3) {//只考虑Bin文件的appFreeBank检查
                            if (bitNumber == 1) {
                                if (deviceInfo != null && deviceInfo.appFreeBank != 0) {
                                    validPartitionEnabled = false;
                                    ZLogger.d("ignore subfile, appFreeBank=" + deviceInfo.appFreeBank);
                                }
                            } else if (bitNumber == 2) {
                                if (deviceInfo != null && deviceInfo.appFreeBank != 1) {
                                    validPartitionEnabled = false;
                                    ZLogger.d("ignore subfile, appFreeBank=" + deviceInfo.appFreeBank);
                                }
                            }
                        }

                        if (!validPartitionEnabled) {
                            continue;
                        }

                        // deviceInfo may be null here; validateImageVersion then returns true with
                        // no checks.
                        if (versionCheckEnabled && !validateImageVersion(bitNumber, binInputStream.be, deviceInfo)) {
                            continue;
                        }
                        mBinInputStreams.add(binInputStream);
                    }
                }
            }

            // The manager is closed once all sub-streams have been taken; a failure to close is
            // only logged, and the list built so far is still returned.
            try {
                mfm.close();
            } catch (IOException e) {
                e.printStackTrace();
                ZLogger.e(e.toString());
            }
        } else {
            try {
                // The whole file is treated as one image parsed with the device's icType (or the
                // default 3); its version check goes by the binId read from the stream rather than
                // by a bitNumber.
                BaseBinInputStream binInputStream = openInputStream(icType, path);
                if (binInputStream != null
                        && (!versionCheckEnabled || validateSubBinVersion(binInputStream.binId, binInputStream.be, deviceInfo))) {
                    mBinInputStreams.add(binInputStream);
                }
            } catch (IOException e) {
                // An open or read failure is printed and swallowed, so this method returns an
                // empty list rather than throwing, unlike loadImageBinInfo.
                e.printStackTrace();
            }
        }
        // The list is never null; it is empty when nothing matched or the file could not be read.
        return mBinInputStreams;
    }

    /**
     * Builds a BinInfo holding the file's path, name and size plus three lists: every stream that
     * could be decoded, the streams that passed the bank and version checks, and for packed files
     * the SubFileInfo entry of each passing stream; unlike loadImageBinFile it ignores any caller
     * bit mask and also requires the file to exist.
     */
    public static BinInfo loadImageBinInfo(String path, OtaDeviceInfo deviceInfo,
                                           boolean versionCheckEnabled) throws DfuException {
        if (TextUtils.isEmpty(path)) {
            throw new DfuException("invalid path", 4098);
        }

        String suffix = FileUtils.getSuffix(path);
        if (!FILE_SUFFIX.equalsIgnoreCase(suffix)) {
            throw new DfuException("invalid suffix", 4099);
        }

        // Existence is checked before MergeFileManager touches the file, so a missing file fails
        // with its own error code rather than falling through to the single-image branch.
        File file = new File(path);
        if (!file.exists()) {
            throw new DfuException("image file not exist", 4100);
        }

        ZLogger.v(String.format(Locale.US, "filePath=%s, versionCheckEnabled=%b",
                path, versionCheckEnabled));
        int otaVersion = 0;
        int icType = 3;
        if (deviceInfo != null) {
            otaVersion = deviceInfo.otaVersion;
            icType = deviceInfo.icType;
        }
        ZLogger.v(String.format(Locale.US, "device >> otaVersion=%d, icType=0x%02X", otaVersion, icType));

        BinInfo mBinInfo = new BinInfo();
        mBinInfo.path = file.getPath();
        mBinInfo.fileName = file.getName();
        mBinInfo.fileSize = file.length();

        List<SubFileInfo> subFileInfos = new ArrayList<>();
        List<BaseBinInputStream> mBinInputStreams = new ArrayList<>();
        List<BaseBinInputStream> supportBinInputStreams = new ArrayList<>();
        MergeFileManager mfm = MergeFileManager.getMergeFileManager(path);
        if (mfm != null) {
            mBinInfo.isPackFile = true;
            // The pack header's icType is narrowed to a byte and then replaces the device value
            // for choosing parsers in this branch.
            mBinInfo.icType = (byte) mfm.getIcType();
            mBinInfo.subFileInfos = mfm.getSubFileArrayList();
            // A device with icType up to 3 accepts any pack icType up to 3, while other devices
            // need an exact match: device 2 with pack 1 passes, device 4 with pack 5 throws; with
            // no deviceInfo the check is skipped.
            if (deviceInfo != null) {
                if(icType <= 3) {
                    if(mBinInfo.icType > 3){
                        throw new DfuException("ic conflict", 4102);
                    }
                }else{
                    if(icType != mBinInfo.icType){
                        throw new DfuException("ic conflict", 4102);
                    }
                }
            }

            if (otaVersion != 0) {
                for (int i = 0; i < 16; i++) {
                    int binId = (deviceInfo.imageVersionIndicator >> (2 * i)) & 0x3;
                    int bitNumber = i;
                    if (binId == 0x0) {
                        if (deviceInfo.updateBankIndicator == 2) {
                            bitNumber = 16 + i;
                        }
                    } else if (binId == 0x1) {
                        bitNumber = 16 + i;
                    }
                    // Sub-files are looked up by the bitNumber decoded from the device indicator,
                    // and any slot with no sub-file or no stream is skipped.
                    SubFileInfo subFileInfo = mfm.getSubFileByType(bitNumber);
                    BaseBinInputStream mBinInputStream = null;
                    if(subFileInfo!=null){
                        mBinInputStream = subFileInfo.getBinInputStream(mBinInfo.icType);
                    }
                    if (mBinInputStream == null) {
                        continue;
                    }
                    // Added before the version check, so mBinInputStreams lists every decodable
                    // image whether or not it would be accepted.
                    mBinInputStreams.add(mBinInputStream);
                    if(versionCheckEnabled && !validateImageVersion(bitNumber, mBinInputStream.be, deviceInfo)){
                        continue;
                    }
                    supportBinInputStreams.add(mBinInputStream);
                    // In the packed branches, subFileInfos and supportBinInputStreams are always
                    // appended together, so equal indexes pair a sub-file with its stream.
                    subFileInfos.add(subFileInfo);
                }
            } else {
                List<SubFileInfo> list = mfm.getSubFileArrayList();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        SubFileInfo sfi = list.get(i);
                        // The stream is built with the pack's own icType, not the device's.
                        BaseBinInputStream mBinInputStream = sfi.getBinInputStream(mBinInfo.icType);
                        int bitNumber = sfi.bitNumber;

                        if (mBinInputStream == null) {
                            continue;
                        }

                        //统一保存到mBinInputStreams列表
                        mBinInputStreams.add(mBinInputStream);

                        boolean supportEnabled = true;
                        // Same bank rule as in loadImageBinFile: bitNumber 1 needs appFreeBank 0
                        // and bitNumber 2 needs appFreeBank 1, and only for packs with icType up
                        // to 3.
                        if (mBinInfo.icType <= 3) {//只考虑Bin文件的appFreeBank检查
                            if (bitNumber == 1) {
                                if (deviceInfo != null && deviceInfo.appFreeBank != 0) {
                                    ZLogger.d("ignore subfile, appFreeBank=" + deviceInfo.appFreeBank);
                                    supportEnabled = false;
                                }
                            } else if (bitNumber == 2) {
                                if (deviceInfo != null && deviceInfo.appFreeBank != 1) {
                                    ZLogger.d("ignore subfile, appFreeBank=" + deviceInfo.appFreeBank);
                                    supportEnabled = false;
                                }
                            }
                        } else if (mBinInfo.icType == 4) {

                        } else if (mBinInfo.icType == 5) {

                        }

                        if (!supportEnabled) {
                            continue;
                        }

                        // A failed version check throws from validateImageVersion, so an image
                        // that is too old stops the whole call rather than just being left out.
                        if (versionCheckEnabled && !validateImageVersion(bitNumber, mBinInputStream.be, deviceInfo)) {
                            continue;
                        }

                        //添加符合条件的SubFileInfo
                        subFileInfos.add(sfi);
                        supportBinInputStreams.add(mBinInputStream);
                    }
                }
            }

            try {
                // Closed after all sub-streams are taken; a close failure is only logged.
                mfm.close();
            } catch (IOException e) {
                e.printStackTrace();
                ZLogger.e(e.toString());
            }
        } else {
            // A single image has no pack header, so the device icType (or the default 3) is used
            // until the stream reports its own.
            mBinInfo.icType = (byte) icType;

            if (deviceInfo != null) {
                if(icType <= 3) {
                    if(mBinInfo.icType > 3){
                        throw new DfuException("ic conflict", 4102);
                    }
                }else{
                    if(icType != mBinInfo.icType){
                        throw new DfuException("ic conflict", 4102);
                    }
                }
            }

            try {
                // Any IOException while opening is rethrown below as a DfuException, so a missing
                // parser yields no streams while a read failure fails the call.
                BaseBinInputStream binInputStream = openInputStream(mBinInfo.icType, path);
                if (binInputStream != null) {
                    mBinInputStreams.add(binInputStream);

                    if (!versionCheckEnabled || validateSubBinVersion(binInputStream.binId, binInputStream.be, deviceInfo)) {
                        supportBinInputStreams.add(binInputStream);
                    }

                    // After a successful open, icType and version are overwritten with the values
                    // the stream read from the file header.
                    mBinInfo.icType = binInputStream.getIcType();
                    mBinInfo.version = binInputStream.getImageVersion();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Unlike the list loader, I/O failures here propagate to the caller as a
                // DfuException.
                throw new DfuException(e.getMessage(), 4097);
            }
        }

        // For a single image, supportSubFileInfos stays empty even when the stream is accepted, so
        // only the two stream lists describe it.
        mBinInfo.mBinInputStreams = mBinInputStreams;
        mBinInfo.supportBinInputStreams = supportBinInputStreams;
        mBinInfo.supportSubFileInfos = subFileInfos;

        return mBinInfo;
    }

    /**
     * 对bin文件版本号进行验证
     *
     * @param bitNumber  bit
     * @param fileVersion 文件版本号
     * @param deviceInfo  设备信息
     * @return true 版本号通过验证；版本号过低时抛出异常
     */
    private static boolean validateImageVersion(int bitNumber, int fileVersion, OtaDeviceInfo deviceInfo) throws DfuException {
        // Returns true when deviceInfo is null, and otherwise either returns true or throws
        // DfuException with code 278; it never returns false, so callers' false branches are never
        // taken.
        if (deviceInfo != null) {
            int otaVersion = deviceInfo.otaVersion;
            int icType = deviceInfo.icType;
            // With otaVersion 0, a fixed bitNumber table is checked against the device's getters
            // using "<=", so an equal version is rejected: file 0x0102 against device 0x0102
            // throws; bitNumbers not in the table pass.
            if (otaVersion == 0) {//OTA_VERSION_0
                // For icType up to 3, bitNumber 0 is checked against the patch version, 1 and 2
                // against the app version, and 4 against the patch extension version.
                if (icType <= 3) {
                    switch (bitNumber) {
                        case 0:
                            if (fileVersion <= deviceInfo.getPatchVersion()) {
                                ZLogger.w(String.format(Locale.US, "patch iamge version low: file(%04X)<device(%04X)",
                                        fileVersion, deviceInfo.getPatchVersion()));
                                throw new DfuException("patch image version low", 278);
                            }
                            break;
                        case 1:
                        case 2:
                            if (fileVersion <= deviceInfo.getAppVersion()) {
                                ZLogger.w(String.format(Locale.US, "app iamge version low: file(%04X)<device(%04X)",
                                        fileVersion, deviceInfo.getAppVersion()));
                                throw new DfuException("app image version low", 278);
                            }
                            break;
                        case 4:
                            if (fileVersion <= deviceInfo.getPatchExtensionVersion()) {
                                ZLogger.w(String.format(Locale.US, "patch extension iamge version low: file(%04X)<device(%04X)",
                                        fileVersion, deviceInfo.getPatchExtensionVersion()));
                                throw new DfuException("patch extension image version low", 278);
                            }
                            break;
                    }
                } else if (icType == 4) {
                    switch (bitNumber) {
                        case 4:
                        case 20:
                            if (fileVersion <= deviceInfo.getPatchVersion()) {
                                ZLogger.w(String.format(Locale.US, "patch iamge version low: file(%04X)<device(%04X)",
                                        fileVersion, deviceInfo.getPatchVersion()));
                                throw new DfuException("patch image version low", 278);
                            }
                            break;
                        case 5:
                        case 21:
                            if (fileVersion <= deviceInfo.getAppVersion()) {
                                ZLogger.w(String.format(Locale.US, "app iamge version low: file(%04X)<device(%04X)",
                                        fileVersion, deviceInfo.getAppVersion()));
                                throw new DfuException("app image version low", 278);
                            }
                            break;
                    }
                } else if (icType == 5) {
                    switch (bitNumber) {
                        case 4:
                        case 20:
                            if (fileVersion <= deviceInfo.getPatchVersion()) {
                                ZLogger.w(String.format(Locale.US, "patch iamge version low: file(%04X)<device(%04X)",
                                        fileVersion, deviceInfo.getPatchVersion()));
                                throw new DfuException("patch image version low", 278);
                            }
                            break;
                        case 5:
                        case 21:
                            if (fileVersion <= deviceInfo.getAppVersion()) {
                                ZLogger.w(String.format(Locale.US, "app iamge version low: file(%04X)<device(%04X)",
                                        fileVersion, deviceInfo.getAppVersion()));
                                throw new DfuException("app image version low", 278);
                            }
                            break;
                    }
                }
            } else {
                // With a non-zero otaVersion, the rule comes from the per-ic indicator table (BEE2
                // for 5, BBPRO for 4); the first entry with a matching bitNumber ends the search,
                // and if that entry has checking disabled, no check is made.
                BinIndicator binIndicator = null;
                // icType up to 3, and any icType other than 4 or 5, leaves binIndicator null, so
                // the image passes.
                if (icType <= 3) {
                    ZLogger.d("not support version check for bee1 when otaVersion=1");
                } else if (icType == 5) {
                    for (BinIndicator indicator : BinIndicator.BEE2) {
                        if (indicator.bitNumber == bitNumber) {
                            if (indicator.versionCheckEnabled) {
                                binIndicator = indicator;
                            }
                            break;
                        }
                    }
                } else if (icType == 4) {
                    for (BinIndicator indicator : BinIndicator.BBPRO) {
                        if (indicator.bitNumber == bitNumber) {
                            if (indicator.versionCheckEnabled) {
                                binIndicator = indicator;
                            }
                            break;
                        }
                    }
                }
                if (binIndicator != null) {
                    ZLogger.d(binIndicator.toString());
                    // The file version is compared, in the indicator's versionFormat, with the
                    // device's version for the same bitNumber; the first matching entry decides,
                    // and an image the device does not report passes.
                    List<ImageVersionInfo> versionInfos = deviceInfo.getImageVersionInfos();
                    if (versionInfos != null && versionInfos.size() > 0) {
                        for (ImageVersionInfo ivi : versionInfos) {
                            if (ivi.getBitNumber() == bitNumber) {
                                if (!checkVersion(fileVersion, ivi.getVersion(), binIndicator.versionFormat)) {
                                    ZLogger.w(String.format(Locale.US, "iamge version low: bitNumber=%d, file(%04X)<device(%04X)",
                                            bitNumber, fileVersion, ivi.getVersion()));
                                    throw new DfuException("image version low", 278);
                                } else {
                                    ZLogger.v("version validate ok: " + fileVersion);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * 对独立bin文件进行版本验证
     *
     * @param binId        bin文件的id
     * @param fileVersion  文件的版本号
     * @param deviceInfo otaDeviceInfo
     * @return 验证结果 true-验证通过
     */
    private static boolean validateSubBinVersion(int binId, int fileVersion, OtaDeviceInfo deviceInfo) throws DfuException {
        // Same structure as validateImageVersion but keyed by the binId from a single image's
        // header; a null deviceInfo, icType up to 3, or an unknown icType passes without checks.
        if (deviceInfo != null) {
            int otaVersion = deviceInfo.otaVersion;
            if (otaVersion == 0) {//OTA_VERSION_0
                if (deviceInfo.icType <= 3) {
                    ZLogger.d("not support version check for bee1 when otaVersion=0");
                } else if (deviceInfo.icType == 4) {
                    // Here "<" is used, so an equal version passes: file 0x0102 against device
                    // 0x0102 is accepted, while validateImageVersion would reject it; binId 512 is
                    // compared with getPatchVersion and 768 with getAppVersion.
                    switch (binId) {
                        case 512:
                            if (fileVersion < deviceInfo.getPatchVersion()) {
                                ZLogger.w(String.format(Locale.US, "patch iamge version low: file(%04X)<device(%04X)",
                                        fileVersion, deviceInfo.getPatchVersion()));
                                throw new DfuException("patch image version low", 278);
                            }
                            break;
                        case 768:
                            if (fileVersion < deviceInfo.getAppVersion()) {
                                ZLogger.w(String.format(Locale.US, "app iamge version low: file(%04X)<device(%04X)",
                                        fileVersion, deviceInfo.getAppVersion()));
                                throw new DfuException("app image version low", 278);
                            }
                            break;
                    }
                } else if (deviceInfo.icType == 5) {
                    switch (binId) {
                        case 512:
                            if (fileVersion < deviceInfo.getPatchVersion()) {
                                ZLogger.w(String.format(Locale.US, "patch iamge version low: file(%04X)<device(%04X)",
                                        fileVersion, deviceInfo.getPatchVersion()));
                                throw new DfuException("patch image version low", 278);
                            }
                            break;
                        case 768:
                            if (fileVersion < deviceInfo.getAppVersion()) {
                                ZLogger.w(String.format(Locale.US, "app iamge version low: file(%04X)<device(%04X)",
                                        fileVersion, deviceInfo.getAppVersion()));
                                throw new DfuException("app image version low", 278);
                            }
                            break;
                    }
                }
            } else {
                // The indicator is found by its subBinId, and then its bitNumber is used to find
                // the device's reported version, turning a header binId into a bitNumber.
                BinIndicator binIndicator = null;
                if (deviceInfo.icType <= 3) {
                    ZLogger.d("not support version check for bee1 when otaVersion=1");
                } else if (deviceInfo.icType == 5) {
                    for (BinIndicator indicator : BinIndicator.BEE2) {
                        if (indicator.subBinId == binId) {
                            if (indicator.versionCheckEnabled) {
                                binIndicator = indicator;
                            }
                            break;
                        }
                    }
                } else if (deviceInfo.icType == 4) {
                    for (BinIndicator indicator : BinIndicator.BBPRO) {
                        if (indicator.subBinId == binId) {
                            if (indicator.versionCheckEnabled) {
                                binIndicator = indicator;
                            }
                            break;
                        }
                    }
                }
                if (binIndicator != null) {
                    ZLogger.d(binIndicator.toString());
                    List<ImageVersionInfo> versionInfos = deviceInfo.getImageVersionInfos();
                    if (versionInfos != null && versionInfos.size() > 0) {
                        for (ImageVersionInfo ivi : versionInfos) {
                            // Matching on the indicator's bitNumber, not on binId, because the
                            // device version list is indexed by bitNumber.
                            if (ivi.getBitNumber() == binIndicator.bitNumber) {
                                if (!checkVersion(fileVersion, ivi.getVersion(), binIndicator.versionFormat)) {
                                    ZLogger.w(String.format(Locale.US, "iamge version low: bitNumber=%d, file(%04X)<device(%04X)",
                                            binIndicator.bitNumber, fileVersion, ivi.getVersion()));
                                    throw new DfuException("image version low", 278);
                                } else {
                                    ZLogger.v("version validate ok: " + fileVersion);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * 对版本号进行比较
     *
     * @param firmwareVersion1 文件版本号
     * @param firmwareVersion2 远端设备版本号
     * @param versionFormat    版本号格式
     * @return true 文件版本号满足升级条件
     */
    public static boolean checkVersion(int firmwareVersion1, int firmwareVersion2, int versionFormat) {
        // Returns true when the file version (first argument) is strictly newer than the device
        // version in the given format; formats 4 and any unlisted format also accept equal values,
        // and every format rejects equal values otherwise.
        boolean checkingEnable = true;
        // Format 1 compares the four bytes from the lowest to the highest, so byte 0 weighs most:
        // file 0x00000102 against device 0x00000201 gives byte 0 0x02 > 0x01 and returns true even
        // though the plain number is smaller.
        if (versionFormat == 1) {
            if ((firmwareVersion1 & 0XFF) > (firmwareVersion2 & 0XFF)) {
                checkingEnable = true;
            } else if ((firmwareVersion1 & 0XFF) == (firmwareVersion2 & 0XFF)) {
                if ((firmwareVersion1 >> 8 & 0xFF) > (firmwareVersion2 >> 8 & 0xFF)) {
                    checkingEnable = true;
                } else if ((firmwareVersion1 >> 8 & 0xFF) == (firmwareVersion2 >> 8 & 0xFF)) {
                    if ((firmwareVersion1 >> 16 & 0xFF) > (firmwareVersion2 >> 16 & 0XFF)) {
                        checkingEnable = true;
                    } else if ((firmwareVersion1 >> 16 & 0xFF) == (firmwareVersion2 >> 16 & 0XFF)) {
                        if ((firmwareVersion1 >> 24 & 0XFF) > (firmwareVersion2 >> 24 & 0XFF)) {
                            checkingEnable = true;
                        } else {
                            checkingEnable = false;
                        }
                    } else {
                        checkingEnable = false;
                    }
                } else {
                    checkingEnable = false;
                }
            } else {
                checkingEnable = false;
            }
        } else if (versionFormat == 6) {
            if ((firmwareVersion1 & 0XFF) > (firmwareVersion2 & 0XFF)) {
                checkingEnable = true;
            } else if ((firmwareVersion1 & 0XFF) == (firmwareVersion2 & 0XFF)) {
                if ((firmwareVersion1 >> 8 & 0xFF) > (firmwareVersion2 >> 8 & 0xFF)) {
                    checkingEnable = true;
                } else if ((firmwareVersion1 >> 8 & 0xFF) == (firmwareVersion2 >> 8 & 0xFF)) {
                    if ((firmwareVersion1 >> 16 & 0xFF) > (firmwareVersion2 >> 16 & 0XFF)) {
                        checkingEnable = true;
                    } else if ((firmwareVersion1 >> 16 & 0xFF) == (firmwareVersion2 >> 16 & 0XFF)) {
                        if ((firmwareVersion1 >> 24 & 0XFF) > (firmwareVersion2 >> 24 & 0XFF)) {
                            checkingEnable = true;
                        } else {
                            checkingEnable = false;
                        }
                    } else {
                        checkingEnable = false;
                    }
                } else {
                    checkingEnable = false;
                }
            } else {
                checkingEnable = false;
            }
        } else if (versionFormat == 2) {
            if ((firmwareVersion1 >> 24 & 0XFF) > (firmwareVersion2 >> 24 & 0XFF)) {
                checkingEnable = true;
            } else if ((firmwareVersion1 >> 24 & 0XFF) == (firmwareVersion2 >> 24 & 0XFF)) {
                if ((firmwareVersion1 >> 16 & 0XFF) > (firmwareVersion2 >> 16 & 0XFF)) {
                    checkingEnable = true;
                } else if ((firmwareVersion1 >> 16 & 0XFF) == (firmwareVersion2 >> 16 & 0XFF)) {
                    if ((firmwareVersion1 >> 8 & 0XFF) > (firmwareVersion2 >> 8 & 0XFF)) {
                        checkingEnable = true;
                    } else if ((firmwareVersion1 >> 8 & 0XFF) == (firmwareVersion2 >> 8 & 0XFF)) {
                        if ((firmwareVersion1 & 0XFF) > (firmwareVersion2 & 0xFF)) {
                            checkingEnable = true;
                        } else {
                            checkingEnable = false;
                        }
                    } else {
                        checkingEnable = false;
                    }
                } else {
                    checkingEnable = false;
                }
            } else {
                checkingEnable = false;
            }
        } else if (versionFormat == 3) {
            if ((firmwareVersion1 & 0XF) > (firmwareVersion2 & 0XF)) {
                checkingEnable = true;
            } else if ((firmwareVersion1 & 0XF) == (firmwareVersion2 & 0XF)) {
                if ((firmwareVersion1 >> 4 & 0XFF) > (firmwareVersion2 >> 4 & 0XFF)) {
                    checkingEnable = true;
                } else if ((firmwareVersion1 >> 4 & 0XFF) == (firmwareVersion2 >> 4 & 0XFF)) {
                    if ((firmwareVersion1 >> 12 & 0X7FFF) > (firmwareVersion2 >> 12 & 0X7FFF)) {
                        checkingEnable = true;
                    } else if ((firmwareVersion1 >> 12 & 0X7FFF) == (firmwareVersion2 >> 12 & 0X7FFF)) {
                        if ((firmwareVersion1 >> 27 & 0X1F) > (firmwareVersion2 >> 27 & 0X1F)) {
                            checkingEnable = true;
                        } else {
                            checkingEnable = false;
                        }
                    } else {
                        checkingEnable = false;
                    }
                } else {
                    checkingEnable = false;
                }
            } else {
                checkingEnable = false;
            }
        } else if (versionFormat == 5) {
            if ((firmwareVersion1 & 0XF) > (firmwareVersion2 & 0XF)) {
                checkingEnable = true;
            } else if ((firmwareVersion1 & 0XF) == (firmwareVersion2 & 0XF)) {
                if ((firmwareVersion1 >> 4 & 0XFF) > (firmwareVersion2 >> 4 & 0XFF)) {
                    checkingEnable = true;
                } else if ((firmwareVersion1 >> 4 & 0XFF) == (firmwareVersion2 >> 4 & 0XFF)) {
                    if ((firmwareVersion1 >> 12 & 0X7FFF) > (firmwareVersion2 >> 12 & 0X7FFF)) {
                        checkingEnable = true;
                    } else if ((firmwareVersion1 >> 12 & 0X7FFF) == (firmwareVersion2 >> 12 & 0X7FFF)) {
                        if ((firmwareVersion1 >> 21 & 0X1F) > (firmwareVersion2 >> 21 & 0X1F)) {
                            checkingEnable = true;
                        } else {
                            checkingEnable = false;
                        }
                    } else {
                        checkingEnable = false;
                    }
                } else {
                    checkingEnable = false;
                }
            } else {
                checkingEnable = false;
            }
        } else if (versionFormat == 4) {
            // Format 4 is a plain signed int comparison in which equality passes: 0x0105 against
            // 0x0105 returns true.
            if (firmwareVersion1 < firmwareVersion2) {
                checkingEnable = false;
            } else {
                checkingEnable = true;
            }
        } else {
            // Any other format, including 0, is handled like format 4.
            if (firmwareVersion1 < firmwareVersion2) {
                checkingEnable = false;
            } else {
                checkingEnable = true;
            }
        }
        return checkingEnable;
    }
}
