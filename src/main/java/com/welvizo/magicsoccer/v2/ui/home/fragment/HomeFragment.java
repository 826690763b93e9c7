/*
 * Runs the home screen: a banner, the player's ability radar, a device or match status card, a
 * pending-upload badge, and the taps that lead to upload, match start, device binding and ability
 * screens. Nearly all state is read from stored preferences through the BleInfo, MatchInfo and
 * UserInfo getters, while the radar data arrives from the presenter in responseUserCapacity after
 * onResume asks for it. While a match is stored as running, showDevice starts a ticker thread that
 * posts message 1 to a Handler once a second; the Handler rebuilds the elapsed time from stored
 * timestamps, shows it on the card and saves it back to MatchInfo. Uploading is a chain of dialogs
 * (pending prompt, Wi-Fi checks, battery check) ending in two rounds of JSON writes to the left
 * and right devices. A broadcast receiver registered in initView and removed in onDestroyView
 * rebuilds the device card when a connection succeeds.
 */
package com.welvizo.magicsoccer.v2.ui.home.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braravex.common.base.BaseFragment;
import com.braravex.common.commonutil.ToastUitl;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.AppInfo;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.MatchInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.activity.RealTimeDataActivity;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;
import com.welvizo.magicsoccer.ui.main.dialog.BleConnectDialog;
import com.welvizo.magicsoccer.ui.match.activity.DataUploadActivity;
import com.welvizo.magicsoccer.ui.more.activity.DeviceActivity;
import com.welvizo.magicsoccer.ui.more.activity.WifiListActivity;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.BluetoothUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.bean.BleWriteBean;
import com.welvizo.magicsoccer.utils.ButtonUtils;
import com.welvizo.magicsoccer.utils.GlideImageLoader;
import com.welvizo.magicsoccer.utils.GpsUtils;
import com.welvizo.magicsoccer.utils.NotificationsUtils;
import com.welvizo.magicsoccer.utils.UiUtils;
import com.welvizo.magicsoccer.utils.websocket.MyWebSocket;
import com.welvizo.magicsoccer.utils.websocket.WsReadBean;
import com.welvizo.magicsoccer.v2.ui.home.activity.CapacityValueActivity;
import com.welvizo.magicsoccer.v2.ui.home.activity.ChooseFieldActivity;
import com.welvizo.magicsoccer.v2.ui.home.activity.DeviceBindActivity;
import com.welvizo.magicsoccer.v2.ui.home.activity.DeviceStateActivity;
import com.welvizo.magicsoccer.v2.ui.home.activity.MatchActivity;
import com.welvizo.magicsoccer.v2.ui.home.contract.HomeFragmentContract;
import com.welvizo.magicsoccer.v2.ui.home.model.HomeFragmentModel;
import com.welvizo.magicsoccer.v2.ui.home.presenter.HomeFragmentPresenter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import rorbin.q.radarview.RadarData;
import rorbin.q.radarview.RadarView;

/**
 * Implements the home contract's view; mPresenter, mModel and mActivity are not declared here, so
 * they come from BaseFragment and are wired together in initPresenter.
 */
