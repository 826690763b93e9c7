/*
 * Builds and shows a pop-up card for one community match inside MatchFragment. It inflates the
 * dialog_match layout, fills the header fields and a member list from the match bean, and wires
 * the share, close and join buttons. The fragment and bean passed in are kept in fields so that
 * joinMatch and quitMatch can later send the current user's id and the match id to the fragment's
 * presenter. mDialog holds the shown Dialog and is also returned to the caller.
 */
package com.welvizo.magicsoccer.ui.community.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.community.activity.CreateMatchShareActivity;
import com.welvizo.magicsoccer.ui.community.bean.ShequMatchListBean;
import com.welvizo.magicsoccer.v2.ui.match.MatchFragment;
import com.welvizo.magicsoccer.widget.CircleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class MatchDialog {
    private Button bt_join;
    private ImageView iv_share;
    private Button bt_close;
    private TextView tv_date, tv_price, tv_address, tv_joined, tv_credit, tv_grade;
    private MatchFragment fragment;
    /**
     * Rows for the member list. The list is handed to the adapter while still empty and is filled
     * later, once the adapter is attached.
     */
    private ArrayList<ShequMatchListBean.MatchesBean.DataBean.MembersBean> members = new ArrayList<>();
    private CommonAdapter myAdapter;
    private RecyclerView rv_show;
    private ShequMatchListBean.MatchesBean.DataBean matchesBean;
    /**
     * Public so the caller can reach the shown dialog. The close button sets it back to null after
     * dismissing.
     */
    public Dialog mDialog;

    /**
     * Returns null and shows nothing when matchesBean is null, though the fragment and bean are
     * stored before that check. Otherwise the whole dialog is built, shown and then returned.
     */
    public Dialog showDialogForCommunityMatchFragment(MatchFragment fragment, ShequMatchListBean.MatchesBean.DataBean matchesBean) {
        this.matchesBean = matchesBean;
        this.fragment = fragment;
        if (matchesBean == null) return null;
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_match, null, false);
        tv_date = view.findViewById(R.id.tv_match_dialog_date);
        tv_price = view.findViewById(R.id.tv_match_dialog_price);
        tv_credit = view.findViewById(R.id.tv_match_dialog_credit);
        tv_grade = view.findViewById(R.id.tv_match_dialog_grade);
        tv_joined = view.findViewById(R.id.tv_match_dialog_joined);
        tv_address = view.findViewById(R.id.tv_match_dialog_address);
        bt_close = view.findViewById(R.id.bt_match_dialog_close);
        bt_join = view.findViewById(R.id.bt_match_dialog_join);
        rv_show = view.findViewById(R.id.rv_match_dialog_show);
        iv_share = view.findViewById(R.id.iv_match_dialog_share);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The share screen receives the match id under the "matchId" key.
                bundle.putInt("matchId", matchesBean.getSq_match_id());

                fragment.startActivity(CreateMatchShareActivity.class, bundle);

            }
        });
        // The date and time are separated by two spaces.
        tv_date.setText(matchesBean.getBegin_date() + "  " + matchesBean.getBegin_time());
        tv_price.setText(matchesBean.getSign_fee() + "/" + fragment.getActivity().getResources().getString(R.string.people));
        tv_address.setText(matchesBean.getAddress());
        // Shows joined count over capacity: 5 joined of 10 gives "5/10".
        tv_joined.setText(matchesBean.getJoined_num() + "/" + matchesBean.getTotal_num());
        // A credit of 0 means no requirement and shows the unlimited string. Any other value is
        // appended to the high_than string, so 60 shows that text followed by 60. The grade line
        // below and each member's grade follow the same rule.
        tv_credit.setText(matchesBean.getCredit() == 0 ? fragment.getActivity().getResources().getString(R.string.unlimited) : fragment.getActivity().getResources().getString(R.string.high_than) + matchesBean.getCredit());
        tv_grade.setText(matchesBean.getGrade() == 0 ? fragment.getActivity().getResources().getString(R.string.unlimited) : fragment.getActivity().getResources().getString(R.string.high_than) + matchesBean.getGrade());
        myAdapter = new CommonAdapter<ShequMatchListBean.MatchesBean.DataBean.MembersBean>(fragment.getContext(), R.layout.item_members, members) {
            @Override
            protected void convert(ViewHolder holder, ShequMatchListBean.MatchesBean.DataBean.MembersBean membersBean, int position) {
                CircleImageView civ_avatar = holder.getView(R.id.civ_members_item_avatar);
                TextView tv_nickname = holder.getView(R.id.tv_members_item_nickname);
                TextView tv_age = holder.getView(R.id.tv_members_item_age);
                TextView tv_character = holder.getView(R.id.tv_members_item_character);
                TextView tv_grade = holder.getView(R.id.tv_members_item_grade);
                TextView tv_isCreate = holder.getView(R.id.tv_members_item_is_creater);
                tv_nickname.setText(membersBean.getNick_name());
                tv_age.setText(fragment.getActivity().getResources().getString(R.string.age) + ": " + membersBean.getAge());
                tv_character.setText("/" + membersBean.getRole());
                tv_grade.setText(membersBean.getGrade() == 0 ? fragment.getActivity().getResources().getString(R.string.unlimited) : fragment.getActivity().getResources().getString(R.string.high_than) + membersBean.getGrade());
                // The creator marker appears only when isCreater is exactly 1. GONE removes it
                // from the layout instead of leaving blank space.
                tv_isCreate.setVisibility(membersBean.getIsCreater() == 1 ? View.VISIBLE : View.GONE);

            }
        };
        rv_show.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        rv_show.setAdapter(myAdapter);
        // Rows are added after the adapter is attached, so notifyDataSetChanged is what makes the
        // list redraw with them.
        members.addAll(matchesBean.getMembers());
        myAdapter.notifyDataSetChanged();
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                    mDialog = null;
                }
            }
        });
        // A joined flag of 0 labels the button for joining; any other value labels it for
        // cancelling.
        bt_join.setText(matchesBean.getIsJoined() == 0 ? fragment.getActivity().getResources().getString(R.string.i_want_join) : fragment.getActivity().getResources().getString(R.string.cancel_join));

        // Copied into a final local at build time, so later clicks act on the joined state the
        // dialog opened with: 1 quits and any other value joins.
        final int isJoined = matchesBean.getIsJoined();
        bt_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isJoined == 1) {
                    quitMatch();
                } else {
                    joinMatch();
                }

            }
        });

        mDialog = new Dialog(fragment.getContext(), R.style.CustomDialog);
        mDialog.setContentView(view);
        // Both touching outside and pressing back cancel the dialog.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();
        return mDialog;
    }

    private void quitMatch() {
        // Uses the user id stored in UserInfo and the bean kept by
        // showDialogForCommunityMatchFragment; this method only issues the request.
        fragment.mPresenter.requestQuitMatch(UserInfo.getIntMes(UserInfo.user_id), matchesBean.getSq_match_id());

    }

    private void joinMatch() {
        // Same inputs as quitMatch, sent as a join request instead.
        fragment.mPresenter.requestJoinMatch(UserInfo.getIntMes(UserInfo.user_id), matchesBean.getSq_match_id());
    }
}
