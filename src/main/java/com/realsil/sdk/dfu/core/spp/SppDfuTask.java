/*
 * Runs a firmware update over the SPP transport layer on its own thread: run() prepares the job,
 * uploadImages() connects, reads device and image info and enters OTA mode through
 * prepareDevice(), then transferImage() sends each image, and finally the images are activated or
 * the device is reset depending on RWS and master role. Outgoing commands pass through
 * sendCommand/sendCommandWithRetry/writeCommand or sendReadCommand to the SppTransportLayer
 * singleton. Replies arrive on the transport callback thread, where handleAck and handlePacket
 * store them in volatile fields and wake the DFU thread waiting on mWriteLock, mReadLock,
 * mNotifyLock or mConnectLock. Each request clears its result fields before sending and then waits
 * with a timeout. Failures travel as mErrorState values and DfuException codes, with 4128 used for
 * aborts throughout.
 */
package com.realsil.sdk.dfu.core.spp;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.realsil.sdk.bbpro.core.transportlayer.AckPacket;
import com.realsil.sdk.bbpro.core.transportlayer.SppTransportLayer;
import com.realsil.sdk.bbpro.core.transportlayer.TransportLayerCallback;
import com.realsil.sdk.bbpro.core.transportlayer.TransportLayerPacket;
import com.realsil.sdk.core.algorithm.CRC16;
import com.realsil.sdk.core.bluetooth.scanner.ScannerParams;
import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.core.utility.DataConverter;
import com.realsil.sdk.dfu.DfuConstants;
import com.realsil.sdk.dfu.DfuException;
import com.realsil.sdk.dfu.core.BaseDfuThread;
import com.realsil.sdk.dfu.core.DfuThreadCallback;
import com.realsil.sdk.dfu.image.BaseBinInputStream;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Locale;

/**
 * DFU worker for SPP links. It reuses the connection, progress and state fields of BaseDfuThread
 * and adds a request/response handshake on top of the transport layer callbacks.
 */
public class SppDfuTask extends BaseDfuThread {
    /**
     * Created lazily by getTransportLayer(); it stays null until the first connect or command,
     * which is why run() checks it before unregistering.
     */
    private SppTransportLayer mTransportLayer;
    /**
     * Monitor that sendCommandWithRetry waits on until handleAck or handlePacket sets
     * mCharacteristicWriteCalled and calls notifyAll.
     */
    private final Object mWriteLock = new Object();

    /**
     * Written on the callback thread, by handleAck for command acks and by handlePacket for the
     * status of data packets (opcode 1539); sendCommandWithRetry keeps writing until it becomes
     * true.
     */
    private volatile boolean mCommandAcked;
    /**
     * Parameters of the last notification. sendCommandWithRetry clears it before every command so
     * readNotification can tell a fresh reply from an old one.
     */
    private volatile byte[] mNotificationData = null;
    /**
     * readNotification sets this true and then false just before it waits; handlePacket sets it
     * true again, so a false value after the wait means the wait timed out.
     */
    private volatile boolean mNotificationReceived = false;

    /**
     * Set true before each command and cleared when the device answers with a failure status; when
     * it is false sendCommandWithRetry returns false instead of writing again.
     */
    private volatile boolean mNeedResend;

    /**
     * Monitor for sendReadCommand; handlePacket notifies it for read replies, and handleAck
     * notifies it when a device-info request is rejected.
     */
    private final Object mReadLock = new Object();

    /**
     * Reply parameters of the last read command; null when no reply has come or the device-info
     * request was rejected.
     */
    private volatile byte[] mReadData = null;
    /**
     * Tells sendReadCommand, after its timed wait, whether any reply or rejection actually
     * arrived.
     */
    private volatile boolean mReadCallbackCalled;

    /**
     * Registered with the transport layer and invoked on its thread; every handler only updates
     * shared fields and wakes the waiting DFU thread.
     */
    private TransportLayerCallback mTransportCallback = new TransportLayerCallback() {

        @Override
        public void onConnectionStateChanged(BluetoothDevice bluetoothDevice,
                                             boolean success,
                                             int connectionState) {
            super.onConnectionStateChanged(bluetoothDevice, success, connectionState);
            // Transport state 512 is stored as this task's state 514, the value that
            // connectRemoteDevice, readNotification and sendCommandWithRetry require before they
            // wait.
            if(connectionState == 512){
                setConnectionState(514);
            } else {
                // States other than 512 and 0 return early, so they neither change the state nor
                // wake a waiter on mConnectLock.
                if (connectionState != 0) {
                    return;
                }
                // A drop during state 521, which transferImage sets before sending, records 2048
                // in mErrorState; the next sendCommandWithRetry or readNotification then throws
                // with that code.
                if(mProcessState == 521) {
                    // Unexpected Connection Lost
                    mErrorState = 2048;
                    ZLogger.i(true, "disconnect in OTA process, mErrorState: " + mErrorState);
                }
                setConnectionState(0);
            }
            // Wakes connectRemoteDevice and waitUntilDisconnected, which both wait on mConnectLock
            // and then re-read mConnectionState.
            synchronized (mConnectLock) {
                mConnectCallbackReceived = true;
                mConnectLock.notifyAll();
            }
        }

        @Override
        public void onAckReceive(AckPacket ackPacket) {
            super.onAckReceive(ackPacket);
            handleAck(ackPacket);
        }

        @Override
        public void onDataReceive(TransportLayerPacket packet) {
            super.onDataReceive(packet);
            // Parsing errors are logged and swallowed so they do not propagate into the transport
            // thread; the DFU thread then ends its wait by timeout.
            try{
                handlePacket(packet);
            }catch (java.lang.Exception e){
                ZLogger.e(e.toString());
            }
        }

        @Override
        public void onError(int errorCode) {
            super.onError(errorCode);
        }
    };

    /**
     * Set from bit 0 of the reply to opcode 1547 in getRwsState; prepareEnvironment throws 282
     * while it is true, and run() clears it before uploading.
     */
    private boolean mDeviceNotReady = false;
    private int mCounter = 0;

    /**
     * The callback is registered only when the singleton is first fetched; connectRemoteDevice
     * registers it again because releaseTransport unregisters it after each teardown.
     */
    private SppTransportLayer getTransportLayer(){
        if(mTransportLayer == null){
            mTransportLayer = SppTransportLayer.getInstance();
            mTransportLayer.register(mTransportCallback);
        }
        return mTransportLayer;
    }

    public SppDfuTask(Context context, DfuThreadCallback dfuCallback, DfuConfig config){
        super(context, config, dfuCallback);
    }

    @Override
    protected void initialize(){
        super.initialize();

        initialized = true;
        ZLogger.d("initialize success");
    }

    @Override
    protected ScannerParams createScannerParams(){
        // The scan period matches the 31000 ms timeout that prepareDevice passes to scanOtaDevice.
        ScannerParams scannerParams = new ScannerParams(32);
        scannerParams.setScanPeriod(31000L);
        return scannerParams;
    }

    /**
     * Order matters: connect, then read the environment (full read on the first pass or after a
     * reset, refresh otherwise), then, unless OTA mode is already entered, send the enter-OTA
     * command, wait for the link to drop, scan and reconnect. Returns false only when no image
     * stream was loaded; every other failure is thrown.
     */
    private boolean prepareDevice() throws DfuException{
        boolean success = true;

        connectDevice(mDeviceAddress);

        if (!mEnvironmentReady) {
            // get device info
            prepareEnvironment();
        } else {
            refreshEnvironment();
        }
        // imageStream is set by reloadImageStream inside prepareEnvironment; when it is still
        // null, 4097 is reported and the upload stops.
        if(imageStream == null){
            notifyError(4097);
            success = false;
        } else if (!mOtaModeEntered ) {
            // enter ota mode if necessary
            enterOtaMode();
            scanOtaDevice(31000L);
            // After the scan the task reconnects to mDeviceAddress; any connect failure here
            // surfaces as DfuException 256.
            connectOrThrow(mDeviceAddress);
            mOtaModeEntered = true;
        }
        return success;
    }

    /**
     * Thread body: prepare, upload, then activate or finish according to RWS and master role, and
     * always unregister the callback at the end. Exceptions other than those handled inside
     * uploadImages are reported as error 0.
     */
    @Override
    public void run(){
        super.run();
        try {
            setName("");
            ZLogger.i("SppDfuTask running.");

            getOverallProgress().start();

            // A nonzero code from prepareDfu is reported before any connection is made.
            int error = prepareDfu();
            if (error != 0){
                notifyError(error);
                return;
            }

            setProcessState(514);
            // mAddress is the target given for the whole job; mDeviceAddress is the address the
            // next connect uses and is changed or cleared by uploadImages between images.
            mDeviceAddress = mAddress;
            // A nonzero mOtaWorkMode counts as OTA mode already entered, so prepareDevice skips
            // enterOtaMode and the rescan.
            mOtaModeEntered = mOtaWorkMode != 0;
            mDeviceNotReady = false;

            if(uploadImages()){
                // With RWS enabled the images are sent twice: after the first pass an active reset
                // is sent and state 522 set, the environment is dropped so the second uploadImages
                // re-reads device info, and a one second pause lets the master role move as the
                // log describes.
                if(getOtaDeviceInfo().isRwsEnabled()){
                    sendActiveReset();
                    setProcessState(522);

                    mOtaModeEntered = mOtaWorkMode != 0;
                    mEnvironmentReady = false;

                    ZLogger.d("wait master to handover ...");
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    if(uploadImages()){
                        // A non-master device ends in state 523 without a reset; the master sends
                        // the active reset and ends in state 258.
                        if(!isRwsMaster){
                            setProcessState(523);
                        }else {
                            sendActiveReset();
                            setProcessState(258);
                        }
                    }

                } else if (!isRwsMaster){
                    setProcessState(523);
                } else {
                    sendActiveReset();
                    setProcessState(258);
                }
            }
            // Closes the image stream on every path that reaches here, including failed uploads
            // that already reported an error.
            closeInputStream((InputStream)imageStream);

        } catch (Exception e) {
            e.printStackTrace();
            ZLogger.e(e.toString());

            // Error 0 goes through notifyError, which also stops scanning, releases the transport
            // and marks the task as aborted.
            notifyError(0);
        }

        ZLogger.d(true, "DfuThread stopped");

        // A run that ends in state 525 is converted to state 259 before the thread exits.
        if(mProcessState == 525) {
            setProcessState(259);
        }

        // Unregistering keeps later callbacks from the shared singleton from changing this task's
        // fields after the thread has finished.
        if(mTransportLayer !=null) {
            mTransportLayer.unregister(mTransportCallback);
        }
    }

