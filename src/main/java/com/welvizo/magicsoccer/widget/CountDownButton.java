package com.welvizo.magicsoccer.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取验证码按钮: start() disables it for 60 s showing the seconds left ("59s"), then restores the
 * text it had before and enables it again.
 */
public class CountDownButton extends Button {
    private static final long TOTAL = 60 * 1000;
    private static final long INTERVAL = 1000;
    private CountDownTimer timer;
    private CharSequence normalText;
    private boolean finish = true;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // A call during a countdown is ignored rather than starting a second timer.
        if (!finish) {
            return;
        }
        finish = false;
        // Saved before the first tick overwrites it, so onFinish can restore it.
        normalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(TOTAL, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 58,200 ms left shows (58,200 + 999) / 1000 = 59s, and the last
                // second shows 1s, never 0s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(normalText);
                setEnabled(true);
                finish = true;
            }
        };
        timer.start();
    }

    /** True when no countdown is running. */
    public boolean isFinish() {
        return finish;
    }
}
