/*
 * Stand-in for the UMeng share SDK's WXCallbackActivity, which is not served here: the WeChat
 * callback screen; with no WeChat here it has nothing to receive and closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
