/*
 * Offers two ways to identify a device on a swipeable ViewPager: a QR scan page and a manual code
 * page. Tab taps and page swipes both go through setTitles, which keeps the current page and the
 * highlighted tab label in step by index. When responsePinCode receives a code, it is passed as
 * deviceSn to ConnectActivity and this screen closes.
 */
package com.welvizo.magicsoccer.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.adapter.MyViewPagerFragmentAdapter;
import com.welvizo.magicsoccer.ui.main.callback.PinCodeCallBack;
import com.welvizo.magicsoccer.ui.main.fragment.InputCodeFragment;
import com.welvizo.magicsoccer.ui.main.fragment.QrCodeFragment;
import com.welvizo.magicsoccer.ui.more.activity.ConnectActivity;
import com.welvizo.magicsoccer.utils.ButtonUtils;

import java.util.ArrayList;

public class ScanActivity extends BaseActivity implements PinCodeCallBack {

    private static final String TAG = "ScanActivity";

    //下标
    @BindViews({R.id.tv_scan_activity_qr_code, R.id.tv_scan_activity_input_code})
    TextView[] bottom_title;
    //扫描二维码
    @BindView(R.id.tv_scan_activity_qr_code)
    TextView tvScanActivityQrCode;
    //输入验证码
    @BindView(R.id.tv_scan_activity_input_code)
    TextView tvScanActivityInputCode;
    @BindView(R.id.vp_scan_activity_show)
    ViewPager vpScanActivityShow;
    //fragment集合
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The top header is hidden and page 0, the QR page, is selected before the pages are
        // added.
        setHeadTopVisible(View.GONE);
        setTitles(0);
        //实例化fragment对象
        fragments.add(new QrCodeFragment());
        // Adding order fixes the page indices: 0 is the QR page and 1 is code input, the same
        // order as the bottom_title array, which setTitles indexes in parallel.
        fragments.add(new InputCodeFragment());
        //设置适配器
        vpScanActivityShow.setAdapter(new MyViewPagerFragmentAdapter(getSupportFragmentManager(), fragments));
        //添加切换界面的监听器
        vpScanActivityShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // 一只界面被选中
            @Override
            public void onPageSelected(int position) {
                // Swipes reach here, so the tab highlight follows the page however it was changed.
                setTitles(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @OnClick({R.id.tv_scan_activity_qr_code, R.id.tv_scan_activity_input_code})
    public void onViewClicked(View view) {
        // The debounce check is made per view id, so a tab tapped too quickly only shows a toast.
        if (!ButtonUtils.isFastDoubleClick(view.getId())) {
            switch (view.getId()) {
                case R.id.tv_scan_activity_qr_code:
                    setTitles(0);
                    break;
                case R.id.tv_scan_activity_input_code:
                    setTitles(1);
                    break;
            }
        } else {
            ToastUitl.showShort(R.string.fast_double_click);
        }
    }

    /**
     * Selects the page at position, then marks that tab selected in a highlight colour and every
     * other tab unselected in white; position must be 0 or 1.
     */
    private void setTitles(int position) {
        vpScanActivityShow.setCurrentItem(position);
        for (int i = 0; i < bottom_title.length; i++) {
            if (i == position) {
                bottom_title[i].setSelected(true);
                bottom_title[i].setTextColor(Color.parseColor("#00ffd6"));
            } else {
                bottom_title[i].setSelected(false);
                bottom_title[i].setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    @Override
    public void responsePinCode(String pinCode) {
        Bundle bundle = new Bundle();
        // The code is passed under the key deviceSn, and this screen finishes so back returns past
        // it.
        bundle.putString("deviceSn", pinCode);
        startActivity(ConnectActivity.class, bundle);
        finish();
    }

}
