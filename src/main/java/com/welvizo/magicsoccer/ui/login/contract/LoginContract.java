package com.welvizo.magicsoccer.ui.login.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;

import io.reactivex.Flowable;

/**
 * MVP contract for SMS-code login, WeChat/QQ one-tap login and binding a phone to a third-party login.
 */
public interface LoginContract {
    /**
     * Model results are delivered on the main thread, so these callbacks may update views
     * directly.
     */
    interface View extends BaseView {
        /**
         * Called only when the server reports success. A refusal becomes a toast and never reaches
         * the view.
         */
        void responseMobileCode(BaseResponse baseResponse);//验证码已发送

        void responseCheckMobileCode(BaseResponse baseResponse);//校验验证码

        /**
         * userBean is null when the third-party account has no phone bound yet.
         */
        void responseWx_qq_login(UserBean userBean);//第三方一键登录

        /**
         * Always called with a non-null UserBean. A success without data is toasted instead.
         */
        void responseLogin(UserBean userBean);//登录
    }

    interface Model extends BaseModel {
        Flowable<BaseResponse> getMobileCode(String mobile, String country);

        Flowable<BaseResponse<UserBean>> login(String mobile, String code, String type, String name, String headImg, String openId);

        /**
         * Only one of wxUnionid and qqOpenid identifies the account, chosen by type.
         */
        Flowable<BaseResponse<UserBean>> wx_qq_login(String type, String wxUnionid, String qqOpenid);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestMobileCode(String mobile, String country);

        public abstract void requestLogin(String mobile, String code, String type, String name, String headImg, String openId);

        public abstract void requestWx_qq_login(String type, String wxUnionid, String qqOpenid);
    }
}
