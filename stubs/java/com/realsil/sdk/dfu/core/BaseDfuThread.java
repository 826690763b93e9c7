/*
 * Stand-in for the realsil SDK's BaseDfuThread, which is not served here: the DFU worker thread
 * that SppDfuTask extends. It keeps the state SppDfuTask works with, reports states, progress and
 * device info to the DfuThreadCallback, loads the image(s) of DfuConfig's file through BinFactory
 * and scans for the device after it rebooted into OTA mode. start() runs the update (SppDfuTask.run).
 */
package com.realsil.sdk.dfu.core;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.text.TextUtils;

import com.realsil.sdk.bbpro.core.transportlayer.DfuSensor;
import com.realsil.sdk.core.algorithm.CRC16;
import com.realsil.sdk.core.bluetooth.scanner.ScannerParams;
import com.realsil.sdk.dfu.DfuException;
import com.realsil.sdk.dfu.image.BaseBinInputStream;
import com.realsil.sdk.dfu.image.BinFactory;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class BaseDfuThread extends Thread {
    protected final Context mContext;
    protected final DfuConfig mConfig;
    protected final DfuThreadCallback mDfuCallback;
    protected BluetoothAdapter bluetoothAdapter;
    protected Scanner scanner;
    /** paces the packets when set; the stand-in link needs none */
    protected FlowControl flowControl;
    protected final AesCipher mAesCipher = new AesCipher();
    /** key for devices that want the image AES-encrypted; none is configured here */
    protected byte[] mAesKey;

    protected final Object mConnectLock = new Object();
    protected final Object mNotifyLock = new Object();
    protected volatile int mProcessState;
    protected volatile int mErrorState;
    protected volatile int mConnectionState;
    protected volatile boolean mConnectCallbackReceived;
    protected volatile boolean mCharacteristicWriteCalled;
    protected volatile boolean userAborted;
    protected boolean initialized;
    protected boolean mEnvironmentReady;
    protected boolean mOtaModeEntered;
    /** false: the device is the secondary of a pair and waits for activeImage() */
    protected boolean isRwsMaster = true;
    protected boolean transferFinished;
    protected boolean bufferCheckReset;
    protected int mOtaWorkMode;
    protected String mAddress;
    protected String mDeviceAddress;

    protected OtaDeviceInfo otaDeviceInfo;
    protected BaseBinInputStream imageStream;
    protected BaseBinInputStream nextImageStream;
    protected int mBytesSentTotal;
    /** where the device is in the current image, counting the 12-byte header */
    protected int imageUpdateOffset;
    protected int mRemoteOtaFunctionInfo;
    protected int currentMaxBufferSize;
    protected int transferBlockSize = 256;
    protected int bufferCheckSize;
    protected int mOriginalFwVersion;

    private final DfuProgressInfo mProgressInfo = new DfuProgressInfo();
    private final DfuProgressInfo mOverallProgress = new DfuProgressInfo();
    private int mImageIndex;

    protected BaseDfuThread(Context context, DfuConfig config, DfuThreadCallback callback) {
        mContext = context;
        mConfig = config;
        mDfuCallback = callback;
    }

    protected void initialize() {
        scanner = new Scanner(createScannerParams());
    }

    protected abstract ScannerParams createScannerParams();

    @Override
    public void run() {
        initialize();
    }

    /** Checks the config; 0, or the error to report. */
    protected int prepareDfu() {
        mAddress = mConfig.getAddress();
        mOtaWorkMode = mConfig.getOtaWorkMode();
        String path = mConfig.getFilePath();
        if (TextUtils.isEmpty(path)) {
            return 4098;
        }
        if (!new File(path).exists()) {
            return 4100;
        }
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || mAddress == null || !BluetoothAdapter.checkBluetoothAddress(mAddress)) {
            return 4112;
        }
        mImageIndex = 0;
        return 0;
    }

    public boolean canContinue() {
        return !userAborted;
    }

    /** Errors that a second attempt cannot mend: a refused version and the app-side errors (0x1000..). */
    protected boolean isFatalError(int error) {
        return error == 278 || (error & 0xF000) == 0x1000;
    }

    /** Whether an image waits for activation (the update stopped at PENDING_ACTIVE_IMAGE). */
    public boolean activeImage(boolean apply) {
        return mProcessState == 523;
    }

    protected boolean isConnected() {
        return mConnectionState == 514;
    }

    protected boolean shouldSkipDisconnectWait() {
        return !isConnected();
    }

    protected void setConnectionState(int state) {
        mConnectionState = state;
    }

    /** Forgets the failed link before another round of connect attempts. */
    protected void resetConnection() {
        mErrorState = 0;
        setConnectionState(0);
    }

    protected void setProcessState(int state) {
        notifyProcessState(state, true);
    }

    protected void notifyProcessState(int state, boolean notify) {
        mProcessState = state;
        if (notify && mDfuCallback != null) {
            mDfuCallback.onStateChanged(state);
        }
    }

    protected void notifyProgressChanged() {
        transferFinished = mProgressInfo.isFileSendOver();
        if (mDfuCallback != null) {
            mDfuCallback.onProgressChanged(mProgressInfo);
        }
    }

    /** The stand-in link needs no pacing between packets. */
    protected void controlSpeed() {
    }

    public DfuProgressInfo getProgressInfo() {
        return mProgressInfo;
    }

    public DfuProgressInfo getOverallProgress() {
        return mOverallProgress;
    }

    public OtaDeviceInfo getOtaDeviceInfo() {
        return otaDeviceInfo;
    }

    protected void setBufferCheckSize(int size) {
        currentMaxBufferSize = size;
    }

    /** The packet size within a checked buffer (mode: the device's offset mode, not used here). */
    protected void setImageOffsetMtu(int mode, int mtu) {
        bufferCheckSize = mtu;
    }

    protected int calcCrcOf(byte[] buf, int length) {
        return CRC16.calcCrc16(buf, 0, length);
    }

    /** Opens the file's images again (as the device info allows) and takes the current one from its start. */
    protected void reloadImageStream() throws DfuException {
        closeInputStream(imageStream);
        closeInputStream(nextImageStream);
        List<BaseBinInputStream> streams = BinFactory.loadImageBinFile(mConfig.getFilePath(), -1,
                otaDeviceInfo, mConfig.isVersionCheckEnabled());
        imageStream = mImageIndex < streams.size() ? streams.get(mImageIndex) : null;
        nextImageStream = mImageIndex + 1 < streams.size() ? streams.get(mImageIndex + 1) : null;
        for (BaseBinInputStream stream : streams) {
            if (stream != imageStream && stream != nextImageStream) {
                closeInputStream(stream);
            }
        }
        if (imageStream != null) {
            mProgressInfo.setImage(imageStream.binId, mImageIndex, streams.size(), imageStream.remainSizeInBytes());
        }
    }

    /** On a new link to a device already read: starts the current image over. */
    protected void refreshEnvironment() throws DfuException {
        reloadImageStream();
    }

    protected void prepareNextImage() throws DfuException {
        mImageIndex++;
        reloadImageStream();
    }

    /** Moves the image stream to the device's offset (which counts the 12-byte header). */
    protected void seekImageStream(int offset, boolean bufferCheck) throws DfuException {
        checkImageStream(imageStream);
        int skip = Math.max(0, offset - 12);
        try {
            if (imageStream.skip(skip) != skip) {
                throw new DfuException("image shorter than the device's offset", 257);
            }
        } catch (IOException e) {
            throw new DfuException("Error while reading file", 257);
        }
        mProgressInfo.setBytesSent(skip);
    }

    protected void checkImageStream(BaseBinInputStream stream) throws DfuException {
        if (stream == null) {
            throw new DfuException("no image stream", 4097);
        }
    }

    protected void closeInputStream(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Waits until the device (at mDeviceAddress) is seen advertising, at most period ms. */
    protected void scanOtaDevice(long period) throws DfuException {
        scanner.scanDevice(true);
        long end = System.currentTimeMillis() + period;
        boolean found;
        while (!(found = scanner.sees(mDeviceAddress)) && canContinue() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                break;
            }
        }
        scanner.scanDevice(false);
        if (!found) {
            throw new DfuException("ota device not found", 263);
        }
    }

    /** Scans the air of the stand-in: the registered sensors that have no link. */
    protected class Scanner {
        private final ScannerParams params;
        private volatile boolean scanning;

        Scanner(ScannerParams params) {
            this.params = params;
        }

        public void scanDevice(boolean start) {
            scanning = start;
        }

        boolean sees(String address) {
            DfuSensor sensor = DfuSensor.find(address);
            return scanning && sensor != null && !sensor.isConnected();
        }
    }

    /** Paces packets: start() before one, block() after it. */
    protected interface FlowControl {
        void start();

        void block();
    }

    /** AES-ECB on 16-byte blocks, for devices that want the image encrypted. */
    protected static class AesCipher {
        private Cipher cipher;

        /** mode: the SDK's key mode, not used; false if the key is not an AES key. */
        public boolean aesInit(int mode, byte[] key) {
            try {
                cipher = Cipher.getInstance("AES/ECB/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        public byte[] aesEncrypt(byte[] data, int offset, int length) {
            try {
                return cipher.doFinal(data, offset, length);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
