/*
 * Keeps a background service listening to the notifications of a left and a right Bluetooth LE
 * device, whose MAC addresses come from BleInfo, and turns their JSON replies into app broadcasts,
 * stored values and status notifications. A connect-success broadcast starts a LeftRunnable or
 * RightRunnable on a pool thread. Each one prepares a Looper, builds its Handler and only then
 * subscribes, so the notify callbacks can post raw byte chunks to that Handler. The Handler joins
 * the chunks into one JSON object, parses it as a BleReadBean and acts on its cmd. A main-thread
 * timer polls both devices every 30 seconds, and one BleWriteBean is shared by all writes except
 * the delayed cmd 102. Subscribing sends cmd 123 with the device pin, the 123 reply leads to a
 * delayed cmd 102, and the flagged 102 reply asks for cmd 124.
 */
package com.welvizo.magicsoccer.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.BluetoothUUID;
import com.welvizo.magicsoccer.utils.Bluetooth.BluetoothUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.bean.BleReadBean;
import com.welvizo.magicsoccer.utils.Bluetooth.bean.BleWriteBean;
import com.welvizo.magicsoccer.utils.ThreadPoolProxyFactory;
import com.welvizo.magicsoccer.utils.UiUtils;

import java.util.HashMap;
import java.util.UUID;

/**
 * Unbound service, since onBind returns null. onCreate sets up the timer, the receiver and the
 * shared bean. Each onStartCommand rereads the two addresses that every later write and
 * subscription uses.
 */
public class BleNotifyService extends Service {
    private static final String TAG = "BleNotifyService";
    private StringBuilder leftStringBuilder = new StringBuilder();
    private StringBuilder rightStringBuilder = new StringBuilder();
    /**
     * Collects the chunks of one left-device reply until they form a complete JSON object. It is
     * cleared whenever a chunk begins with '{', and only the left Handler reads or writes it.
     */
    private StringBuilder leftReadSB = new StringBuilder();
    private StringBuilder rightReadSB = new StringBuilder();
    /**
     * Registered in onCreate and unregistered in onDestroy. It creates and removes the per-device
     * looper tasks as connection broadcasts arrive.
     */
    private BleConnectReceiver bleConnectReceiver = new BleConnectReceiver();
    /**
     * Taken from the application when the service is constructed. It is used for every notify and
     * unnotify call on both devices.
     */
    private BluetoothClient mClient = AppApplication.instance.getBluetoothClient();
    private Gson mGson = new Gson();
    private String mac_l;//左脚地址
    private String mac_r;//右脚地址
    /**
     * Id for the next upload-result notification. It is incremented after each use (1, then 2,
     * then 3), so successive results appear as separate notifications instead of replacing one
     * another.
     */
    private int notificationId =1;
    /**
     * Single request bean shared by the poll timer (cmd 101), both subscription responses (cmd
     * 123) and both flagged 102 replies (cmd 124). Each path sets cmd just before serializing.
     * Fields set earlier, such as the pin key from onCreate, stay in every later write.
     */
    private BleWriteBean bleWriteBean = new BleWriteBean();
    /**
     * The pool task that owns the current left looper. It is kept so that a later connect or
     * disconnect broadcast can remove it from the pool.
     */
    private LeftRunnable leftRunnable;
    private RightRunnable rightRunnable;
    /**
     * Assigned on the left pool thread inside LeftRunnable and used by the notify callback from
     * setLeftNotify to hand chunks to that thread.
     */
    private Handler leftHandler;
    private Handler rightHandler;
    /**
     * Set true only just before the delayed cmd 102 write. The next 102 reply that finds it true
     * requests cmd 124 and clears it. A 102 reply that finds it false is broadcast as
     * left_open_wifi instead.
     */
    private boolean leftConnectCheck=false;//左脚定时连接
    private boolean rightConnectCheck=false;//右脚定时连接
    /**
     * Created together with the service on the main thread. Message 0 polls both devices and then
     * queues itself again, so the poll repeats until onDestroy removes the pending messages.
     */
    private Handler powerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // Writes only while BluetoothUtils.isConnect() reports a connection. The
                    // shared bean is switched to cmd 101 and sent to the right address first, then
                    // the left.
                    if (BluetoothUtils.isConnect()){
                        bleWriteBean.setCmd(101);
                        BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                    }

