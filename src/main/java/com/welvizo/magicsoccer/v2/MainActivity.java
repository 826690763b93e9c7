/*
 * Hosts the main three-page screen and runs the start-up checks of the app. initView stores a
 * static reference to the activity, starts a websocket listener that writes upload progress into
 * AppInfo, and requests a single location fix whose callback posts the user id, coordinates and
 * device model to the app-config endpoint. The config reply then drives two prompts: a firmware
 * update prompt based on BleInfo versions, and an APK update prompt that can download the package
 * or quit the app. Each onResume asks the presenter about an unfinished match; the result is
 * written into MatchInfo. onDestroy dismisses every dialog field before the base class runs.
 */
package com.welvizo.magicsoccer.v2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.braravex.common.base.AppManager;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.inuker.bluetooth.library.BluetoothClient;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.adapter.MyViewPagerFragmentAdapter;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.info.AppInfo;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.MatchInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.main.activity.RealTimeDataActivity;
import com.welvizo.magicsoccer.ui.main.bean.AppConfigBean;
import com.welvizo.magicsoccer.ui.main.bean.HasUnfinishedMatchBean;
import com.welvizo.magicsoccer.ui.more.activity.DeviceActivity;
import com.welvizo.magicsoccer.utils.Bluetooth.bean.BleWriteBean;
import com.welvizo.magicsoccer.utils.ButtonUtils;
import com.welvizo.magicsoccer.utils.Tools;
import com.welvizo.magicsoccer.utils.UpdateAppHttpUtil;
import com.welvizo.magicsoccer.utils.websocket.MyWebSocket;
import com.welvizo.magicsoccer.utils.websocket.WsReadBean;
import com.welvizo.magicsoccer.v2.ui.home.contract.MainActivityContract;
import com.welvizo.magicsoccer.v2.ui.home.fragment.HomeFragment;
import com.welvizo.magicsoccer.v2.ui.home.model.MainActivityModel;
import com.welvizo.magicsoccer.v2.ui.home.presenter.MainActivityPresenter;
import com.welvizo.magicsoccer.v2.ui.match.MatchFragment;
import com.welvizo.magicsoccer.v2.ui.me.MeFragment;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.ArrayList;

/**
 * Presenter and model are typed by the base class and joined in initPresenter; the view side is
 * this activity through MainActivityContract.View.
 */