    /**
     * Formats the first six bytes of an address, last byte first.
     *
     * @param array bytes of the address
     * @return formatted address, or null if fewer than six bytes are given
     */
    public static String formatAddressNegatitive(byte[] array) {
        return (array!= null && array.length>=6)? String.format("",array[5],array[4],
                array[3], array[2], array[1], array[0]):null;
    }

    /**
     * Loops once per image while canContinue() holds: prepare the device, transfer the current
     * image, add its bytes to mBytesSentTotal, then either finish on the last image or prepare the
     * next one according to the update mechanism. Returns true only after the last image; a loop
     * ended by canContinue() reports 4128.
     */
    private boolean uploadImages(){
        int retry = 0;
        boolean ret = false;
        while (canContinue()) {
            try {
                // A false result from either step has already been reported by that step, so
                // nothing more is reported here.
                if (!prepareDevice() || !transferImage())
                    return false;

                // mBytesSentTotal sums the bytes of the images that will be activated together; it
                // is reset to 0 whenever the device is reset between images.
                mBytesSentTotal += getProgressInfo().getBytesSent();
                if(getProgressInfo().isLastImageFile()) {
                    ZLogger.d("no pendding image file to upload.");
                    getOverallProgress().sendOver();
                    getProgressInfo().setActiveImageSize(mBytesSentTotal);
                    ret = true;
                } else {
                    ZLogger.d("has pendding image file to upload");
                    // Mechanism 1 activates each image on its own: the original address is
                    // restored, the environment is marked stale and the active reset sent, so the
                    // next pass reconnects and, if mOtaWorkMode is 0, enters OTA mode again.
                    if (getOtaDeviceInfo().getUpdateMechanism() == 1) {
                        mDeviceAddress = mAddress;
                        mOtaModeEntered = mOtaWorkMode != 0;
                        mEnvironmentReady = false;
                        mBytesSentTotal = 0;

                        sendActiveReset();
                        prepareNextImage();
                    } else if (getOtaDeviceInfo().getUpdateMechanism() == 3) {
                        if(nextImageStream != null) {
                            ZLogger.v(String.format(Locale.US, "nextBinSize=%d, mBytesSentBuffer=%d, otaTempBufferSize=%d",
                                    nextImageStream.remainSizeInBytes(), mBytesSentTotal,
                                    getOtaDeviceInfo().otaTempBufferSize * 4096));
                            if(nextImageStream.remainSizeInBytes() + mBytesSentTotal > getOtaDeviceInfo().otaTempBufferSize * 4096){
                                ZLogger.i("make device to enter the ota advertiser mode, and let the app continue update imae");
                                // With mDeviceAddress null and mOtaModeEntered true, the next
                                // prepareDevice connects to a null address and skips enterOtaMode.
                                mDeviceAddress = null;
                                mOtaModeEntered = true;
                                mEnvironmentReady = false;
                                mBytesSentTotal = 0;

                                activateImage((byte) 1);
                            }
                            prepareNextImage();
                        }
                    }
                }
            } catch (DfuException e) {
                ZLogger.e(DfuConstants.parseOtaState(mProcessState) + ", " + e.toString());
                int error = e.getErrorNumber();
                // An abort code resets the device through notifyErrorAndReset and returns at once
                // without a retry.
                if (error == 4128) {
                    notifyErrorAndReset(error, true);
                    return ret;
                }
                retry++;
                // retry is incremented before the test, so in normal mode (mOtaWorkMode 0) a first
                // non-fatal failure tears down the link and loops again, and a second failure
                // gives up; any other work mode or fatal error gives up on the first failure.
                if (mOtaWorkMode != 0 || retry >= 2
                        || isFatalError(error)) {
                    // retry only once, and only in normal mode
                    resetSystem();
                    // Only normal mode waits for the reset to drop the link before the error is
                    // reported.
                    if(mOtaWorkMode == 0)
                        waitUntilDisconnected();
                    notifyError(error);
                    return ret;
                }
                // Releases the link and transport so the next iteration's prepareDevice connects
                // from scratch.
                teminateConnection(error);
            }
            try {
                // Runs after each pass, including the successful last one, before ret is checked.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (ret) {
                return true;
            }
        }
        notifyError(4128);
        return false;
    }

    @Override
    public boolean activeImage(boolean apply) {
        boolean result = false;
        if (super.activeImage(apply)) {
            if (mConnectionState != 514) {
                ZLogger.i(true, "start to re-connect the RCU which going to active image, current state is: " +
                        mConnectionState);
                int error = connectWithRetry(mDeviceAddress, 3);
                if (error != 0) {
                    ZLogger.e("Something error in OTA process, errorCode: " + error + "mProcessState" + mProcessState);
                    notifyErrorAndReset(error, true);
                    return false;
                }
            }
            if (apply) {
                sendActiveReset();
                setProcessState(258);
            } else {
                resetSystem();
                // The disconnect wait is skipped when shouldSkipDisconnectWait() says so;
                // otherwise it blocks up to 32 seconds.
                if (!shouldSkipDisconnectWait())
                    waitUntilDisconnected();
                notifyErrorAndReset(274, true);
            }
            return true;
        }

        return result;
    }

    /**
     * Reads the device and image information and reloads the image stream.
     *
     * @throws DfuException
     */
    private void prepareEnvironment() throws DfuException {
        // Cleared first so that an exception leaves the flag false and the next prepareDevice
        // repeats the full read instead of refreshEnvironment().
        mEnvironmentReady = false;

        // When the task can no longer continue, 4128 is reported and the method returns normally
        // without loading a stream, so prepareDevice then reports 4097 as well.
        if (!canContinue()) {
            notifyError(4128);
            return;
        }

        setProcessState(517);

        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // A fresh info object is filled in order: device info (which also sets the buffer check
        // size), image versions, then the RWS secondary address and state when RWS is enabled.
        otaDeviceInfo = new OtaDeviceInfo(2);
        getDeviceInfo();
        getImageInfo();

        if(getOtaDeviceInfo().isRwsEnabled()){
            getRwsSecondaryAddress();
            getRwsState();
            if(mDeviceNotReady){
                // When bit 0 of the RWS state reply was set, the throw makes uploadImages count a
                // failure and possibly retry.
                throw new DfuException("spp rws state not ready", 282);
            }
        }

        ZLogger.d(getOtaDeviceInfo().toString());

        if(mDfuCallback != null)
            mDfuCallback.onDeviceInfoChanged(otaDeviceInfo);

        // The image stream is reloaded only after the device and image info have been stored.
        reloadImageStream();
        mEnvironmentReady = true;
        ZLogger.d("Ota Environment prepared.");
    }

    /**
     * Send <code>OPCODE_ENTER_OTA_MODE</code> to enter OTA mode.
     *
     * @throws DfuException
     */
    private void enterOtaMode() throws DfuException {
        // The shared abort flag is checked before each step that starts device traffic.
        if (userAborted)
            throw new DfuException("user aborted", 4128);

        try {
            setProcessState(518);
            ZLogger.d(true, "<< OPCODE_ENTER_OTA_MODE(0x01), enable device to enter OTA mode");
            // A failed enter-OTA command is only logged and mErrorState cleared, so the following
            // disconnect wait and later commands do not see that error.
            sendCommand((short) 1550, null);
        }catch (DfuException error){
            ZLogger.e("<< OPCODE_ENTER_OTA_MODE(0x01) failed, ignore it :" + error.getMessage());
            mErrorState = 0;
        }

        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Waits up to 32 seconds for the device to drop the link, then disconnects this side of
        // the transport in any case before the scan.
        if(mConnectionState != 0)
            waitUntilDisconnected();
        getTransportLayer().disconnect();
    }

    /**
     * Connects the bluetooth device
     *
     * @param address bluetooth address
     * @throws DfuException
     */
    private void connectDevice(String address) throws DfuException {
        // Makes two rounds of up to three connect attempts with resetConnection() between them; an
        // abort code in either round is thrown with the abort message.
        if (userAborted)
            throw new DfuException("user aborted", 4128);
        setProcessState(516);
        int error = connectWithRetry(address, 3);
        if(error != 0) {
            if (error == 4128)
                throw new DfuException("aborted, connectRemoteDevice failed", error);

            ZLogger.d("connect failed:" + error);
            resetConnection();
            error = connectWithRetry(address, 3);
            if(error != 0){
                if(error == 4128)
                    throw new DfuException("aborted, connectRemoteDevice failed", error);
                throw new DfuException("connectRemoteDevice failed", error);
            }
        }
    }

