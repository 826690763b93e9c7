/*
 * Stand-in for the UMeng share SDK's SHARE_MEDIA, which is not served here: the platforms the app
 * signs in with and shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA
}
