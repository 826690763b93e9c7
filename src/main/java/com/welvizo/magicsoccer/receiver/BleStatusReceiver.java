/*
 * Broadcast receiver whose onReceive body is empty, so any intent delivered to it is ignored.
 */
package com.welvizo.magicsoccer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BleStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
