/*
 * Supplies the create-match request for the contract's presenter: the ten arguments go unchanged
 * and in the same order to the Api service from getDefault(1), and the returned Flowable gets the
 * shared RxSchedulers.io_main() transformer before the presenter subscribes to it.
 */
package com.welvizo.magicsoccer.v2.ui.match.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.community.bean.CreateMatchBean;
import com.welvizo.magicsoccer.v2.ui.match.contract.CreateMatchFragmentContract;

import io.reactivex.Flowable;

public class CreateMatchFragmentModel implements CreateMatchFragmentContract.Model {
    @Override
    public Flowable<BaseResponse<CreateMatchBean>> createMatch(int userId, String cityName, String startTime, int peopleNum, String courtName, String courtLatitude, String courtLongitude, int credit, int matchLevel, int decidingGoalScheme) {
        return Api.getDefault(1).createMatch(userId, cityName, startTime, peopleNum, courtName, courtLatitude, courtLongitude, credit, matchLevel, decidingGoalScheme)
                .compose(RxSchedulers.io_main());
    }
}