    /**
     * Connects after the OTA-mode scan; all failures, including aborts reported by
     * connectWithRetry, are thrown as 256.
     */
    private void connectOrThrow(String address) throws DfuException {
        if (userAborted)
            throw new DfuException("user aborted", 4128);
        setProcessState(520);
        int error = connectWithRetry(address, 3);
        if (error != 0) {
            ZLogger.e("An error occurred while connecting to the device, report error!!!");
            throw new DfuException("Unable to connect the device", 256);
        }
    }

    /**
     * Returns 0 on the first successful attempt, the last error after maxReconnectCount failures,
     * or 4128 when canContinue() turns false. Between attempts the state is set to 1280 and the
     * thread sleeps 1.6 seconds; with a count of 3 there are at most three attempts.
     */
    private int connectWithRetry(String address, int maxReconnectCount) {
        int retryTime = 0;

        while (canContinue()) {
            int error = connectRemoteDevice(address);
            if (error == 0) {
                return 0;
            } else if ((error & ~0x800) == 133) {
                ZLogger.w(true, "connect fail with GATT_ERROR, do not need disconnect");
            } else {
                disconnect();
            }
            setConnectionState(1280);
            try {
                Thread.sleep(1600);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }

            retryTime++;
            if (retryTime >= maxReconnectCount) {
                return error;
            }
        }

        return 4128;
    }

    /**
     * Transfers the current image. It reads the device's buffer check support, checks AES setup,
     * reads the target offset, starts DFU when the offset is 0, sends the data with the upload
     * routine that suits icType and buffer check, and then validates the image. It throws on
     * device errors and returns false only on abort or AES setup failure.
     */
    private boolean transferImage() throws DfuException{
        boolean result = false;

        if(!canContinue()){
            notifyError(4128);
            return false;
        }
        // State 521 marks the transfer; a link drop in this state sets mErrorState 2048 in the
        // callback.
        setProcessState(521);

        ZLogger.v(true, String.format("mOtaWorkMode=%s, ICType=%s",
                DfuConstants.parseOtaMode(mOtaWorkMode), DfuConstants.parseIcType(getOtaDeviceInfo().icType)));
        ZLogger.v(true, String.format(Locale.US, "mImageUpdateOffset=0x%08X(%d)",
                imageUpdateOffset, imageUpdateOffset));
        ZLogger.v(getProgressInfo().toString());

        // For icType up to 3 the device is asked for its OTA function version; a result of 1 turns
        // buffer check on and reads currentMaxBufferSize, which sizes the chunk used by
        // uploadImageWithBufferCheck.
        if(getOtaDeviceInfo().icType <= 3){
            mRemoteOtaFunctionInfo = getOtaFunctionVersion();
            ZLogger.v(true, "mRemoteOtaFunctionInfo=" + mRemoteOtaFunctionInfo);
            if(mRemoteOtaFunctionInfo == 1){
                setBufferCheckEnable(true);
                currentMaxBufferSize = getCurrentBufferSize();
                ZLogger.v(true, "mCurrentMaxBufferSize=" + currentMaxBufferSize);
            }
        } else {
            ZLogger.v(true, "isBufferCheckEnabled=" + getOtaDeviceInfo().isBufferCheckEnabled());
            // Newer ICs report buffer check support in the device info; only when it is set is
            // getBufferCheckInfo asked, which can also replace the buffer check size.
            if (!getOtaDeviceInfo().isBufferCheckEnabled()) {
                mRemoteOtaFunctionInfo = 0;
            } else {
                mRemoteOtaFunctionInfo = getBufferCheckInfo();
            }
            ZLogger.v(true, "mRemoteOtaFunctionInfo=" + mRemoteOtaFunctionInfo);
        }

        if (getOtaDeviceInfo().isAesEncryptEnabled()) {
            // The cipher must be initialised before any packet is encrypted; a missing key or
            // failed init reports 4113 and aborts the task.
            if(mAesKey == null || !mAesCipher.aesInit(3, mAesKey)){
                ZLogger.w(true, "encrpt initial error, the encrypted key is: " +
                        Arrays.toString(mAesKey));
                notifyError(4113);
                return false;
            }
        }

        // Sets mOriginalFwVersion and imageUpdateOffset from the device; an offset of 0 means
        // nothing of this image is stored yet, so startDfu sends the image header.
        getTargetImageInfo(getProgressInfo().getCurImageId());

        if(imageUpdateOffset == 0){
            startDfu();
        }

        // The device offset counts the 12-byte header, so the image is complete when offset minus
        // 12 reaches the image size: an image of 4096 bytes with offset 4108 gives 4096 >= 4096,
        // no data is sent and the image is only validated.
        if(imageUpdateOffset - 12 >= getProgressInfo().getImageSizeInBytes()){
            ZLogger.i(true, "Last send reach the bottom");
        } else if(getOtaDeviceInfo().icType <= 3){
            // Work mode 2 uses resumeImageTransfer, which adds the 12 header bytes to the progress
            // counts; other modes use prepareImageTransfer.
            if(mOtaWorkMode == 2)
                resumeImageTransfer(getProgressInfo().getCurImageId());
            else
                prepareImageTransfer(getProgressInfo().getCurImageId());

            if(mRemoteOtaFunctionInfo == 1){
                uploadImageWithBufferCheck(imageStream);
            }else {
                uploadFirmwareImage(imageStream);
            }
        } else if (getOtaDeviceInfo().icType != 4
                && getOtaDeviceInfo().icType != 5) {
            setImageOffset(getProgressInfo().getCurImageId());
        }else {
            setImageOffset(getProgressInfo().getCurImageId());
            if(mRemoteOtaFunctionInfo == 1){
                uploadImageWithBufferCheckBeeUpdate(imageStream);
            } else {
                uploadFirmwareImageForBeeUpdate(imageStream);
            }
        }

        // For mode 2 a 30 ms pause follows the data before the validate command.
        getProgressInfo().sendOver();
        if (mOtaWorkMode == 2) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        validateFwImage(getProgressInfo().getCurImageId());

        result = true;
        return result;
    }

    /**
     * Sends the active reset command without parameters.
     */
    private void sendActiveReset(){
        // A null parameter makes sendCommand pass length -1, so the command goes out with no
        // parameters.
        activateImage((byte[]) null);
    }

    /**
     * Wraps one byte as the only parameter; uploadImages passes 1 when the temporary image area is
     * full.
     */
    private void activateImage(byte offset) {
        activateImage(new byte[] { offset });
    }

    /**
     * Applies the image(s) and resets the device.
     *
     * @param data
     */
    private void activateImage( byte[] data) {
        setProcessState(524);
        try{
            ZLogger.d(true, String.format("<< CMD_OTA_ACTIVE_RESET(0x%04X)",
                    (short) 1542));
            sendCommand((short) 1542, data);
        }catch (DfuException error){
            if(error.getErrorNumber() == 4128){
                notifyErrorAndReset(4128, true);
                return;
            }
            ZLogger.d("Send the last command have some error, ignore it, errorCode="+error.getErrorNumber());
            mErrorState = 0;
        }
        if(getOtaDeviceInfo().isRwsEnabled()){
            ZLogger.d("RWS, no need to disconnect manully");
        } else {
            if (isConnected()) {
                waitUntilDisconnected();
            } else {
                ZLogger.d("device already connected");
            }
            teminateConnection(0);
        }
        closeInputStream(imageStream);
        ZLogger.i(true, "image active success");
    }

