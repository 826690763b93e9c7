/*
 * Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter, which is not served here: the
 * listener a TwinklingRefreshLayout calls when a pull starts a refresh or a load-more.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
