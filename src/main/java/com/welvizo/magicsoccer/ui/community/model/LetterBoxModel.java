/*
 * Fetches the mailbox summary for a user from messageType on Api.getDefault(1), composed with
 * RxSchedulers.io_main().
 */
package com.welvizo.magicsoccer.ui.community.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.community.contract.LetterBoxContract;
import com.welvizo.magicsoccer.ui.match.bean.MessageTypeBean;

import io.reactivex.Flowable;

/**
 * 信箱 Model:各类消息的概要
 */
public class LetterBoxModel implements LetterBoxContract.Model {
    @Override
    public Flowable<BaseResponse<MessageTypeBean>> messageType(int userId) {
        // MessageTypeBean comes from the match bean package, not the community one.
        return Api.getDefault(1).messageType(userId)
                .compose(RxSchedulers.<BaseResponse<MessageTypeBean>>io_main());
    }
}
