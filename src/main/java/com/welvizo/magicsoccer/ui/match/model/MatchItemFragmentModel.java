/*
 * Requests one page of a user's match list: getMatchList passes the user id and page number
 * unchanged to the Api client from Api.getDefault(1) and returns its Flowable composed with
 * RxSchedulers.io_main(), for MatchItemFragmentPresenter to subscribe to.
 */
package com.welvizo.magicsoccer.ui.match.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.match.bean.MatchItemBean;
import com.welvizo.magicsoccer.ui.match.contract.MatchItemFragmentContract;

import io.reactivex.Flowable;

public class MatchItemFragmentModel implements MatchItemFragmentContract.Model {

    @Override
    public Flowable<BaseResponse<MatchItemBean>> getMatchList(int uerId, int page) {

        return Api.getDefault(1).getMatchList(uerId, page).compose(RxSchedulers.<BaseResponse<MatchItemBean>>io_main());
    }
}