    /**
     * Upload firmware image to remote/target device
     *
     * @param binInputStream
     * @throws DfuException
     */
    private void uploadFirmwareImage(BaseBinInputStream binInputStream) throws DfuException {
        // Sends the image in packets of transferBlockSize bytes, each written as opcode 1539.
        // Progress advances only for packets the device accepts, and the loop ends on
        // transferFinished or when a read returns nothing after the whole file was sent. IO
        // failures become DfuException 257.
        ZLogger.d(String.format(Locale.US, "uploadFirmwareImage: %s", DfuConstants.parseOtaMode(mOtaWorkMode)));
        mErrorState = 0;
        transferFinished = false;

        byte[] packetBuffer = new byte[transferBlockSize];
        int realSize;

        try {
            while (!transferFinished) {
                if (userAborted) {
                    throw new DfuException("user aborted", 4128);
                }
                realSize = 0;

                ZLogger.v(getProgressInfo().toString());

                // In work mode 2 the stream check is skipped; every other mode calls
                // checkImageStream before each read.
                if (mOtaWorkMode != 2) {
                    checkImageStream(binInputStream);
                }

                // for flow control
                if (flowControl != null) {
                    // flowControl.start() before each packet and flowControl.block() after it
                    // bracket every send when flow control is set.
                    flowControl.start();
                }

                // Mode 2 framing: the first packet carries the 12-byte header followed by
                // transferBlockSize - 12 image bytes; later, when bytesSent % 256 is a nonzero
                // multiple of 240, only 16 bytes are read. For example, bytesSent 240 or 496 gives
                // 240, so 16 bytes fill the rest of that 256-byte span; any other value uses
                // readPacket.
                if(mOtaWorkMode == 2){
                    int bytesSent = getProgressInfo().getBytesSent();
                    if(bytesSent == 0){
                        // first packet: image header followed by image data
                        realSize = transferBlockSize;
                        byte[] newBuffer = new byte[realSize - 12];
                        binInputStream.read(newBuffer, newBuffer.length);
                        System.arraycopy(binInputStream.getHeaderBuf(), 0, packetBuffer, 0,
                                12);
                        System.arraycopy(newBuffer, 0, packetBuffer, 12,
                                realSize - 12);
                    }else {
                        if((bytesSent%256) != 0
                                && ((bytesSent%256)%240) == 0){
                            realSize = binInputStream.read(packetBuffer, 16);
                        } else {
                            realSize = binInputStream.readPacket(packetBuffer);
                        }
                    }
                }else {
                    realSize = binInputStream.read(packetBuffer, packetBuffer.length);
                }

                // Near the end the send length is clamped to the bytes the progress info says are
                // left, even when the read returned more.
                if (getProgressInfo().getRemainSizeInBytes() < packetBuffer.length) {
                    ZLogger.i(true, "reach the end of the file, only read some");
                    realSize = getProgressInfo().getRemainSizeInBytes();
                }

                // A non-positive length is an error unless the progress info says the file was
                // already sent, which ends the loop.
                if(realSize <= 0){
                    if(!getProgressInfo().isFileSendOver()){
                        ZLogger.e("Error while reading file with size: " + realSize);
                        throw new DfuException("Error while reading file", 257);
                    }else {
                        ZLogger.i("image file has already been send over");
                        break;
                    }
                }

                // Encrypts 16-byte blocks in place starting at offset 0; AES mode 0 encrypts only
                // the first block, other modes every full block, and a tail shorter than 16 bytes
                // is sent as is. For example, 40 bytes in a nonzero mode: bytes 0 to 31 are
                // encrypted and 32 to 39 are plain.
                if (getOtaDeviceInfo().isAesEncryptEnabled()) {
                    int remainSize = realSize;
                    int encryptOffset = 0;
                    int encryptSize = 16;
                    while (remainSize > 0) {
                        if (remainSize < 16) {
                            break;
                        }
                        // Encrypt needs to be in multiples of 16 bytes,
                        // padding or discarding is not supported.
                        byte[] encryptArray = mAesCipher.aesEncrypt(packetBuffer, encryptOffset,
                                encryptSize);
                        System.arraycopy(encryptArray, 0, packetBuffer, encryptOffset, encryptSize);

                        remainSize -= encryptSize;
                        encryptOffset += encryptSize;
                        if (getOtaDeviceInfo().getAesEncryptMode() == 0) {
                            break;
                        }
                    }
                }

                // A false result (the device answered with a failure status) leaves the progress
                // unchanged; exceptions leave the method.
                if(sendCommandWithRetry((short) 1539, packetBuffer,
                        realSize)){
                    getProgressInfo().addBytesSent(realSize);
                    notifyProgressChanged();
                }

                controlSpeed();

                if (flowControl != null) {
                    flowControl.block();
                }
            }
        } catch (IOException e) {
            throw new DfuException("Error while reading file", 257);
        }
    }

    /**
     * Uploads the image in buffer sized chunks and checks the CRC of each buffer.
     *
     * @param binInputStream
     * @throws DfuException
     */
    private void uploadImageWithBufferCheck(BaseBinInputStream binInputStream) throws DfuException {
        // Buffer check upload for icType up to 3: reads a chunk of currentMaxBufferSize bytes,
        // sends it in packets of transferBlockSize bytes, then compares the CRC16 of the chunk
        // with the device's. A mismatch rolls the progress back and resends the same chunk; a
        // third failure of one chunk throws 275.
        ZLogger.d(true, "updateImageWithCheckBufferForBee1");
        mErrorState = 0;
        transferFinished = false;

        int checkImageBufferSizeTemp = 0;
        byte[] packetBuffer = new byte[transferBlockSize];
        // checkImageBuffer keeps the plain chunk; encryption is applied only to the packet copy,
        // so a resend encrypts from plain data again and the CRC covers the plain bytes.
        byte[] checkImageBuffer = new byte[currentMaxBufferSize];

        while (!transferFinished) {
            if (userAborted) {
                throw new DfuException("user aborted", 4128);
            }

            if (mOtaWorkMode != 2) {
                checkImageStream(binInputStream);
            }

            ZLogger.v(getProgressInfo().toString());
            // read to tempbuf
            try {
                checkImageBufferSizeTemp = binInputStream.read(checkImageBuffer);
                // The chunk length is clamped to the bytes the progress info says are left in the
                // image.
                if (getProgressInfo().getRemainSizeInBytes() < checkImageBufferSizeTemp) {
                    ZLogger.i(true, "File in the middle, only read some, " +
                            " checkImageBufferSize: " + checkImageBufferSizeTemp);
                    checkImageBufferSizeTemp = getProgressInfo().getRemainSizeInBytes();
                }

                if (checkImageBufferSizeTemp != checkImageBuffer.length) {
                    ZLogger.i(true, "Reach the bottom of the image, checkImageBufferSize: "
                                    + checkImageBufferSizeTemp + "<" + checkImageBuffer.length);
                }
            } catch (IOException e) {
                throw new DfuException("Error while reading file", 257);
            }

            int retransBufferCheckTimes = 0;
            while (true) {
                int pos = 0;
                // Splits the chunk into packets: a 2048-byte chunk with a 512-byte packet buffer
                // gives four sends.
                while (pos < checkImageBufferSizeTemp) {

                    // for flow control
                    if(flowControl != null)
                        flowControl.start();

                    int realSize = Math.min(packetBuffer.length, checkImageBufferSizeTemp - pos);
                    System.arraycopy(checkImageBuffer, pos, packetBuffer, 0, realSize);
                    pos += realSize;

                    // Only the first 16 bytes of each packet are encrypted, whatever the AES mode;
                    // packets of 1 to 15 bytes are sent plain.
                    if (getOtaDeviceInfo().isAesEncryptEnabled() && realSize >= 16) {
                        // only the first 16 bytes of each packet are encrypted
                        byte[] encryptArray = mAesCipher.aesEncrypt(packetBuffer, 0, 16);
                        System.arraycopy(encryptArray, 0, packetBuffer, 0, 16);
                    } else if(realSize <= 0) {
                        ZLogger.e("Error while reading file with bufferSize= " + realSize);
                        throw new DfuException("Error while reading file", 257);
                    }

                    if (sendCommandWithRetry((short) 1539, packetBuffer,
                            realSize)) {
                        getProgressInfo().addBytesSent(realSize);
                        notifyProgressChanged();
                    }

                    controlSpeed();
                    if (flowControl != null) {
                        flowControl.block();
                    }
                }

                ZLogger.v(true, "pos: " + pos + ", checkImageBufferSize: "
                        + checkImageBufferSizeTemp + ", retransBufferCheckTimes: "
                        + retransBufferCheckTimes);
                boolean checkResult = false;
                // The CRC16 of the plain chunk is compared with the value that checkCurrentBuffer
                // reads from the device.
                int crcCurrent = CRC16.calcCrc16(checkImageBuffer, 0, checkImageBufferSizeTemp);
                checkResult = checkCurrentBuffer(crcCurrent);
                if (!checkResult) {
                    // Subtracting the chunk size from progress lets the resend count the same
                    // bytes again.
                    getProgressInfo().addBytesSent(-checkImageBufferSizeTemp);
                    retransBufferCheckTimes++;
                    ZLogger.w(true, "check failed, retransBufferCheckTimes: "
                            + retransBufferCheckTimes);
                }
                // Sends the enable command after every check with the check result as its
                // argument.
                setBufferCheckEnable(checkResult);

                if(retransBufferCheckTimes >= 3){
                    ZLogger.e("Error while buffer check" +
                            ", reach max try times: " + retransBufferCheckTimes +
                            ", MAX_BUFFER_CHECK_RETRANS_TIME: " + 3);
                    throw new DfuException("Error while buffer check", 275);
                }

                if (checkResult) {
                    break;
                }
            }
        }
    }

