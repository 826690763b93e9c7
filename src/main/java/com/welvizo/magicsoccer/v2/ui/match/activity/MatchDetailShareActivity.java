/*
 * Builds a shareable match summary card for the user stored in UserInfo and sends it as an image
 * through the Umeng share SDK. initView fills the header and stat texts from fragments held by the
 * static SoccerFieldDetailActivity.instance, so that screen must still exist and its fragments
 * must hold loaded data before this activity starts. setViewPager then snapshots heat-map views
 * from those fragments into bitmaps and shows one per page in a ViewPager. Tapping one of four
 * platform icons renders the rlMatchDetailShareActivityShow layout to a bitmap and shares it, and
 * umShareListener reports the outcome as a toast.
 */
package com.welvizo.magicsoccer.v2.ui.match.activity;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.adapter.ViewPagerAdapter;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.match.activity.SoccerFieldDetailActivity;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailHotMapBean;
import com.welvizo.magicsoccer.ui.match.fragment.DataFragment;
import com.welvizo.magicsoccer.ui.match.fragment.SubentryHeatMapsFragment;
import com.welvizo.magicsoccer.ui.match.fragment.SummarizeFragment;
import com.welvizo.magicsoccer.utils.BitmapUtils;
import com.welvizo.magicsoccer.widget.CircleImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatchDetailShareActivity extends BaseActivity {
    @BindView(R.id.cv_match_detail_share_activity_avatar)
    CircleImageView cvMatchDetailShareActivityAvatar;
    @BindView(R.id.tv_match_detail_share_activity_nickname)
    TextView tvMatchDetailShareActivityNickname;
    @BindView(R.id.tv_match_detail_share_activity_positioning)
    TextView tvMatchDetailShareActivityPositioning;
    @BindView(R.id.tv_match_detail_share_activity_grade)
    TextView tvMatchDetailShareActivityGrade;
    @BindView(R.id.tv_match_detail_share_activity_foot)
    TextView tvMatchDetailShareActivityFoot;
    @BindView(R.id.tv_match_detail_share_activity_shoot_times)
    TextView tvMatchDetailShareActivityShootTimes;
    @BindView(R.id.tv_match_detail_share_activity_long_pass_times)
    TextView tvMatchDetailShareActivityLongPassTimes;
    @BindView(R.id.tv_match_detail_share_activity_short_pass_times)
    TextView tvMatchDetailShareActivityShortPassTimes;
    @BindView(R.id.tv_match_detail_share_activity_run_speed)
    TextView tvMatchDetailShareActivityRunSpeed;
    @BindView(R.id.tv_match_detail_share_activity_run_distance)
    TextView tvMatchDetailShareActivityRunDistance;
    @BindView(R.id.tv_match_detail_share_activity_touch_times)
    TextView tvMatchDetailShareActivityTouchTimes;
    @BindView(R.id.vp_match_detail_share_activity_show)
    ViewPager vpMatchDetailShareActivityShow;
    @BindView(R.id.ll_match_detail_share_activity_show)
    LinearLayout llMatchDetailShareActivityShow;
    @BindView(R.id.rl_match_detail_share_activity_show)
    RelativeLayout rlMatchDetailShareActivityShow;
    @BindView(R.id.tv_match_detail_share_activity_max_shoot_speed)
    TextView tvMatchDetailShareActivityMaxShootSpeed;
    @BindView(R.id.tv_match_detail_share_activity_long_pass_speed)
    TextView tvMatchDetailShareActivityLongPassSpeed;
    @BindView(R.id.tv_match_detail_share_activity_short_pass_speed)
    TextView tvMatchDetailShareActivityShortPassSpeed;
    private int width;
    private int height;
    private DataFragment dataFragment;
    private SummarizeFragment summarizeFragment;
    private SubentryHeatMapsFragment subentryHeatMapsFragment;
    /**
     * viewList holds one inflated page per entry of bitmaps, in the same order, so page n shows
     * bitmaps.get(n).
     */
    private List<View> viewList = new ArrayList<>();
    private List<Bitmap> bitmaps = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private Bitmap bottomBitmap;
    /**
     * onStart does nothing, and each of the other three callbacks shows exactly one short toast.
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
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_detail_share;
    }

    @Override
    public void initView() {
        // Glide loads the avatar asynchronously, so the image may appear after the rest of the
        // header is filled.
        Glide.with(this).load(UserInfo.getStringMes(UserInfo.avatar)).into(cvMatchDetailShareActivityAvatar);
        tvMatchDetailShareActivityNickname.setText(UserInfo.getStringMes(UserInfo.nickname));
        // These are live references to the other screen's fragments, not copies. The chained
        // getters below need instance, each fragment and its bean to be non-null, or initView
        // throws before the pager is built.
        dataFragment = SoccerFieldDetailActivity.instance.dataFragment;
        summarizeFragment = SoccerFieldDetailActivity.instance.summarizeFragment;
        subentryHeatMapsFragment = SoccerFieldDetailActivity.instance.subentryHeatMapsFragment;
        // The grade gets a colon between label and value, while the foot value is appended
        // straight after its label.
        tvMatchDetailShareActivityGrade.setText(getResources().getString(R.string.grade) + ":" + summarizeFragment.matchSituationBean.getMatchInfo().getGrade());
        tvMatchDetailShareActivityFoot.setText(getResources().getString(R.string.idiomatic_foot_null) + summarizeFragment.matchSituationBean.getMatchInfo().getFoot());
        // Appending "" makes a String, so the setText(CharSequence) overload is used and not
        // setText(int), which would treat the number as a resource id.
        tvMatchDetailShareActivityShootTimes.setText(dataFragment.matchDetailDataBean.getMatchResult().getShoot().getNumber() + "");
        tvMatchDetailShareActivityLongPassTimes.setText(dataFragment.matchDetailDataBean.getMatchResult().getPassLength().getNumber() + "");
        tvMatchDetailShareActivityShortPassTimes.setText(dataFragment.matchDetailDataBean.getMatchResult().getPassShort().getNumber() + "");

        tvMatchDetailShareActivityMaxShootSpeed.setText(dataFragment.matchDetailDataBean.getMatchResult().getShoot().getSpeedMax() + "");
        tvMatchDetailShareActivityLongPassSpeed.setText(dataFragment.matchDetailDataBean.getMatchResult().getPassLength().getSpeedMax() + "");
        tvMatchDetailShareActivityShortPassSpeed.setText(dataFragment.matchDetailDataBean.getMatchResult().getPassShort().getSpeedMax() + "");

        tvMatchDetailShareActivityTouchTimes.setText(dataFragment.matchDetailDataBean.getMatchResult().getTouchball().getNumber() + "");
        tvMatchDetailShareActivityRunDistance.setText(dataFragment.totalDis + "");
        // Run speed is only written when the first map is named with the real_time_speed string;
        // otherwise the view keeps its layout text. getMaps() must hold at least one entry or
        // get(0) throws.
        if (subentryHeatMapsFragment.matchDetailHotMapBean.getMaps().get(0).getName().equals(getResources().getString(R.string.real_time_speed))) {
            // Unchecked cast: getData() is assumed to hold Doubles, and a different element type
            // fails later inside Collections.max.
            List<Double> speed = (List<Double>) subentryHeatMapsFragment.matchDetailHotMapBean.getMaps().get(0).getData();
            if (speed != null && speed.size() != 0) {
                // The peak value is shown, e.g. speeds [3.2, 5.8, 4.1] give "5.8"; a null or empty
                // list shows "0".
                tvMatchDetailShareActivityRunSpeed.setText(Collections.max(speed) + "");
            } else {
                tvMatchDetailShareActivityRunSpeed.setText("0");
            }
        }
        // Must run after the three fragment fields above are assigned, because setViewPager reads
        // their views.
        setViewPager();
    }

    /**
     * The summary heat map is always the first page, followed by the kept children of the subentry
     * layout. For example, with 7 children indices 0, 1, 5 and 6 are kept, giving 5 bitmaps and 5
     * pages.
     */
    private void setViewPager() {
        width = vpMatchDetailShareActivityShow.getWidth();
        height = vpMatchDetailShareActivityShow.getHeight();
        bitmaps.add(BitmapUtils.getBitmapFromView(summarizeFragment.ll_summarize_fragment_hot_map));
        titles.add(getResources().getString(R.string.base_hot_map));
        // children 2, 3 and 4 are left out of the shared pages
        for (int i = 0; i < subentryHeatMapsFragment.llSubentryHeatMapsFragment.getChildCount(); i++) {
            if (i != 2 && i != 3 && i != 4) {
                bitmaps.add(BitmapUtils.getBitmapFromView(subentryHeatMapsFragment.llSubentryHeatMapsFragment.getChildAt(i)));
            }
        }
        for (int i = 0; i < bitmaps.size(); i++) {
            // Inflating with a null parent means layout_ attributes on the item's root are not
            // applied until the adapter adds the view.
            View view = LayoutInflater.from(this).inflate(R.layout.item_match_detail_share, null);
            ImageView iv_match_detail_share_item_show = (ImageView) view.findViewById(R.id.iv_match_detail_share_item_show);
            Glide.with(this).load(bitmaps.get(i)).into(iv_match_detail_share_item_show);
            viewList.add(view);
        }
        // The adapter receives the finished list, so any page added to viewList after this call
        // would not be part of the initial set.
        vpMatchDetailShareActivityShow.setAdapter(new ViewPagerAdapter(viewList, this));
    }

    /**
     * Rendered at call time, so the shared image contains whichever pager page and text values are
     * visible at the moment of the tap.
     */
    public Bitmap shareBitmap() {
        return BitmapUtils.getBitmapFromView(rlMatchDetailShareActivityShow);
    }

    /**
     * A fresh UMImage is built on every tap. Each of the four bound ids maps to one platform; any
     * other id would leave mPlatform null.
     */
    @OnClick({R.id.iv_match_detail_share_activity_wechat, R.id.iv_match_detail_share_activity_wechat_circle, R.id.iv_match_detail_share_activity_qq, R.id.iv_match_detail_share_activity_sina})
    public void onViewClicked(View view) {
        UMImage umImage = new UMImage(this, shareBitmap());
        SHARE_MEDIA mPlatform = null;
        switch (view.getId()) {
            case R.id.iv_match_detail_share_activity_wechat:
                mPlatform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.iv_match_detail_share_activity_wechat_circle:
                mPlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.iv_match_detail_share_activity_qq:
                mPlatform = SHARE_MEDIA.QQ;
                break;
            case R.id.iv_match_detail_share_activity_sina:
                mPlatform = SHARE_MEDIA.SINA;
                break;
        }
        // The share outcome arrives through umShareListener, which only shows a toast and changes
        // no state here.
        new ShareAction(this).setPlatform(mPlatform).withMedia(umImage).setCallback(umShareListener).share();
    }
}
