/*
 * Fetches a user's info from Api.getDefault(1) for the More screen, composed with
 * RxSchedulers.io_main like the other models.
 */
package com.welvizo.magicsoccer.ui.more.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.more.contract.MoreFragmentContract;

import io.reactivex.Flowable;

public class MoreFragmentModel implements MoreFragmentContract.Model {
    @Override
    public Flowable<BaseResponse<UserBean>> getUserInfo(int userId) {
        // Makes the same Api call as EditInfoActivityModel.getUserInfo, so both screens receive
        // the same response shape.
        return Api.getDefault(1).getUserInfo(userId).compose(RxSchedulers.io_main());
    }
}
