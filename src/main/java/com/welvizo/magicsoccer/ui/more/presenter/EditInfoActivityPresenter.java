/*
 * Loads a user's profile, saves edited profile fields, and fetches an upload token, each through
 * the model's stream. In all three, a response that carries data goes to the matching view
 * callback, and a response without data shows its message in a toast. A stream error gives no
 * feedback at all. The calls share no state.
 */
package com.welvizo.magicsoccer.ui.more.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.more.bean.QiNiuTokenBean;
import com.welvizo.magicsoccer.ui.more.contract.EditInfoActivityContract;

public class EditInfoActivityPresenter extends EditInfoActivityContract.Presenter {

    @Override
    public void requestUserInfo(int userId) {
        mModel.getUserInfo(userId)
                .subscribe(new RxSubscriber<BaseResponse<UserBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<UserBean> baseResponse) {
                        // Success is judged by non-null data alone; the code field is not checked.
                        if (baseResponse != null && baseResponse.data != null) {
                            mView.responseUserInfo(baseResponse.data);
                        } else if (baseResponse != null) {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * Passes all twelve profile fields to the model unchanged and in the same order. The view then
     * receives the user bean returned by the server, not the values that were sent.
     */
    @Override
    public void requestEditInfo(String name, String nickName, String birthday, String headImg, String sex, int height
            , int weight, String role1, String role2, String foot, int footballTeam, String description) {
        mModel.updateUserInfo(name, nickName, birthday, headImg, sex, height, weight, role1, role2
                , foot, footballTeam, description)
                .subscribe(new RxSubscriber<BaseResponse<UserBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<UserBean> baseResponse) {
                        if (baseResponse != null && baseResponse.data != null) {
                            mView.responseEditInfo(baseResponse.data);
                        } else if (baseResponse != null) {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    @Override
    public void requestQiNiuToken(int userId) {
        // A token bean that is present goes to the view. A null response is dropped with neither a
        // toast nor a callback.
        mModel.qiniuToken(userId).subscribe(new RxSubscriber<BaseResponse<QiNiuTokenBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<QiNiuTokenBean> baseResponse) {
                if (baseResponse != null && baseResponse.data != null) {
                    mView.responseQiNiuToken(baseResponse.data);
                } else if (baseResponse != null) {
                    ToastUitl.showShort(baseResponse.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });

    }


}
