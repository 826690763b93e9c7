/*
 * Stand-in for DialogUtil's ConfigBean, which is not served here: what StyledDialog was asked for;
 * show() builds the platform dialog, shows it and returns it.
 */
package com.hss01248.dialog.config;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.hss01248.dialog.interfaces.MyDialogListener;

public class ConfigBean {
    private final Context context;
    private final CharSequence title;
    private final CharSequence msg;
    private final MyDialogListener listener;
    private final View customView;
    private final int gravity;
    private CharSequence text1;
    private CharSequence text2;
    private CharSequence text3;

    /** 只由 StyledDialog 创建：有 listener 是提示框，有 customView 是自定义框，否则是加载框 */
    public ConfigBean(Context context, CharSequence title, CharSequence msg, MyDialogListener listener,
                      View customView, int gravity) {
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.listener = listener;
        this.customView = customView;
        this.gravity = gravity;
    }

    public ConfigBean setBtnText(CharSequence text1) {
        return setBtnText(text1, null, null);
    }

    public ConfigBean setBtnText(CharSequence text1, CharSequence text2, CharSequence text3) {
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        return this;
    }

    public Dialog show() {
        Dialog dialog;
        if (customView != null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(customView);
            dialog.getWindow().setGravity(gravity);
        } else if (listener != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
            if (text1 != null) {
                builder.setPositiveButton(text1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onFirst();
                    }
                });
            }
            if (text2 != null) {
                builder.setNegativeButton(text2, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onSecond();
                    }
                });
            }
            if (text3 != null) {
                builder.setNeutralButton(text3, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onThird();
                    }
                });
            }
            dialog = builder.create();
        } else {
            ProgressDialog progress = new ProgressDialog(context);
            progress.setIndeterminate(true);
            progress.setMessage(msg);
            dialog = progress;
        }
        dialog.show();
        return dialog;
    }
}
