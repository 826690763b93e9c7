/*
 * Fetches a user's ball team from Api.getDefault(1) and applies the shared RxSchedulers.io_main
 * transformer before returning the Flowable.
 */
package com.welvizo.magicsoccer.ui.more.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.more.bean.BallTeamBean;
import com.welvizo.magicsoccer.ui.more.contract.ChooseTeamContract;

import io.reactivex.Flowable;

public class ChooseTeamModel implements ChooseTeamContract.Model {

    @Override
    public Flowable<BaseResponse<BallTeamBean>> getBallTeam(int userId) {
        // getBallTeamp is the Api method's name as it stands; the request runs only when the
        // returned Flowable is subscribed to.
        return Api.getDefault(1).getBallTeamp(userId).compose(RxSchedulers.io_main());
    }
}
