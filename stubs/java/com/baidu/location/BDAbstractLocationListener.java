/*
 * Stand-in for the Baidu location SDK's BDAbstractLocationListener, which is not served here:
 * the callback that LocationClient calls with each position it reports.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    /**
     * Always GPS here; the Baidu SDK reports each fix's actual type.
     */
    public abstract void onReceiveLocation(BDLocation location);
}
