/*
 * Shows a player card built from a UserBean that arrives as JSON in the "userJson" intent extra,
 * plus ability scores fetched through the presenter. initView fills the profile texts and images
 * from the bean and asks for the capacity of the user id stored in UserInfo. The presenter answers
 * through responseUserCapacity, which fills the six ability texts. Tapping one of four share icons
 * captures the card layout as a bitmap and hands it to a Umeng ShareAction for the chosen
 * platform. umShareListener then reports success, failure or cancel as a toast.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;
import com.welvizo.magicsoccer.utils.BitmapUtils;
import com.welvizo.magicsoccer.utils.UiUtils;
import com.welvizo.magicsoccer.v2.ui.home.contract.CapacityValueActivityContract;
import com.welvizo.magicsoccer.v2.ui.home.model.CapacityValueActivityModel;
import com.welvizo.magicsoccer.v2.ui.home.presenter.CapacityValueActivityPresenter;
import com.welvizo.magicsoccer.widget.CircleImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 足球卡片页面
 */
public class SoccerCardActivity
    extends BaseActivity<CapacityValueActivityPresenter, CapacityValueActivityModel>
    implements CapacityValueActivityContract.View {

  /**
   * These view fields are filled by SoccerCardActivity_ViewBinding and set back to null by its
   * unbind.
   */
  @BindView(R.id.cv_soccer_card_activity_avatar) CircleImageView cvSoccerCardActivityAvatar;
  @BindView(R.id.tv_soccer_card_activity_nickname) TextView tvSoccerCardActivityNickname;
  @BindView(R.id.tv_soccer_card_activity_city) TextView tvSoccerCardActivityCity;
  @BindView(R.id.tv_soccer_card_activity_age) TextView tvSoccerCardActivityAge;
  @BindView(R.id.tv_soccer_card_activity_foot) TextView tvSoccerCardActivityFoot;
  @BindView(R.id.tv_soccer_card_activity_location) TextView tvSoccerCardActivityLocation;
  @BindView(R.id.tv_soccer_card_activity_team) TextView tvSoccerCardActivityTeam;

  @BindView(R.id.tv_soccer_card_activity_total_grade) TextView tvSoccerCardActivityTotalGrade;
  @BindView(R.id.tv_soccer_card_activity_sht) TextView tvSoccerCardActivitySht;
  @BindView(R.id.tv_soccer_card_activity_def) TextView tvSoccerCardActivityDef;
  @BindView(R.id.tv_soccer_card_activity_spd) TextView tvSoccerCardActivitySpd;
  @BindView(R.id.tv_soccer_card_activity_pas) TextView tvSoccerCardActivityPas;
  @BindView(R.id.tv_soccer_card_activity_dri) TextView tvSoccerCardActivityDri;
  @BindView(R.id.tv_soccer_card_activity_phy) TextView tvSoccerCardActivityPhy;

  @BindView(R.id.iv_soccer_card_activity_img) ImageView ivSoccerCardActivityImg;
  @BindView(R.id.rl_soccer_card_activity_show) RelativeLayout rlSoccerCardActivityShow;
  @BindView(R.id.tv_soccer_card_activity_level) TextView tvSoccerCardActivityLevel;
  @BindView(R.id.tv_soccer_card_activity_get_date) TextView tvSoccerCardActivityGetDate;

  /**
   * Parsed in initView; every later read of the profile assumes it and its nested user info are
   * non-null.
   */
  private UserBean userBean;
  /**
   * Rebuilt on each shareBitmap call from the inflated share footer, sized to the card width by
   * 250 dp.
   */
  private Bitmap bottomBitmap;

  /**
   * onStart does nothing; each of the other three outcomes shows a short toast.
   */
  private UMShareListener umShareListener = new UMShareListener() {
    @Override public void onStart(SHARE_MEDIA share_media) {
    }

    @Override public void onResult(SHARE_MEDIA share_media) {
      ToastUitl.showShort(R.string.share_success);
    }

    @Override public void onError(SHARE_MEDIA share_media, Throwable throwable) {
      ToastUitl.showShort(R.string.share_fail);
    }

    @Override public void onCancel(SHARE_MEDIA share_media) {
      ToastUitl.showShort(R.string.share_cancel);
    }
  };

  @Override public void initPresenter() {
    // Gives the presenter this view and the model; the requestUserCapacity call in initView relies
    // on this link.
    mPresenter.setVM(this, mModel);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_soccer_card;
  }

  @Override public void initView() {
    Gson gson = new Gson();
    // The caller must pass a JSON user under "userJson". Gson returns null for a missing extra,
    // and the getter chains below would then throw.
    String userJson = getIntent().getStringExtra("userJson");
    userBean = gson.fromJson(userJson, UserBean.class);
    // The scores come back through responseUserCapacity rather than as a return value.
    mPresenter.requestUserCapacity(UserInfo.getIntMes(UserInfo.user_id));
    Glide.with(this).load(userBean.getUserInfo().getHeadImg()).into(cvSoccerCardActivityAvatar);
    tvSoccerCardActivityNickname.setText(userBean.getUserInfo().getNickName());
    // The grade is followed by the unit "分", e.g. 85 becomes "85分".
    tvSoccerCardActivityTotalGrade.setText(userBean.getUserInfo().getGrade() + "分");
    // Joins three values with units, e.g. age 20, height 175, weight 68 give "20岁/175cm/68kg".
    tvSoccerCardActivityAge.setText(
        userBean.getUserInfo().getAge() + "岁/" + userBean.getUserInfo().getHeight() + "cm/"
            + userBean.getUserInfo().getWeight() + "kg");
    tvSoccerCardActivityFoot.setText(
        getResources().getString(R.string.idiomatic_foot_null) + userBean.getUserInfo().getFoot());
    // Label, colon and value, e.g. the positioning label followed by ":" and the first role.
    tvSoccerCardActivityLocation.setText(
        getResources().getString(R.string.positioning) + ":" + userBean.getUserInfo().getRole1());
    tvSoccerCardActivityTeam.setText(
        getResources().getString(R.string.team) + ":" + userBean.getUserInfo().getFootballTeamName());
    // The star grade must be present, since its image, name and date are all read here.
    Glide.with(this).load(userBean.getUserInfo().getStarGrade().getImg()).into(ivSoccerCardActivityImg);
    tvSoccerCardActivityLevel.setText(userBean.getUserInfo().getStarGrade().getName());
    // The date comes first, followed by the localized get_star_level text.
    tvSoccerCardActivityGetDate.setText(
        userBean.getUserInfo().getStarGrade().getGetDate() + getResources().getString(R.string.get_star_level));
  }

  /**
   * Concatenating with "" turns each ability value into text, e.g. a shoot value of 76 shows as
   * "76".
   */
  @Override public void responseUserCapacity(CapacityBean capacityBean) {
    tvSoccerCardActivitySht.setText("" + capacityBean.getUserAbility().getShoot());
    tvSoccerCardActivityPas.setText("" + capacityBean.getUserAbility().getPass());
    tvSoccerCardActivityPhy.setText("" + capacityBean.getUserAbility().getStrength());
    tvSoccerCardActivityDri.setText("" + capacityBean.getUserAbility().getDribble());
    tvSoccerCardActivitySpd.setText("" + capacityBean.getUserAbility().getRun());
    tvSoccerCardActivityDef.setText("" + capacityBean.getUserAbility().getDefense());
  }

  /**
   * Renders the card layout to a bitmap. Its width is read from the laid-out view, so this is only
   * meaningful after layout, when the width is not zero.
   */
  public Bitmap shareBitmap() {
    View viewShareBottom = LayoutInflater.from(this).inflate(R.layout.view_share_bottom, null, false);
    DisplayMetrics metric = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metric);
    int width = rlSoccerCardActivityShow.getWidth();// 图片宽度
    int height = metric.heightPixels;
    // Builds the footer bitmap at card width and 250 dp high and stores it in bottomBitmap; the
    // returned image is the card alone.
    bottomBitmap = BitmapUtils.createBitmap3(viewShareBottom, width, UiUtils.dp2px(mContext, 250.0F));
    Bitmap top = BitmapUtils.getBitmapFromView(rlSoccerCardActivityShow);
    return top;
  }

  @OnClick({
      R.id.iv_soccer_card_activity_wechat, R.id.iv_soccer_card_activity_wechat_circle,
      R.id.iv_soccer_card_activity_qq, R.id.iv_soccer_card_activity_sina
  }) public void onViewClicked(View view) {
    // The card is captured on every tap, before the target platform is chosen.
    UMImage image = new UMImage(this, shareBitmap());
    // Only the four bound ids reach this method, so each switch case sets a platform.
    SHARE_MEDIA shareMedia = null;
    switch (view.getId()) {
      case R.id.iv_soccer_card_activity_wechat:
        shareMedia = SHARE_MEDIA.WEIXIN;
        break;
      case R.id.iv_soccer_card_activity_wechat_circle:
        shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
        break;
      case R.id.iv_soccer_card_activity_qq:
        shareMedia = SHARE_MEDIA.QQ;
        break;
      case R.id.iv_soccer_card_activity_sina:
        shareMedia = SHARE_MEDIA.SINA;
        break;
      default:
        break;
    }
    // Sends the captured image to the chosen platform; the listener receives the outcome.
    new ShareAction(this).setPlatform(shareMedia)//传入平台
        .withMedia(image)
        .setCallback(umShareListener)//回调监听器
        .share();
  }
}