                    // Reschedules whether or not a write happened, so a dropped connection only
                    // skips polls instead of stopping the timer.
                    powerHandler.sendEmptyMessageDelayed(0,30000);
                    break;
                default:
                    break;
            }
            return false;
        }
    });



    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // On API 26 and above, the channel "xxx" created here is the one doNotification later
        // posts to, and the service goes foreground with notification id 101. Below API 26 neither
        // the channel nor the foreground call happens.
        if (Build.VERSION.SDK_INT>=26) {
            NotificationChannel channelId = new NotificationChannel("xxx", "xxx", NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // With no NotificationManager, onCreate returns here, before the timer, receiver and
            // bean setup below run.
            if (notificationManager == null) {
                return;
            }
            notificationManager.createNotificationChannel(channelId);
            Notification notification = new NotificationCompat.Builder(this, "xxx")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setOngoing(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .build();
            startForeground(101, notification);
        }
        // The first poll fires 30000 ms after creation. Later polls are queued by the handler
        // itself.
        powerHandler.sendEmptyMessageDelayed(0,30000);

        Log.i(TAG, "onCreate: BleNotifyService");
        // Only the four connect and disconnect actions for the two devices are listened to. Every
        // other broadcast this service sends goes to other receivers.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BleInfo.left_connect_success);
        intentFilter.addAction(BleInfo.left_connect_fail);
        intentFilter.addAction(BleInfo.right_connect_fail);
        intentFilter.addAction(BleInfo.right_connect_success);
        registerReceiver(bleConnectReceiver,intentFilter);
        // Preloads the shared bean with cmd 123 and the stored device pin. Each subscription's
        // onResponse sets the same pair again right before it writes.
        bleWriteBean.setCmd(123);
        bleWriteBean.setKey(BleInfo.getStringMes(BleInfo.device_pin));
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand: ");
        // Read on every start rather than once, so a restart after new devices are saved makes
        // later subscriptions and writes target the new addresses.
        mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
        mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
        return super.onStartCommand(intent, flags, startId);
    }



    /**
     * Maps the four connection actions to starting or tearing down the per-device looper task.
     * Left and right are handled independently of each other.
     */
    class BleConnectReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BleInfo.left_connect_success)){
                Log.i(TAG, "onReceive: 左脚连接成功");
                // Removes any earlier left task before queuing a new one, so each connect success
                // builds a new looper thread, Handler and subscription.
                if (leftRunnable!=null) {
                    ThreadPoolProxyFactory.getNormalThreadPoolProxy().remove(leftRunnable);
                }
                leftRunnable = new LeftRunnable();
                ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(leftRunnable);
            }else if (intent.getAction().equals(BleInfo.left_connect_fail)){
                Log.i(TAG, "onReceive: 左脚断开连接");
                // Stops left notifications first and then removes the task from the pool. This
                // leaves only chunks already queued to the Handler.
                unLeftNotify();
                if (leftRunnable!=null) {
                    ThreadPoolProxyFactory.getNormalThreadPoolProxy().remove(leftRunnable);
                }
            }else if (intent.getAction().equals(BleInfo.right_connect_success)){
                Log.i(TAG, "onReceive: 右脚连接成功");
                // Same replacement step as the left branch, applied to the right task.
                if (rightRunnable!=null) {
                    ThreadPoolProxyFactory.getNormalThreadPoolProxy().remove(rightRunnable);
                }
                rightRunnable = new RightRunnable();
                ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(rightRunnable);
            }else if (intent.getAction().equals(BleInfo.right_connect_fail)){
                Log.i(TAG, "onReceive: 右脚断开连接");
                unRightNotify();
                if (rightRunnable!=null) {
                    ThreadPoolProxyFactory.getNormalThreadPoolProxy().remove(rightRunnable);
                }
            }
        }
    }

    /**
     * Pool-thread body that turns raw left-device chunks into actions. Its Handler runs every step
     * from framing to dispatch on this thread.
     */
    class LeftRunnable implements Runnable{

        @Override
        public void run() {
            // Gives this pool thread a message queue so the Handler below is bound to it.
            // Looper.loop at the end then keeps the thread serving left messages.
            Looper.prepare();
            leftHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // The bytes arrive under the "value" key set by the notify callback in
                    // setLeftNotify. They are decoded with the platform default charset, which is
                    // UTF-8 on Android.
                    byte[] value = msg.getData().getByteArray("value");
                    String stringValue = new String(value);
                    Log.i("BleNotifyService_left", "handleMessage: "+stringValue);
                    // Framing example: the chunk {"cmd":101, starts with '{', so the buffer is
                    // cleared and the chunk appended. It does not end with '}', so the method
                    // returns and waits. The next chunk "power":80} ends with '}', and its brace
                    // counts are 1 and 1, so parsing goes ahead.
                    if (stringValue.charAt(0) =='{'){
                        leftReadSB.delete(0,leftReadSB.length());
                    }
                    leftReadSB.append(stringValue);
                    if (stringValue.charAt(stringValue.length()-1) =='}'){
                        // A chunk can end with '}' while an inner object has closed but the outer
                        // one is still open. For example {"a":{"b":1} has two '{' and one '}', so
                        // the method waits for more chunks instead of parsing.
                        if (countString(leftReadSB.toString(),"{") != countString(leftReadSB.toString(),"}")){
                            return false;
                        }else {
                            Log.i(TAG, "handleMessage: "+countString(leftReadSB.toString(),"{"));
                            Log.i(TAG, "handleMessage: "+countString(leftReadSB.toString(),"}"));
                        }
                    }else{
                        return false;
                    }

                    // Reached only when the buffer's last chunk ends with '}' and the numbers of
                    // '{' and '}' in the buffer are equal.
                    BleReadBean bleReadBean = mGson.fromJson(leftReadSB.toString(), BleReadBean.class);
                    // A nonzero code sends the raw reply and the user id to the server as a "bug"
                    // suggestion. Both callbacks are empty, so the outcome is ignored.
                    if (bleReadBean.getCode()!=0 ){
                        Api.getDefault(1)
                                .suggestion(UserInfo.getIntMes(UserInfo.user_id), "左脚返回:"+leftReadSB.toString(),null,"bug")
                                .compose(RxSchedulers.io_main())
                                .subscribe(new RxSubscriber<BaseResponse>(BleNotifyService.this.getApplicationContext()){
                                    @Override
                                    protected void _onNext(BaseResponse baseResponse) {

                                    }

                                    @Override
                                    protected void _onError(String message) {

                                    }
                                });

                        // For any cmd except 111 and 109, an error code ends handling here with a
                        // toast posted to the UI thread. Cmds 111 and 109 go on to their own
                        // failure branches below.
                        if (bleReadBean.getCmd()!= 111 && bleReadBean.getCmd()!= 109){
                            UiUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUitl.showShort(R.string.left_device_error);
                                }
                            });
                            return false;
                        }
                    }

                    switch (bleReadBean.getCmd()){
                        case 116://版本
                            // The version is stored as its string form, and both version values go
                            // into the broadcast.
                            BleInfo.setStringMes(BleInfo.left_versions,bleReadBean.getVersion()+"");
                            Intent intent_verSion =new Intent(BleInfo.left_action_version);
                            intent_verSion.putExtra("ble_version",bleReadBean.getVersion());
                            intent_verSion.putExtra("wifi_version",bleReadBean.getWifi_version());
                            sendBroadcast(intent_verSion);
                            break;
                        case 105://GPS
                            Intent intent_gps = new Intent(BleInfo.left_open_gps);
                            sendBroadcast(intent_gps);
                            break;
                        case 107://搜索中
                            Intent intent = new Intent(BleInfo.left_search_satellite);
                            // Sends the whole reply re-serialized as JSON, plus the raw GGA text,
                            // latitude and longitude as strings, and param1 as the satellite
                            // value.
                            intent.putExtra("str",mGson.toJson(bleReadBean));
                            intent.putExtra("currentHexGps",bleReadBean.getGga());
                            intent.putExtra("gpsLat",bleReadBean.getLa()+"");
                            intent.putExtra("gpsLon",bleReadBean.getLg()+"");
                            intent.putExtra("satellite",bleReadBean.getParam1());
                            sendBroadcast(intent);
                            break;
                        case 101://电量
                            // The level is only stored in BleInfo. The broadcast carries no
                            // extras, so receivers read left_energy themselves.
                            BleInfo.setIntMes(BleInfo.left_energy,bleReadBean.getPower());
                            Log.i("BleNotifyService_left", "onNotify: 电量---->"+bleReadBean.getPower());
                            Intent intent1 = new Intent(BleInfo.left_action_energy);
                            sendBroadcast(intent1);
                            break;
                        case 200://mgaon
                            Intent mgaon_intent = new Intent(BleInfo.left_gps_mgaon);
                            sendBroadcast(mgaon_intent);
                            break;
                        case 119:
                            Intent delet_intent = new Intent(BleInfo.left_delet_wifi);
                            sendBroadcast(delet_intent);
                            break;
                        case 121://匹配中
                            Intent match_intent = new Intent(BleInfo.left_match_state);
                            match_intent.putExtra("state",bleReadBean.getState());
                            sendBroadcast(match_intent);
                            break;
                        case 102:
                            if (leftConnectCheck){
                                // This is the step after the flagged 102 check. The shared bean,
                                // still holding the pin key, is switched to cmd 124 to request the
                                // summary handled in case 124.
                                bleWriteBean.setCmd(124);
                                BleWriteUtils.writeBle(mac_l,mGson.toJson(bleWriteBean));
                                leftConnectCheck = false;
                            }else{
                                Intent check_intent = new Intent(BleInfo.left_open_wifi);
                                sendBroadcast(check_intent);
                            }
                            break;
                        case 108://Wi-Fi连接状态
                            Intent state_intent = new Intent(BleInfo.left_wifi_state);
                            state_intent.putExtra("param1",bleReadBean.getParam1());
                            state_intent.putExtra("state",bleReadBean.getWifi_status());
                            sendBroadcast(state_intent);
                            break;
                        case 113://获取Wi-Fi列表
                            Intent wifi_intent = new Intent(BleInfo.left_get_wifi);
                            // setPackage limits delivery to receivers inside this app, because the
                            // extras carry Wi-Fi passwords.
                            wifi_intent.setPackage(getPackageName());
                            wifi_intent.putExtra("num",bleReadBean.getNum());
                            //拿到wifi相关信息
                            if (bleReadBean.getNum()!=0) {
                                StringBuilder ssid = new StringBuilder();
                                StringBuilder pw = new StringBuilder();
                                HashMap<String,String> leftWifi= new HashMap<>();
                                for (int i = 0; i < bleReadBean.getNum(); i++) {
                                    leftWifi.put(bleReadBean.getRecords().get(i).getSsid(), bleReadBean.getRecords().get(i).getPasswd());
                                    ssid.append(bleReadBean.getRecords().get(i).getSsid() + ",");
                                    pw.append(bleReadBean.getRecords().get(i).getPasswd() + ",");
                                }
                                // Drops the trailing comma left by the loop. This is only reached
                                // when num is not 0, so at least one comma was appended.
                                ssid.deleteCharAt(ssid.length() - 1);
                                pw.deleteCharAt(pw.length() - 1);
                                wifi_intent.putExtra("ssid", ssid.toString());
                                wifi_intent.putExtra("passwd", pw.toString());
                                wifi_intent.putExtra("leftWifi",leftWifi);
                            }
                            sendBroadcast(wifi_intent);
                            break;
                        case 111://返回上报结果状态
                            // This branch also runs for nonzero codes, because cmd 111 is exempt
                            // from the early return above, so failures are reported here.
                            if (bleReadBean.getCode() == 0){
                                Intent wifi_report_success = new Intent(BleInfo.left_set_wifi);
                                sendBroadcast(wifi_report_success);
                            }else{
                                Intent wifi_report_fail = new Intent(BleInfo.left_set_wifi_fail);
                                sendBroadcast(wifi_report_fail);
                            }
                            break;
                        case 112://上传服务器结果
                            // The result is shown as a status notification rather than a
                            // broadcast, so it appears even when no screen is listening.
                            if (bleReadBean.getReason().equals("success")) {
                                doNotification(getResources().getString(R.string.left_device_upload_send_success));
                            }else{
                                doNotification(getResources().getString(R.string.left_device_upload_send_fail));
                            }
                            break;
                        case 124:
                            //返回上载信息
                            BleInfo.setIntMes(BleInfo.left_match_num,bleReadBean.getRecord_num());
                            BleInfo.setIntMes(BleInfo.left_wifi_num,bleReadBean.getWifi_num());
                            BleInfo.setIntMes(BleInfo.left_energy,bleReadBean.getBattery());
                            break;
                        case 109:
                            // A nonzero code reports a start failure whatever the step. With code
                            // 0, steps 0 to 3 map to start, pause, resume and stop. Any other step
                            // sends nothing.
                            if (bleReadBean.getCode()!=0) {
                                Intent left_start_res = new Intent(BleInfo.left_start_fail);
                                sendBroadcast(left_start_res);
                            }else {
                                switch (bleReadBean.getStep()){
                                    case 0://开始上载成功
                                        Intent left_start_success = new Intent(BleInfo.left_start_success);
                                        sendBroadcast(left_start_success);
                                        break;
                                    case 1://暂停
                                        Intent left_pause_success = new Intent(BleInfo.left_pause_success);
                                        sendBroadcast(left_pause_success);
                                        break;
                                    case 2://恢复
                                        Intent left_recovery_success = new Intent(BleInfo.left_recovery_success);
                                        sendBroadcast(left_recovery_success);
                                        break;
                                    case 3://停止
                                        Intent left_stop_success = new Intent(BleInfo.left_stop_success);
                                        sendBroadcast(left_stop_success);
                                        break;
                                }
                            }
                            break;
                        case 123:
                            // The 5000 ms wait runs on a separate thread so that this looper keeps
                            // handling left chunks meanwhile.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(5000);
                                        //自己的指令:另一只脚的线程同时在改 bleWriteBean;先置标志,回复才认得出
                                        BleWriteBean checkBean = new BleWriteBean();
                                        checkBean.setCmd(102);
                                        leftConnectCheck = true;
                                        BleWriteUtils.writeBle(mac_l,mGson.toJson(checkBean));
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
            setLeftNotify();//leftHandler建好后再订阅通知,通知在主线程用它
            Log.e("TAG_2", Looper.myLooper().toString());
            Looper.loop();
        }
    }

    /**
     * Same as LeftRunnable but for the right device, using right-side buffers, flags and BleInfo
     * keys. It has no cases for cmd 105, 107 or 200, so those replies reach default and are
     * ignored.
     */
    class RightRunnable implements Runnable{

        @Override
        public void run() {
            // Binds rightHandler to this pool thread, which Looper.loop below then keeps serving.
            Looper.prepare();
            rightHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    byte[] value = msg.getData().getByteArray("value");
                    String stringValue = new String(value);
                    Log.i("BleNotifyService_right", "handleMessage: "+stringValue);
                    // Same framing as the left Handler: a leading '{' starts a new reply, and
                    // parsing waits for a trailing '}' with balanced braces.
                    if (stringValue.charAt(0) =='{'){
                        rightReadSB.delete(0,rightReadSB.length());
                    }
                    rightReadSB.append(stringValue);
                    if (stringValue.charAt(stringValue.length()-1) =='}'){
                        if (countString(rightReadSB.toString(),"{") != countString(rightReadSB.toString(),"}")){
                            return false;
                        }
                    }else{
                        return false;
                    }

                    BleReadBean bleReadBean = mGson.fromJson(rightReadSB.toString(), BleReadBean.class);
                    // A nonzero code is reported to the server with the raw right-device reply.
                    // Except for cmds 111 and 109, handling stops after the toast below.
                    if (bleReadBean.getCode()!=0 ){
                        Api.getDefault(1)
                                .suggestion(UserInfo.getIntMes(UserInfo.user_id), "右脚返回:"+rightReadSB.toString(),null,"bug")
                                .compose(RxSchedulers.io_main())
                                .subscribe(new RxSubscriber<BaseResponse>(BleNotifyService.this.getApplicationContext()){
                                    @Override
                                    protected void _onNext(BaseResponse baseResponse) {

                                    }

                                    @Override
                                    protected void _onError(String message) {

                                    }
                                });

                        if (bleReadBean.getCmd()!= 111 && bleReadBean.getCmd()!= 109){
                            UiUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUitl.showShort(R.string.right_device_error);
                                }
                            });
                            return false;
                        }
                    }

                    // Dispatch on the parsed cmd, mirroring the left Handler for the cmds both
                    // sides share.
                    switch (bleReadBean.getCmd()){
                        case 116://版本
                            BleInfo.setStringMes(BleInfo.right_versions,bleReadBean.getVersion()+"");
                            Intent intent_verSion =new Intent(BleInfo.right_action_version);
                            intent_verSion.putExtra("ble_version",bleReadBean.getVersion());
                            intent_verSion.putExtra("wifi_version",bleReadBean.getWifi_version());
                            sendBroadcast(intent_verSion);
                            break;
                        case 101://电量
                            // Stored in BleInfo, with a broadcast that carries no extras.
                            BleInfo.setIntMes(BleInfo.right_energy,bleReadBean.getPower());
                            Log.i("BleNotifyService_right", "onNotify: 电量---->"+bleReadBean.getPower());
                            Intent intent1 = new Intent(BleInfo.right_action_energy);
                            sendBroadcast(intent1);
                            break;
                        case 119:
                            Intent delet_intent = new Intent(BleInfo.right_delet_wifi);
                            sendBroadcast(delet_intent);
                            break;
                        case 121://匹配中
                            Intent match_intent = new Intent(BleInfo.right_match_state);
                            match_intent.putExtra("state",bleReadBean.getState());
                            sendBroadcast(match_intent);
                            break;
                        case 102:
                            // true only after the delayed 102 sent in case 123. The flag is
                            // cleared once cmd 124 has been requested.
                            if (rightConnectCheck){
                                bleWriteBean.setCmd(124);
                                BleWriteUtils.writeBle(mac_r,mGson.toJson(bleWriteBean));
                                rightConnectCheck = false;
                            }else{
                                Intent check_intent = new Intent(BleInfo.right_open_wifi);
                                sendBroadcast(check_intent);
                            }
                            break;
                        case 108://Wi-Fi连接状态
                            Intent state_intent = new Intent(BleInfo.right_wifi_state);
                            state_intent.putExtra("param1",bleReadBean.getParam1());
                            state_intent.putExtra("state",bleReadBean.getWifi_status());
                            sendBroadcast(state_intent);
                            break;
                        case 113://获取Wi-Fi列表
                            Intent wifi_intent = new Intent(BleInfo.right_get_wifi);
                            wifi_intent.setPackage(getPackageName());
                            wifi_intent.putExtra("num",bleReadBean.getNum());
                            //拿到wifi相关信息
                            HashMap<String,String> rightWifi= new HashMap<>();
                            if (bleReadBean.getNum()!=0) {
                                StringBuilder ssid = new StringBuilder();
                                StringBuilder pw = new StringBuilder();
                                for (int i = 0; i < bleReadBean.getNum(); i++) {
                                    rightWifi.put(bleReadBean.getRecords().get(i).getSsid(), bleReadBean.getRecords().get(i).getPasswd());
                                    ssid.append(bleReadBean.getRecords().get(i).getSsid() + ",");
                                    pw.append(bleReadBean.getRecords().get(i).getPasswd() + ",");
                                }
                                // Removes the trailing comma. The surrounding check guarantees
                                // that at least one comma was appended.
                                ssid.deleteCharAt(ssid.length() - 1);
                                pw.deleteCharAt(pw.length() - 1);
                                wifi_intent.putExtra("ssid", ssid.toString());
                                wifi_intent.putExtra("passwd", pw.toString());
                                wifi_intent.putExtra("rightWifi",rightWifi);
                            }
                            sendBroadcast(wifi_intent);
                            break;
                        case 111://返回上报结果状态
                            // Reached even with a nonzero code, because cmd 111 skips the early
                            // return.
                            if (bleReadBean.getCode() == 0){
                                Intent wifi_report_success = new Intent(BleInfo.right_set_wifi);
                                sendBroadcast(wifi_report_success);
                            }else{
                                Intent wifi_report_fail = new Intent(BleInfo.right_set_wifi_fail);
                                sendBroadcast(wifi_report_fail);
                            }
                            break;
                        case 112://上传服务器结果
                            if (bleReadBean.getReason().equals("success")) {
                                doNotification(getResources().getString(R.string.right_device_upload_send_success));
                            }else{
                                doNotification(getResources().getString(R.string.right_device_upload_send_fail));
                            }
                            break;
                        case 124:
                            //返回上载信息
                            BleInfo.setIntMes(BleInfo.right_match_num,bleReadBean.getRecord_num());
                            BleInfo.setIntMes(BleInfo.right_wifi_num,bleReadBean.getWifi_num());
                            BleInfo.setIntMes(BleInfo.right_energy,bleReadBean.getBattery());
                            break;
                        case 109:
                            // A nonzero code means start failure whatever the step. Unknown steps
                            // send nothing.
                            if (bleReadBean.getCode()!=0) {
                                Intent right_start_res = new Intent(BleInfo.right_start_fail);
                                sendBroadcast(right_start_res);
                            }else {
                                switch (bleReadBean.getStep()){
                                    case 0://开始上载成功
                                        Intent right_start_success = new Intent(BleInfo.right_start_success);
                                        sendBroadcast(right_start_success);
                                        break;
                                    case 1://暂停
                                        Intent right_pause_success = new Intent(BleInfo.right_pause_success);
                                        sendBroadcast(right_pause_success);
                                        break;
                                    case 2://恢复
                                        Intent right_recovery_success = new Intent(BleInfo.right_recovery_success);
                                        sendBroadcast(right_recovery_success);
                                        break;
                                    case 3://停止
                                        Intent right_stop_success = new Intent(BleInfo.right_stop_success);
                                        sendBroadcast(right_stop_success);
                                        break;
                                }
                            }
                            break;
                        case 123:
                            // Waits on its own thread so rightHandler keeps processing chunks
                            // during the 5000 ms delay.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(5000);
                                        //自己的指令:另一只脚的线程同时在改 bleWriteBean;先置标志,回复才认得出
                                        BleWriteBean checkBean = new BleWriteBean();
                                        checkBean.setCmd(102);
                                        rightConnectCheck = true;
                                        BleWriteUtils.writeBle(mac_r,mGson.toJson(checkBean));
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
            setRightNotify();//rightHandler建好后再订阅通知,通知在主线程用它
            Log.e("TAG_2", Looper.myLooper().toString());
            Looper.loop();
        }
    }

    /**
     * Counts occurrences by cutting the string just past each match until indexOf finds none.
     * Example: countString("{\"a\":{}}", "{") cuts twice and returns 2. With the one-character
     * patterns used here, the result equals the number of occurrences.
     */
    private int countString(String str,String str1){
        int number=0;
        while(str.indexOf(str1)!=-1){
            str= str.substring(str.indexOf(str1)+1,str.length());
            number++;
        }
        return number;
    }

    /**
     * Subscribes to the left device's TX characteristic under the RX service. Each notification is
     * handed to leftHandler, so LeftRunnable must have built that Handler first.
     */
    private void setLeftNotify() {
        mClient.notify(mac_l, BluetoothUUID.RX_SERVICE_UUID, BluetoothUUID.TX_CHAR_UUID, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                // The what value is not read by the Handler. Only the byte array under "value" is
                // used.
                Message msg = new Message();
                msg.what=1;
                Bundle bundle = new Bundle();
                bundle.putByteArray("value",value);
                msg.setData(bundle);
                // Chunks are posted in arrival order, so the Handler sees them in sequence when it
                // stitches the reply.
                leftHandler.sendMessage(msg);

            }

            @Override
            public void onResponse(int code) {
                // Runs once the subscribe request finishes and writes cmd 123 with the device pin
                // whatever the response code is. The 123 reply starts the delayed 102 check.
                bleWriteBean.setCmd(123);
                bleWriteBean.setKey(BleInfo.getStringMes(BleInfo.device_pin));
                BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            }
        });
    }

    /**
     * 发送通知
     */
    private void doNotification(String text) {
        // Posts to channel "xxx", which onCreate creates on API 26 and above. The title is fixed,
        // and only the text changes between success and failure.
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String CONTENT_TITLE = getResources().getString(R.string.upload_send_status);
        String CONTENT_TEXT = text ;
        android.support.v4.app.NotificationCompat.Builder mBuilder = new android.support.v4.app.NotificationCompat
                .Builder(BleNotifyService.this, "xxx")
                .setContentTitle(CONTENT_TITLE)
                .setContentText(CONTENT_TEXT)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        Notification notification = mBuilder.build();
        // Uses the current id and then increments it, so each upload result gets its own
        // notification.
        mNotificationManager.notify(notificationId++, notification);
    }

    /**
     * Right-device counterpart of setLeftNotify. Chunks go to rightHandler, which RightRunnable
     * must have created before calling this.
     */
    private void setRightNotify() {
        mClient.notify(mac_r, BluetoothUUID.RX_SERVICE_UUID, BluetoothUUID.TX_CHAR_UUID, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                Message msg = new Message();
                msg.what=1;
                Bundle bundle = new Bundle();
                bundle.putByteArray("value",value);
                msg.setData(bundle);
                // Posted to the right looper thread, where framing and parsing take place.
                rightHandler.sendMessage(msg);

            }

            @Override
            public void onResponse(int code) {
                // Sends cmd 123 with the pin to the right device once subscription completes,
                // whatever the response code is.
                bleWriteBean.setCmd(123);
                bleWriteBean.setKey(BleInfo.getStringMes(BleInfo.device_pin));
                BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
            }
        });
    }

    /**
     * Stops broadcast handling, cancels pending polls and drops both subscriptions, so no new
     * timer writes or chunks are started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(bleConnectReceiver);
        powerHandler.removeCallbacksAndMessages(null);
        unLeftNotify();
        unRightNotify();
    }
    /**
     * The unsubscribe result is ignored. The same call is used on disconnect and on destroy.
     */
    private void unRightNotify(){
        mClient.unnotify(mac_r, BluetoothUUID.RX_SERVICE_UUID, BluetoothUUID.TX_CHAR_UUID, new BleUnnotifyResponse() {
            @Override
            public void onResponse(int code) {

            }
        });
    }

    /**
     * Same as unRightNotify but for the left address. It is called from the left disconnect branch
     * and from onDestroy.
     */
    private void unLeftNotify(){
        mClient.unnotify(mac_l, BluetoothUUID.RX_SERVICE_UUID, BluetoothUUID.TX_CHAR_UUID, new BleUnnotifyResponse() {
            @Override
            public void onResponse(int code) {

            }
        });
    }
}
