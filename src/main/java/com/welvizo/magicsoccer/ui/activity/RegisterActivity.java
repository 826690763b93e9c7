/*
 * Registration screen built on the login presenter and model. The code button asks the server for
 * an SMS code, and the register button sends the phone and code as a "mobile" login. responseLogin
 * then uses isNewUser either to store the session and open EditInfoActivity, or to report that the
 * number is already registered. In both cases the activity finishes. The other LoginContract
 * callbacks are empty here.
 */
package com.welvizo.magicsoccer.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.braravex.common.base.BaseActivity;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.login.contract.LoginContract;
import com.welvizo.magicsoccer.ui.login.model.LoginActivityModel;
import com.welvizo.magicsoccer.ui.login.presenter.LoginActivityPresenter;
import com.welvizo.magicsoccer.ui.more.activity.EditInfoActivity;
import com.welvizo.magicsoccer.utils.ButtonUtils;
import com.welvizo.magicsoccer.widget.CountDownButton;

/**
 * 注册:手机号 + 验证码。服务器在第一次用手机号登录时建号,新用户接着去完善资料;
 * 已注册的手机号提示直接登录。
 */
public class RegisterActivity extends BaseActivity<LoginActivityPresenter, LoginActivityModel> implements LoginContract.View {
    /**
     * These views are looked up in initView with findViewById rather than through ButterKnife.
     */
    private EditText etPhone;
    private EditText etCode;
    private CountDownButton btGetCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // -1 hides the right icon and keeps only the title.
        setRightImg(R.string.register_title, -1);
        etPhone = findViewById(R.id.et_register_activity_phone);
        etCode = findViewById(R.id.et_register_activity_code);
        btGetCode = findViewById(R.id.bt_register_activity_getCode);
        btGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUitl.showLong(R.string.please_input_phone_number);
                } else if (btGetCode.isFinish()) {
                    mPresenter.requestMobileCode(phone, null);
                }
            }
        });
        findViewById(R.id.bt_register_activity_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The double-click check comes before validation, so a rapid second tap shows a
                // toast and sends no second login request.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    ToastUitl.showShort(R.string.fast_double_click);
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUitl.showLong(R.string.please_input_phone_number);
                } else if (TextUtils.isEmpty(code)) {
                    ToastUitl.showLong(R.string.please_input_verification_code);
                } else {
                    // Phone and code are trimmed, and only emptiness is checked before the
                    // request.
                    mPresenter.requestLogin(phone, code, "mobile", null, null, null);
                }
            }
        });
    }

    @Override
    public void responseMobileCode(BaseResponse baseResponse) {
        ToastUitl.showShort(R.string.verification_already_sent_please_check);
        // The countdown starts only after the server confirms the send. If the request fails, the
        // button stays usable.
        btGetCode.start();
    }

    @Override
    public void responseCheckMobileCode(BaseResponse baseResponse) {

    }

    @Override
    public void responseWx_qq_login(UserBean userBean) {

    }

    @Override
    public void responseLogin(UserBean userBean) {
        // Only the value 1 counts as a new user. Any other value takes the already-registered
        // branch and stores nothing.
        if (userBean.getUserInfo().getIsNewUser() == 1) {
            // Only new users get a local session: token and id go into UserInfo preferences, and
            // the push alias is set to the id as a string.
            UserInfo.setStringMes(UserInfo.user_token, userBean.getUserInfo().getToken());
            UserInfo.setIntMes(UserInfo.user_id, userBean.getUserInfo().getId());
            JPushInterface.setAlias(this, 9999, "" + userBean.getUserInfo().getId());
            startActivity(EditInfoActivity.class);
        } else {
            ToastUitl.showShort(R.string.phone_already_registered);
        }
        // The activity finishes in both branches. A new user continues in EditInfoActivity, and an
        // existing user returns to the previous screen.
        finish();
    }
}