public class MainActivity extends BaseActivity<MainActivityPresenter, MainActivityModel> implements MainActivityContract.View {
    private static final String TAG = "MainActivity";
    /**
     * One shared Gson instance parses every websocket message received by connectWebSocket.
     */
    private Gson mGson = new Gson();
    /**
     * Set in initView to the running activity, so other code can reach it statically; it is not
     * cleared in onDestroy.
     */
    public static MainActivity instance;
    /**
     * 设备更新弹窗
     */
    private Dialog upGradeDialog;
    /**
     * The order of these three ids matches the page order of the fragments list (home, match, me),
     * which lets setTvTitle use one index for both.
     */
    @BindViews({R.id.tv_main_activity_home, R.id.tv_main_activity_match, R.id.tv_main_activity_me})
    TextView[] tv_titles;
    @BindView(R.id.vp_main_activity_show)
    ViewPager vpMainActivityShow;
    /**
     * Filled once in initView; position 0 is HomeFragment, 1 is MatchFragment, 2 is MeFragment,
     * matching the indexes set in onViewClicked.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Taken from the application object in initView, so the Bluetooth client is shared app-wide
     * rather than owned by this screen.
     */
    private BluetoothClient mClient;
    private Dialog appUpGradeDialog;//apk更新弹窗
    private String mac_l, mac_r;//左右脚的mac地址
    private BleWriteBean bleWriteBean = new BleWriteBean();
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Registers a listener on the singleton websocket; each incoming text frame is parsed as
     * WsReadBean JSON, and only the "uploadProgress" action changes stored state.
     */
    private void connectWebSocket() {
        MyWebSocket.getInstance().initData(new MyWebSocket.MessageListener() {
            @Override
            public void resMessage(String message) {
                // Parsing runs before any check, so a message that is not valid JSON for
                // WsReadBean makes Gson throw inside the listener.
                WsReadBean wsReadBean = mGson.fromJson(message, WsReadBean.class);
                // An empty or null action is skipped before equals is called on it.
                if (!TextUtils.isEmpty(wsReadBean.getAction())) {
                    // For an upload progress frame, percent and remaining time go to AppInfo so
                    // other screens can read them without holding the socket.
                    if (wsReadBean.getAction().equals("uploadProgress")) {
                        AppInfo.setIntMes(AppInfo.uoload_Progress, wsReadBean.getPercent());
                        AppInfo.setIntMes(AppInfo.needTime, wsReadBean.getNeedTime());
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        // Assigned first so the static reference is valid before the socket, location and
        // Bluetooth work below starts.
        instance = this;
        //初始化websocket
        connectWebSocket();
        //进入应用到服务器定位
        uploadApp_config();
        //蓝牙连接到主页
        mClient = AppApplication.instance.getBluetoothClient();
        // Only asks to turn Bluetooth on when it is off; an already-on adapter is left as is.
        if (!mClient.isBluetoothOpened()) {
            mClient.openBluetooth();
        }
        setHeadTopVisible(View.GONE);
        HomeFragment homeFragment = new HomeFragment();
        fragments.add(homeFragment);
        MatchFragment matchFragment = new MatchFragment();
        fragments.add(matchFragment);
        MeFragment meFragment = new MeFragment();
        fragments.add(meFragment);
        // A limit of 5 is above the three pages, so all fragments stay created while swiping and
        // none is rebuilt.
        vpMainActivityShow.setOffscreenPageLimit(5);
        vpMainActivityShow.setAdapter(new MyViewPagerFragmentAdapter(getSupportFragmentManager(), fragments));
        vpMainActivityShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab labels in step with swipes, not only with taps on the labels.
                setTvTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener does not fire for the starting page, so page 0 is marked selected here by
        // hand.
        setTvTitle(0);

        if (TextUtils.isEmpty(BleInfo.getStringMes(BleInfo.left_ble_name))) {

        }
    }

    /**
     * 定位功能
     */
    private LocationClient mLocationClient;

    /**
     * Starts a one-shot location request; the app config is only fetched from inside the location
     * callback, so nothing is sent until a fix arrives.
     */
    private void uploadApp_config() {
        // The application context is used so the location client does not hold this activity.
        mLocationClient = new LocationClient(getApplicationContext());
        BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                //获取纬度信息
                double latitude = bdLocation.getLatitude();
                //获取经度信息
                double longitude = bdLocation.getLongitude();
                // Sends user id, latitude, longitude and Build.MODEL; the request runs on an IO
                // thread and its result comes back on the main thread through
                // RxSchedulers.io_main.
                Api.getDefault(1)
                        .appConfig(UserInfo.getIntMes(UserInfo.user_id), latitude, longitude, Build.MODEL)
                        .compose(RxSchedulers.<BaseResponse<AppConfigBean>>io_main())
                        .subscribe(new RxSubscriber<BaseResponse<AppConfigBean>>(getApplicationContext()) {
                            @Override
                            public void onStart() {
                                hideDialog();
                                super.onStart();
                            }

                            @Override
                            protected void _onNext(BaseResponse<AppConfigBean> response) {
                                // Only a non-null response with code 200 reaches
                                // responseAppConfig; other codes and errors are dropped without a
                                // message.
                                if (response != null) {
                                    if (response.code == 200) {
                                        responseAppConfig(response.data);
                                    }
                                }
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });
                // Stopped after the first fix, together with a scan span of 0 below, so at most
                // one config request is made per start.
                mLocationClient.stop();
            }
        };
        // The listener must be registered before start is called, or the first fix would have no
        // receiver.
        mLocationClient.registerLocationListener(mListener);
        LocationClientOption mOption = new LocationClientOption();
//可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
//可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        mOption.setCoorType("bd09ll");
//可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次，默认为0
//如果设置非0，需设置1000ms以上才有效
        mOption.setScanSpan(0);
//可选，设置是否使用gps，默认false
//使用高精度和仅用设备两种定位模式的，参数必须设置为true
        mOption.setOpenGps(true);
//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        mOption.setLocationNotify(true);
//可选，定位SDK内部是一个service，并放到了独立进程。
//设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        mOption.setIgnoreKillProcess(false);
//可选，设置是否收集Crash信息，默认收集，即参数为false
        mOption.SetIgnoreCacheException(false);
//可选，如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        mOption.setWifiCacheTimeOut(5 * 60 * 1000);
//可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        mOption.setEnableSimulateGps(false);
        mLocationClient.setLocOption(mOption);
        // Starts the location service; onReceiveLocation will run when the first result is ready.
        mLocationClient.start();

    }

    /**
     * Stores the server firmware URL, version and must-upgrade flag in BleInfo, prompts for a
     * firmware update if the feet differ from the server version, then compares the app version
     * and may prompt for an APK update.
     */
    private void responseAppConfig(AppConfigBean appConfigBean) {
        /* 固件文件地址 Start */
        BleInfo.setStringMes(BleInfo.device_url, appConfigBean.getDeviceVersion().getFile());
        /* 固件文件地址 End */
        /* 服务器固件版本号 Start */
        BleInfo.setStringMes(BleInfo.service_versions, appConfigBean.getDeviceVersion().getVersion());
        /* 服务器固件版本号 End */
        /* 是否强制升级 Start*/
        BleInfo.setIntMes(BleInfo.service_must_grade, appConfigBean.getDeviceMustUpgrade());
        /* 是否强制升级 End*/
        /* 如果设备强制升级则要先升级设备固件 Start*/
        if (appConfigBean.getDeviceMustUpgrade() == 1) {
            // No firmware prompt when no left-foot version is stored, which covers the case where
            // no device has been read yet.
            if (!TextUtils.isEmpty(BleInfo.getStringMes(BleInfo.left_versions))) {
                // The prompt shows unless the server version equals both the left and the right
                // version. Example: server "1.2", left "1.2", right "1.1" makes the condition
                // true, so the dialog is shown.
                if (!(appConfigBean.getDeviceVersion().getVersion().equals(BleInfo.getStringMes(BleInfo.left_versions)) && appConfigBean.getDeviceVersion().getVersion().equals(BleInfo.getStringMes(BleInfo.right_versions)))) {
                    // Confirm dismisses and opens DeviceActivity for the update; cancel only
                    // dismisses, so in this branch the must-upgrade flag changes only the message
                    // body.
                    upGradeDialog = StyledDialog.buildIosAlert(getResources().getString(R.string.hint),
                            getResources().getString(R.string.device_has_new_version_dialog_body), new MyDialogListener() {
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
                            }).setBtnText(getResources().getString(R.string.sure), getResources().getString(R.string.cancel), null).show();
                }
            }
        } else {
            // Same version test as the must-upgrade branch; only the dialog text differs.
            if (!TextUtils.isEmpty(BleInfo.getStringMes(BleInfo.left_versions))) {
                if (!(appConfigBean.getDeviceVersion().getVersion().equals(BleInfo.getStringMes(BleInfo.left_versions)) && appConfigBean.getDeviceVersion().getVersion().equals(BleInfo.getStringMes(BleInfo.right_versions)))) {
                    upGradeDialog = StyledDialog.buildIosAlert(getResources().getString(R.string.hint),
                            getResources().getString(R.string.device_has_new_version_is_not_must_dialog_body), new MyDialogListener() {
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
                            }).setBtnText(getResources().getString(R.string.sure), getResources().getString(R.string.cancel), null).show();
                }
            }
        }
        /* 如果设备强制升级则要先升级设备固件 End*/
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packInfo = null;
        try {
            // Reads this app's own installed versionName to compare with the server's version.
            packInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            // The prompt appears only when Tools.compareVersion returns true for the server app
            // version against the installed versionName.
            if (Tools.compareVersion(appConfigBean.getAppVersion().getVersion(), packInfo.versionName)) {
                String message;
                // The must-upgrade flag chooses the message text here, and below it also decides
                // whether cancel closes the app.
                if (appConfigBean.getAppVersion().getMustUpgrade() == 1) {
                    message = getResources().getString(R.string.app_has_new_version_dialog_body);
                } else {
                    message = getResources().getString(R.string.app_has_new_version_is_not_must_dialog_body);
                }
                appUpGradeDialog = StyledDialog.buildIosAlert(getResources().getString(R.string.hint),
                        message, new MyDialogListener() {
                            @Override
                            public void onFirst() {
                                if (appUpGradeDialog != null) {
                                    appUpGradeDialog.dismiss();
                                }
                                // Confirm hands the whole config to apkUpgrade, which takes the
                                // download URL from getAppVersion().getFile().
                                apkUpgrade(appConfigBean);
                            }

                            @Override
                            public void onSecond() {
                                if (appUpGradeDialog != null) {
                                    appUpGradeDialog.dismiss();
                                }
                                // On a forced update, cancelling finishes every tracked activity
                                // and ends the process, so the old version cannot be used.
                                if (appConfigBean.getAppVersion().getMustUpgrade() == 1) {
                                    AppManager.getAppManager().finishAllActivity();
                                    System.exit(0);
                                }
                            }

                            @Override
                            public void onThird() {

                            }
                        }).setBtnText(getResources().getString(R.string.upgrade), getResources().getString(R.string.cancel), null).show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * App升级
     */
    private void apkUpgrade(AppConfigBean appConfigBean) {
        // Builds a download request from the config's APK URL and a target folder chosen below,
        // then starts the download at once with a callback that only logs.
        UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean.setApkFileUrl(appConfigBean.getAppVersion().getFile());
//设置apk下载路径
        String path = "";
        // Uses external storage when it is mounted or built in, and otherwise the app's internal
        // cache folder.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || !Environment.isExternalStorageRemovable()) {
            try {
                // getExternalCacheDir can return null; the exception is caught and path stays
                // empty so the next check applies.
                path = getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty path falls back to the public Downloads folder.
            if (TextUtils.isEmpty(path)) {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
        } else {
            path = getCacheDir().getAbsolutePath();
        }
        Log.i(TAG, "responseAppConfig: " + path);
        // The download library writes the APK into this folder.
        updateAppBean.setTargetPath(path);
//自定义网络框架
        updateAppBean.setHttpManager(new UpdateAppHttpUtil());
//直接下载
        UpdateAppManager.download(this, updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
                Log.d(TAG, "onStart() called");
            }

            @Override
            public void onProgress(float progress, long totalSize) {
                Log.d(TAG, "onProgress() called with: progress = [" + progress + "], totalSize = [" + totalSize + "]");
            }

            @Override
            public void setMax(long totalSize) {
                Log.d(TAG, "setMax() called with: totalSize = [" + totalSize + "]");
            }

            @Override
            public boolean onFinish(File file) {
                Log.d(TAG, "onFinish() called with: file = [" + file.getAbsolutePath() + "]");
                return true;
            }

            @Override
            public void onError(String msg) {
                Log.e(TAG, "onError() called with: msg = [" + msg + "]");
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                Log.d(TAG, "onInstallAppAndAppOnForeground() called with: file = [" + file + "]");
                return false;
            }
        });
    }

    /**
     * Marks label i as selected with the highlight color and every other label as unselected with
     * the grey color; i is the pager position, 0 to 2.
     */
    private void setTvTitle(int i) {
        for (int j = 0; j < tv_titles.length; j++) {
            // An index outside 0..2 matches no label, so all three end up unselected.
            if (i == j) {
                tv_titles[j].setSelected(true);
                tv_titles[j].setTextColor(Color.parseColor("#636bff"));
            } else {
                tv_titles[j].setSelected(false);
                tv_titles[j].setTextColor(Color.parseColor("#707070"));
            }
        }
    }

    @OnClick({R.id.tv_main_activity_home,
            R.id.tv_main_activity_match,
            R.id.tv_main_activity_discover,
            R.id.tv_main_activity_exercise,
            R.id.tv_main_activity_me})
    public void onViewClicked(View view) {
        // Taps that ButtonUtils treats as too close together on the same id show a toast and do
        // not switch pages.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            ToastUitl.showShort(R.string.fast_double_click);
        } else {
            // Only home, match and me switch pages; the discover and exercise ids bound above fall
            // to default.
            switch (view.getId()) {
                case R.id.tv_main_activity_home:
                    vpMainActivityShow.setCurrentItem(0);
                    break;
                case R.id.tv_main_activity_match:
                    vpMainActivityShow.setCurrentItem(1);
                    break;
                case R.id.tv_main_activity_me:
                    vpMainActivityShow.setCurrentItem(2);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void responseHasUnfinishedMatch(HasUnfinishedMatchBean hasUnfinishedMatchBean) {
        // A non-null match info means a match is running on the server, so the local match state
        // is rebuilt from it.
        if (hasUnfinishedMatchBean.getMatchInfo() != null) {
            MatchInfo.setBooleanMes(MatchInfo.isMatching, true);
            // The server sends the pause state as an int; only 1 counts as paused, any other value
            // clears the flag.
            if (hasUnfinishedMatchBean.getMatchInfo().getIsPause() == 1) {
                MatchInfo.setBooleanMes(MatchInfo.isPauseMatching, true);
            } else {
                MatchInfo.setBooleanMes(MatchInfo.isPauseMatching, false);
            }
            MatchInfo.setIntMes(MatchInfo.matchId, hasUnfinishedMatchBean.getMatchInfo().getMatch_id());
            // The start time is stored as a string by concatenating with an empty string.
            MatchInfo.setStringMes(MatchInfo.matchStartTimeStamp, hasUnfinishedMatchBean.getMatchInfo().getTime_begin() + "");
        } else {
            MatchInfo.setBooleanMes(MatchInfo.isMatching, false);
//          没有进行中的比赛，弹窗
            if (MatchInfo.getBooleanMes(MatchInfo.isMatching)) {
                comeBackGame = new AlertDialog.Builder(this)
                        .setIcon(R.mipmap.logo)
                        .setTitle(R.string.hint)
                        .setMessage(R.string.back_to_match_dialog_body)
                        .setPositiveButton(R.string.enter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (comeBackGame != null) {
                                    comeBackGame.dismiss();
                                }
                                startActivity(RealTimeDataActivity.class);
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (comeBackGame != null) {
                                    comeBackGame.dismiss();
                                }
                            }
                        }).create();
                comeBackGame.show();
            }
            // The count of matches not yet uploaded is only refreshed in the no-running-match
            // branch.
            MatchInfo.setIntMes(MatchInfo.hasUnUploadMatch, hasUnfinishedMatchBean.getHasUnUpload());
        }
    }

    /**
     * Kept as a field so the button listeners and onDestroy can dismiss the same dialog.
     */
    private AlertDialog comeBackGame;

    @Override
    public void responseUserInfo(UserBean userBean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only on first launch, so the match state is
        // checked again each time.
        mPresenter.requestHasUnfinishedMatch(UserInfo.getIntMes(UserInfo.user_id));
    }

    @Override
    protected void onDestroy() {
        // Each dialog is dismissed while the window still exists and then cleared, so no dialog
        // outlives the activity's window.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        if (comeBackGame != null) {
            if (comeBackGame.isShowing()) {
                comeBackGame.dismiss();
            }
            comeBackGame = null;
        }
        if (upGradeDialog != null) {
            if (upGradeDialog.isShowing()) {
                upGradeDialog.dismiss();
            }
            upGradeDialog = null;
        }
        if (appUpGradeDialog != null) {
            if (appUpGradeDialog.isShowing()) {
                appUpGradeDialog.dismiss();
            }
            appUpGradeDialog = null;
        }
        // Called last so all dialogs are gone before the base class tears the activity down.
        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private long firstTime = 0L;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            // Two back presses within 2000 ms quit. Example: a press at 10000 ms with firstTime 0
            // gives 10000 > 2000, so the hint shows and firstTime becomes 10000; a press at 11500
            // gives 1500, so the process exits.
            if (secondTime - firstTime > 2000) {
                ToastUitl.showShort(R.string.click_will_exit);
                firstTime = secondTime;//更新firstTime
                return true;
            } else {
                // Ends the process directly, without finishing activities through AppManager as
                // the forced-update path does.
                System.exit(0);
            }
        }
        // Other keys, and key events that are not ACTION_UP, go to the default handling.
        return super.onKeyUp(keyCode, event);
    }

    private Dialog dialog;
}
