/*
 * Lets the user type a device code by hand and, on a confirmed button press, passes the trimmed
 * text to the hosting ScanActivity's responsePinCode.
 */
package com.welvizo.magicsoccer.v2.ui.home.fragment;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.braravex.common.base.BaseFragment;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.ui.main.activity.ScanActivity;
import com.welvizo.magicsoccer.utils.ButtonUtils;

public class InputCodeFragment extends BaseFragment {

    @BindView(R.id.et_input_code_fragment_device_sn)
    EditText etInputCodeFragmentDeviceSn;
    @BindView(R.id.bt_input_code_fragment_ok)
    Button btInputCodeFragmentOk;


    Unbinder unbinder;
    /**
     * Holds the trimmed text from the latest press that passed the first double-click check.
     */
    private String result;

    @Override
    protected void initView() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_input_code;
    }


    @OnClick(R.id.bt_input_code_fragment_ok)
    public void onViewClicked() {
        // The first check, which takes no id, shows a toast for a quick repeat press; the second
        // check below is keyed to this button and silently drops the press.
        if (ButtonUtils.isFastDoubleClick()) {
            ToastUitl.showShort(R.string.fast_double_click);
        } else {
            result = etInputCodeFragmentDeviceSn.getText().toString().trim();

            //输入不为空点击才有效
            if (!TextUtils.isEmpty(result) && !ButtonUtils.isFastDoubleClick(R.id.bt_input_code_fragment_ok)) {
                ((ScanActivity) mActivity).responsePinCode(result);
            }
        }
    }

}
