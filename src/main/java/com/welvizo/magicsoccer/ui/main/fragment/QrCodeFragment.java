/*
 * Shows the scan viewfinder layout inside ScanActivity. Each non-empty scanned code is trimmed of
 * surrounding whitespace and passed to the activity's responsePinCode. The presenter and view
 * hooks do nothing.
 */
package com.welvizo.magicsoccer.ui.main.fragment;

import android.text.TextUtils;

import com.braravex.common.base.BaseFragment;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.ui.main.activity.ScanActivity;

/**
 * 扫描二维码页面:相机是设备,这里只留取景框;扫到的设备码和 InputCodeFragment 输入的一样交给 ScanActivity
 */
public class QrCodeFragment extends BaseFragment {

    public QrCodeFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_qr_code;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }

    /**
     * 扫到二维码(设备的SN码)
     */
    public void onScanResult(String result) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so neither reaches the
        // activity. The cast requires this fragment to be attached to a ScanActivity.
        if (!TextUtils.isEmpty(result)) {
            ((ScanActivity) mActivity).responsePinCode(result.trim());
        }
    }
}