    /**
     * Buffer check upload for icTypes 4 and 5. Each chunk is placed by the device offset, sent in
     * pieces of bufferCheckSize bytes, then its length and CRC are reported with reportBufferCrc.
     * A good report moves imageUpdateOffset forward; a status of 5, 6 or 7 repeats the chunk, and
     * three failures throw 275.
     */
    private void uploadImageWithBufferCheckBeeUpdate(BaseBinInputStream binInputStream)
            throws DfuException{
        ZLogger.v(true, "updateImageWithCheckBufferForBeeUpdate");
        mErrorState = 0;
        transferFinished = false;

        while (!transferFinished) {
            if (userAborted) {
                throw new DfuException("user aborted", 4128);
            }
            // Both buffers are allocated for every chunk: packetBuffer holds the whole chunk and
            // checkImageBuffer one piece to send.
            byte[] packetBuffer = new byte[currentMaxBufferSize];
            byte[] checkImageBuffer = new byte[bufferCheckSize];

            int retransBufferCheckTimes = 0;
            while(true){
                ZLogger.v(String.format(Locale.US, "mImageUpdateOffset=0x%08X(%d)",
                        imageUpdateOffset, imageUpdateOffset));
                int checkImageBufferSize;
                // read to tempbuf
                try {
                    checkImageBufferSize = 0;

                    // When the device offset differs from bytes sent plus the 12-byte header, the
                    // stream is reloaded and moved to the offset. After a failed report the offset
                    // keeps its old value while the progress has advanced, so this test moves the
                    // stream back to re-read the same chunk. An offset of -1 skips the test.
                    if (imageUpdateOffset != -1 && imageUpdateOffset != getProgressInfo().getBytesSent()
                            + 12) {
                        ZLogger.w("the last sent to remote may not alignment, reinstall input stream");

                        reloadImageStream();
                        seekImageStream(imageUpdateOffset, true);
                    }

                    // At offset 0 the chunk is the 12-byte header followed by image data up to
                    // currentMaxBufferSize, and 12 is added to the image size so progress counts
                    // the header.
                    if (imageUpdateOffset == 0) {
                        System.arraycopy(imageStream.getHeaderBuf(), 0, packetBuffer, 0,
                                12);
                        byte[] newBuffer = new byte[packetBuffer.length
                                - 12];
                        int bytes = imageStream.read(newBuffer, newBuffer.length);
                        System.arraycopy(newBuffer, 0, packetBuffer, 12,
                                bytes);

                        checkImageBufferSize = packetBuffer.length;
                        getProgressInfo().addImageSizeInBytes(12);
                        getProgressInfo().setBytesSent(0);
                    } else if(imageUpdateOffset == 12){
                        checkImageBufferSize = imageStream.read(packetBuffer,
                                packetBuffer.length - 12);
                        getProgressInfo().setBytesSent(0);
                    } else{
                        // Later chunks read currentMaxBufferSize bytes or what is left in the
                        // stream, whichever is smaller.
                        checkImageBufferSize = Math.min(currentMaxBufferSize,
                                imageStream.remainSizeInBytes());
                        checkImageBufferSize = imageStream.read(packetBuffer, checkImageBufferSize);
                    }
                    ZLogger.v(true, String.format(Locale.US, "checkImageBufferSize=%d",
                            checkImageBufferSize));

                    if (getProgressInfo().getRemainSizeInBytes() < checkImageBufferSize) {
                        checkImageBufferSize = getProgressInfo().getRemainSizeInBytes();
                        ZLogger.i(true, "File in the middle, only read some, " +
                                " checkImageBufferSize: " + checkImageBufferSize);
                    }

                    if (checkImageBufferSize != packetBuffer.length) {
                        ZLogger.i(true, "Reach the bottom of the image: " + checkImageBufferSize);
                    }

                } catch (IOException e) {
                    throw new DfuException("Error while reading file", 257);
                }

                ZLogger.v(getProgressInfo().toString());

                for(int pos=0; pos < checkImageBufferSize; ){
                    int realSize = Math.min(checkImageBuffer.length, checkImageBufferSize - pos);
                    System.arraycopy(packetBuffer, pos, checkImageBuffer, 0, realSize);

                    // Encryption writes each 16-byte block into the piece being sent and into the
                    // same place in packetBuffer, so the CRC sent by reportBufferCrc covers the
                    // encrypted bytes.
                    if (getOtaDeviceInfo().isAesEncryptEnabled()) {
                        int remainSize = realSize;
                        int encryptOffset = 0;
                        int encryptSize = 16;
                        while (remainSize > 0) {
                            if (remainSize < encryptSize) {
                                ZLogger.w("encryptSize < 16, no need to encrypt:" +
                                        remainSize);
                                break;
                            }

                            // Encrypt needs to be in multiples of 16 bytes,
                            // padding or discarding is not supported.
                            byte[] encryptArray = mAesCipher.aesEncrypt(checkImageBuffer,
                                    encryptOffset, encryptSize);
                            System.arraycopy(encryptArray, 0, checkImageBuffer, encryptOffset,
                                    encryptSize);
                            System.arraycopy(encryptArray, 0, packetBuffer, encryptOffset + pos,
                                    encryptSize);

                            remainSize -= encryptSize;
                            encryptOffset += encryptSize;
                            if (getOtaDeviceInfo().getAesEncryptMode() == 0) {
                                break;
                            }
                        }
                    }

                    pos += realSize;

                    if (sendCommandWithRetry((short) 1539,
                            checkImageBuffer, realSize)) {
                        getProgressInfo().addBytesSent(realSize);
                        notifyProgressChanged();
                    }

                    controlSpeed();
                }

                boolean checkResult = false;
                // On status 1 reportBufferCrc also stores the offset reported by the device in
                // imageUpdateOffset, which the next chunk is aligned to.
                checkResult = reportBufferCrc(packetBuffer, checkImageBufferSize);
                if (!checkResult) {
                    retransBufferCheckTimes++;
                    ZLogger.w("check failed, retransTimes: "
                            + retransBufferCheckTimes);
                }

                if(retransBufferCheckTimes >= 3){
                    ZLogger.e("Error while buffer check" +
                            ", reach max try times: " + retransBufferCheckTimes +
                            ", MAX_BUFFER_CHECK_RETRANS_TIME: " + 3);
                    throw new DfuException("Error while buffer check", 275);
                }
                if (checkResult) {
                    break;
                }
            }

        }

    }

    /**
     * Plain upload for icTypes 4 and 5; it works like uploadFirmwareImage but never calls
     * checkImageStream, and outside mode 2 it prepends the header only when imageUpdateOffset is
     * 0.
     */
    private void uploadFirmwareImageForBeeUpdate(BaseBinInputStream binInputStream) throws DfuException {
        ZLogger.d(String.format("uploadFirmwareImageForBeeUpdate: %s", DfuConstants.parseOtaMode(mOtaWorkMode)));
        mErrorState = 0;
        transferFinished = false;

        byte[] packetBuffer = new byte[transferBlockSize];
        int realSize;

        try {
            while (!transferFinished) {
                if (userAborted) {
                    throw new DfuException("user aborted", 4128);
                }
                realSize = 0;

                // for flow control
                if(flowControl != null)
                    flowControl.start();

                ZLogger.v(getProgressInfo().toString());

                if(mOtaWorkMode == 2) {
                    int bytesSent = getProgressInfo().getBytesSent();
                    if (bytesSent == 0) {
                        // first packet: image header followed by image data
                        realSize = transferBlockSize;
                        byte[] newBuffer = new byte[realSize - 12];
                        binInputStream.read(newBuffer, newBuffer.length);
                        System.arraycopy(binInputStream.getHeaderBuf(), 0, packetBuffer, 0,
                                12);
                        System.arraycopy(newBuffer, 0, packetBuffer, 12,
                                realSize - 12);
                    } else {
                        if ((bytesSent % 256) != 0
                                && ((bytesSent % 256) % 240) == 0) {
                            realSize = binInputStream.read(packetBuffer, 16);
                        } else {
                            realSize = binInputStream.readPacket(packetBuffer);
                        }
                    }
                }else {

                    getProgressInfo().getBytesSent();
                    if (imageUpdateOffset == 0){
                        realSize = transferBlockSize;
                        byte[] newBuffer = new byte[realSize - 12];
                        binInputStream.read(newBuffer, newBuffer.length);
                        System.arraycopy(binInputStream.getHeaderBuf(), 0, packetBuffer, 0,
                                12);
                        System.arraycopy(newBuffer, 0, packetBuffer, 12,
                                realSize - 12);
                    }else {
                        realSize = binInputStream.read(packetBuffer, packetBuffer.length);
                    }
                }

                // The length is clamped to the bytes left, the same way as in uploadFirmwareImage.
                if (getProgressInfo().getRemainSizeInBytes() < packetBuffer.length) {
                    ZLogger.i(true, "reach the end of the file, only read some");
                    realSize = getProgressInfo().getRemainSizeInBytes();
                }

                if(realSize <= 0){
                    if(!getProgressInfo().isFileSendOver()){
                        ZLogger.e("Error while reading file with size: " + realSize);
                        throw new DfuException("Error while reading file", 257);
                    } else {
                        ZLogger.i("image file has already been send over");
                        break;
                    }
                }

                if (getOtaDeviceInfo().isAesEncryptEnabled()) {
                    int remainSize = realSize;
                    int encryptOffset = 0;
                    int encryptSize = 16;
                    while (remainSize > 0) {
                        if (remainSize < 16) {
                            break;
                        }
                        // Encrypt needs to be in multiples of 16 bytes,
                        // padding or discarding is not supported.
                        byte[] encryptArray = mAesCipher.aesEncrypt(packetBuffer, encryptOffset,
                                encryptSize);
                        System.arraycopy(encryptArray, 0, packetBuffer, encryptOffset, encryptSize);

                        remainSize -= encryptSize;
                        encryptOffset += encryptSize;
                        if (getOtaDeviceInfo().getAesEncryptMode() == 0) {
                            break;
                        }
                    }
                }

                // Progress moves on only when the device accepts the packet.
                if(sendCommandWithRetry((short) 1539, packetBuffer,
                        realSize)){
                    getProgressInfo().addBytesSent(realSize);
                    notifyProgressChanged();
                }

                controlSpeed();

                if (flowControl != null) {
                    flowControl.block();
                }
            }
        } catch (IOException e) {
            throw new DfuException("Error while reading file", 257);
        }
    }

