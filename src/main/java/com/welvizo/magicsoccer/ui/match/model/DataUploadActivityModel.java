/*
 * Fetches the base record of one match: matchBase forwards the match id to the Api client from
 * Api.getDefault(1) and hands back the Flowable after applying RxSchedulers.io_main(), and
 * DataUploadActivityPresenter subscribes to it.
 */
package com.welvizo.magicsoccer.ui.match.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.match.bean.MatchBaseBean;
import com.welvizo.magicsoccer.ui.match.contract.DataUploadActivityContract;

import io.reactivex.Flowable;

public class DataUploadActivityModel implements DataUploadActivityContract.Model {
    @Override
    public Flowable<BaseResponse<MatchBaseBean>> matchBase(int matchId) {
        return Api.getDefault(1).matchBase(matchId).compose(RxSchedulers.<BaseResponse<MatchBaseBean>>io_main());

    }
}
