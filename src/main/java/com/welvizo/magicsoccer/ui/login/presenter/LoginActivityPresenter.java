/*
 * Subscribes to each LoginContract.Model request with an RxSubscriber built on mContext and sends
 * each outcome to one place. A success() reply goes to the matching mView callback. A stream
 * failure shows the String that RxSubscriber passes to _onError. mModel, mView and mContext are
 * inherited from BasePresenter and must be set before any request method runs.
 */
package com.welvizo.magicsoccer.ui.login.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.login.contract.LoginContract;

/**
 * Presenter for the login and bind-phone screens: a refused request shows the server's message.
 */
public class LoginActivityPresenter extends LoginContract.Presenter {

    @Override
    public void requestMobileCode(String mobile, String country) {
        mModel.getMobileCode(mobile, country).subscribe(new RxSubscriber<BaseResponse>(mContext) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                if (baseResponse.success()) {
                    mView.responseMobileCode(baseResponse);
                } else {
                    ToastUitl.showShort(baseResponse.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {
                // _onError receives only a message String, not the Throwable, so the cause is not
                // available here.
                ToastUitl.showShort(message);
            }
        });
    }

    @Override
    public void requestLogin(String mobile, String code, String type, String name, String headImg, String openId) {
        mModel.login(mobile, code, type, name, headImg, openId).subscribe(new RxSubscriber<BaseResponse<UserBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<UserBean> baseResponse) {
                // Login also requires non-null data: a success with no body shows getMsg() as a
                // toast instead, so responseLogin never receives null.
                if (baseResponse.success() && baseResponse.data != null) {
                    mView.responseLogin(baseResponse.data);
                } else {
                    ToastUitl.showShort(baseResponse.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUitl.showShort(message);
            }
        });
    }

    @Override
    public void requestWx_qq_login(String type, String wxUnionid, String qqOpenid) {
        mModel.wx_qq_login(type, wxUnionid, qqOpenid).subscribe(new RxSubscriber<BaseResponse<UserBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<UserBean> baseResponse) {
                // 成功但没有数据:该三方账号还没有绑定手机号,由界面引导去绑定
                if (baseResponse.success()) {
                    // Unlike requestLogin, data is passed on even when it is null, and the view
                    // tells the two cases apart.
                    mView.responseWx_qq_login(baseResponse.data);
                } else {
                    ToastUitl.showShort(baseResponse.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUitl.showShort(message);
            }
        });
    }
}