    /**
     * Asks the device to report the result of the buffer check.
     *
     * @return false if the current buffer has to be sent again
     * @throws DfuException
     */
    private boolean reportBufferCrc(byte[] packetBuffer, int length) throws DfuException {
        // Sends opcode 1544 with the chunk length and CRC as two little-endian 16-bit values
        // (length 2048 gives bytes 0x00, 0x08), then waits up to 10 seconds for the reply. Status
        // 1 returns true and sets imageUpdateOffset from bytes 1 to 4; 5, 6 or 7 return false so
        // the chunk is sent again; 8 throws 0x208; any other status throws 766.
        boolean success = false;
        int crc = calcCrcOf(packetBuffer, length);

        CRC16.calcCrc16(packetBuffer, 0, length);
        ZLogger.v(true, "<< OPCODE_DFU_REPORT_BUFFER_CRC(0x0A)");
        sendCommand((short) 1544,
                new byte[] {(byte) (length & 0xff), (byte) ((length >> 8) & 0xff), (byte) (crc & 0xff), (byte) ((crc >> 8) & 0xff)});

        ZLogger.v(true, "... waiting OPCODE_DFU_REPORT_BUFFER_CRC(0x0A) response");
        byte[] value = readNotificationResponse();
        byte state = value[0];
        switch (state) {
            case 1: {
                success = true;
                ByteBuffer byteBuffer = ByteBuffer.wrap(value);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

                // Little-endian int at bytes 1 to 4: bytes 00 10 00 00 give offset 0x1000 (4096).
                imageUpdateOffset = byteBuffer.getInt(1);

                ZLogger.d(true, String.format(Locale.US,
                        "mImageUpdateOffset=0x%08X(%d)",
                        imageUpdateOffset, imageUpdateOffset));
                break;
            }

            case 5:
            case 6:
            case 7: {
                //resend current bin
                success = false;
                break;
            }

            case 8:
                throw new DfuException("DFU_STATUS_FLASH_ERASE_ERROR", state | 0x200);
            default:
                throw new DfuException("ERROR_OPCODE_RESPONSE_NOT_SUPPORTED", 766);
        }

        return success;
    }

    /**
     * Notify user about an error.
     *
     * @param error
     */
    private void notifyError(int error) {
        // Reports the error without the device reset.
        notifyErrorAndReset(error, false);
    }

    /**
     * Central error exit: during an abort the code becomes 4128; other codes first report state
     * 260. It then optionally resets the device, stops scanning, releases the link, closes the
     * stream and calls the callback. Setting userAborted at the end makes every later connect and
     * command throw 4128, which stops the remaining steps.
     */
    private void notifyErrorAndReset(int error, boolean softReset) {
        if (userAborted) {
            error = 4128;
        }

        if(error != 4128)
            notifyProcessState(260, true);
        ZLogger.d(true, "error = " + error);

        if(softReset)
            resetSystem();
        scanner.scanDevice(false);
        teminateConnection(error);
        closeInputStream(imageStream);
        if(mDfuCallback != null)
            mDfuCallback.onError(error);
        userAborted = true;
    }

    private void teminateConnection(int errorState) {
        // States 0 and 1280 both count as not connected; releaseTransport sets 1280 so a second
        // teardown does not disconnect again.
        if(mConnectionState != 0 && mConnectionState != 1280) {
            ZLogger.i(true, "is connected, with connect state: "+mConnectionState+", do disconnect");
            disconnect();
        }
        // Always runs, so the callback is unregistered even when no disconnect was needed.
        releaseTransport();
        ZLogger.d(true, "terminateConnection(): error = " + errorState);
    }

    /**
     * Blocks up to 32 seconds for the disconnect event after asking the transport to disconnect.
     */
    private void disconnect() {
        if(mConnectionState == 0){
            ZLogger.d(true, "already disconnect");
        } else{
            getTransportLayer().disconnect();
            waitUntilDisconnected();
        }
    }

    private void releaseTransport(){
        getTransportLayer().disconnect();
        getTransportLayer().unregister(mTransportCallback);

        // State 1280 marks a released transport; connectWithRetry also sets it between attempts.
        setConnectionState(1280);
    }

    /**
     * Wait until the disconnection event comes.
     */
    private void waitUntilDisconnected() {
        try {
            synchronized (mConnectLock) {
                if(mConnectionState == 0) {
                    ZLogger.d(true, "connection already disconnected");
                    return;
                }else {
                    ZLogger.d(true, "wait for disconnect, wait for 32000ms");
                    mConnectLock.wait(32000L);
                }
            }
        } catch (InterruptedException e) {
            ZLogger.e("waitUntilDisconnected interrupted: " + e.toString());
        }
        if (mConnectionState != 0){
            ZLogger.w(true, "waitUntilDisconnected timeout");
        } else {
            ZLogger.d(true, "connection disconnected");
        }
    }

    /**
     * Waits up to 10 seconds for a notification from the device.
     */
    private byte[] readNotificationResponse() throws DfuException {
        // Ten seconds is the default reply timeout; validation uses 30 seconds and the capability
        // queries 1.6 seconds.
        return readNotification(10000);
    }

    /**
     * Waits for the notification from the device and returns the notification value when a
     * notification is received. This method blocks the thread until the response is received.
     *
     * @param maxTimeOut the time out
     * @return response
     * @throws DfuException if an error occurred and a response was not received
     */
    private byte[] readNotification(int maxTimeOut) throws DfuException  {
        // Clears the previous error, then waits on mNotifyLock unless a reply already arrived
        // (mNotificationData is cleared before each command) or the state is not 514. Timeout
        // gives 767, interruption 259, and an error set by a callback, such as 2048 on link loss,
        // is thrown as it is.
        mErrorState = 0;
        // Set true before the check so that skipping the wait, because data is already there or
        // the link is not in state 514, is not counted as a timeout.
        mNotificationReceived = true;

        try {
            synchronized (mNotifyLock) {
                if (mErrorState == 0 && mNotificationData == null
                        && mConnectionState == 514) {
                    mNotificationReceived = false;
                    ZLogger.v(true, "wait for notification, wait for "+maxTimeOut+"");
                    mNotifyLock.wait(maxTimeOut);
                }

                if(mErrorState == 0 && mNotificationReceived == false){
                    ZLogger.e("wait for notification, but not come");
                    mErrorState = 767;
                }
            }
        } catch (InterruptedException e) {
            ZLogger.e("readNotificationResponse interrupted, "+e.toString());
            mErrorState = 259;
        }

        if (mErrorState != 0)
            throw new DfuException("Unable to receive notification", mErrorState);

        // When the state was not 514 and no reply came, this returns whatever mNotificationData
        // holds at that moment.
        return mNotificationData;
    }

    /**
     * Connects to the Bluetooth device with the given address.
     *
     * @param address the target address
     * @return 0 if success, or error code
     */
    private int connectRemoteDevice(String address) {

        setConnectionState(256);
        mErrorState = 0;
        mConnectCallbackReceived = false;

        ZLogger.d(true, "Connecting to the device..."+address);

        BluetoothDevice device = null;
        try {
            device = bluetoothAdapter.getRemoteDevice(address);
        } catch (Exception e) {
            ZLogger.e(e.toString());
        }

        if (device == null)
            return 4112;

        // Registers again because releaseTransport may have unregistered the callback after an
        // earlier teardown.
        getTransportLayer().register(mTransportCallback);
        getTransportLayer().connect(device, null);

        try {
            synchronized (mConnectLock) {
                // Checked under mConnectLock, so a callback that came before this point skips the
                // wait instead of waiting out the timeout.
                if (!mConnectCallbackReceived && mErrorState == 0) {
                    ZLogger.d(true, "wait for connect spp for 32000 ms");
                    mConnectLock.wait(32000L);
                }
            }
        } catch (InterruptedException e) {
            ZLogger.e("Sleeping interrupted : " + e.toString());
            mErrorState = 259;
        }

        if (mErrorState == 0) {
            if(!mConnectCallbackReceived){
                ZLogger.w("wait for connect, but can not connect with no callback");
                mErrorState = 260;
            }else if(mConnectionState != 514){
                // Check whether an error occurred
                ZLogger.w("connect with some error, please check. mConnectionState"+ mConnectionState);
                mErrorState = 264;
            }
        }

        if (mErrorState != 0) {
            // A state still at 256 is set back to 0 so callers see the link as down; a state
            // changed by a callback is kept.
            if (mConnectionState == 256) {
                setConnectionState(0);
            }
        } else {
            ZLogger.v(true, "connected the RCU which going to upgrade");
        }

        return mErrorState;
    }

    /**
     * Routes acks by the opcode they acknowledge. A rejected device-info request (status 1 or 2)
     * fails the pending read with 281. For the command opcodes listed, status 0 counts as acked
     * and any other status stops resends; both wake sendCommandWithRetry. Acks for other opcodes,
     * including 1539, are ignored, since data packets get their status from handlePacket.
     */
    private void handleAck(AckPacket ackPacket){
        int ackOpcode = ackPacket.getToAckId();
        byte status = ackPacket.getStatus();
        switch (ackOpcode){
            case 1536:{
                ZLogger.v("ACK-CMD_OTA_GET_DEVICE_INFO");
                if(status == 2 || status == 1){
                    ZLogger.w("CMD_GET_STATUS not support");
                    mErrorState = 281;
                    mReadData = null;
                    synchronized (mReadLock) {
                        mReadCallbackCalled = true;
                        mReadLock.notifyAll();
                    }
                }
                break;
            }

            case 1538:
            case 1540:
            case 1541:
            case 1542:
            case 1543:
            case 1544:
            case 1545:
            case 1549:
            case 1550: {
                if(ackPacket.getStatus() == 0) {
                    mCommandAcked = true;
                } else {
                    mCommandAcked = false;
                    mNeedResend = false;
                }
                synchronized (mWriteLock) {
                    mCharacteristicWriteCalled = true;
                    mWriteLock.notifyAll();
                }
                break;
            }
        }
    }

