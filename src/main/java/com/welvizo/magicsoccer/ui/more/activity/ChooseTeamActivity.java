/*
 * Lets the user pick a football team from two lists, unions in one RecyclerView and the selected
 * union's teams in the other, and returns the choice to EditInfoActivity. initView shows the
 * incoming team_name, requests team data for the stored user id and wires both adapters.
 * responseBallTeam then fills the unions and shows the first union's teams. Tapping a union swaps
 * the team list, tapping a team records its id and name, and the right-hand confirm button sends
 * them back as the result.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.more.bean.BallTeamBean;
import com.welvizo.magicsoccer.ui.more.contract.ChooseTeamContract;
import com.welvizo.magicsoccer.ui.more.model.ChooseTeamModel;
import com.welvizo.magicsoccer.ui.more.presenter.ChooseTeamPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * 选择球队
 */

public class ChooseTeamActivity extends BaseActivity<ChooseTeamPresenter, ChooseTeamModel> implements ChooseTeamContract.View {


    @BindView(R.id.rv_choose_team_activity_title)
    RecyclerView rvChooseTeamActivityTitle;
    @BindView(R.id.rv_choose_team_activity_data)
    RecyclerView rvChooseTeamActivityData;
    @BindView(R.id.tv_choose_team_activity_team)
    TextView tvChooseTeamActivityTeam;
    /**
     * Both adapters wrap the lists below directly, so the views update by changing a list and then
     * calling notifyDataSetChanged.
     */
    private CommonAdapter titleAdapter, dataAdapter;
    //title集合
    private ArrayList<BallTeamBean.UnionsBean> titleList = new ArrayList<>();
    /**
     * Holds the teams of the union tapped last. Only its contents are replaced, never the list
     * object itself, because dataAdapter keeps this reference.
     */
    private ArrayList<BallTeamBean.UnionsBean.TeamsBean> teamsBeanArrayList = new ArrayList<>();
    /**
     * Stays -1 (no team, as EditInfoActivity reads it) and null until a team is tapped; confirming
     * without choosing returns these defaults.
     */
    private int team_id = -1;
    private String team_name;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_team;
    }


    @Override
    public void initView() {
        Intent intent = getIntent();
        // If the caller passes no team_name extra, string concatenation appends the text null.
        tvChooseTeamActivityTeam.setText(getResources().getString(R.string.current_choose_team_is) + intent.getStringExtra("team_name"));
        //右边非图片
        setRightImg(R.string.choose_team, -1);
        setRightTxt(getResources().getString(R.string.sure));
        mPresenter.requestBallTeam(UserInfo.getIntMes(UserInfo.user_id));

        titleAdapter = new CommonAdapter<BallTeamBean.UnionsBean>(mContext, R.layout.item_choose_team_title, titleList) {
            @Override
            protected void convert(ViewHolder holder, BallTeamBean.UnionsBean unionsBean, int position) {
                TextView tv_title = (TextView) holder.getView(R.id.tv_choose_team_item_title);
                tv_title.setText(unionsBean.getUnion_name());
            }
        };


        rvChooseTeamActivityTitle.setLayoutManager(new LinearLayoutManager(mContext));
        rvChooseTeamActivityTitle.setAdapter(titleAdapter);

        dataAdapter = new CommonAdapter<BallTeamBean.UnionsBean.TeamsBean>(mContext, R.layout.item_choose_team_data, teamsBeanArrayList) {
            @Override
            protected void convert(ViewHolder holder, BallTeamBean.UnionsBean.TeamsBean teamsBean, int position) {
                TextView tv_teamName = (TextView) holder.getView(R.id.tv_choose_team_item_data);
                ImageView iv_icon = (ImageView) holder.getView(R.id.iv_choose_team_item_data_icon);
                // Each team's logo is loaded through Glide from its logo value when the row is
                // bound.
                Glide.with(mContext).load(teamsBean.getLogo()).into(iv_icon);
                tv_teamName.setText(teamsBean.getTeam_name());
            }
        };

        rvChooseTeamActivityData.setLayoutManager(new LinearLayoutManager(mContext));
        rvChooseTeamActivityData.setAdapter(dataAdapter);
        titleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clearing and refilling the same list, instead of assigning a new one, keeps
                // dataAdapter showing it. Positions in the team click handler below then index
                // this refreshed list.
                teamsBeanArrayList.clear();
                teamsBeanArrayList.addAll(titleList.get(position).getTeams());
                dataAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        dataAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes teamsBeanArrayList as it is currently shown, so a union change
                // made before this tap is already reflected.
                tvChooseTeamActivityTeam.setText(getResources().getString(R.string.current_choose_team_is) + teamsBeanArrayList.get(position).getTeam_name());
                team_id = teamsBeanArrayList.get(position).getTeam_id();
                team_name = teamsBeanArrayList.get(position).getTeam_name();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // The result code is EditInfoActivity.CHOOSE_TEAM rather than RESULT_OK, so the caller
        // must match that code when it reads the result.
        Intent intent = new Intent();
        intent.putExtra("footballTeam", team_id);
        intent.putExtra("team_name", team_name);
        setResult(EditInfoActivity.CHOOSE_TEAM, intent);
        finish();
    }


    @Override
    public void responseBallTeam(BallTeamBean ballTeamBean) {
        // Unions are appended to titleList, not replaced. The first union's teams are shown by
        // default, so the response must contain at least one union.
        titleList.addAll(ballTeamBean.getUnions());
        titleAdapter.notifyDataSetChanged();
        teamsBeanArrayList.clear();
        teamsBeanArrayList.addAll(titleList.get(0).getTeams());
        dataAdapter.notifyDataSetChanged();
    }
}
