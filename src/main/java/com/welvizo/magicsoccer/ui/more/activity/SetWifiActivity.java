/*
 * Sends Wi-Fi credentials to two Bluetooth devices, a left one and a right one, in a handshake
 * that is driven by broadcasts. A tap on set checks the inputs, shows a loading dialog that can't
 * be cancelled, and writes cmd 102 to the left device. After that, each reply broadcast triggers
 * the next write: left_open_wifi sends cmd 102 to the right device, right_open_wifi sends cmd 111
 * with the credentials to the left device, left_set_wifi sends cmd 111 to the right device, and
 * right_set_wifi ends the activity with SET_CODE. A failure from either side closes the loading
 * dialog and shows an alert. Every step reuses one shared request bean, so a value set for one
 * command stays on it for later writes.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.inuker.bluetooth.library.BluetoothClient;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.ui.main.dialog.BleConnectDialog;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.BluetoothUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.bean.BleWriteBean;
import com.welvizo.magicsoccer.utils.ButtonUtils;

public class SetWifiActivity extends BaseActivity {
    private static final String TAG = "SetWifiActivity";
    @BindView(R.id.et_set_wifi_activity_ssid)
    EditText etSetWifiActivitySsid;
    @BindView(R.id.et_set_wifi_activity_pwd)
    EditText etSetWifiActivityPwd;
    @BindView(R.id.bt_set_wifi_activity_set)
    Button btSetWifiActivitySet;
    @BindView(R.id.bt_set_wifi_activity_delete)
    Button btSetWifiActivityDelete;
    private static final int DELETE_CODE = 9999;
    /**
     * Result code given to setResult once the right device confirms its Wi-Fi settings.
     */
    private static final int SET_CODE = 8888;
    private Gson mGson = new Gson();
    /**
     * One request object for all commands; each step overwrites only the fields it sets and
     * serializes the rest as they stand.
     */
    private BleWriteBean bleWriteBean = new BleWriteBean();
    private BluetoothClient mClient;
    /**
     * Both MACs are read once, when the activity object is built, and are not re-read afterwards.
     */
    private String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
    private String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
    /**
     * Created together with the activity so the same instance can be registered in initView and
     * unregistered in onDestroy.
     */
    private BleConnectReceiver bleConnectReceiver=new BleConnectReceiver();
    private IntentFilter intentFilter;
    /**
     * Filled by the set click and read later by the receiver when it builds the cmd 111 payloads.
     */
    private String ssid;
    private String pwd;
    private Dialog loadingDialog;
    private Dialog wifiFailDialog;

    @Override
    public void initView() {


        mClient = AppApplication.instance.getBluetoothClient();

        // The filter takes the open, set and fail replies of both devices; the receiver handles
        // each of these actions.
        intentFilter = new IntentFilter();
        intentFilter.addAction(BleInfo.left_open_wifi);
        intentFilter.addAction(BleInfo.right_open_wifi);
        intentFilter.addAction(BleInfo.left_set_wifi);
        intentFilter.addAction(BleInfo.right_set_wifi);
        intentFilter.addAction(BleInfo.left_set_wifi_fail);
        intentFilter.addAction(BleInfo.right_set_wifi_fail);
        // Registered here and unregistered only in onDestroy, so replies still advance the flow
        // while the screen is paused.
        registerReceiver(bleConnectReceiver,intentFilter);

        // Without a connection this only offers the connect dialog; initView still finishes and
        // the buttons stay bound.
        if(!BluetoothUtils.isConnect()){
                new BleConnectDialog().showDialogForBle(this);

        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_wifi;
    }


    @OnClick({R.id.bt_set_wifi_activity_set, R.id.bt_set_wifi_activity_delete})
    public void onViewClicked(View view) {
        // Double taps are checked per view id; a rejected tap shows a toast and sends nothing.
        if(!ButtonUtils.isFastDoubleClick(view.getId())){
            switch (view.getId()) {
                case R.id.bt_set_wifi_activity_set:
                    // Input is trimmed first, so an SSID of "   " becomes "" and is rejected like
                    // an empty field.
                    ssid = etSetWifiActivitySsid.getText().toString().trim();
                    if (TextUtils.isEmpty(ssid)) {
                        ToastUitl.showShort(R.string.please_input_wifi_ssid);
                        return;
                    }
                    pwd = etSetWifiActivityPwd.getText().toString().trim();
                    if (TextUtils.isEmpty(pwd)) {
                        ToastUitl.showShort(R.string.please_input_wifi_password);
                        return;
                    }
                    // Only the left device is asked first; the right device gets cmd 102 once the
                    // left_open_wifi reply arrives.
                    bleWriteBean.setCmd(102);
                    loadingDialog = StyledDialog.buildLoading(getResources().getString(R.string.current_set_wifi)).show();
                    // Not cancellable, so it stays up until right_set_wifi, a fail broadcast or
                    // onDestroy closes it.
                    loadingDialog.setCancelable(false);
                    BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));

                    break;
                case R.id.bt_set_wifi_activity_delete:
                    // Delete writes cmd 114 with id 1 to both devices at once; it shows no dialog
                    // and waits for no reply.
                    bleWriteBean.setCmd(114);
                    bleWriteBean.setId(1);
                    BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                    BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                    break;

            }
        }else{
            ToastUitl.showShort(R.string.fast_double_click);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        // The receiver is active from initView until onDestroy, so replies arriving while the
        // screen is in the background still advance the flow.
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(bleConnectReceiver);
        // Open dialogs are dismissed here so no dialog window outlives the destroyed activity.
        if (loadingDialog != null&&loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog=null;
        }
        if(wifiFailDialog!=null&&wifiFailDialog.isShowing()){
            wifiFailDialog.dismiss();
            wifiFailDialog = null;
        }
    }

    /**
     * Each action maps to one step of the set flow; the action string picks the device that is
     * written next.
     */
    class BleConnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Left device has opened Wi-Fi, so the same open request now goes to the right device.
            if(intent.getAction().equals(BleInfo.left_open_wifi)){
                bleWriteBean.setCmd(102);
                BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
            }else if(intent.getAction().equals(BleInfo.left_set_wifi)){
                Log.i(TAG, "onReceive: left_set_wifi");
                ToastUitl.showShort(R.string.left_wifi_set_success);

                bleWriteBean.setCmd(111);
                bleWriteBean.setSsid(ssid);
                bleWriteBean.setPasswd(pwd);
                bleWriteBean.setType(1);
                bleWriteBean.setDisc(1);
                BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
            }else if(intent.getAction().equals(BleInfo.right_open_wifi)){

                bleWriteBean.setCmd(111);
                bleWriteBean.setSsid(ssid);
                bleWriteBean.setPasswd(pwd);
                bleWriteBean.setType(1);
                bleWriteBean.setDisc(1);
                BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            }
            else if(intent.getAction().equals(BleInfo.right_set_wifi)){

                Log.i(TAG, "onReceive: right_set_wifi");
                ToastUitl.showShort(R.string.right_wifi_set_success);
                loadingDialog.dismiss();
                SetWifiActivity.this.setResult(SET_CODE);
                finish();
            }
            else if(intent.getAction().equals(BleInfo.left_set_wifi_fail)||intent.getAction().equals(BleInfo.right_set_wifi_fail)){

                //设置wifi失败，关闭加载对话框并提示
               if(loadingDialog!=null&&loadingDialog.isShowing()){
                   loadingDialog.dismiss();
               }

               // The alert is built once and shown again later, so repeated failures don't stack
               // dialogs.
               if(wifiFailDialog==null){
                   showWifiFailDialog();
               }else if(!wifiFailDialog.isShowing()){
                   wifiFailDialog.show();
               }

            }
        }
    }

    /**
     * Only the first button acts, and it closes the alert; the second callback does nothing.
     */
    private void showWifiFailDialog() {
        wifiFailDialog = StyledDialog.buildIosAlert(getResources().getString(R.string.hint), getResources().getString(R.string.wifi_set_fail_dialog_body), new MyDialogListener() {
            @Override
            public void onFirst() {
                wifiFailDialog.dismiss();
            }

            @Override
            public void onSecond() {

            }
        }).setBtnText(getResources().getString(R.string.sure)).show();
    }
}
