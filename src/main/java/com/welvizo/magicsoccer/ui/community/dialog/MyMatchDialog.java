/*
 * Builds and shows the same match card from MyMatchFragment, for matches taken from a MyMatchBean.
 * It inflates the shared dialog_match layout, fills the date, fee, place, head count, credit and
 * grade fields and a member list from the bean, and wires the share, close and quit actions. The
 * fragment and bean are kept in fields so that quitMatch can later send the user id and match id
 * to the fragment's presenter. Here the join button only ever offers leaving the match.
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
import com.welvizo.magicsoccer.v2.ui.match.fragment.MyMatchFragment;
import com.welvizo.magicsoccer.v2.ui.me.bean.MyMatchBean;
import com.welvizo.magicsoccer.widget.CircleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class MyMatchDialog {
    private Button bt_join;
    private ImageView iv_share;
    private Button bt_close;
    private TextView tv_date, tv_price, tv_address, tv_joined, tv_credit, tv_grade;
    private MyMatchFragment myMatchFragment;
    /**
     * Rows for the member list. It starts empty when given to the adapter and is filled after the
     * adapter is attached.
     */
    private ArrayList<MyMatchBean.MatchesBean.MembersBean> members = new ArrayList<>();
    private CommonAdapter myAdapter;
    private RecyclerView rv_show;
    private MyMatchBean.MatchesBean matchesBean;
    /**
     * Public handle to the shown dialog; the close button clears it after dismissing.
     */
    public Dialog mDialog;

    /**
     * Returns null without showing anything when matchesBean is null; the fields are assigned
     * first either way.
     */
    public Dialog showDialogForMyMatchFragment(MyMatchFragment myMatchFragment, MyMatchBean.MatchesBean matchesBean) {
        // 设置参数

        this.matchesBean = matchesBean;
        this.myMatchFragment = myMatchFragment;
        if (matchesBean == null) return null;
        View view = LayoutInflater.from(myMatchFragment.getContext()).inflate(R.layout.dialog_match, null, false);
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
                // The match id goes to the share screen under the "matchId" key.
                bundle.putInt("matchId", matchesBean.getSq_match_id());

                myMatchFragment.startActivity(CreateMatchShareActivity.class, bundle);

            }
        });
        tv_date.setText(matchesBean.getBegin_date() + "  " + matchesBean.getBegin_time());
        // Strings are read through the fragment's own getResources, not through its activity.
        tv_price.setText(matchesBean.getSign_fee() + "/" + myMatchFragment.getResources().getString(R.string.people));
        tv_address.setText(matchesBean.getAddress());
        // Joined over capacity, so 3 joined of 8 shows "3/8".
        tv_joined.setText(matchesBean.getJoined_num() + "/" + matchesBean.getTotal_num());
        // A credit of 0 shows the unlimited string. Any other value follows the high_than string,
        // so 60 shows that text then 60. Grade is handled the same way.
        tv_credit.setText(matchesBean.getCredit() == 0 ? myMatchFragment.getResources().getString(R.string.unlimited) : myMatchFragment.getResources().getString(R.string.high_than) + matchesBean.getCredit());
        tv_grade.setText(matchesBean.getGrade() == 0 ? myMatchFragment.getResources().getString(R.string.unlimited) : myMatchFragment.getResources().getString(R.string.high_than) + matchesBean.getGrade());
        myAdapter = new CommonAdapter<MyMatchBean.MatchesBean.MembersBean>(myMatchFragment.getContext(), R.layout.item_members, members) {
            @Override
            protected void convert(ViewHolder holder, MyMatchBean.MatchesBean.MembersBean membersBean, int position) {
                CircleImageView civ_avatar = holder.getView(R.id.civ_members_item_avatar);
                TextView tv_nickname = holder.getView(R.id.tv_members_item_nickname);
                TextView tv_age = holder.getView(R.id.tv_members_item_age);
                TextView tv_character = holder.getView(R.id.tv_members_item_character);
                TextView tv_grade = holder.getView(R.id.tv_members_item_grade);
                TextView tv_isCreate = holder.getView(R.id.tv_members_item_is_creater);
                tv_nickname.setText(membersBean.getNick_name());
                tv_age.setText(myMatchFragment.getResources().getString(R.string.age) + ": " + membersBean.getAge());
                tv_character.setText("/" + membersBean.getRole());
                tv_grade.setText(membersBean.getGrade() == 0 ? myMatchFragment.getResources().getString(R.string.unlimited) : myMatchFragment.getResources().getString(R.string.high_than) + membersBean.getGrade());
                // The creator tag is visible only for isCreater equal to 1 and is otherwise
                // removed from the layout.
                tv_isCreate.setVisibility(membersBean.getIsCreater() == 1 ? View.VISIBLE : View.GONE);

            }
        };
        rv_show.setLayoutManager(new LinearLayoutManager(myMatchFragment.getContext()));
        rv_show.setAdapter(myAdapter);
        // Filling the list after setAdapter needs the notifyDataSetChanged that follows to show
        // the rows.
        members.addAll(matchesBean.getMembers());
        myAdapter.notifyDataSetChanged();
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                    // Cleared after dismissing so the field no longer points at a closed dialog.
                    // The close button acts only while the dialog is showing.
                    mDialog = null;
                }
            }
        });
        // The label ignores any joined state on the bean: every match shown here gets the cancel
        // option.
        bt_join.setText(R.string.cancel_join);

        bt_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every click sends a quit request; there is no join path in this dialog.
                quitMatch();


            }
        });

        mDialog = new Dialog(myMatchFragment.getContext(), R.style.CustomDialog);
        mDialog.setContentView(view);
        // Touching outside or pressing back also cancels the dialog.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();
        return mDialog;
    }

    private void quitMatch() {
        // Sends the stored user id and the kept bean's match id; the request is only issued here.
        myMatchFragment.mPresenter.requestQuitMatch(UserInfo.getIntMes(UserInfo.user_id), matchesBean.getSq_match_id());

    }

}
