/*
 * Declares three request and response pairs: fetching a MgaonLineBean for a start and end point
 * string, checking a single GPS record for a match and device with three time strings and two
 * float values, and adding a match for a team and match type at a latitude and longitude. Each
 * Model call returns an RxJava Flowable of BaseResponse, and the View has one callback per call.
 */
package com.welvizo.magicsoccer.ui.match.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;
import com.welvizo.magicsoccer.ui.match.bean.MgaonLineBean;

import io.reactivex.Flowable;

public interface SearchSatelliteContract {
    interface View extends BaseView {

        void responseMgaonLine(MgaonLineBean data);

        void responseCheckSingleGps(BaseResponse data);

        void responseAddMatchBean(AddMatchBean data);
    }

    interface Model extends BaseModel {

        Flowable<BaseResponse<MgaonLineBean>> mgaonline(String startPoint, String endPoint);

        /**
         * Unlike the other two calls, this one carries no typed payload, so responseCheckSingleGps
         * receives the raw BaseResponse.
         */
        Flowable<BaseResponse> checkSingleGps(int matchId, String deviceId, String startTime, String endTime, String finishTime, float per1, float per2);

        Flowable<BaseResponse<AddMatchBean>> addMatch(int teamId, int matchTypeId, float latitude, float longitude);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        abstract public void requestMgaonLine(String startPoint, String endPoint);

        abstract public void requestCheckSingleGps(int id, String deviceId, String re1, String re2, String re3, float per1, float per2);

        abstract public void requestAddMatch(int teamId, int matchTypeId, float latitude, float longitude);

    }
}
