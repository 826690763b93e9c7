/*
 * Searches users by keyword, one page at a time, for the search-friends screen through one
 * subscription to mModel.searchFriends. A 200 response passes its SearchFriendBean to the view,
 * another non-null code toasts the server message, and a null response or an error does nothing.
 */
package com.welvizo.magicsoccer.ui.community.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.community.bean.SearchFriendBean;
import com.welvizo.magicsoccer.ui.community.contract.SearchFriendActivityContract;

public class SearchFriendActivityPresenter extends SearchFriendActivityContract.Presenter{
    @Override
    public void requestSearchFriends(int userId, int page, String keywords) {
        mModel.searchFriends(userId, page, keywords).subscribe(new RxSubscriber<BaseResponse<SearchFriendBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<SearchFriendBean> baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    mView.responseSearchFriends(baseResponse.data);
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
