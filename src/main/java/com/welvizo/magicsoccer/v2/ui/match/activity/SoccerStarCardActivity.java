/*
 * Shows a shareable card for one star player and lets the user share a snapshot of it. initView
 * reads a player id and a percentage from the launching Intent, keeps the percentage in a field,
 * and asks the presenter for the player's details. responseStarDetail then fills the card's views
 * with that data and hides the views this card does not use. A tap on any of the four share icons
 * turns the card container into a Bitmap and hands it to the share SDK. A single listener reports
 * the share's outcome as a short toast.
 */
package com.welvizo.magicsoccer.v2.ui.match.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.Logger;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;
import com.welvizo.magicsoccer.utils.BitmapUtils;
import com.welvizo.magicsoccer.v2.ui.match.bean.StarDetailBean;
import com.welvizo.magicsoccer.v2.ui.match.contract.SoccerStarContract;
import com.welvizo.magicsoccer.v2.ui.match.model.SoccerStarModel;
import com.welvizo.magicsoccer.v2.ui.match.presenter.SoccerStarPresenter;
import com.welvizo.magicsoccer.widget.CircleImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class SoccerStarCardActivity extends BaseActivity<SoccerStarPresenter, SoccerStarModel> implements SoccerStarContract.View {

    /**
     * Each view is bound by its id in activity_soccer_card, and the binding class sets it to null
     * again on unbind, so none of these fields may be used after that.
     */
    @BindView(R.id.cv_soccer_card_activity_avatar)
    CircleImageView cvSoccerCardActivityAvatar;
    @BindView(R.id.tv_soccer_card_activity_nickname)
    TextView tvSoccerCardActivityNickname;
    @BindView(R.id.tv_soccer_card_activity_city)
    TextView tvSoccerCardActivityCity;
    @BindView(R.id.tv_soccer_card_activity_age)
    TextView tvSoccerCardActivityAge;
    @BindView(R.id.tv_soccer_card_activity_foot)
    TextView tvSoccerCardActivityFoot;
    @BindView(R.id.tv_soccer_card_activity_location)
    TextView tvSoccerCardActivityLocation;
    @BindView(R.id.tv_soccer_card_activity_team)
    TextView tvSoccerCardActivityTeam;
    @BindView(R.id.tv_soccer_card_activity_total_grade)
    TextView tvSoccerCardActivityTotalGrade;
    @BindView(R.id.tv_soccer_card_activity_sht)
    TextView tvSoccerCardActivitySht;
    @BindView(R.id.tv_soccer_card_activity_def)
    TextView tvSoccerCardActivityDef;
    @BindView(R.id.tv_soccer_card_activity_spd)
    TextView tvSoccerCardActivitySpd;
    @BindView(R.id.tv_soccer_card_activity_pas)
    TextView tvSoccerCardActivityPas;
    @BindView(R.id.tv_soccer_card_activity_dri)
    TextView tvSoccerCardActivityDri;
    @BindView(R.id.tv_soccer_card_activity_phy)
    TextView tvSoccerCardActivityPhy;
    @BindView(R.id.iv_soccer_card_activity_img)
    ImageView ivSoccerCardActivityImg;
    @BindView(R.id.rl_soccer_card_activity_show)
    RelativeLayout rlSoccerCardActivityShow;
    @BindView(R.id.tv_soccer_card_activity_level)
    TextView tvSoccerCardActivityLevel;
    @BindView(R.id.tv_soccer_card_activity_get_date)
    TextView tvSoccerCardActivityGetDate;
    @BindView(R.id.tv_soccer_card_activity_scale)
    TextView tvSoccerCardActivityScale;


    /**
     * Player id from the "id" extra, 0 when the extra is absent.
     */
    private int id;
    private UserBean userBean;
    private CapacityBean capacityBean;
    /**
     * Percentage from the "scale" extra, 0 when absent; it is read back only when the scale
     * sentence is built in responseStarDetail.
     */
    private double scale;
    private Bitmap bottomBitmap;


    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter; requestStarDetail in initView goes
        // through that presenter.
        mPresenter.setVM(this, mModel);
    }


    @Override
    public int getLayoutId() {
        // Every @BindView and @OnClick id in this class must exist in this layout, or the
        // required-view lookup throws when the activity is bound.
        return R.layout.activity_soccer_card;
    }


    @Override
    public void initView() {
        Gson gson = new Gson();
        Intent intent = getIntent();
        // Missing extras fall back to 0 for both values, so a launch without them still requests
        // id 0 and the scale line later ends with "0.0%".
        id = intent.getIntExtra("id", 0);
        scale = intent.getDoubleExtra("scale", 0);
        Logger.i("_______________________________" + scale);
        // Nothing is returned here; the details arrive later through responseStarDetail.
        mPresenter.requestStarDetail(intent.getIntExtra("id",0));
    }

    /**
     * Passes the card container to BitmapUtils.getBitmapFromView; the Bitmap it returns is the
     * image handed to the share action.
     */
    public Bitmap shareBitmap() {
        return BitmapUtils.getBitmapFromView(rlSoccerCardActivityShow);
    }

    @Override
    public void responseSameStar(BaseResponse baseResponse) {
    }

    @Override
    public void responseStarDetail(StarDetailBean starDetailBean) {
        // Every value below is read from starDetailBean.getData(). Glide loads the avatar image
        // into the round avatar view asynchronously, so it may appear after the text.
        Glide.with(this).load(starDetailBean.getData().getImg()).into(cvSoccerCardActivityAvatar);
        tvSoccerCardActivityNickname.setText(starDetailBean.getData().getName());
        tvSoccerCardActivityTotalGrade.setText(starDetailBean.getData().getGrade() + "分");
        // Concatenating with "" turns each stat into a CharSequence; an int passed straight to
        // setText would be read as a string resource id instead.
        tvSoccerCardActivitySht.setText("" + starDetailBean.getData().getShoot());
        tvSoccerCardActivityPas.setText("" + starDetailBean.getData().getPass());
        tvSoccerCardActivityPhy.setText("" + starDetailBean.getData().getStrength());
        tvSoccerCardActivityDri.setText("" + starDetailBean.getData().getDribble());
        tvSoccerCardActivitySpd.setText("" + starDetailBean.getData().getSpeed());
        tvSoccerCardActivityDef.setText("" + starDetailBean.getData().getDefence());
        // The foot, level and date views are set to GONE so they take up no space; the image view
        // is set to INVISIBLE so it still keeps its space in the layout.
        tvSoccerCardActivityFoot.setVisibility(View.GONE);
        // Age and height share one line; for example, 25 and 180 give "25岁/180cm".
        tvSoccerCardActivityAge.setText(starDetailBean.getData().getAge() + "岁/" + starDetailBean.getData().getHeight() + "cm");
        tvSoccerCardActivityLocation.setText(getResources().getString(R.string.positioning) + ":" + starDetailBean.getData().getPosition());
        tvSoccerCardActivityTeam.setText(getResources().getString(R.string.team) + ":" + starDetailBean.getData().getTeam());
        ivSoccerCardActivityImg.setVisibility(View.INVISIBLE);
        tvSoccerCardActivityLevel.setVisibility(View.GONE);
        tvSoccerCardActivityGetDate.setVisibility(View.GONE);
        // Puts the player's name between two string resources and ends with the scale double; for
        // example, a scale of 12.5 ends the sentence with "12.5%".
        tvSoccerCardActivityScale.setText(getResources().getString(R.string.i_with) + starDetailBean.getData().getName() +
                getResources().getString(R.string.star_scale) + scale + "%");
    }


    /**
     * One listener serves all four share buttons; success, failure and cancel each show a toast,
     * and the start callback does nothing.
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

    @OnClick({R.id.iv_soccer_card_activity_wechat, R.id.iv_soccer_card_activity_wechat_circle,
            R.id.iv_soccer_card_activity_qq, R.id.iv_soccer_card_activity_sina})
    public void onViewClicked(View view) {
        // The snapshot is taken at tap time, before the platform is chosen, so it captures the
        // card exactly as it looks at that moment.
        UMImage uMImage = new UMImage(this, shareBitmap());
        SHARE_MEDIA share_media = null;
        // Maps the tapped icon's id to a share target; these are the same four ids listed in
        // @OnClick.
        switch (view.getId()) {
            case R.id.iv_soccer_card_activity_wechat:
                share_media = SHARE_MEDIA.WEIXIN;
                break;

            case R.id.iv_soccer_card_activity_wechat_circle:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;

            case R.id.iv_soccer_card_activity_qq:
                share_media = SHARE_MEDIA.QQ;
                break;

            case R.id.iv_soccer_card_activity_sina:
                share_media = SHARE_MEDIA.SINA;
                break;
        }
        // Starts the share with the chosen platform and the snapshot; the outcome comes back
        // through umShareListener.
        new ShareAction(this).setPlatform(share_media).withMedia(uMImage).setCallback(umShareListener).share();
    }
}
