/*
 * Shows the About screen's two rows. A tap opens InfoAffirmActivity with an int "type" extra: 0
 * from the disclaimer row and 2 from the user privacy agreement row.
 */
package com.welvizo.magicsoccer.v2.ui.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.ui.activity.InfoAffirmActivity;

//关于
public class MeAboutActivity extends BaseActivity {
    @BindView(R.id.rl_me_about_activity_exception_clause)
    RelativeLayout rlMeAboutActivityExceptionClause;
    @BindView(R.id.rl_me_about_activity_affirm)
    RelativeLayout rlMeAboutActivityAffirm;


    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_about;
    }

    @Override
    public void initView() {
    }

    /**
     * Both rows share this handler, which tells them apart by view id. An id outside the two cases
     * does nothing, because the switch has no default.
     */
    @OnClick({R.id.rl_me_about_activity_exception_clause, R.id.rl_me_about_activity_affirm})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rl_me_about_activity_exception_clause:    //免责条款
                // A fresh Bundle is made for each tap and carries only the type value to the next
                // screen.
                bundle = new Bundle();
                bundle.putInt("type", 0);
                startActivity(InfoAffirmActivity.class, bundle);
                break;
            case R.id.rl_me_about_activity_affirm:  //用户隐私协议
                bundle = new Bundle();
                bundle.putInt("type", 2);
                startActivity(InfoAffirmActivity.class, bundle);
                break;
        }
    }
}
