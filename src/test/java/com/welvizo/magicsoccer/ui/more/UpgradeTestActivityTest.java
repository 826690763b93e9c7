/*
 * Tests the firmware update screen against simulated DFU sensors registered under two addresses
 * stored in BleInfo. image builds a single-image file, and startUpgrade serves it from the backend
 * as the "url" extra, opens the screen and taps OK. The local await then pumps the main looper
 * until the hint text shows the expected outcome. The cases cover a full update on both sensors, a
 * truncated file that is refused with code 4097, and repeated link drops that fail with 2048 and
 * offer a retry. tearDown restores the drop setting after each test.
 */
package com.welvizo.magicsoccer.ui.more;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.realsil.sdk.bbpro.core.transportlayer.DfuSensor;
import com.realsil.sdk.core.algorithm.CRC16;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.ui.more.activity.UpgradeTestActivity;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.widget.MyCircleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTestActivityTest {
    private static final String LEFT = "C0:11:22:33:44:01";
    private static final String RIGHT = "C0:11:22:33:44:02";
    private BackendServer server;
    private DfuSensor left, right;

    @Before
    public void setUp() {
        server = Backend.start();
        BleInfo.setStringMes(BleInfo.left_ble_mac, LEFT);
        BleInfo.setStringMes(BleInfo.right_ble_mac, RIGHT);
        left = DfuSensor.register(LEFT);
        right = DfuSensor.register(RIGHT);
    }

    @After
    public void tearDown() {
        // This undoes the dropAfterBytes(1024) set in the drop test, and because it runs after
        // every test, that setting cannot leak into later tests.
        DfuSensor.dropAfterBytes(-1);
    }

    /** A single app image (binId 768) in the format of BaseBinInputStream. */
    private static byte[] image(int icType, int version, byte[] payload) {
        // The header is 12 little-endian bytes, in this order: the short 768, the CRC16 of the
        // payload, the int version, the low 16 bits of the length, the length's third byte, then
        // icType. For 3000 payload bytes the length fields are 3000 and 0, and the array is 3012
        // bytes long.
        return ByteBuffer.allocate(12 + payload.length).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) 768).putShort((short) CRC16.calcCrc16(payload, 0, payload.length))
                .putInt(version).putShort((short) payload.length).put((byte) (payload.length >> 16))
                .put((byte) icType).put(payload).array();
    }

    private static byte[] payload(int size) {
        byte[] payload = new byte[size];
        for (int i = 0; i < size; i++) {
            // The cast wraps, giving a repeating but not constant pattern, so a chunk landing at
            // the wrong offset changes the bytes compared at the end of the first test.
            payload[i] = (byte) (i * 7);
        }
        return payload;
    }

    /** Opens the screen as the device screen does (extra "url") and taps OK. */
    private UpgradeTestActivity startUpgrade(byte[] file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpgradeTestActivity.class)
                .putExtra("url", server.file("ble_fw.bin", file));
        UpgradeTestActivity activity = Robolectric.buildActivity(UpgradeTestActivity.class, intent).setup().get();
        Backend.click(activity.findViewById(R.id.bt_upgrade_activity_ok));
        return activity;
    }

    /** Runs the main looper until the condition holds (the update runs for seconds per sensor). */
    private static void await(Callable<Boolean> condition) throws Exception {
        // The 60-second limit allows for an update that takes seconds per sensor.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The sleep lets worker threads progress, and idle then runs whatever they posted to
            // the main thread, so the hint text can change between checks.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String hint(UpgradeTestActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_upgrade_activity_hint)).getText().toString();
    }

    @Test
    public void bothSensorsTakeTheNewFirmware() throws Exception {
        byte[] payload = payload(3000);
        final UpgradeTestActivity activity = startUpgrade(image(4, 2, payload));
        final String done = activity.getString(R.string.ble_upgrade_done);

        await(() -> done.equals(hint(activity)));
        // getVersion(5) reads 1 before any update, as the failure tests show, so 2 here means the
        // image's version was applied to both sensors.
        assertEquals(2, left.getVersion(5));
        assertEquals(2, right.getVersion(5));
        // Comparing the exact bytes checks that the 12-byte header was stripped and the payload
        // was delivered in order.
        assertArrayEquals(payload, right.getReceivedImage());
        assertEquals("100%", ((TextView) activity.findViewById(R.id.tv_upgrade_activity_progress)).getText().toString());
        assertEquals(100, ((MyCircleBar) activity.findViewById(R.id.mcb_upgrade_activity_progress)).getProgress());
        assertEquals(activity.getString(R.string.ble_upgrade_finish),
                ((TextView) activity.findViewById(R.id.bt_upgrade_activity_ok)).getText().toString());

        // 同一只传感器的蓝牙端报告新版本
        Sensors.connect(LEFT, RIGHT);
        // After reconnecting the normal way, this command is sent to the left address, and its
        // reply must reach left_versions as "2".
        BleWriteUtils.writeBle(LEFT, "{\"cmd\":116}");
        await(() -> "2".equals(BleInfo.getStringMes(BleInfo.left_versions)));
    }

    @Test
    public void aTruncatedImageIsRefused() throws Exception {
        byte[] cut = new byte[8];
        // Only the first 8 of the 12 header bytes are kept, so the screen cannot even read a
        // complete header.
        System.arraycopy(image(4, 2, payload(300)), 0, cut, 0, cut.length);
        final UpgradeTestActivity activity = startUpgrade(cut);
        final String failed = activity.getString(R.string.ble_upgrade_fail, 4097);

        await(() -> failed.equals(hint(activity)));
        assertEquals(1, left.getVersion(5));
        // Nothing at all may be written to the sensor when the file is refused.
        assertEquals(0, left.getReceivedImage().length);
    }

    @Test
    public void aSensorThatDropsTheLinkTwiceFailsTheUpdate() throws Exception {
        // The 3012-byte image is larger than the 1024-byte drop point, so the link drops during
        // the transfer. The screen then ends with code 2048, neither sensor's version changes, and
        // the button switches to retry.
        DfuSensor.dropAfterBytes(1024);
        final UpgradeTestActivity activity = startUpgrade(image(4, 2, payload(3000)));
        final String failed = activity.getString(R.string.ble_upgrade_fail, 2048);

        await(() -> failed.equals(hint(activity)));
        assertEquals(1, left.getVersion(5));
        assertEquals(1, right.getVersion(5));
        assertEquals(activity.getString(R.string.ble_upgrade_retry),
                ((TextView) activity.findViewById(R.id.bt_upgrade_activity_ok)).getText().toString());
    }
}
