/*
 * Implements the profile model by forwarding each call to Api.getDefault(1) and composing the
 * result with RxSchedulers.io_main. getUserInfo and qiniuToken pass their userId straight through.
 * updateUserInfo takes the user id from stored UserInfo instead of from the caller.
 */
package com.welvizo.magicsoccer.ui.more.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.more.bean.QiNiuTokenBean;
import com.welvizo.magicsoccer.ui.more.contract.EditInfoActivityContract;

import io.reactivex.Flowable;

public class EditInfoActivityModel implements EditInfoActivityContract.Model {
    @Override
    public Flowable<BaseResponse<UserBean>> getUserInfo(int userId) {
        return Api.getDefault(1).getUserInfo(userId).compose(RxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseResponse<UserBean>> updateUserInfo(String name, String nickName, String birthday, String headImg, String sex, int height, int weight, String role1, String role2, String foot, int footballTeam, String description) {
        // The user id is read from UserInfo.getIntMes(UserInfo.user_id) each time this runs and
        // goes first, ahead of the twelve profile values in contract order. Edits therefore always
        // target the stored user, whatever id the screen loaded.
        return Api.getDefault(1).updateUserInfo(UserInfo.getIntMes(UserInfo.user_id), name, nickName, birthday, headImg, sex, height, weight, role1, role2, foot, footballTeam, description).compose(RxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseResponse<QiNiuTokenBean>> qiniuToken(int userId) {
        return Api.getDefault(1).qiniuToken(userId).compose(RxSchedulers.io_main());
    }
}
