/*
 * Lets the user pick at most two of thirteen position checkboxes and returns the picks to the
 * caller as one slash-joined string. A listener on each box recounts the checked boxes whenever
 * one is checked and undoes any check beyond two. The OK button, wired by the binding class,
 * builds the result from the boxes in array order and finishes the screen.
 */
package com.welvizo.magicsoccer.ui.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindViews;
import butterknife.OnClick;

import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.ui.more.activity.EditInfoActivity;
import com.welvizo.magicsoccer.utils.ButtonUtils;

public class ChooseLocationActivity extends BaseActivity {

    /**
     * The array follows the order of this annotation, and that order sets the order of the names
     * in the result.
     */
    @BindViews({R.id.cb_choose_location_amf, R.id.cb_choose_location_cb, R.id.cb_choose_location_cf, R.id.cb_choose_location_cmf, R.id.cb_choose_location_dmf, R.id.cb_choose_location_gk, R.id.cb_choose_location_lb, R.id.cb_choose_location_lmf, R.id.cb_choose_location_lwf, R.id.cb_choose_location_rb, R.id.cb_choose_location_rmf, R.id.cb_choose_location_rwf, R.id.cb_choose_location_ss})
    CheckBox[] checkBoxes;
    private int checkNum = 0;

    @Override
    public void initView() {
        setRightImg(R.string.choose_location, -1);
        //遍历
        for (int i = 0; i < checkBoxes.length; i++) {
            checkBoxes[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        // The count is rebuilt on each check. With two boxes already checked,
                        // checking a third pushes it to 3, so the box just checked, not an earlier
                        // one, is unchecked and the count drops back to 2. The unchecked event
                        // this fires is ignored by the b test.
                        checkNum = 0;
                        for (int j = 0; j < checkBoxes.length; j++) {
                            if (checkBoxes[j].isChecked()) {
                                if (++checkNum > 2) {
                                    compoundButton.setChecked(false);
                                    ToastUitl.showShort(R.string.no_more_two_location);
                                    checkNum--;
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_location;
    }


    @OnClick(R.id.bt_choose_location_ok)
    public void onViewClicked() {
        // Repeated clicks inside the ButtonUtils window only show a toast.
        if (!ButtonUtils.isFastDoubleClick()) {
            Intent intent = new Intent();
            StringBuilder stringBuilder = new StringBuilder();
            //遍历
            for (int i = 0; i < checkBoxes.length; i++) {
                if (checkBoxes[i].isChecked()) {
                    stringBuilder.append("/" + checkBoxes[i].getText());
                }
            }
            // Each checked name is added with a leading slash, for example "/A/B", and then the
            // first slash is removed to give "A/B". With nothing checked the screen stays open and
            // shows a prompt.
            if (stringBuilder.length() == 0) {
                ToastUitl.showShort(R.string.choose_location);
            } else {
                stringBuilder.deleteCharAt(0);
                intent.putExtra("location", stringBuilder.toString());
                // The result code is EditInfoActivity.CHOOSE_LOCATION and the string travels under
                // the extra key "location".
                setResult(EditInfoActivity.CHOOSE_LOCATION, intent);
                finish();
            }
        } else {
            ToastUitl.showShort(R.string.fast_double_click);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
