/*
 * Builds the three login requests from Api.getDefault and wraps each Flowable with the io_main
 * transformer before returning it. The model has no fields, so each call is independent, and
 * LoginActivityPresenter does the subscribing.
 */
package com.welvizo.magicsoccer.ui.login.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.login.contract.LoginContract;

import io.reactivex.Flowable;

/**
 * Login requests; results come back on the main thread through io_main.
 */
public class LoginActivityModel implements LoginContract.Model {
    @Override
    public Flowable<BaseResponse> getMobileCode(String mobile, String country) {
        // All three methods pass the same argument to Api.getDefault, so they share whatever
        // client it selects.
        return Api.getDefault(1).getMobileCode(mobile, country).compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Flowable<BaseResponse<UserBean>> login(String mobile, String code, String type, String name, String headImg, String openId) {
        // The explicit type witness keeps the transformer typed as BaseResponse<UserBean>, so
        // compose returns the Flowable type the contract declares.
        return Api.getDefault(1).login(mobile, code, type, name, headImg, openId).compose(RxSchedulers.<BaseResponse<UserBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse<UserBean>> wx_qq_login(String type, String wxUnionid, String qqOpenid) {
        return Api.getDefault(1).wx_qq_login(type, wxUnionid, qqOpenid).compose(RxSchedulers.<BaseResponse<UserBean>>io_main());
    }
}