    /**
     * Routes device packets by opcode: info replies (1536, 1537, 1546, 1547) go to mReadData,
     * command notifications from 1538 to 1545 except 1539 go to mNotificationData, and 1539
     * carries the status of a data packet, where 1 counts as success. Other opcodes are dropped.
     */
    private void handlePacket(TransportLayerPacket packet){
        int opcode = packet.getOpcode();
        packet.getPayload();
        byte[] params = packet.getParameters();

        switch (opcode){
            case 1536:
            case 1537:
            case 1546:
            case 1547: {
                mReadData = params;
                synchronized (mReadLock) {
                    mReadCallbackCalled = true;
                    mReadLock.notifyAll();
                }
                break;
            }

            case 1538:
            case 1540:
            case 1541:
            case 1542:
            case 1543:
            case 1544:
            case 1545: {
                synchronized (mNotifyLock) {
                    mNotificationData = params;
                    mNotificationReceived = true;
                    mNotifyLock.notifyAll();
                }
                break;
            }

            case 1539: {
                // An empty or missing parameter list counts as status 1, so the data packet is
                // treated as accepted.
                int status = 1;
                if(params != null && params.length >0)
                    status = params[0];
                if(status == 1){
                    mCommandAcked = true;
                } else {
                    mCommandAcked = false;
                    mNeedResend = false;
                }
                synchronized (mWriteLock) {
                    mCharacteristicWriteCalled = true;
                    mWriteLock.notifyAll();
                }
                break;
            }
        }

    }

    /**
     * The image version reply is passed to the device info without a null check.
     */
    private void getImageInfo() throws DfuException {
        ZLogger.d(true, String.format("<< CMD_OTA_GET_IMAGE_INFO (0x%04X)", (short) 1537));
        byte[] value = sendReadCommand((short) 1537);
        getOtaDeviceInfo().setImageVersionValues(value);
    }

    private void getRwsSecondaryAddress() throws DfuException {
        ZLogger.d(true, String.format("", (short) 1546));
        byte[] value = sendReadCommand((short) 1546);
        getOtaDeviceInfo().setRwsSecondaryAddr(value);
    }

    /**
     * Bit 0 of the first reply byte sets mDeviceNotReady; an empty or null reply clears it.
     */
    private void getRwsState() throws DfuException {
        ZLogger.d(true, String.format("<< CMD_OTA_GET_OTHER_INFO (0x%04X)", (short) 1547));
        byte[] value = sendReadCommand((short) 1547);
        if (value != null && value.length > 0) {
            mDeviceNotReady = (value[0] & 1) != 0;
        } else {
            mDeviceNotReady = false;
        }
    }

    /**
     * Errors are logged and mErrorState cleared so the reset never throws; the result is false
     * when the send failed or the device rejected it.
     */
    private boolean resetSystem() {
        boolean result = false;
        try {
            ZLogger.d(true, String.format("<< CMD_OTA_RESET (0x%04X)", (short) 1541));
            result = sendCommand((short) 1541, null);
        } catch (DfuException e) {
            ZLogger.e("Send OPCODE_DFU_RESET_SYSTEM failed, ignore it, errorcode= " + e.getErrorNumber());
            mErrorState = 0;
        }
        return result;
    }

    private void setBufferCheckEnable(boolean enable) throws DfuException {
        ZLogger.d(true, String.format("<< CMD_OTA_BUFFER_CHECK_ENABLE (0x%04X)", (short) 1543));
        // The byte sent is 0 when enable is true and 1 when it is false.
        sendCommand((short) 1543, new byte[]{enable ? (byte) 0 : (byte) 1});
    }

    /**
     * Get remote device information back
     *
     * @return true if the information was received
     * @throws DfuException when dfu error
     */
    private boolean getDeviceInfo() throws DfuException {
        ZLogger.d(true, String.format("<< CMD_OTA_GET_DEVICE_INFO (0x%04X)",
                (short) 1536));

        byte[] value = sendReadCommand((short) 1536);

        if(value == null){
            ZLogger.e("Get dev info failed");
            throw new DfuException("get remote dev info failed", 270);
        }
        ZLogger.v(DataConverter.bytes2Hex(value));
        getOtaDeviceInfo().parse(value);
        setBufferCheckSize(getOtaDeviceInfo().maxBufferchecksize);
        getOtaDeviceInfo().toString();

        return true;
    }

    /**
     * Returns 1 when the reply to opcode 1537 arrives within 1.6 seconds with status 1, otherwise
     * 0. A failed read is logged and its error cleared so the transfer goes on without buffer
     * check; errors from sending the command itself still propagate.
     */
    private int getOtaFunctionVersion() throws DfuException {
        ZLogger.d(true, String.format("<< CMD_OTA_GET_IMAGE_INFO (0x%04X)",
                (short) 1537));

        sendCommand((short) 1537, null);

        try {
            ZLogger.d(true, "Reading OPCODE_DFU_REPORT_OTA_FUNCTION_VERSION notification");
            byte[] value = readNotification(1600);
            byte status = value[0];
            if (status == 1) {
                ByteBuffer byteBuffer = ByteBuffer.wrap(value);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                return 1;
            } else {
                ZLogger.w(true, "reportOtaFunctionVersion failed, status: " +
                        status);
            }
        } catch (DfuException e) {
            //set default to be none buffer check
            ZLogger.e("Reading OPCODE_DFU_REPORT_OTA_FUNCTION_VERSION notification failed, just think remote is normal function.");
            mErrorState = 0;
        }

        return 0;
    }

    /**
     * Asks for the buffer check parameters and waits 1.6 seconds. On status 1 it reads the maximum
     * buffer size from bytes 1 and 2 and the MTU from bytes 3 and 4, both little-endian (bytes 00
     * 08 give 2048), applies them and returns 1. Any other status or a failed read returns 0, with
     * the read error cleared.
     */
    private int getBufferCheckInfo() throws DfuException {
        ZLogger.d(true, String.format("<< CMD_OTA_BUFFER_CHECK_ENABLE (0x%04X)", (short) 1543));

        sendCommand((short) 1543, null);

        try {
            byte[] value = null;
            ZLogger.d(true, "... Reading OPCODE_DFU_ENABLE_BUFFER_CHECK_MODE notification");

            value = readNotification(1600);
            int status = value[0];
            if (status == 1) {
                ByteBuffer byteBuffer = ByteBuffer.wrap(value);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

                int maxBufferSize = 0;

                maxBufferSize = ((short) (byteBuffer.get(2) & 0xff) << 8) |
                        (short) (byteBuffer.get(1) & 0xff);

                int mtuSize = 0;

                mtuSize = ((short) (byteBuffer.get(4) & 0xff) << 8) |
                        (short) (byteBuffer.get(3) & 0xff);

                ZLogger.v(true, "maxBufferSize=" + maxBufferSize +", bufferCheckMtuSize=" + mtuSize);
                setBufferCheckSize(maxBufferSize);
                setImageOffsetMtu(2, mtuSize);
                return 1;
            }
        } catch (DfuException e) {
            //set default to be none buffer check
            ZLogger.e("Read DFU_REPORT_OTA_FUNCTION_VERSION failed, just think remote is normal function.");
            mErrorState = 0;
        }

        return 0;
    }

    /**
     * Reads the current buffer size. Unlike the other replies, the status is at byte 2, and the
     * size is a little-endian int from byte 3; a status other than 1 throws status | 0x200, for
     * example 3 becomes 0x203.
     */
    private int getCurrentBufferSize() throws DfuException {
        ZLogger.d(true, "<<  OPCODE_DFU_REPORT_CURRENT_BUFFER_SIZE(0x0A)");

        sendCommand((short) 10, null);

        ZLogger.d(true, "... Reading OPCODE_DFU_REPORT_CURRENT_BUFFER_SIZE notification");
        byte[] value = readNotificationResponse();
        byte status = value[2];
        if (status != 1) {
            ZLogger.e("Get remote buffer size info failed, status: " + status);
            throw new DfuException("Get remote buffer size info failed", status | 0x200);
        }

        ByteBuffer byteBuffer = ByteBuffer.wrap(value);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        return byteBuffer.getInt(3);
    }

    /**
     * Get information about remote bin file.
     * <li>mOriginalFwVersion
     * <li>mImageUpdateOffset
     *
     * @throws DfuException
     */
    private void getTargetImageInfo(int imageId) throws DfuException {
        ZLogger.v(true, "<< OPCODE_DFU_REPORT_TARGET_IMAGE_INFO(0x06)");

        sendCommand((short) 1545, new byte[] {
        });
        ZLogger.v(true, "... Reading OPCODE_DFU_REPORT_TARGET_IMAGE_INFO(0x06) notification");
        byte[] value = readNotificationResponse();
        int len = value != null ? value.length:0;
        int status = len>0?value[0]:-2;
        if (status != 1) {
            ZLogger.w(String.format("0x%02X, Get target image info failed", 766));
            throw new DfuException("Get target image info failed", 766);
        }

        ByteBuffer byteBuffer = ByteBuffer.wrap(value);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        if (len >= 5) {
            mOriginalFwVersion = byteBuffer.getInt(1);
        }
        if (len >= 9) {
            imageUpdateOffset = byteBuffer.getInt(5);
        }
        ZLogger.d(true, String.format(Locale.US,
                "mOriginalFwVersion=%d, mImageUpdateOffset=0x%08X(%d)",
                mOriginalFwVersion, imageUpdateOffset, imageUpdateOffset));
    }

