/*
 * Fetches a friend's profile for the view: each request method subscribes to one model Flowable
 * with an RxSubscriber built on the inherited mContext, hands non-null data to the matching view
 * callback, and toasts the server message when data is absent. The two requests share no state, so
 * the view may issue them in any order.
 */
package com.welvizo.magicsoccer.v2.ui.me.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;
import com.welvizo.magicsoccer.v2.ui.me.contract.FriendDetailContract;

/**
 * 功能描述：好友个人信息页面Presenter
 */
public class FriendDetailPresenter extends FriendDetailContract.Presenter {
    @Override
    public void requestUserInfo(int uid) {
        mModel.getUserInfo(uid).subscribe(new RxSubscriber<BaseResponse<UserBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<UserBean> userBeanBaseResponse) {
                // Success is judged by data being present, not by the response code; a null
                // response is dropped with neither a callback nor a toast.
                if (userBeanBaseResponse != null && userBeanBaseResponse.data != null) {
                    mView.responseUserInfo(userBeanBaseResponse.data);
                } else if (userBeanBaseResponse != null){
                    ToastUitl.showShort(userBeanBaseResponse.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void requestUserCapacity(int uid) {
        mModel.getUserCapacity(uid).subscribe(new RxSubscriber<BaseResponse<CapacityBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<CapacityBean> capacityBeanBaseResponse) {
                // Same rule as requestUserInfo: a present capacity body goes to the view,
                // otherwise getMsg() is toasted.
                if (capacityBeanBaseResponse != null && capacityBeanBaseResponse.data != null) {
                    mView.responseUserCapacity(capacityBeanBaseResponse.data);
                } else if (capacityBeanBaseResponse != null) {
                    ToastUitl.showShort(capacityBeanBaseResponse.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
