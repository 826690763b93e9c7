/*
 * Shows one match in four tabbed pages that all receive the same matchId argument. The activity
 * exposes itself through a static instance so the share page can read data loaded by three of
 * those pages. initView builds the pages and keeps all of them alive. The title bar's right action
 * opens the share page only once all three data beans are present, and shareBitmap decodes a
 * base64 image and sends it to WeChat, reporting the outcome with toasts.
 */
package com.welvizo.magicsoccer.ui.match.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Base64;

import butterknife.BindView;

import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.adapter.MyPagerAdapter;
import com.welvizo.magicsoccer.ui.fragment.MoodRecordFragment;
import com.welvizo.magicsoccer.ui.match.fragment.DataFragment;
import com.welvizo.magicsoccer.ui.match.fragment.SubentryHeatMapsFragment;
import com.welvizo.magicsoccer.ui.match.fragment.SummarizeFragment;
import com.welvizo.magicsoccer.v2.ui.match.activity.MatchDetailShareActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 比赛详情:总结、数据、分项热图、心情四页,标题栏右侧进入分享页。
 * 分享页通过静态 instance 读取这里的三个 fragment,所以四页同时加载。
 */
public class SoccerFieldDetailActivity extends BaseActivity {
    /**
     * Set in initView and cleared in onDestroy only while it still points to this activity, so a
     * newer instance created before an older one is destroyed keeps its reference.
     */
    public static SoccerFieldDetailActivity instance;

    @BindView(R.id.tl_soccer_field_detail_activity_tab)
    TabLayout tlSoccerFieldDetailActivityTab;
    @BindView(R.id.vp_soccer_field_detail_activity_show)
    ViewPager vpSoccerFieldDetailActivityShow;

    public SummarizeFragment summarizeFragment;
    public DataFragment dataFragment;
    public SubentryHeatMapsFragment subentryHeatMapsFragment;
    /**
     * Adding order here is the page order shown by the pager; tab titles come from the
     * match_detail_tabs array.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Only result, error and cancel show a toast; start does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUitl.showShort(R.string.share_success);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUitl.showShort(R.string.share_fail);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUitl.showShort(R.string.share_cancel);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_soccer_field_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        instance = this;
        setRightImg(R.string.match_detail, -1);
        setRightTxt(getString(R.string.match_detail_share));

        // 每页都要 "matchId"
        Bundle bundle = new Bundle();
        // A missing extra becomes 0. The one Bundle object is set on all four fragments, so they
        // share it.
        bundle.putInt("matchId", getIntent().getIntExtra("matchId", 0));
        summarizeFragment = new SummarizeFragment();
        dataFragment = new DataFragment();
        subentryHeatMapsFragment = new SubentryHeatMapsFragment();
        MoodRecordFragment moodRecordFragment = new MoodRecordFragment();
        fragments.add(summarizeFragment);
        fragments.add(dataFragment);
        fragments.add(subentryHeatMapsFragment);
        fragments.add(moodRecordFragment);
        for (Fragment fragment : fragments) {
            fragment.setArguments(bundle);
        }

        // With four pages the limit is 3, so from any tab the other three stay attached, and all
        // fragments are created and kept without being visited.
        vpSoccerFieldDetailActivityShow.setOffscreenPageLimit(fragments.size() - 1);
        vpSoccerFieldDetailActivityShow.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragments,
                Arrays.asList(getResources().getStringArray(R.array.match_detail_tabs))));
        tlSoccerFieldDetailActivityTab.setupWithViewPager(vpSoccerFieldDetailActivityShow);
    }

    /**
     * 分享页读取三页的数据,数据未到时不进入
     */
    @Override
    protected void onRightClick() {
        // Checked on every tap, so a later tap succeeds once the last of the three beans has
        // arrived.
        if (summarizeFragment.matchSituationBean == null || dataFragment.matchDetailDataBean == null
                || subentryHeatMapsFragment.matchDetailHotMapBean == null) {
            ToastUitl.showShort(R.string.now_no_data);
            return;
        }
        startActivity(MatchDetailShareActivity.class);
    }

    /**
     * 网页热图生成的图片(base64,可带 "data:image/png;base64," 前缀)分享到微信
     */
    public void shareBitmap(String image) {
        // Decoding starts after the first comma. For "data:image/png;base64,XXXX", indexOf gives
        // 21 and decoding starts at 22; with no comma, indexOf gives -1, so the whole string is
        // decoded from 0.
        byte[] bytes = Base64.decode(image.substring(image.indexOf(',') + 1), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Targets WeChat only, sending the decoded bitmap as the image.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(new UMImage(this, bitmap)).setCallback(umShareListener).share();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
