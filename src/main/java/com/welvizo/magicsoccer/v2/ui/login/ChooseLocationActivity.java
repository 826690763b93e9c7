/*
 * Lets the user tick at most two of the thirteen position checkboxes. Every box gets the same
 * listener. When a box becomes checked, the listener recounts all checked boxes and unticks the
 * one just changed once the count passes two, then shows a toast.
 */
package com.welvizo.magicsoccer.v2.ui.login;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindViews;

import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;

public class ChooseLocationActivity extends BaseActivity {
    /**
     * The generated binding fills this array in the order the ids are listed. The limit check
     * scans the whole array, so the order does not affect it.
     */
    @BindViews({R.id.cb_choose_location_amf, R.id.cb_choose_location_cb, R.id.cb_choose_location_cf, R.id.cb_choose_location_cmf,
            R.id.cb_choose_location_dmf, R.id.cb_choose_location_gk, R.id.cb_choose_location_lb, R.id.cb_choose_location_lmf,
            R.id.cb_choose_location_lwf, R.id.cb_choose_location_rb, R.id.cb_choose_location_rmf, R.id.cb_choose_location_rwf,
            R.id.cb_choose_location_ss})
    CheckBox[] checkBoxes;
    /**
     * Reset to zero and recounted on every check. Unchecking a box does not update it, so it is
     * only accurate right after a box has been checked.
     */
    private int checkNum=0;


    @Override
    public void initView() {
        setRightImg(R.string.choose_location,-1);

        for (int i=0;i<checkBoxes.length;i++){
            checkBoxes[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking can only lower the count, so the recount is skipped.
                    if (isChecked){
                        //重新统计已选中的位置，最多只能选两个
                        checkNum =0;
                        for (int j=0;j<checkBoxes.length;j++){
                            if (checkBoxes[j].isChecked()){
                                checkNum++;
                                // With A and B ticked, ticking C makes the count reach 3. C is
                                // unticked, which fires this listener again with false and does
                                // nothing. A toast is shown and the count drops back to 2.
                                if (checkNum>2){
                                    buttonView.setChecked(false);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
