/*
 * Gives the main screen's presenter an unfinished-match check and a user-info fetch, each
 * forwarding the user id to Api.getDefault(1) and applying the io_main transformer.
 */
package com.welvizo.magicsoccer.ui.main.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.main.bean.HasUnfinishedMatchBean;
import com.welvizo.magicsoccer.ui.main.contract.MainFragmentContract;

import io.reactivex.Flowable;

public class MainFragmentModel implements MainFragmentContract.Model {
    @Override
    public Flowable<BaseResponse<HasUnfinishedMatchBean>> hasUnfinishedMatch(int userId) {
        return Api.getDefault(1).hasUnfinishedMatch(userId)
                .compose(RxSchedulers.<BaseResponse<HasUnfinishedMatchBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse<UserBean>> getUserInfo(int userId) {
        // The payload reuses UserBean from the login package rather than a bean of this package.
        return Api.getDefault(1).getUserInfo(userId)
                .compose(RxSchedulers.<BaseResponse<UserBean>>io_main());
    }
}
