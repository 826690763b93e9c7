/*
 * Shows two pages in a ViewPager, TotalGradeFragment then CapacityValueFragment, each given the
 * "info" string from the launching intent. The title bar's text button saves an image of the
 * current page to shared storage and asks the media scanner to index it. The four share icons
 * build the same page image and hand it to the share library for the chosen platform;
 * umShareListener reports the result as a toast. Both paths pick the fragment by the pager's
 * current item, so the order in which pages are added decides which page each index captures.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.adapter.MyViewPagerFragmentAdapter;
import com.welvizo.magicsoccer.utils.BitmapUtils;
import com.welvizo.magicsoccer.utils.UiUtils;
import com.welvizo.magicsoccer.v2.ui.home.fragment.CapacityValueFragment;
import com.welvizo.magicsoccer.v2.ui.home.fragment.TotalGradeFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class TotalGradeActivity extends BaseActivity {
    private static final String TAG = "TotalGradeActivity";
    @BindView(R.id.vp_total_grade_activity_show)
    ViewPager vpTotalGradeActivityShow;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_total_grade;
    }

    @Override
    public void initView() {
        // The right-side title text is the download label; tapping it runs onRightClick.
        setRightTxt(getResources().getString(R.string.download));

        Bundle bundle = new Bundle();
        // One Bundle carrying the intent's "info" string is set as the arguments of both
        // fragments.
        bundle.putString("info", getIntent().getStringExtra("info"));

        TotalGradeFragment totalGradeFragment = new TotalGradeFragment();
        totalGradeFragment.setArguments(bundle);
        fragments.add(totalGradeFragment);

        CapacityValueFragment capacityValueFragment = new CapacityValueFragment();
        capacityValueFragment.setArguments(bundle);
        fragments.add(capacityValueFragment);

        // Page 0 is the total grade and page 1 the capacity values, in the order added to
        // fragments.
        vpTotalGradeActivityShow.setAdapter(new MyViewPagerFragmentAdapter(getSupportFragmentManager(), fragments));
    }

    private Bitmap bottomBitmap;

    @Override
    protected void onRightClick() {
        super.onRightClick();
        View view = LayoutInflater.from(this).inflate(R.layout.view_share_bottom, null, false);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Takes the pager's width rather than the screen's, so the bottom strip matches the
        // captured page width. This needs the pager to be laid out, which holds once a tap reaches
        // here.
        int width = vpTotalGradeActivityShow.getWidth();
        int height = metric.heightPixels;
        // Renders the share footer layout into a bitmap 250dp tall at the pager's width and keeps
        // it in bottomBitmap.
        bottomBitmap = BitmapUtils.createBitmap3(view, width, UiUtils.dp2px(mContext, 250));
        // Captures whichever fragment the pager is showing and writes it to a file.
        saveBitmap(BitmapUtils.getFragmentBitmap(fragments.get(vpTotalGradeActivityShow.getCurrentItem())));
    }

    /**
     * Repeats onRightClick's steps but returns the page image instead of saving it; each share tap
     * calls this.
     */
    public Bitmap shareBitmap() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_share_bottom, null, false);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = vpTotalGradeActivityShow.getWidth();
        int height = metric.heightPixels;
        bottomBitmap = BitmapUtils.createBitmap3(view, width, UiUtils.dp2px(mContext, 250));
        return BitmapUtils.getFragmentBitmap(fragments.get(vpTotalGradeActivityShow.getCurrentItem()));
    }

    /**
     * Filled in initView; indexes 0 and 1 line up with the pager pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Creates the folder if it is missing, then writes the bitmap to a file named from the current
     * time in milliseconds, so each save gets a new name. If opening or writing the file fails,
     * the exception is printed and no success toast or scan follows.
     */
    public void saveBitmap(Bitmap bm) {
        Log.e(TAG, "保存图片");
        File f = new File("/sdcard/BakerSoccer/");
        if (!f.exists()) {
            f.mkdirs();
        }
        // The delete below only matters if two saves fall in the same millisecond and reuse a
        // name.
        f = new File("/sdcard/BakerSoccer/", System.currentTimeMillis() + ".jpg");
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            Log.i(TAG, "已经保存");
            ToastUitl.showLong(R.string.save_success);
            // let the media scanner pick up the saved image
            Intent intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan request takes a file Uri that points at the exact file just written.
            Uri uri = Uri.fromFile(f);
            intent.setData(uri);
            sendBroadcast(intent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * One handler serves all four share icons; the view id picks the platform.
     */
    @OnClick({R.id.iv_total_grade_activity_wechat, R.id.iv_total_grade_activity_wechat_circle, R.id.iv_total_grade_activity_qq, R.id.iv_total_grade_activity_sina})
    public void onViewClicked(View view) {
        SHARE_MEDIA share_media = null;
        // The page image is built before the switch, so it is captured on every tap whatever the
        // icon.
        UMImage umImage = new UMImage(this, shareBitmap());
        switch (view.getId()) {
            case R.id.iv_total_grade_activity_wechat:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.iv_total_grade_activity_wechat_circle:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.iv_total_grade_activity_qq:
                share_media = SHARE_MEDIA.QQ;
                break;
            case R.id.iv_total_grade_activity_sina:
                share_media = SHARE_MEDIA.SINA;
                break;
        }
        // The share runs with the image and the chosen platform; its outcome comes back through
        // umShareListener.
        new ShareAction(this).setPlatform(share_media).withMedia(umImage).setCallback(umShareListener).share();

    }

    /**
     * onStart does nothing; success, failure and cancel each show a short toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUitl.showShort(R.string.share_success);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUitl.showShort(R.string.share_fail);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUitl.showShort(R.string.share_cancel);
        }
    };
}
