/*
 * Lets the user type a device serial code and hands it to the hosting ScanActivity through
 * responsePinCode when OK is tapped. A tap that ButtonUtils reports as a fast double click shows a
 * toast instead. Blank input is dropped silently.
 */
package com.welvizo.magicsoccer.ui.main.fragment;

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
    /**
     * Holds the trimmed text from the last accepted tap.
     */
    private String result;

    public InputCodeFragment() {
        // Required empty public constructor
    }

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


    Unbinder unbinder;

    @OnClick(R.id.bt_input_code_fragment_ok)
    public void onViewClicked() {
        if (!ButtonUtils.isFastDoubleClick()) {
            result = etInputCodeFragmentDeviceSn.getText().toString().trim();
            // A second check keyed to this button's id must also pass. Casting mActivity requires
            // that the host activity is a ScanActivity.
            if (!TextUtils.isEmpty(result) && !ButtonUtils.isFastDoubleClick(R.id.bt_input_code_fragment_ok))
                ((ScanActivity) mActivity).responsePinCode(result);
        } else {
            ToastUitl.showShort(R.string.fast_double_click);
        }
    }


}
