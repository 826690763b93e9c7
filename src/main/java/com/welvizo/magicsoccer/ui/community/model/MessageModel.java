/*
 * Supplies the message screens with paged lists of system, follow-request and invitation messages,
 * and with the two calls that answer a request or an invitation. Each method passes its arguments
 * straight to Api.getDefault(1) in the order received and composes RxSchedulers.io_main().
 */
package com.welvizo.magicsoccer.ui.community.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.community.bean.FocusMessageBean;
import com.welvizo.magicsoccer.ui.community.bean.InviteMessageBean;
import com.welvizo.magicsoccer.ui.community.bean.SystemMessageBean;
import com.welvizo.magicsoccer.ui.community.contract.MessageContract;

import io.reactivex.Flowable;

/**
 * 消息 Model:系统消息、关注申请、比赛邀请及其处理
 */
public class MessageModel implements MessageContract.Model {
    /**
     * 参数按 MessagePresenter 传入的顺序:邀请 id、结果(1 加入,0 拒绝)
     */
    @Override
    public Flowable<BaseResponse> handInvite(int inviteId, int result) {
        // Both arguments are ints, so the type system cannot tell the invite id from the result;
        // they must stay in this order.
        return Api.getDefault(1).handInvite(inviteId, result)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * 参数按 MessagePresenter 传入的顺序:申请 id、结果(1 同意,0 拒绝)
     */
    @Override
    public Flowable<BaseResponse> handleApply(int applyId, int result) {
        // The same rule holds here: apply id first, then the result value, both plain ints.
        return Api.getDefault(1).handleApply(applyId, result)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Flowable<BaseResponse<FocusMessageBean>> focusMessage(int userId, int page) {
        // page is forwarded as given, so the caller sets the starting page number for all three
        // lists.
        return Api.getDefault(1).focusMessage(userId, page)
                .compose(RxSchedulers.<BaseResponse<FocusMessageBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse<InviteMessageBean>> inviteMessage(int userId, int page) {
        return Api.getDefault(1).inviteMessage(userId, page)
                .compose(RxSchedulers.<BaseResponse<InviteMessageBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse<SystemMessageBean>> systemMessage(int userId, int page) {
        // None of the three lists takes a keyword, only the user id and page.
        return Api.getDefault(1).systemMessage(userId, page)
                .compose(RxSchedulers.<BaseResponse<SystemMessageBean>>io_main());
    }
}
