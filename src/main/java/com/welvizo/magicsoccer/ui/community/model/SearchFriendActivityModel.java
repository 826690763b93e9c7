/*
 * Searches users by keywords one page at a time through searchFriends on Api.getDefault(1),
 * composed with RxSchedulers.io_main().
 */
package com.welvizo.magicsoccer.ui.community.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.community.bean.SearchFriendBean;
import com.welvizo.magicsoccer.ui.community.contract.SearchFriendActivityContract;

import io.reactivex.Flowable;

/**
 * 搜索好友 Model
 */
public class SearchFriendActivityModel implements SearchFriendActivityContract.Model {
    @Override
    public Flowable<BaseResponse<SearchFriendBean>> searchFriends(int userId, int page, String keywords) {
        // Takes the same user id, page and keywords order as myFriends but calls a separate
        // endpoint.
        return Api.getDefault(1).searchFriends(userId, page, keywords)
                .compose(RxSchedulers.<BaseResponse<SearchFriendBean>>io_main());
    }
}
