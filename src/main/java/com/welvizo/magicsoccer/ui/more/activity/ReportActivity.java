/*
 * Lets the user pick a feedback type from four radio buttons, type a message, and send both with
 * the user id through ReportActivityPresenter. The checked-change listener keeps type and the
 * button colours matched to the selection. onViewClicked validates and sends the request.
 * responseSuggestion closes the screen once the answer carries code 200.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.braravex.common.base.BaseActivity;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.more.contract.ReportActivityContract;
import com.welvizo.magicsoccer.ui.more.model.ReportActivityModel;
import com.welvizo.magicsoccer.ui.more.presenter.ReportActivityPresenter;
import com.welvizo.magicsoccer.utils.ButtonUtils;

public class ReportActivity extends BaseActivity<ReportActivityPresenter, ReportActivityModel> implements ReportActivityContract.View {
    @BindView(R.id.rg_report_activity_group)
    RadioGroup rgReportActivityGroup;
    @BindView(R.id.et_report_activity_text)
    EditText etReportActivityText;
    /**
     * The array follows the order of these four ids, so index 0 is the first option, which is
     * checked on start.
     */
    @BindViews({R.id.rb_report_activity_1, R.id.rb_report_activity_2, R.id.rb_report_activity_3, R.id.rb_report_activity_4})
    RadioButton[] radioButtons;

    private String content;// 反馈内容
    /**
     * Holds the trimmed label of the checked button, and only setCheck writes it.
     */
    private String type;//反馈类型

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model before any request can be made.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The listener is registered before the default check below, so checking the first button
        // fires it and sets type and colours. Reversing the two steps would leave type null until
        // the user picks an option.
        rgReportActivityGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setCheck(group.getCheckedRadioButtonId());
            }
        });
        radioButtons[0].setChecked(true);
    }

    // 设置目标的样式
    private void setCheck(int id) {
        // The matching button gets the dark colour and supplies type, and every other button gets
        // the translucent white. For example, checking the third button sets type to its label. If
        // id matches none of them, all four turn translucent and type keeps its last value.
        for (int i = 0; i < radioButtons.length; i++) {
            if (radioButtons[i].getId() == id) {
                radioButtons[i].setTextColor(Color.parseColor("#FF36374C"));
                type = radioButtons[i].getText().toString().trim();
            } else {
                radioButtons[i].setTextColor(Color.parseColor("#99FFFFFF"));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void responseSuggestion(BaseResponse response) {
        // Any other code leaves the screen open and shows no message.
        if (response.code == 200) {
            ToastUitl.showShort("反馈成功");
            finish();
        }
    }

    @OnClick(R.id.bt_report_activity_ok)
    public void onViewClicked() {
        if (!ButtonUtils.isFastDoubleClick()) {
            // The text is trimmed, so a message made only of spaces counts as empty and is
            // refused.
            content = etReportActivityText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUitl.showShort(R.string.please_input_report_body);
            } else {
                // The third argument is passed as null, and type is whichever label setCheck
                // stored last.
                mPresenter.requestSuggestion(UserInfo.getIntMes(UserInfo.user_id), content, null, type);
            }

        } else {
            ToastUitl.showShort(R.string.fast_double_click);
        }

    }
}
