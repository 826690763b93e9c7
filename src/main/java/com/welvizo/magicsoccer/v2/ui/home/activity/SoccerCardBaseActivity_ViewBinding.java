/*
 * Links SoccerCardBaseActivity's annotated fields to the views with the same ids under a root
 * view. It also sends clicks on the detail image to the activity's onViewClicked. The lookups in
 * the constructor throw if a view is missing or has the wrong type. unbind clears every field and
 * the click listener, and it may run only once.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.widget.CircleImageView;

public class SoccerCardBaseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; nulling it marks the binding as cleared.
   */
  private SoccerCardBaseActivity target;

  /**
   * Keeps the detail image so unbind can remove the click listener set on it.
   */
  private View view2131755619;

  @UiThread
  public SoccerCardBaseActivity_ViewBinding(SoccerCardBaseActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoccerCardBaseActivity_ViewBinding(final SoccerCardBaseActivity target, View source) {
    this.target = target;

    View view;
    target.cvSoccerCardBaseActivityAvatar = Utils.findRequiredViewAsType(source, R.id.cv_soccer_card_base_activity_avatar, "field 'cvSoccerCardBaseActivityAvatar'", CircleImageView.class);
    target.tvSoccerCardBaseActivityNickname = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_base_activity_nickname, "field 'tvSoccerCardBaseActivityNickname'", TextView.class);
    target.tvSoccerCardBaseActivityAge = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_base_activity_age, "field 'tvSoccerCardBaseActivityAge'", TextView.class);
    target.tvSoccerCardBaseActivityFoot = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_base_activity_foot, "field 'tvSoccerCardBaseActivityFoot'", TextView.class);
    target.tvSoccerCardBaseActivityLocation = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_base_activity_location, "field 'tvSoccerCardBaseActivityLocation'", TextView.class);
    target.tvSoccerCardBaseActivityTeam = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_base_activity_team, "field 'tvSoccerCardBaseActivityTeam'", TextView.class);
    // Fetched as a plain View first, so the same reference gets the click listener and is then
    // cast into the typed field.
    view = Utils.findRequiredView(source, R.id.iv_soccer_card_base_activity_detail, "field 'ivSoccerCardBaseActivityDetail' and method 'onViewClicked'");
    target.ivSoccerCardBaseActivityDetail = Utils.castView(view, R.id.iv_soccer_card_base_activity_detail, "field 'ivSoccerCardBaseActivityDetail'", ImageView.class);
    view2131755619 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap opens StarCardLevelActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivSoccerCardBaseActivityShow = Utils.findRequiredViewAsType(source, R.id.iv_soccer_card_base_activity_show, "field 'ivSoccerCardBaseActivityShow'", ImageView.class);
    target.tvSoccerCardActivityLevel = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_level, "field 'tvSoccerCardActivityLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoccerCardBaseActivity target = this.target;
    // target is read into a local and the field nulled before the views are cleared, so a second
    // call fails fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvSoccerCardBaseActivityAvatar = null;
    target.tvSoccerCardBaseActivityNickname = null;
    target.tvSoccerCardBaseActivityAge = null;
    target.tvSoccerCardBaseActivityFoot = null;
    target.tvSoccerCardBaseActivityLocation = null;
    target.tvSoccerCardBaseActivityTeam = null;
    target.ivSoccerCardBaseActivityDetail = null;
    target.ivSoccerCardBaseActivityShow = null;
    target.tvSoccerCardActivityLevel = null;

    // Removing the listener stops the detail image from holding the activity through the anonymous
    // listener.
    view2131755619.setOnClickListener(null);
    view2131755619 = null;
  }
}