public class HomeFragment extends BaseFragment<HomeFragmentPresenter, HomeFragmentModel> implements HomeFragmentContract.View {
    @BindView(R.id.banner_home_fragment)
    Banner bannerHomeFragment;
    @BindView(R.id.ll_home_fragment_device)
    LinearLayout llHomeFragmentDevice;
    @BindView(R.id.iv_home_fragment_upload)
    ImageView ivHomeFragmentUpload;
    @BindView(R.id.radar_home_fragment)
    RadarView radarHomeFragment;
    @BindView(R.id.tv_home_fragment_total_soccer_hint)
    TextView tvHomeFragmentTotalSoccerHint;
    @BindView(R.id.tv_home_fragment_match_hint)
    TextView tvHomeFragmentMatchHint;
    @BindView(R.id.tv_home_fragment_total_soccer)
    TextView tvHomeFragmentTotalSoccer;
    /**
     * One instance is shared by every device write; its fields are set in place, so a value set
     * for one command stays in the object for later serializations unless overwritten.
     */
    private BleWriteBean bleWriteBean = new BleWriteBean();
    private Gson mGson = new Gson();
    /**
     * Both MACs are read once when the fragment is built; the upload and start-match paths read
     * them again just before writing, so a later pairing change is still picked up there.
     */
    private String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
    private String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
    /**
     * Created on the first onResume and bound to the upload icon, then reused on later resumes so
     * only one badge view is attached.
     */
    private Badge badge;
    private int hasUnUpload = 0;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The banner gets three copies of the same image, giving it three pages to rotate through.
        List<Integer> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            images.add(R.mipmap.image_banner);
        }
        //蓝牙连接状态
        IntentFilter filter = new IntentFilter();
        // Only the connect-success action is received; the matching unregister is in
        // onDestroyView, so each initView must be paired with one onDestroyView.
        filter.addAction(BleInfo.connect_success);
        mActivity.registerReceiver(bleConnectReceiver, filter);
        // stringForTime writes through this Formatter into mFormatBuilder, so both must exist
        // before the first ticker message reaches the handler.
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        bannerHomeFragment.setImageLoader(new GlideImageLoader());
        bannerHomeFragment.setImages(images);
        bannerHomeFragment.start();
    }

    private TextView tv_time;
    /**
     * Volatile because the handler on the UI thread clears it while the ticker thread reads it in
     * its loop condition; starting true lets the first ticker run at once.
     */
    private volatile boolean isMatching = true;
    /**
     * Starts from the stored pause flag; the handler reloads it on every tick, so this first value
     * is only the starting state.
     */
    private boolean isPauseMatch = MatchInfo.getBooleanMes(MatchInfo.isPauseMatching);
    /**
     * Epoch milliseconds parsed from the stored match start in showDevice, and compared against
     * System.currentTimeMillis in the handler.
     */
    private long timeStartStamp;
    /**
     * Elapsed match time in milliseconds from the latest tick; each tick resets it to 0 before
     * computing it again.
     */
    private long matchTime;
    private Formatter mFormatter;
    private StringBuilder mFormatBuilder;

    /**
     * Turns milliseconds into a clock string. With 3725000 ms, totalSeconds is 3725, hours 1,
     * minutes 2 and seconds 5, giving "1:02:05". With 65000 ms, hours is 0, so the fixed "00:"
     * form gives "00:01:05". Only the hours are unpadded, so 36000000 ms gives "10:00:00".
     */
    public String stringForTime(long timeMs) {
        long totalSeconds = timeMs / 1000;

        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        // Clears the shared buffer first; Formatter appends, so without this each result would
        // contain every earlier time string.
        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("00:%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Runs before views are dropped: unbinds the ButterKnife views, removes the connect receiver,
     * and nulls thread.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mActivity.unregisterReceiver(bleConnectReceiver);
        // The ticker loop runs only while thread is its own Thread object, so clearing the field
        // makes a running ticker exit after its current one-second sleep.
        thread = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        bannerHomeFragment.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止轮播
        bannerHomeFragment.stopAutoPlay();
    }

    /**
     * Every return to the screen reloads the grade, rebuilds the device card, asks for ability
     * data, and refreshes the pending-match badge and prompt from stored values.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Appending "" turns the grade into text; setText with a bare int would look it up as a
        // string resource id.
        tvHomeFragmentTotalSoccer.setText(UserInfo.getIntMes(UserInfo.grade) + "");
        showDevice();
        // Asynchronous; the answer comes back through responseUserCapacity, which redraws the
        // radar.
        mPresenter.requestUserCapacity(UserInfo.getIntMes(UserInfo.user_id));
        if (badge == null) {
            badge = new QBadgeView(mActivity).bindTarget(ivHomeFragmentUpload);
            badge.setExactMode(true)
                    .setBadgeGravity(Gravity.TOP | Gravity.END);
        }

        Log.i("TAG", "onResume: " + BleInfo.getIntMes(BleInfo.left_match_num));
        // A negative stored count shows as 0, so the badge number is never negative.
        if (BleInfo.getIntMes(BleInfo.left_match_num) >= 0) {
            badge.setBadgeNumber(BleInfo.getIntMes(BleInfo.left_match_num));
        } else {
            badge.setBadgeNumber(0);
        }
        // Prompts only when exactly one match is pending and no match is running; a count of 2 or
        // more does not prompt here.
        if (BleInfo.getIntMes(BleInfo.left_match_num) == 1 && !MatchInfo.getBooleanMes(MatchInfo.isMatching)) {
            showNeedUploadDialog();
        }
    }

    /**
     * Kept as a field so its own button handlers and onDestroy can dismiss it.
     */
    private AlertDialog needUploadInfo;

    /**
     * Pending-upload prompt. Go-upload first needs a Bluetooth connection; without one it shows
     * the connect dialog. With one, it goes to the no-Wi-Fi dialog or the Wi-Fi confirmation,
     * depending on the stored Wi-Fi counts.
     */
    private void showNeedUploadDialog() {
        needUploadInfo = new AlertDialog.Builder(mActivity)
                .setIcon(R.mipmap.logo)
                .setTitle(R.string.hint)
                .setMessage(R.string.data_is_not_upload)
                .setPositiveButton(R.string.go_upload, new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                if (!BluetoothUtils.isConnect()) {
                                    new BleConnectDialog().showDialogForBle(mActivity);
                                } else {
                                    if (needUploadInfo != null) {
                                        needUploadInfo.dismiss();
                                    }
                                    // A Wi-Fi count of 0 on either the left or right device is
                                    // enough to send the user to Wi-Fi setup instead of uploading.
                                    if (BleInfo.getIntMes(BleInfo.left_wifi_num) == 0 ||
                                            BleInfo.getIntMes(BleInfo.right_wifi_num) == 0) {
                                        showNoWifiDialog();
                                    } else {
                                        showWifiHintDialog();
                                    }
                                }
                            }
                        })
                .setNegativeButton(R.string.do_not_upload, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (needUploadInfo != null) {
                            needUploadInfo.dismiss();
                        }
                    }
                })
                .create();
        needUploadInfo.show();
    }

    /**
     * Redraws the radar from the six ability scores. The value order must match the label order
     * below: shoot with SHT, pass with PAS, strength with PHY, dribble with DRI, run with SPD,
     * defense with DEF.
     */
    @Override
    public void responseUserCapacity(CapacityBean capacityBean) {
        // Cleared first because onResume asks again on every return; without this each response
        // would add one more polygon.
        radarHomeFragment.clearRadarData();
        List<Float> values = new ArrayList<>();
        Collections.addAll(values,
                (float) capacityBean.getUserAbility().getShoot(),
                (float) capacityBean.getUserAbility().getPass(),
                (float) capacityBean.getUserAbility().getStrength(),
                (float) capacityBean.getUserAbility().getDribble(),
                (float) capacityBean.getUserAbility().getRun(),
                (float) capacityBean.getUserAbility().getDefense());
        RadarData data = new RadarData(values);
        List<String> vertexText = new ArrayList<>();
        Collections.addAll(vertexText, "SHT", "PAS", "PHY", "DRI", "SPD", "DEF");
        radarHomeFragment.setVertexText(vertexText);
        data.setColor(Color.parseColor("#FFc42846"));
        radarHomeFragment.addData(data);
        // Animates the polygon from its old values to the new ones over 1000 ms.
        radarHomeFragment.animeValue(1000);
        // With a total of 0 only the no-data hint is set, so the session-count label keeps
        // whatever text it had.
        if (capacityBean.getTimesCount().getTotal() == 0) {
            tvHomeFragmentMatchHint.setText(R.string.no_single_data);
        } else {
            tvHomeFragmentMatchHint.setText(R.string.improve_yourself);
            // Builds the session label from two string resources with the total between them;
            // UiUtils then colours the total's digits. With a total of 12, the "12" inside the
            // label is highlighted.
            String text = getResources().getString(R.string.sessions) +
                    capacityBean.getTimesCount().getTotal() +
                    getResources().getString(R.string.second);
            tvHomeFragmentTotalSoccerHint.setText(UiUtils.getSpannableStringBuilder(text, new String[]{"" + capacityBean.getTimesCount().getTotal()}
                    , new int[]{Color.parseColor("#ff682f")}));
        }
    }

    private Dialog upGradeDialog;
    private Dialog notificationDialog;
    private Dialog lowEnergyDialog;

    /**
     * Simple low-battery notice with one button that only closes it; the action the user asked for
     * is not carried out.
     */
    private void showEnergyDialog() {
        Activity activity = getActivity();
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        lowEnergyDialog = new AlertDialog.Builder(mActivity)
                .setIcon(R.mipmap.logo)
                .setTitle(R.string.hint)
                .setMessage(R.string.low_power_dialog_body)
                .setPositiveButton(R.string.sure, new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (lowEnergyDialog != null) {
                                    lowEnergyDialog.dismiss();
                                }
                            }
                        })
                .create();
        lowEnergyDialog.show();
    }

    private Dialog twoMatchDialog;

    /**
     * Shown when a match is pending and a device holds two or more matches. The cover-start button
     * goes on to field selection for a new match; the go-upload button sends the user into the
     * same Wi-Fi checks as the other upload paths.
     */
    private void showTwoMatchDialog() {
        Activity activity = getActivity();
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        twoMatchDialog = new AlertDialog.Builder(mActivity)
                .setIcon(R.mipmap.logo)
                .setTitle(R.string.hint)
                .setMessage(R.string.two_match_dialog_body)
                .setPositiveButton(R.string.cover_start, new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (twoMatchDialog != null) {
                                    twoMatchDialog.dismiss();
                                }
                                startActivity(ChooseFieldActivity.class);
                            }
                        })
                .setNegativeButton(R.string.go_upload, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (twoMatchDialog != null) {
                            twoMatchDialog.dismiss();
                        }
                        if (BleInfo.getIntMes(BleInfo.left_wifi_num) == 0 ||
                                BleInfo.getIntMes(BleInfo.right_wifi_num) == 0) {
                            showNoWifiDialog();
                        } else {
                            showWifiHintDialog();
                        }

                    }
                })
                .create();
        twoMatchDialog.show();
    }

    private Dialog noWifiDialog;

    /**
     * Go-set opens the Wi-Fi list so the devices can get a network; do-not-upload only closes the
     * dialog.
     */
    private void showNoWifiDialog() {
        Activity activity = getActivity();
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        noWifiDialog = new AlertDialog.Builder(mActivity)
                .setIcon(R.mipmap.logo)
                .setTitle(R.string.hint)
                .setMessage(R.string.no_wifi_dialog_body)
                .setPositiveButton(R.string.go_set, new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (noWifiDialog != null) {
                                    noWifiDialog.dismiss();
                                }
                                startActivity(WifiListActivity.class);
                            }
                        })
                .setNegativeButton(R.string.do_not_upload, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (noWifiDialog != null) {
                            noWifiDialog.dismiss();
                        }

                    }
                })
                .create();
        noWifiDialog.show();
    }

    private Dialog wifiHintDialog;

    /**
     * Last confirmation before uploading. Confirming checks battery, then writes two rounds of
     * commands to both devices and opens the upload progress screen.
     */
    private void showWifiHintDialog() {
        Activity activity = getActivity();
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        wifiHintDialog = new AlertDialog.Builder(mActivity)
                .setIcon(R.mipmap.logo)
                .setTitle(R.string.hint)
                .setMessage(R.string.make_sure_wifi_useful_dialog_body)
                .setPositiveButton(R.string.upload, new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (wifiHintDialog != null) {
                                    wifiHintDialog.dismiss();
                                }
                                // The battery is checked again here because the pending-upload
                                // prompt leads here without any battery check of its own.
                                if (BleInfo.getIntMes(BleInfo.left_energy) < 30 ||
                                        BleInfo.getIntMes(BleInfo.right_energy) < 30) {
                                    showEnergyDialog();
                                } else {
                                    // MACs are re-read so the writes go to the devices paired now,
                                    // not those stored when the fragment was built.
                                    mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
                                    mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
                                    // Each toJson call runs now on the UI thread, so both writes
                                    // carry cmd 102 before the delayed thread changes the shared
                                    // bean.
                                    bleWriteBean.setCmd(102);
                                    BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                                    BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                                    //用来 标记是否需要上传数据
                                    if (!MatchInfo.getBooleanMes(MatchInfo.isUpMatchData)) {
                                        MatchInfo.setBooleanMes(MatchInfo.isUpMatchData, true);
                                    }
                                    // Sleeps 2000 ms on a separate thread so the UI stays
                                    // responsive, then writes cmd 112 with id -1 and the current
                                    // user id to the left and then the right device.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Thread.sleep(2000);
                                                bleWriteBean.setCmd(112);
                                                bleWriteBean.setId(-1);
                                                bleWriteBean.setUser(UserInfo.getIntMes(UserInfo.user_id));
                                                BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                                                BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                    // The toast and the upload screen come right away, without
                                    // waiting for the delayed second round of writes.
                                    ToastUitl.showShort(R.string.upload_send_success);
                                    startActivity(DataUploadActivity.class);
                                }
                            }
                        })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (wifiHintDialog != null) {
                            wifiHintDialog.dismiss();
                        }

                    }
                })
                .create();
        wifiHintDialog.show();
    }

    /**
     * Sets up the shared web socket listener; only "uploadProgress" messages are used, and they
     * store the percent and remaining time in AppInfo for other screens to read.
     */
    private void connectWebSocket() {
        MyWebSocket.getInstance().initData(new MyWebSocket.MessageListener() {
            @Override
            public void resMessage(String text) {
                WsReadBean wsReadBean = mGson.fromJson(text, WsReadBean.class);
                // TextUtils.isEmpty returns true for null, so a message without an action is
                // ignored rather than calling equals on null.
                if (!TextUtils.isEmpty(wsReadBean.getAction()) && wsReadBean.getAction().equals("uploadProgress")) {
                    AppInfo.setIntMes(AppInfo.uoload_Progress, wsReadBean.getPercent());
                    AppInfo.setIntMes(AppInfo.needTime, wsReadBean.getNeedTime());
                }
            }
        });
    }

    /**
     * Closes the shared web socket, then dismisses each dialog that is still showing and drops it,
     * so no dialog window outlives the fragment's activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyWebSocket.getInstance().closeWebsocket();
        if (upGradeDialog != null) {
            if (upGradeDialog.isShowing()) {
                upGradeDialog.dismiss();
            }
            upGradeDialog = null;
        }
        if (notificationDialog != null) {
            if (notificationDialog.isShowing()) {
                notificationDialog.dismiss();
            }
            notificationDialog = null;
        }
        if (lowEnergyDialog != null) {
            if (lowEnergyDialog.isShowing()) {
                lowEnergyDialog.dismiss();
            }
            lowEnergyDialog = null;
        }
        if (twoMatchDialog != null) {
            if (twoMatchDialog.isShowing()) {
                twoMatchDialog.dismiss();
            }
            twoMatchDialog = null;
        }
        if (noWifiDialog != null) {
            if (noWifiDialog.isShowing()) {
                noWifiDialog.dismiss();
            }
            noWifiDialog = null;
        }
        if (wifiHintDialog != null) {
            if (wifiHintDialog.isShowing()) {
                wifiHintDialog.dismiss();
            }
            wifiHintDialog = null;
        }
        if (needUploadInfo != null) {
            if (needUploadInfo.isShowing()) {
                needUploadInfo.dismiss();
            }
            needUploadInfo = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;
    Unbinder unbinder1;

    /**
     * Rebuilds the single card in the device container each time it is called, so calls from
     * onResume and the receiver never stack cards. A running match gets the live card with a
     * timer; otherwise the card shows whether a device is bound.
     */
    private void showDevice() {
        llHomeFragmentDevice.removeAllViews();
        View view;
        if (MatchInfo.getBooleanMes(MatchInfo.isMatching)) {
            // Long.parseLong throws if the stored start is not a decimal number, so a start
            // timestamp must be saved whenever isMatching is set.
            timeStartStamp = Long.parseLong(MatchInfo.getStringMes(MatchInfo.matchStartTimeStamp));
            view = LayoutInflater.from(mActivity).inflate(R.layout.layout_home_device, llHomeFragmentDevice, false);
            ImageView iv_wif = view.findViewById(R.id.iv_home_device_wifi);
            ImageView iv_ble = view.findViewById(R.id.iv_home_device_ble);
            ImageView iv_gps = view.findViewById(R.id.iv_home_device_gps);
            ImageView iv_battery = view.findViewById(R.id.iv_home_device_battery);
            TextView tv_battery = view.findViewById(R.id.tv_home_device_battery);
            tv_time = view.findViewById(R.id.tv_home_device_time);
            // Bright or gray icons reflect only the current Bluetooth link; the battery text is
            // the same in both branches.
            if (BluetoothUtils.isConnect()) {
                Glide.with(this).load(R.mipmap.icon_wifi_bright).into(iv_wif);
                Glide.with(this).load(R.mipmap.icon_bluetooth_bright).into(iv_ble);
                Glide.with(this).load(R.mipmap.icon_gps_bright).into(iv_gps);
                Glide.with(this).load(R.mipmap.icon_battery_bright).into(iv_battery);
                int left_energy = BleInfo.getIntMes(BleInfo.left_energy);
                int right_energy = BleInfo.getIntMes(BleInfo.right_energy);
                // Shows the lower of the two batteries: left 80 and right 45 display "45%".
                tv_battery.setText((left_energy > right_energy ? right_energy : left_energy) + "%");
            } else {
                Glide.with(this).load(R.mipmap.icon_wifi_gray).into(iv_wif);
                Glide.with(this).load(R.mipmap.icon_bluetooth_gray).into(iv_ble);
                Glide.with(this).load(R.mipmap.icon_gps_gray).into(iv_gps);
                Glide.with(this).load(R.mipmap.icon_battery_gray).into(iv_battery);
                int left_energy = BleInfo.getIntMes(BleInfo.left_energy);
                int right_energy = BleInfo.getIntMes(BleInfo.right_energy);
                tv_battery.setText((left_energy > right_energy ? right_energy : left_energy) + "%");

            }
            // A new ticker starts only when none exists or the last one stopped. isMatching is set
            // true first so the new loop runs, and an active ticker is never doubled.
            if (thread == null || !isMatching) {
                isMatching = true;
                thread = new Thread(new MyThread());
                thread.start();
            }
        } else {
            view = LayoutInflater.from(mActivity).inflate(R.layout.layout_home_no_device, llHomeFragmentDevice, false);
            TextView tvNoDeviceAppName = (TextView) view.findViewById(R.id.tv_home_no_device_app_name);
            ImageView iv_icon_pd = (ImageView) view.findViewById(R.id.iv_home_no_device_icon);
            TextView tv_hint = (TextView) view.findViewById(R.id.tv_home_no_device_hint);
            // An empty stored serial number counts as no bound device, which shows the gray icon
            // and the bind prompt.
            if (TextUtils.isEmpty(BleInfo.getStringMes(BleInfo.device_sn))) {
                Glide.with(mActivity).load(R.mipmap.icon_pd_gray).into(iv_icon_pd);
                tv_hint.setText(R.string.no_device_bind_to_enjoy);
            } else {
                Glide.with(mActivity).load(R.mipmap.icon_pd_bright).into(iv_icon_pd);
                tv_hint.setText("设备已绑定~");
            }

        }
        llHomeFragmentDevice.addView(view);
    }

    /**
     * Created without a Looper argument, so it runs on the Looper of the thread that builds the
     * fragment; the ticker's messages are handled there, not on the ticker thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Once the stored flag says the match is over, clearing isMatching ends the
                    // ticker loop, and runTime is not written on this tick.
                    if (!MatchInfo.getBooleanMes(MatchInfo.isMatching)) {
                        isMatching = false;
                        break;
                    }
                    isPauseMatch = MatchInfo.getBooleanMes(MatchInfo.isPauseMatching);
                    matchTime = 0;
                    // While paused, the time freezes. The first paused tick saves now minus start
                    // as lastMatingTime; later ticks show that saved value. Example: start
                    // 1000000, first paused tick at 1090000, saved "90000", shown "00:01:30".
                    if (isPauseMatch) {
                        if (TextUtils.isEmpty(MatchInfo.getStringMes(MatchInfo.lastMatingTime))) {
                            MatchInfo.setStringMes(MatchInfo.lastMatingTime, (System.currentTimeMillis() - timeStartStamp) + "");
                            matchTime = Long.parseLong(MatchInfo.getStringMes(MatchInfo.lastMatingTime));
                            if (tv_time != null) {
                                tv_time.setText(stringForTime(matchTime));
                            }
                        } else {
                            matchTime = Long.parseLong(MatchInfo.getStringMes(MatchInfo.lastMatingTime));
                            if (tv_time != null) {
                                tv_time.setText(stringForTime(matchTime));
                            }
                        }

                    } else {
                        // Without a stored resume time, the match has run continuously, so elapsed
                        // time is simply now minus start.
                        if (TextUtils.isEmpty(MatchInfo.getStringMes(MatchInfo.lastResumeMatching))) {
                            matchTime = System.currentTimeMillis() - timeStartStamp;
                            if (tv_time != null) {
                                tv_time.setText(stringForTime(matchTime));
                            }
                        } else {
                            // After a resume, time since the resume is added to the frozen value.
                            // Example: frozen 90000, resume at 2000000, now 2030000, so 30000 +
                            // 90000 = 120000, shown "00:02:00". Both stored strings must then be
                            // numbers.
                            matchTime = System.currentTimeMillis() - Long.parseLong(MatchInfo.getStringMes(MatchInfo.lastResumeMatching))
                                    + Long.parseLong(MatchInfo.getStringMes(MatchInfo.lastMatingTime));
                            if (tv_time != null) {
                                tv_time.setText(stringForTime(matchTime));
                            }
                        }
                    }
                    // Saves the elapsed milliseconds for other screens; the int cast holds up to
                    // 2147483647 ms, about 596 hours.
                    MatchInfo.setIntMes(MatchInfo.runTime, (int) matchTime);
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // by default.
            return false;
        }
    });
    /**
     * Each ticker compares this field with itself on every pass, so replacing it or setting it to
     * null stops the older loop.
     */
    private volatile Thread thread;

    /**
     * Sends message 1 to the handler once a second for as long as isMatching is true and this is
     * the current ticker thread. The handler clears isMatching when the match ends.
     */
    public class MyThread implements Runnable {
        @Override
        public void run() {
            while (isMatching && thread == Thread.currentThread()) {
                // A replaced ticker may still post one more message after its sleep before its
                // loop check stops it; the handler tolerates this since each tick only reads
                // stored state.
                try {
                    Thread.sleep(1000);// 线程暂停1秒，单位毫秒
                    Message message = new Message();
                    message.what = 1;// 消息(一个整型值)
                    handler.sendMessage(message);// 每隔1秒发送一个msg给handler
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Handles taps on the ability area, the match area, the device icon, the device card and the
     * upload icon; a fast repeat tap on the same id only shows a toast.
     */
    @OnClick({R.id.ll_home_fragment_soccer, R.id.ll_home_fragment_match, R.id.iv_home_fragment_device,
            R.id.ll_home_fragment_device, R.id.iv_home_fragment_upload})
    public void onViewClicked(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            ToastUitl.showShort(R.string.fast_double_click);
            return;
        }
        switch (view.getId()) {
            // Upload needs, in this order: a Bluetooth link, no running match, a stored
            // pending-match value of exactly 1, both batteries at 30 or more, and a nonzero Wi-Fi
            // count on both devices.
            case R.id.iv_home_fragment_upload:
                if (!BluetoothUtils.isConnect()) {
                    new BleConnectDialog().showDialogForBle(mActivity);
                } else {
                    if (MatchInfo.getBooleanMes(MatchInfo.isMatching)) {
                        showShortToast(R.string.current_is_matching);
                        return;
                    }
                    if (MatchInfo.getIntMes(MatchInfo.hasUnUploadMatch) == 1) {
                        if (BleInfo.getIntMes(BleInfo.left_energy) < 30 ||
                                BleInfo.getIntMes(BleInfo.right_energy) < 30) {
                            showEnergyDialog();
                        } else {
                            if (BleInfo.getIntMes(BleInfo.left_wifi_num) == 0 ||
                                    BleInfo.getIntMes(BleInfo.right_wifi_num) == 0) {
                                showNoWifiDialog();
                            } else {
                                showWifiHintDialog();
                            }
                        }
                    } else {
                        showShortToast(R.string.no_match_need_upload);
                    }
                }
                break;
            case R.id.ll_home_fragment_soccer:
                startActivity(CapacityValueActivity.class);
                break;
            case R.id.ll_home_fragment_match:
                startActivity(MatchActivity.class);
                break;
            // Without a stored serial number, the user is sent to binding; otherwise to the device
            // state screen.
            case R.id.iv_home_fragment_device:
                if (TextUtils.isEmpty(BleInfo.getStringMes(BleInfo.device_sn))) {
                    ToastUitl.showShort(R.string.no_bind_device);
                    startActivity(DeviceBindActivity.class);
                } else {
                    startActivity(DeviceStateActivity.class);
                }
                break;
            // Resets the upload-sent flag that showWifiHintDialog sets, then checks the
            // notification permission before anything else.
            case R.id.ll_home_fragment_device:
                MatchInfo.setBooleanMes(MatchInfo.isUpMatchData, false);
                if (!NotificationsUtils.isNotificationEnabled(mActivity)) {
                    Activity activity = mActivity;
                    while (activity.getParent() != null) {
                        activity = activity.getParent();
                    }
                    notificationDialog = StyledDialog.buildIosAlert(getResources().getString(R.string.hint), getResources().
                            getString(R.string.app_no_notification_permission_dialog_body),
                            new MyDialogListener() {
                                @Override
                                public void onFirst() {
                                    if (notificationDialog != null) {
                                        notificationDialog.dismiss();
                                    }
                                    // FLAG_ACTIVITY_NEW_TASK is added before launch; on SDK 9 and
                                    // above the app's system details page opens directly from the
                                    // package name.
                                    Intent localIntent = new Intent();
                                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    if (Build.VERSION.SDK_INT >= 9) {
                                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        localIntent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                                    } else if (Build.VERSION.SDK_INT <= 8) {
                                        localIntent.setAction(Intent.ACTION_VIEW);
                                        localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                        localIntent.putExtra("com.android.settings.ApplicationPkgName", mActivity.getPackageName());
                                    }
                                    startActivity(localIntent);
                                }

                                @Override
                                public void onSecond() {
                                    if (notificationDialog != null) {
                                        notificationDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onThird() {

                                }
                            }).setBtnText(getResources().getString(R.string.sure), getResources().getString(R.string.cancel), null).show();
                } else {
                    // Start-match chain: a bound device, then a Bluetooth link, then either the
                    // live data screen during a match or firmware, GPS, battery and pending-match
                    // checks before choosing a field.
                    if (TextUtils.isEmpty(BleInfo.getStringMes(BleInfo.device_sn))) {
                        ToastUitl.showShort(R.string.no_bind_device);
                        startActivity(DeviceBindActivity.class);
                    } else {
                        if (!BluetoothUtils.isConnect()) {
                            new BleConnectDialog().showDialogForBle(mActivity);
                        } else {
                            if (MatchInfo.getBooleanMes(MatchInfo.isMatching)) {
                                startActivity(RealTimeDataActivity.class);
                            } else {
                                int must_grade = BleInfo.getIntMes(BleInfo.service_must_grade);
                                String service_version = BleInfo.getStringMes(BleInfo.service_versions);
                                // The version check runs only when an update is required and a
                                // left version is stored; a mismatch on either side opens the
                                // upgrade prompt and stops here.
                                if (must_grade == 1 //1: 必须升级,0:可以不升级
                                        && !TextUtils.isEmpty(BleInfo.getStringMes(BleInfo.left_versions))) {
                                    if (!service_version.equals(BleInfo.getStringMes(BleInfo.left_versions))
                                            || !service_version.equals(BleInfo.getStringMes(BleInfo.right_versions))) {
                                        Activity activity = getActivity();
                                        while (activity.getParent() != null) {
                                            activity = activity.getParent();
                                        }
                                        upGradeDialog = StyledDialog.buildIosAlert(getResources().getString(R.string.hint), getResources().
                                                        getString(R.string.device_has_new_version_dialog_body),
                                                new MyDialogListener() {
                                                    @Override
                                                    public void onFirst() {
                                                        if (upGradeDialog != null) {
                                                            upGradeDialog.dismiss();
                                                        }
                                                        startActivity(DeviceActivity.class);
                                                    }

                                                    @Override
                                                    public void onSecond() {
                                                        if (upGradeDialog != null) {
                                                            upGradeDialog.dismiss();
                                                        }
                                                    }

                                                    @Override
                                                    public void onThird() {

                                                    }
                                                }).
                                                setBtnText(getResources().getString(R.string.sure), getResources().getString(R.string.cancel), null).
                                                show();
                                        return;
                                    }
                                }
                                //检测GPS

                                if (!GpsUtils.isOPen(mActivity)) {
                                    GpsUtils.openGps(mActivity);
                                    return;
                                }
                                //去开始比赛
                                mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
                                mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
                                // Either battery below 30 blocks starting and shows the low-power
                                // notice instead.
                                if (BleInfo.getIntMes(BleInfo.left_energy) < 30 ||
                                        BleInfo.getIntMes(BleInfo.right_energy) < 30) {
                                    showEnergyDialog();
                                } else {
                                    // With a pending upload, two or more matches on either device
                                    // lead to the overwrite or upload choice; otherwise field
                                    // selection opens directly.
                                    if (MatchInfo.getIntMes(MatchInfo.hasUnUploadMatch) == 1) {
                                        if (BleInfo.getIntMes(BleInfo.left_match_num) >= 2 ||
                                                BleInfo.getIntMes(BleInfo.right_match_num) >= 2) {
                                            showTwoMatchDialog();
                                        } else {
                                            startActivity(ChooseFieldActivity.class);
                                        }
                                    } else {
                                        startActivity(ChooseFieldActivity.class);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Created with the fragment and registered in initView, so the same instance is the one
     * removed in onDestroyView.
     */
    private BleConnectReceiver bleConnectReceiver = new BleConnectReceiver();

    class BleConnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // On a successful connection, the card is rebuilt so the icons turn bright and a
            // ticker starts if a match is stored as running.
            if (intent.getAction().equals(BleInfo.connect_success)) {
                showDevice();
            }
        }
    }

}
