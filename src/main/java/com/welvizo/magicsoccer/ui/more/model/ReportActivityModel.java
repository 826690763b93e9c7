/*
 * Sends a suggestion through Api.getDefault(1) and returns the Flowable composed with
 * RxSchedulers.io_main.
 */
package com.welvizo.magicsoccer.ui.more.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.more.contract.ReportActivityContract;

import io.reactivex.Flowable;

public class ReportActivityModel implements ReportActivityContract.Model {
    @Override
    public Flowable<BaseResponse> suggestion(int userId, String content, String mobile, String type) {
        // Passes userId, content, mobile and type in contract order; nothing is sent until the
        // Flowable is subscribed to.
        return Api.getDefault(1).suggestion(userId, content, mobile, type).compose(RxSchedulers.io_main());
    }
}
