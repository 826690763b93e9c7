/*
 * Runs the splash screen that follows StartActivity: it asks the presenter for ads, then either
 * shows a first-launch agreement dialog or starts a three-second countdown that opens
 * LoginActivity and finishes. The stored is_hint_affirm flag picks the path: anything other than 1
 * shows the dialog, and accepting it stores 1 and starts the countdown. The countdown timer is
 * shared by initView, the skip click handler, the dialog's accept button and onDestroy, so it is
 * created before the dialog can need it. Two clickable ranges in the dialog text open
 * InfoAffirmActivity with type 0 or 2.
 */
package com.welvizo.magicsoccer.v2.ui.start;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braravex.common.base.BaseActivity;
import com.braravex.common.basebean.BaseResponse;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.AppInfo;
import com.welvizo.magicsoccer.ui.activity.InfoAffirmActivity;
import com.welvizo.magicsoccer.ui.login.activity.LoginActivity;

public class AdvertisementActivity extends BaseActivity<AdvertisementActivityPresenter, AdvertisementActivityModel> implements AdvertisementActivityContract.View {

    @BindView(R.id.tv_advertisement_activity_jump)
    TextView tvAdvertisementActivityJump;
    private CountDownTimer countDownTimer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_advertisement;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the injected model to the presenter, which requestAds then uses
        // through mView and mModel.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTopVisible(View.GONE);
        //启动界面广告请求
        mPresenter.requestAds();

        // Runs 3000 ms with 1000 ms ticks; integer division truncates the remaining time, so 2500
        // ms shows as "2跳过".
        countDownTimer = new CountDownTimer(3 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvAdvertisementActivityJump.setText((millisUntilFinished / 1000) + "跳过");
            }

            @Override
            public void onFinish() {
                startActivity(LoginActivity.class);
                finish();
            }
        };

            // The timer is built first but only started here or from the dialog's accept button,
            // so the countdown waits for the agreement on first launch.
            if (AppInfo.getIntMes(AppInfo.is_hint_affirm) != 1 ) {
                showAffirmDialog();
            } else {
                countDownTimer.start();
            }

    }


    @OnClick(R.id.tv_advertisement_activity_jump)
    public void onViewClicked() {
        // Calling onFinish directly navigates at once; cancel then stops further ticks and the
        // timer's own onFinish. This also works while the dialog is open and the timer has not
        // started.
        countDownTimer.onFinish();
        countDownTimer.cancel();
    }

    @Override
    public void responseAds(BaseResponse model) {

    }

    @Override
    protected void onDestroy() {
        // The timer is only assigned in initView, so it can still be null if the activity is
        // destroyed before then.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    private void showAffirmDialog() {
        ViewGroup customView = (ViewGroup) View.inflate(this, R.layout.dialog_affirm, null);
        Button affirm = customView.findViewById(R.id.bt_affirm_dialog_ok);
        Button cancle = customView.findViewById(R.id.bt_affirm_dialog_cancel);
        TextView info = customView.findViewById(R.id.tv_affirm_dialog_text);

        SpannableStringBuilder spannable = new SpannableStringBuilder(info.getText());
        // The offsets are character positions in the dialog_affirm text ([37,42) and [44,50)), so
        // editing that string moves the coloured and clickable ranges; the click spans below use
        // the same bounds.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#C89C3C")), 37, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#C89C3C")), 44, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
        info.setMovementMethod(LinkMovementMethod.getInstance());

        spannable.setSpan(new TextClick(), 37, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TextClick2(), 44, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        info.setText(spannable);
        // A fully transparent highlight stops a tapped span from flashing a background colour.
        info.setHighlightColor(Color.parseColor("#00ffffff"));

        //custom view
        ConfigBean config = StyledDialog.buildCustom(customView, Gravity.CENTER);
        // Kept final so both button listeners can dismiss this same dialog.
        final Dialog dialog = config.show();

        affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Persisting 1 makes later launches skip the dialog and go straight to the
                // countdown.
                AppInfo.setIntMes(AppInfo.is_hint_affirm, 1);
                    countDownTimer.start();

                if (dialog != null) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            }
        });


        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog.cancel();
                    // Declining ends the whole process, not just this activity.
                    System.exit(0);
                }
            }
        });

    }


    /**
     * Opens InfoAffirmActivity with type 0; overriding updateDrawState without calling super keeps
     * the colour but drops ClickableSpan's default underline.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            Log.e("eeee_click", "点击");
            Intent intent = new Intent(AdvertisementActivity.this, InfoAffirmActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#C89C3C"));
        }
    }

    /**
     * Same as TextClick but passes type 2, for the second highlighted range.
     */
    private class TextClick2 extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            Log.e("eeee_click", "点击");
            Intent intent = new Intent(AdvertisementActivity.this, InfoAffirmActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#C89C3C"));
        }
    }


}
