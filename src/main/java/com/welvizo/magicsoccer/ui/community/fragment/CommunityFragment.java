/*
 * Hosts the community screen: a three-page ViewPager of child fragments, a row of three title tabs
 * kept in step with the current page, a help dialog, and a button that opens the add-friend
 * screen. A page changes either by swiping, which reaches setTitles through onPageSelected, or by
 * tapping a title, which calls setTitles and then setCurrentItem. Each time the fragment becomes
 * visible to the user it reloads the avatar and credit text from UserInfo. The help dialog is kept
 * in a field so that its OK button and onDestroy can dismiss it.
 */
package com.welvizo.magicsoccer.ui.community.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.braravex.common.base.BaseFragment;
import com.braravex.common.commonutil.ToastUitl;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.adapter.MyViewPagerFragmentAdapter;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.community.activity.AddFriendActivity;
import com.welvizo.magicsoccer.utils.ButtonUtils;
import com.welvizo.magicsoccer.widget.CircleImageView;

import java.util.ArrayList;

/**
 * 社区
 */
public class CommunityFragment extends BaseFragment {
    /**
     * The order of these ids matters: titles[i] must match page i as added in initView, because
     * setTitles highlights titles[position].
     */
    @BindViews({R.id.tv_community_fragment_my, R.id.tv_community_fragment_friends, R.id.tv_community_fragment_community})
    TextView[] titles;
    @BindView(R.id.vp_community_fragment_show)
    ViewPager vpCommunityFragmentShow;
    /**
     * Page fragments in ViewPager order; an index here is the page position that setTitles
     * receives.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The last help dialog shown; set in the help click case, dismissed by its OK button and
     * released in onDestroy.
     */
    private Dialog dialog;
    @BindView(R.id.civ_community_fragment_avatar)
    CircleImageView civCommunityFragmentAvatar;
    @BindView(R.id.tv_community_fragment_credit)
    TextView tvCommunityFragmentCredit;



    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The order of these adds fixes page positions 0, 1 and 2, matching the title tabs.
        fragments.add(new CommunityMyMatchFragment());
        fragments.add(new FriendFragment());
        fragments.add(new CommunityItemFragment());

        // With only three pages, a limit of 4 keeps every page alive, so switching tabs does not
        // recreate them.
        vpCommunityFragmentShow.setOffscreenPageLimit(4);
        // The child fragment manager is used because the pages are nested inside this fragment.
        vpCommunityFragmentShow.setAdapter(new MyViewPagerFragmentAdapter(getChildFragmentManager(), fragments));
        vpCommunityFragmentShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes.
                setTitles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_community;
    }


    /**
     * Highlights the tab at position and resets all the others. For example, position 1 gives
     * titles[1] the accent colour and rounded background, while titles[0] and titles[2] get white
     * text and the empty shape. A position outside 0..2 leaves every tab plain.
     */
    private void setTitles(int position) {
        for (int i = 0; i < titles.length; i++) {
            if (i == position) {
                titles[i].setTextColor(Color.parseColor("#FF00FFD6"));
                titles[i].setBackgroundResource(R.drawable.shape_ff36374c_4);
            } else {
                titles[i].setTextColor(Color.parseColor("#FFFFFFFF"));
                titles[i].setBackgroundResource(R.drawable.shape_null);
            }
        }
    }

    @OnClick({R.id.tv_community_fragment_my, R.id.tv_community_fragment_friends, R.id.tv_community_fragment_community,
            R.id.iv_community_fragment_help, R.id.iv_community_fragment_add})
    public void onViewClicked(View view) {
        // Repeat taps on the same view inside the ButtonUtils window are dropped with a toast
        // before any action runs.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {

            ToastUitl.showShort(R.string.fast_double_click);
            return;
        }

        switch (view.getId()) {
            case R.id.tv_community_fragment_my:
                // The highlight is set directly because setCurrentItem on the page already shown
                // does not fire onPageSelected. When the page does change, the listener repeats
                // it.
                setTitles(0);
                vpCommunityFragmentShow.setCurrentItem(0);
                break;

            case R.id.tv_community_fragment_friends:
                setTitles(1);
                vpCommunityFragmentShow.setCurrentItem(1);
                break;

            case R.id.tv_community_fragment_community:
                setTitles(2);
                vpCommunityFragmentShow.setCurrentItem(2);
                break;

            case R.id.iv_community_fragment_help:
                // The help layout is inflated afresh on each tap, with no parent.
                ViewGroup newView = (ViewGroup) View.inflate(mActivity, R.layout.dialog_grade_help, null);
                newView.findViewById(R.id.tv_grade_help_dialog_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the field at tap time, when it holds the dialog shown just below.
                        dialog.dismiss();
                    }
                });
                ConfigBean configBean = StyledDialog.buildCustom(newView, Gravity.CENTER);
                // Replaces any earlier reference, so only the latest dialog is dismissed in
                // onDestroy.
                dialog = configBean.show();
                break;

            case R.id.iv_community_fragment_add:
                startActivity(AddFriendActivity.class);

                break;
        }
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes on every switch to visible, so avatar or credit changes made elsewhere appear
        // when the user returns.
        if (isVisibleToUser) {
            Glide.with((Activity) mActivity).load(UserInfo.getStringMes(UserInfo.avatar)).into(civCommunityFragmentAvatar);
            // The text is the credit label, a full-width colon and a space, then the stored int
            // credit.
            tvCommunityFragmentCredit.setText(getResources().getString(R.string.credit_value) + "： " + UserInfo.getIntMes(UserInfo.credit));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a still-showing dialog so its window does not outlive the fragment, then drops
        // the reference.
        if (dialog!=null){
            if (dialog.isShowing())
                dialog.dismiss();
            dialog=null;
        }
    }


}