    /**
     * Send Start command with Info of the patch file to start dfu the remote device.
     *
     * @throws DfuException
     */
    private void startDfu() throws DfuException {
        ZLogger.v(true, "<< OPCODE_DFU_START_DFU(0x01)");

        byte[] param =new byte[16];
        System.arraycopy(imageStream.getHeaderBuf(), 0, param, 0, 12);
        if(getOtaDeviceInfo().isAesEncryptEnabled())
            sendCommand((short) 1538,
                    mAesCipher.aesEncrypt(param, 0, 16));
        else
            sendCommand((short) 1538,
                param);

        ZLogger.v(true,"... Reading OPCODE_DFU_START_DFU(0x01) notification");
        byte status = readNotificationResponse()[0];
        if (status != 1) {
            ZLogger.e(String.format("0x%02X(not supported), start dfu failed", status));
            throw new DfuException("start dfu failed", 766);
        }

    }

    /**
     * prepare transfer when imageUpdateOffset = 0
     *
     * @throws DfuException
     */
    private void prepareImageTransfer(int imageId) throws DfuException {
        if(imageUpdateOffset == 0)
            receiveFwImage(imageId, 12);
        else
            receiveFwImage(imageId, imageUpdateOffset);

        // WARNING: if already sent data!!!
        if(getProgressInfo().getBytesSent() != imageUpdateOffset){
            ZLogger.w("mBytesSent != mImageUpdateOffset, reload image bin file");
            bufferCheckReset = false;
            reloadImageStream();
            seekImageStream(imageUpdateOffset, false);
        }

        ZLogger.d(getProgressInfo().toString());

    }

    /**
     * Mode 2 resume: after realigning to the device offset, 12 is added to the image size, and to
     * bytes sent when that is nonzero, because in this mode the first packet carries the 12-byte
     * header along with the data.
     */
    private void resumeImageTransfer(int imageId) throws DfuException{
        receiveFwImage(imageId, imageUpdateOffset);

        // WARNING: if already sent data!!!
        if(getProgressInfo().getBytesSent() != imageUpdateOffset){
            ZLogger.w("mBytesSent != mImageUpdateOffset, reload image bin file");
            reloadImageStream();
            seekImageStream(imageUpdateOffset, false);
        }

        if(getProgressInfo().getBytesSent() != 0){
            getProgressInfo().addBytesSent(12);
        }

        getProgressInfo().addImageSizeInBytes(12);
        ZLogger.d(getProgressInfo().toString());
    }

    /**
     * An offset of 0 becomes 12 so the header counts as sent; an offset of -1 skips realigning the
     * stream.
     */
    private void setImageOffset(int imageId) throws DfuException {
        //resume to transfer
        if(imageUpdateOffset == 0) {
            imageUpdateOffset = 12;
            ZLogger.d(true, String.format(Locale.US,
                    "Fisrt Packet, mImageUpdateOffset=0x%08X(%d)",
                        imageUpdateOffset, imageUpdateOffset));
        }
        else {
            ZLogger.d(true, String.format(Locale.US,
                    "mImageUpdateOffset=0x%08X(%d)",
                        imageUpdateOffset, imageUpdateOffset));
        }

        // WARNING: if already sent data...
        if(getProgressInfo().getBytesSent() != imageUpdateOffset && imageUpdateOffset != -1){
            ZLogger.w("mBytesSent != mImageUpdateOffset, reload image bin file");
            bufferCheckReset = false;
            reloadImageStream();
            seekImageStream(imageUpdateOffset, false);
        }
    }

    /**
     * Sends the request to start receiving the firmware image.
     *
     * @param imageId the image id
     * @param offset  the image offset
     * @throws DfuException
     */
    private void receiveFwImage(int imageId, int offset) throws DfuException {
        byte[] imageIdByte = {};

        ZLogger.d(true, "<< OPCODE_DFU_RECEIVE_FW_IMAGE (0x02)");
        sendCommand((short) 1549,
                imageIdByte);
    }

    /**
     * Check CRC and validate the target's  image
     *
     * @throws DfuException
     */
    private void validateFwImage(int imageId) throws DfuException {
        byte[] data = new byte[3];
        data[0] = (byte) (imageId&0xFF);
        data[1] = (byte) ((imageId>>8)&0xFF);
        ZLogger.d(true, String.format("<< CMD_OTA_VALID (0x%04X)",
                (short) 1540));
        boolean ret = sendCommand((short) 1540, data);
        if(!ret){
            throw new DfuException("Validate FW failed", 512);
        }

        ZLogger.d(true, "... waiting DFU_VALIDATE_FW_IMAGE response");

        byte status = readNotification(30000)[0];
        if (status == 1) {
            //success
        } else if (status == 5) {
            ZLogger.e(String.format("0x%02X, Validate FW failed",
                    status));
            throw new DfuException("Validate FW failed", 517);
        } else {
            ZLogger.e(String.format("0x%02X(not supported), Validate FW failed",
                    status));
            throw new DfuException("Validate FW failed", 766);
        }
    }

    /**
     * Check current buffer crc value
     *
     * @throws DfuException
     */
    private boolean checkCurrentBuffer(int crcCurrent) throws DfuException {
        boolean success = true;

        ZLogger.d(true, "<< OPCODE_DFU_CHECK_CURRENT_BUFFER(0x0B)");
        sendCommand((short) 1544, null);

        ZLogger.d(true, "... waiting CHECK_CURRENT_BUFFER response");
        byte[] value = readNotificationResponse();
        byte status = value[0];

        if (status == 1) {
            int crcCurrentRemote = (value[1] & 0xff) | (value[2] << 8 & 0xff00);
            if (crcCurrentRemote == crcCurrent) {
                success = true;
            } else {
                ZLogger.w("CRC check error, remote crc16: " + crcCurrent + ", " +
                        "local crc16: "+ crcCurrentRemote);
                success = false;
            }
        } else {
            ZLogger.w("check current buffer failed, status: " + status);
            success = false;
        }

        return success;
    }

    /**
     * Sends a command with all bytes of its parameters.
     *
     * @param opcode the command opcode
     * @throws DfuException if command failed
     */
    private boolean sendCommand(short opcode, byte[] param) throws DfuException {
        return sendCommandWithRetry(opcode, param, param != null ? param.length : -1);
    }

    /**
     * Sends a command and waits for its acknowledgement, resending it if needed.
     *
     * @param opcode the command opcode
     * @throws DfuException if command failed
     */
    private boolean sendCommandWithRetry(short opcode, byte[] param, int valueLength) throws DfuException {
        if (userAborted)
            throw new DfuException("user aborted", 4128);

        // Clears the last notification so readNotification after this command waits for a new
        // reply instead of returning an old one.
        mNotificationData = null;

        mCommandAcked = false;
        mNeedResend = true;
        int retryCount = 0;

        while (!mCommandAcked) {
            if (retryCount > 0){
                // A rejection seen on the last attempt ends the loop without another write.
                if(!mNeedResend){
                    ZLogger.d("isNeedResend=" + mNeedResend);
                    return false;
                }
                try {
                    ZLogger.d(true, "re-send command just wait a while");
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            mCharacteristicWriteCalled = false;
            if (writeCommand(opcode, param, valueLength) == true) {
                synchronized (mWriteLock) {
                    try  {
                        // The wait is skipped when the state is not 514; unless an ack already
                        // came, that attempt then fails with 261.
                        if (!mCharacteristicWriteCalled && mConnectionState == 514) {
                            mWriteLock.wait(15000L);
                        }
                    } catch (InterruptedException e) {
                        ZLogger.e("mCharacteristicWriteCalledLock Sleeping interrupted,e:"+e);
                        if(mErrorState == 0)
                            mErrorState = 259;
                    }
                }
                if(mErrorState == 0 && !mCharacteristicWriteCalled){
                    ZLogger.e("send command but no callback");
                    mErrorState = 261;
                }

            } else {
                ZLogger.d("write characteristic error");
            }

            // mErrorState is not cleared at the start, so a value left by a callback also stops
            // the loop here.
            if(mErrorState == 0 && retryCount > 3) {
                ZLogger.e("send command reach max try time");
                mErrorState = 268;
            } else {
                ++retryCount;
            }

            if (mErrorState != 0)
                throw new DfuException("Error while send command", mErrorState);
        }
        return true;
    }

    /**
     * Trims the array to valueLength when it is longer: a packet buffer of transferBlockSize bytes
     * with a valueLength of 100 is copied to a new 100-byte array. The result is whatever
     * sendCmdSync returns.
     */
    private boolean writeCommand(short opcode, byte[] param, int valueLength) {
        if (param != null && param.length > valueLength){
            byte[] command = new byte[valueLength];
            System.arraycopy(param, 0, command, 0 , valueLength);
            param = command;
        }
        return getTransportLayer().sendCmdSync(opcode, param);
    }

    /**
     * Sends a read command and waits for the returned data.
     *
     * @param opcode the command opcode
     * @throws DfuException if command failed
     */
    private byte[] sendReadCommand(short opcode) throws DfuException {
        byte[] result = null;

        mErrorState = 0;
        mReadData = null;
        mReadCallbackCalled = false;

        if (getTransportLayer().sendCmd(opcode, null)) {
            synchronized (mReadLock) {
                try {
                    if (mErrorState == 0 && !mReadCallbackCalled
                            && mConnectionState == 514) {
                        mReadLock.wait(15000L);
                    }
                } catch (InterruptedException e) {
                    ZLogger.e("mCharacteristicReadCalledLock Sleeping interrupted,e:"+e);
                    mErrorState = 259;
                }
            }
            if(mErrorState == 0 && !mReadCallbackCalled) {
                ZLogger.d(true, "read value but no callback");
                mErrorState = 261;
            }
            if (mErrorState != 0)
                throw new DfuException("Error while send command", mErrorState);
            result = mReadData;
        }
        return result;
    }
}
