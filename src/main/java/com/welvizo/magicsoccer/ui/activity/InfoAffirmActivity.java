/*
 * Shows either the user agreement or the privacy text, chosen by the int extra "type", with a
 * cancel button that closes the screen.
 */
package com.welvizo.magicsoccer.ui.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;

public class InfoAffirmActivity extends BaseActivity {
    @BindView(R.id.textView9)
    TextView textView9;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_affirm;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        // A missing extra defaults to 0, which means the agreement. Only that text is parsed as
        // HTML; any other value shows the privacy text as given.
        if (type == 0) {
            setRightImg(R.string.info_affirm_title, -1);
            textView9.setText(Html.fromHtml(getResources().getString(R.string.user_agreement)));
        } else {
            setRightImg(R.string.privacy_affirm, -1);
            textView9.setText(R.string.privacy_affirm_text);
        }
    }

    @OnClick(R.id.bt_info_affirm_cancel)
    public void onViewClicked() {
        finish();
    }
}
