/*
 * Loads the message categories for the letter box screen with one subscription to
 * mModel.messageType. Its payload type, MessageTypeBean, comes from the match module's bean
 * package. A 200 response passes the data to the view, another non-null code toasts the message,
 * and a null response or an error does nothing.
 */
package com.welvizo.magicsoccer.ui.community.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.community.contract.LetterBoxContract;
import com.welvizo.magicsoccer.ui.match.bean.MessageTypeBean;

public class LetterBoxPresenter extends LetterBoxContract.Presenter{
    @Override
    public void requestMessageType(int userId) {
        mModel.messageType(userId).subscribe(new RxSubscriber<BaseResponse<MessageTypeBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<MessageTypeBean> baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    mView.responseMessageType(baseResponse.data);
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
