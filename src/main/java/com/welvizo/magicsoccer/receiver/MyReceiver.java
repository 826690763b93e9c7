/*
 * Broadcast receiver for JPush intents, which chooses what to do from the intent action string. It
 * first logs every extra through printBundle. It then stores the registration id, logs the
 * message, notification and connection events, or opens a screen when the user taps a
 * notification. For a tapped notification, it reads the EXTRA JSON and uses its code to choose a
 * screen. Any exception thrown inside onReceive ends the handling silently.
 */
package com.welvizo.magicsoccer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.welvizo.magicsoccer.ui.community.activity.LetterBoxActivity;
import com.welvizo.magicsoccer.ui.match.activity.SoccerFieldDetailActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG";

    /**
     * The last registration id received in this process; it is null until a REGISTRATION intent
     * arrives.
     */
    public static String regId;

    public MyReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The empty catch below swallows everything, such as a JSONException when code is missing
        // or a NullPointerException when the extras bundle is null.
        try {
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 if the id key is absent or holds a value that is not an int.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // getInt throws JSONException if code is absent; the catch below turns that into
                // doing nothing.
                JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));           //这里 extra 就可以拿到后台报的值了。
                // Example: code 4001 opens the match detail screen, 4002 or 4003 opens nothing,
                // and any other value such as 5000 opens the letter box screen.
                if (json.getInt("code")==4001) {
                    Intent intent2 = new Intent(context, SoccerFieldDetailActivity.class);
                    intent2.putExtra("matchId",json.getInt("matchId"));
                    // NEW_TASK is required because the activity is started from a receiver context
                    // rather than an activity. CLEAR_TOP removes any activities above an existing
                    // instance of the target.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    // 打开一个Activity
                    context.startActivity(intent2);

                }else if(json.getInt("code")==4002||json.getInt("code") == 4003){
                    // 这两种通知不打开页面
                }else {
                    Intent intent2 = new Intent(context, LetterBoxActivity.class);
                    // The whole push bundle is passed on, so the letter box screen gets the EXTRA
                    // JSON and every other extra.
                    intent2.putExtras(bundle);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    // 打开一个Activity
                    context.startActivity(intent2);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The default of false is used when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per bundle key, and reads each known key with its own type so the
        // printed value is the real one.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is logged and skipped, so nothing is appended for it.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Log.i(TAG, "printBundle: " + json.toString());
                    // Each JSON field becomes its own line, for example code 4001 gives
                    // "key:cn.jpush.android.EXTRA, value: [code - 4001]".
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged; the loop goes on printing the remaining
                    // bundle keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }
            } else {
                // Other keys are read as strings; on Android, a value stored under another type
                // reads back as null here.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
