/*
 * Shows the start layout for one second and then replaces itself with AdvertisementActivity. The
 * timer is cancelled in onDestroy so it does not open the next screen after this one is gone.
 */
package com.welvizo.magicsoccer.v2.ui.start;

import android.os.CountDownTimer;
import android.view.View;

import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;

public class StartActivity extends BaseActivity {
    private CountDownTimer countDownTimer;


    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initView() {
      setHeadTopVisible(View.GONE);
        // A 1000 ms total with a 1000 ms interval makes this a single delay, so onTick has no work
        // to do.
        countDownTimer=new CountDownTimer(1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                startActivity(AdvertisementActivity.class);
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from starting AdvertisementActivity after this activity has
        // been destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
