package com.welvizo.magicsoccer.v2.ui.start;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;

import io.reactivex.Flowable;

public class AdvertisementActivityModel implements AdvertisementActivityContract.Model {

    @Override
    public Flowable<BaseResponse> getAds() {
        // Returns the ad request from the API client, composed with the shared io_main scheduler
        // transformer before the presenter subscribes to it.
        return Api.getDefault(1)
                .getAds()
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
