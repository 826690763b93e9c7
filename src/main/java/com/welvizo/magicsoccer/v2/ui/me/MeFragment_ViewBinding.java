/*
 * Connects MeFragment to its inflated profile layout. The constructor fills nine view fields on
 * the fragment, among them the avatar, nickname, friend count, credit, device and sign views, and
 * attaches a listener to each of thirteen clickable elements, each forwarding the clicked view to
 * onViewClicked so one handler receives every tap. It keeps its own reference to every clickable
 * view, because several, such as the edit-info and help rows, have no field on the fragment.
 * unbind() reverses all of this once; calling it again throws.
 */
package com.welvizo.magicsoccer.v2.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welvizo.magicsoccer.widget.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the profile views of MeFragment and its rows to onViewClicked (two of them by the numeric ids of its @OnClick, pinned in values/public.xml).
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null to detect a repeated call.
   */
  private MeFragment target;

  /**
   * One field per click target, thirteen in all, read only by unbind() to detach the listeners.
   */
  private View viewIvMeFragmentLetterBox;

  private View viewIvMeFragmentSet;

  private View viewVMeFragmentEditInfo;

  private View viewLlMeFragmentFriend;

  private View viewTvMeFragmentMyCard;

  private View viewTvMeFragmentMyMatch;

  private View viewTvMeFragmentMyField;

  private View viewLlMeFragmentDevice;

  private View viewLlMeFragmentCommonNouns;

  private View viewLlMeFragmentHelp;

  private View viewLlMeFragmentStatement;

  private View viewTvMeFragmentSign;

  private View viewLlMeFragmentCredit;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // The avatar must be a CircleImageView; a plain ImageView under this id fails the type check
    // here.
    target.cvMeFragmentAvatar = Utils.findRequiredViewAsType(source, R.id.cv_me_fragment_avatar, "field 'cvMeFragmentAvatar'", CircleImageView.class);
    target.tvMeFragmentNickname = Utils.findRequiredViewAsType(source, R.id.tv_me_fragment_nickname, "field 'tvMeFragmentNickname'", TextView.class);
    target.tvMeFragmentFriendNum = Utils.findRequiredViewAsType(source, R.id.tv_me_fragment_friend_num, "field 'tvMeFragmentFriendNum'", TextView.class);
    target.tvMeFragmentCredit = Utils.findRequiredViewAsType(source, R.id.tv_me_fragment_credit, "field 'tvMeFragmentCredit'", TextView.class);
    target.tvMeFragmentDevice = Utils.findRequiredViewAsType(source, R.id.tv_me_fragment_device, "field 'tvMeFragmentDevice'", TextView.class);
    // The quoted description names both the field and the method so that, if the id is absent from
    // the layout, the thrown exception says which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_me_fragment_letter_box, "field 'ivMeFragmentLetterBox' and method 'onViewClicked'");
    // castView checks the type of the view already found, so the field and the listener refer to
    // the same object.
    target.ivMeFragmentLetterBox = Utils.castView(view, R.id.iv_me_fragment_letter_box, "field 'ivMeFragmentLetterBox'", ImageView.class);
    viewIvMeFragmentLetterBox = view;
    // The debouncing flag is shared by every such listener, so after one tap any other tap in the
    // same main-thread turn, on this or another row, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_me_fragment_set, "field 'ivMeFragmentSet' and method 'onViewClicked'");
    target.ivMeFragmentSet = Utils.castView(view, R.id.iv_me_fragment_set, "field 'ivMeFragmentSet'", ImageView.class);
    viewIvMeFragmentSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found only by id and kept on the binding: the fragment has no field for this element, so any
    // View type under this id will do.
    view = Utils.findRequiredView(source, R.id.v_me_fragment_edit_info, "method 'onViewClicked'");
    viewVMeFragmentEditInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_fragment_friend, "method 'onViewClicked'");
    viewLlMeFragmentFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_fragment_my_card, "method 'onViewClicked'");
    viewTvMeFragmentMyCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_fragment_my_match, "method 'onViewClicked'");
    viewTvMeFragmentMyMatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_fragment_my_field, "method 'onViewClicked'");
    viewTvMeFragmentMyField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_fragment_device, "method 'onViewClicked'");
    viewLlMeFragmentDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_fragment_common_nouns, "method 'onViewClicked'");
    viewLlMeFragmentCommonNouns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_fragment_help, "method 'onViewClicked'");
    viewLlMeFragmentHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_fragment_statement, "method 'onViewClicked'");
    viewLlMeFragmentStatement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sign label is both read by the fragment and clickable, so one lookup gives it a field
    // and a listener.
    view = Utils.findRequiredView(source, R.id.tv_me_fragment_sign, "field 'tvMeFragmentSign' and method 'onViewClicked'");
    target.tvMeFragmentSign = Utils.castView(view, R.id.tv_me_fragment_sign, "field 'tvMeFragmentSign'", TextView.class);
    viewTvMeFragmentSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_fragment_credit, "field 'llMeFragmentCredit' and method 'onViewClicked'");
    target.llMeFragmentCredit = Utils.castView(view, R.id.ll_me_fragment_credit, "field 'llMeFragmentCredit'", LinearLayout.class);
    viewLlMeFragmentCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Afterwards every view field on the fragment is null, so fragment code touching them then
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind() reaches this with target already null and throws, so callers must not call
    // it twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views, so a new layout can be
    // bound later without stale ones lingering.
    target.ivMeFragmentLetterBox = null;
    target.ivMeFragmentSet = null;
    target.cvMeFragmentAvatar = null;
    target.tvMeFragmentNickname = null;
    target.tvMeFragmentFriendNum = null;
    target.tvMeFragmentCredit = null;
    target.llMeFragmentCredit = null;
    target.tvMeFragmentSign = null;
    target.tvMeFragmentDevice = null;

    // The anonymous listeners capture target, so leaving them attached would let any view that
    // outlives the layout keep the fragment reachable.
    viewIvMeFragmentLetterBox.setOnClickListener(null);
    viewIvMeFragmentLetterBox = null;
    viewIvMeFragmentSet.setOnClickListener(null);
    viewIvMeFragmentSet = null;
    viewVMeFragmentEditInfo.setOnClickListener(null);
    viewVMeFragmentEditInfo = null;
    viewLlMeFragmentFriend.setOnClickListener(null);
    viewLlMeFragmentFriend = null;
    viewTvMeFragmentMyCard.setOnClickListener(null);
    viewTvMeFragmentMyCard = null;
    viewTvMeFragmentMyMatch.setOnClickListener(null);
    viewTvMeFragmentMyMatch = null;
    viewTvMeFragmentMyField.setOnClickListener(null);
    viewTvMeFragmentMyField = null;
    viewLlMeFragmentDevice.setOnClickListener(null);
    viewLlMeFragmentDevice = null;
    viewLlMeFragmentCommonNouns.setOnClickListener(null);
    viewLlMeFragmentCommonNouns = null;
    viewLlMeFragmentHelp.setOnClickListener(null);
    viewLlMeFragmentHelp = null;
    viewLlMeFragmentStatement.setOnClickListener(null);
    viewLlMeFragmentStatement = null;
    viewTvMeFragmentSign.setOnClickListener(null);
    viewTvMeFragmentSign = null;
    viewLlMeFragmentCredit.setOnClickListener(null);
    viewLlMeFragmentCredit = null;
  }
}
