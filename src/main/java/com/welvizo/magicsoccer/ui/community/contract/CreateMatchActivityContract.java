/*
 * Declares the contract for creating a match: one Model call, one View callback that receives the
 * created match bean, and a Presenter request with the same ten parameters as the Model call.
 */
package com.welvizo.magicsoccer.ui.community.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.community.bean.CreateMatchBean;

import io.reactivex.Flowable;

public interface CreateMatchActivityContract {
    interface Model extends BaseModel {
        /**
         * The field is given both as fieldId and as fieldText plus fieldImgUrl; groupType, sexType
         * and totalMember are plain ints with no range set at this level.
         */
        Flowable<BaseResponse<CreateMatchBean>> createMatch(int userId,String matchName,String startTime, int fieldId,String  fieldText,String fieldImgUrl ,String  mobile,int groupType,int sexType,int totalMember);

    }

    interface View extends BaseView {
        void responseCreateMatch(CreateMatchBean createMatchBean);



    }

    abstract static class Presenter extends BasePresenter<CreateMatchActivityContract.View, CreateMatchActivityContract.Model> {
        public abstract void requestCreateMatch(int userId,String matchName,String startTime, int fieldId,String  fieldText,String fieldImgUrl ,String  mobile,int groupType,int sexType,int totalMember);


    }
}
