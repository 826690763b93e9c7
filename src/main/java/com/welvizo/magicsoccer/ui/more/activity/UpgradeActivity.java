/*
 * Downloads firmware from the "url" extra into the cache, then flashes it over SPP to each sensor
 * listed by feet(), one at a time, showing progress and the result. The OK button drives it: a
 * click starts a run, clicks during a run are ignored, and after success a click closes the
 * screen. HTTP and DFU callbacks arrive on their own threads and only call post. post hands a step
 * code to a main-looper Handler, which updates views and either starts the next foot or ends the
 * run. index is the shared cursor into feet().
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.realsil.sdk.dfu.core.DfuThreadCallback;
import com.realsil.sdk.dfu.core.spp.SppDfuTask;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.widget.MyCircleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 蓝牙固件升级: 点击确定后下载 "url" 指向的固件到缓存目录, 再通过 SPP 依次升级 feet() 里的传感器
 * (这里是左右脚), 显示进度和结果. Left/Right/Two/UpgradeTest 只换要升级的脚.
 */
public class UpgradeActivity extends BaseActivity {
    /** 左脚 */
    protected static final int LEFT = 0;
    /** 右脚 */
    protected static final int RIGHT = 1;

    @BindView(R.id.mcb_upgrade_activity_progress)
    MyCircleBar mcbUpgradeActivityProgress;
    @BindView(R.id.tv_upgrade_activity_progress)
    TextView tvUpgradeActivityProgress;
    @BindView(R.id.tv_upgrade_activity_hint)
    TextView tvUpgradeActivityHint;
    @BindView(R.id.bt_upgrade_activity_ok)
    Button btUpgradeActivityOk;

    /**
     * Uses the main looper, so every Runnable from post updates views on the UI thread, whatever
     * thread called post.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url;
    private File binFile;
    /** feet() 中正在升级的下标 */
    private int index;
    /**
     * running blocks new clicks during download and upgrade. done is set only after the last foot
     * and turns the next click into finish().
     */
    private boolean running, done;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setRightImg(R.string.ble_upgrade_title, -1);
        url = getIntent().getStringExtra("url");
        // The name is fixed, so each download overwrites the previous firmware.
        binFile = new File(getCacheDir(), "ble_firmware.bin");
        showProgress(0);
    }

    /** 依次升级的脚 */
    protected int[] feet() {
        return new int[]{LEFT, RIGHT};
    }

    @OnClick(R.id.bt_upgrade_activity_ok)
    public void onViewClicked() {
        if (done) {
            finish();
            return;
        }
        if (running) {
            return;
        }
        running = true;
        btUpgradeActivityOk.setEnabled(false);
        showProgress(0);
        tvUpgradeActivityHint.setText(R.string.ble_upgrade_downloading);
        // enqueue returns at once, and the callbacks below run on an OkHttp worker thread, so they
        // touch no views.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(-1, 0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    post(-1, 0);
                    return;
                }
                try {
                    OutputStream out = new FileOutputStream(binFile);
                    try {
                        // The body is read fully into memory and written in one call, and finally
                        // closes the file even when write throws.
                        out.write(response.body().bytes());
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    response.close();
                    post(-1, 0);
                    return;
                }
                // Reset before post(0) so every run, including a retry after a failure, starts at
                // the first foot.
                index = 0;
                post(0, 0);
            }
        });
    }

    /** 升级 feet()[index] 那只脚的传感器 */
    private void upgrade() {
        // feet() is called again at each step, so a subclass must return the same order every
        // time.
        int foot = feet()[index];
        showProgress(0);
        tvUpgradeActivityHint.setText(getString(R.string.ble_upgrade_running,
                getString(foot == LEFT ? R.string.ble_upgrade_left : R.string.ble_upgrade_right)));
        DfuConfig config = new DfuConfig();
        // Upper-cased with Locale.US so the address does not depend on the device language.
        config.setAddress(BleInfo.getStringMes(foot == LEFT ? BleInfo.left_ble_mac : BleInfo.right_ble_mac).toUpperCase(Locale.US));
        config.setFilePath(binFile.getPath());
        // 回调在 DFU 线程上, 转到主线程
        new SppDfuTask(getApplicationContext(), new DfuThreadCallback() {
            @Override
            public void onProgressChanged(DfuProgressInfo progressInfo) {
                post(1, progressInfo.getProgress());
            }

            @Override
            public void onStateChanged(int state) {
                // Only state 258 is acted on, as step 2 (current foot finished); all other states
                // are ignored.
                if (state == 258) {
                    post(2, 0);
                }
            }

            @Override
            public void onError(int error) {
                post(3, error);
            }
        }, config).start();
    }

    /** what: -1 下载失败, 0 下载完成, 1 进度, 2 一只脚升级完成, 3 升级失败(arg 错误码) */
    private void post(final int what, final int arg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (tvUpgradeActivityHint == null) {
                    return; // 界面已关闭
                }
                switch (what) {
                    case -1:
                        fail(getString(R.string.ble_upgrade_download_fail));
                        break;
                    case 0:
                        upgrade();
                        break;
                    case 1:
                        showProgress(arg);
                        break;
                    case 2:
                        // With LEFT, RIGHT: the first finish makes index 1, which is below 2, so
                        // the right foot starts; the second finish makes it 2 and ends the run.
                        // With one foot, the run ends at the first finish.
                        if (++index < feet().length) {
                            upgrade();
                        } else {
                            running = false;
                            done = true;
                            showProgress(100);
                            tvUpgradeActivityHint.setText(R.string.ble_upgrade_done);
                            btUpgradeActivityOk.setText(R.string.ble_upgrade_finish);
                            btUpgradeActivityOk.setEnabled(true);
                            ToastUitl.showShort(R.string.ble_upgrade_done);
                        }
                        break;
                    case 3:
                        fail(getString(R.string.ble_upgrade_fail, arg));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void fail(String hint) {
        // done stays false, so the next click downloads again and restarts from the first foot.
        running = false;
        tvUpgradeActivityHint.setText(hint);
        btUpgradeActivityOk.setText(R.string.ble_upgrade_retry);
        btUpgradeActivityOk.setEnabled(true);
    }

    private void showProgress(int progress) {
        mcbUpgradeActivityProgress.setProgress(progress);
        // Shows the raw number plus "%", e.g. 42 gives "42%"; no clamping happens here.
        tvUpgradeActivityProgress.setText(progress + "%");
    }
}
