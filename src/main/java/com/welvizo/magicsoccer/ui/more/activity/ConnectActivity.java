/*
 * Checks a scanned device by its serial and binds it to the user when no one owns it. initView
 * sends the deviceSn extra to the presenter. responseDeviceInfo returns to scanning on a null
 * result, shows the bind dialog for an unowned device, and otherwise closes. When responseBindUser
 * reports success, the device's Bluetooth names, serial, pin and id are saved to BleInfo and the
 * screen closes.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.app.Dialog;

import com.braravex.common.base.BaseActivity;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.ui.main.activity.ScanActivity;
import com.welvizo.magicsoccer.ui.main.bean.DeviceBean;
import com.welvizo.magicsoccer.ui.main.contract.ConnectContract;
import com.welvizo.magicsoccer.ui.main.dialog.BleBindDialog;
import com.welvizo.magicsoccer.ui.main.model.ConnectModel;
import com.welvizo.magicsoccer.ui.main.presenter.ConnectPresenter;

/**
 * 连接设备页面
 */

public class ConnectActivity extends BaseActivity<ConnectPresenter,ConnectModel> implements ConnectContract.View {

    private String deviceSn,pinCode;

    /**
     * Set only in the unowned branch. responseBindUser reads it, so a bind response is expected
     * only after the dialog has been shown.
     */
    private DeviceBean deviceBean;
    private Dialog dialog;

    @Override
    public void initView() {
        deviceSn = getIntent().getStringExtra("deviceSn");
        mPresenter.requestDeviceInfo(null,deviceSn);

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_connect;
    }


    @Override
    public void responseDeviceInfo(DeviceBean deviceBean) {

        if(deviceBean==null){
            startActivity(ScanActivity.class);
            finish();
        }else{
            //未绑定
            if(deviceBean.getDeviceInfo().getOwner()==0){
                // An owner of 0 counts as unbound here, and the pin is stored before the dialog
                // opens.
                this.deviceBean = deviceBean;
                BleInfo.setStringMes(BleInfo.device_pin,deviceBean.getDeviceInfo().getPin());
                BleBindDialog bleConnectDialog = new BleBindDialog();
                dialog = bleConnectDialog.showDialogForBle(this,deviceBean);
            }else{
                ToastUitl.showShort(R.string.device_is_others);
                finish();
            }
        }
    }
    @Override
    public void responseBindUser(BaseResponse baseResponse) {

        // Only code 200 is handled; any other code leaves the screen open with no message.
        if(baseResponse.getCode()== 200){
            ToastUitl.showShort(R.string.device_bind_success);

            //已绑定
           BleInfo.setStringMes(BleInfo.left_ble_name,deviceBean.getDeviceInfo().getBluetooth_l());
           BleInfo.setStringMes(BleInfo.right_ble_name,deviceBean.getDeviceInfo().getBluetooth_r());
            BleInfo.setStringMes(BleInfo.device_sn,deviceBean.getDeviceInfo().getDevice_sn());
            BleInfo.setStringMes(BleInfo.device_pin,deviceBean.getDeviceInfo().getPin());
            BleInfo.setIntMes(BleInfo.device_id,deviceBean.getDeviceInfo().getDevice_id());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so it does not outlive the activity window.
        if(dialog!=null){
            dialog.dismiss();
            dialog = null;
        }
    }
}
