/*
 * Activity that completes a login with a phone number and an SMS code, passing on extra account
 * details received in its intent. initView keeps the type, uid, name and avatar URL extras. The
 * user requests a code, then submits phone and code, which the presenter sends along with the
 * stored extras. On success, responseLogin saves the profile to UserInfo and saves device pairing
 * data to BleInfo when the account has a device. It then registers a JPush alias and opens either
 * the profile editor or the main screen.
 */
package com.welvizo.magicsoccer.ui.login.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.braravex.common.base.BaseActivity;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.login.contract.LoginContract;
import com.welvizo.magicsoccer.ui.login.model.LoginActivityModel;
import com.welvizo.magicsoccer.ui.login.presenter.LoginActivityPresenter;
import com.welvizo.magicsoccer.ui.more.activity.EditInfoActivity;
import com.welvizo.magicsoccer.utils.ButtonUtils;
import com.welvizo.magicsoccer.v2.MainActivity;

/**
 * Implements the shared login contract view. Only responseLogin and responseMobileCode act on
 * their results here.
 */
public class BIndPhoneActivity extends BaseActivity<LoginActivityPresenter, LoginActivityModel> implements LoginContract.View {
    @BindView(R.id.et_bind_phone_activity_phone)
    EditText etBindPhoneActivityPhone;
    @BindView(R.id.bt_bind_phone_activity_getCode)
    Button btBindPhoneActivityGetCode;
    @BindView(R.id.et_bind_phone_activity_code)
    EditText etBindPhoneActivityCode;
    /**
     * Phone and code are read again from the inputs on every click, so they hold the text as it
     * was at the moment of the request.
     */
    private String phone;
    private String code;
    /**
     * The four extras are read in initView and are null if the caller did not supply them. They go
     * to requestLogin unchanged.
     */
    private String type;
    private String uid;
    private String name;
    private String iconurl;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setRightImg(R.string.bind_phone, -1);
        type = getIntent().getStringExtra("type");
        uid = getIntent().getStringExtra("uid");
        name = getIntent().getStringExtra("name");
        iconurl = getIntent().getStringExtra("iconurl");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }


    @OnClick({R.id.bt_bind_phone_activity_getCode, R.id.ll_bind_phone_activity_login})
    public void onViewClicked(View view) {
        // As in the fragment, repeat taps are detected per view id and answered with a toast.
        if (!ButtonUtils.isFastDoubleClick(view.getId())) {
            switch (view.getId()) {
                case R.id.bt_bind_phone_activity_getCode:
                    // After trimming, a phone made only of spaces counts as empty and is rejected.
                    phone = etBindPhoneActivityPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUitl.showLong(R.string.please_input_phone_number);
                        return;
                    }
                    // Only a non-empty check is made before the request, and null is passed as the
                    // second argument.
                    mPresenter.requestMobileCode(phone,null);
                    break;
                // Login checks the phone first, then the code, and returns at the first missing
                // one, so at most one toast appears.
                case R.id.ll_bind_phone_activity_login:
                    phone = etBindPhoneActivityPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUitl.showLong(R.string.please_input_phone_number);
                        return;
                    }
                    code = etBindPhoneActivityCode.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        ToastUitl.showLong(R.string.please_input_verification_code);
                        return;
                    }
                    mPresenter.requestLogin(phone, code, type, name, iconurl, uid);
                    break;

            }
        } else {
            ToastUitl.showShort(R.string.fast_double_click);
        }
    }

    @Override
    public void responseLogin(UserBean userBean) {
        // Every profile value is written before navigation, so the next screen can read it from
        // UserInfo.
        UserInfo.setStringMes(UserInfo.user_token, userBean.getUserInfo().getToken());
        UserInfo.setStringMes(UserInfo.nickname, userBean.getUserInfo().getNickName());
        UserInfo.setIntMes(UserInfo.friend_num, userBean.getUserInfo().getFriendNum());
        UserInfo.setIntMes(UserInfo.credit, userBean.getUserInfo().getCredit());
        UserInfo.setIntMes(UserInfo.user_id, userBean.getUserInfo().getId());
        UserInfo.setStringMes(UserInfo.avatar, userBean.getUserInfo().getHeadImg());
        UserInfo.setIntMes(UserInfo.grade, userBean.getUserInfo().getGrade());
        UserInfo.setIntMes(UserInfo.height, userBean.getUserInfo().getHeight());
        UserInfo.setIntMes(UserInfo.weight, userBean.getUserInfo().getWeight());
        UserInfo.setStringMes(UserInfo.foot, userBean.getUserInfo().getFoot());
        UserInfo.setStringMes(UserInfo.team, userBean.getUserInfo().getFootballTeamName());
        UserInfo.setStringMes(UserInfo.location, userBean.getUserInfo().getRole1());
        UserInfo.setStringMes(UserInfo.user_sign, userBean.getUserInfo().getDescription());
        // The alias is the numeric user id as text: id 42 becomes "42".
        JPushInterface.setAlias(this, 9999, userBean.getUserInfo().getId() + "");
        UserInfo.setIntMes(UserInfo.user_id, userBean.getUserInfo().getId());

        // Device data is stored only when the user record has a serial number. device_sn is first
        // written from the user info, then overwritten with the device info value.
        if (!TextUtils.isEmpty(userBean.getUserInfo().getDeviceSn())) {
            BleInfo.setStringMes(BleInfo.device_sn, userBean.getUserInfo().getDeviceSn());
            BleInfo.setStringMes(BleInfo.left_ble_name, userBean.getDeviceInfo().getBluetooth_l());
            BleInfo.setStringMes(BleInfo.right_ble_name, userBean.getDeviceInfo().getBluetooth_r());
            BleInfo.setStringMes(BleInfo.device_sn, userBean.getDeviceInfo().getDevice_sn());
            BleInfo.setStringMes(BleInfo.device_pin, userBean.getDeviceInfo().getPin());
            BleInfo.setIntMes(BleInfo.device_id, userBean.getDeviceInfo().getDevice_id());
        }
        // A value of 1 opens EditInfoActivity to fill in the profile. Any other value opens
        // MainActivity.
        if (userBean.getUserInfo().getIsNewUser() == 1) {
            startActivity(EditInfoActivity.class);
        } else {
            startActivity(MainActivity.class);
        }
        // finish removes this screen, so pressing back does not return to the binding form.
        finish();
    }

    @Override
    public void responseCheckMobileCode(BaseResponse baseResponse) {

    }

    @Override
    public void responseMobileCode(BaseResponse baseResponse) {
        // Only a successful response shows the code-sent notice. Any other response shows nothing
        // from this method.
        if (baseResponse.success()) {
            ToastUitl.showShort(R.string.verification_already_sent_please_check);
        }
    }

    @Override
    public void responseWx_qq_login(UserBean userBean) {

    }
}
