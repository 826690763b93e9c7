/*
 * Shows a list of star players for the current user, and each row's button opens a card screen for
 * that star. initView builds an adapter over starList, attaches it to the RecyclerView and sends
 * one request through the presenter. The presenter answers through responseSameStar, which turns
 * the generic response into SameStarBean rows and replaces the list contents. ButterKnife binds
 * the view fields in onCreateView and clears them in onDestroyView.
 */
package com.welvizo.magicsoccer.v2.ui.match.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braravex.common.base.BaseFragment;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.Logger;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.v2.ui.match.activity.SoccerStarCardActivity;
import com.welvizo.magicsoccer.v2.ui.match.bean.SameStarBean;
import com.welvizo.magicsoccer.v2.ui.match.bean.StarDetailBean;
import com.welvizo.magicsoccer.v2.ui.match.contract.SoccerStarContract;
import com.welvizo.magicsoccer.v2.ui.match.model.SoccerStarModel;
import com.welvizo.magicsoccer.v2.ui.match.presenter.SoccerStarPresenter;
import com.welvizo.magicsoccer.widget.CircleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class SoccerStarFragment extends BaseFragment<SoccerStarPresenter, SoccerStarModel> implements SoccerStarContract.View {

    @BindView(R.id.rv_vs_list_activity_show)
    RecyclerView rvVsListActivityShow;
    Unbinder unbinder;

    /**
     * Raw-typed adapter created in initView; it renders starList directly, so it only needs
     * notifying after the list changes.
     */
    private CommonAdapter myAdapter;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private int page = 1;
    private boolean nextPage = true;
    /**
     * The adapter keeps a reference to this exact list, so it is cleared and refilled in place and
     * never reassigned.
     */
    private ArrayList<SameStarBean.DataBean> starList = new ArrayList<>();

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter, so request results come back through the
        // contract callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Each DataBean becomes one row built from the shared item_friend layout; convert runs
        // again whenever a recycled row is rebound.
        myAdapter = new CommonAdapter<SameStarBean.DataBean>(mActivity, R.layout.item_friend, starList) {
            @Override
            protected void convert(ViewHolder holder, final SameStarBean.DataBean dataBean, int position) {
                CircleImageView civ_avatar = holder.getView(R.id.civ_friend_item_avatar);
                TextView tv_nickname = holder.getView(R.id.tv_friend_item_nickname_position_grade);
                TextView tv_age = holder.getView(R.id.tv_friend_item_age);
                TextView tv_vs = holder.getView(R.id.tv_friend_item_vs);
                // The row button always shows the soccer card label, whatever the data.
                tv_vs.setText(R.string.soccer_card);
                Glide.with(mContext).load(dataBean.getImg())
                        .into(civ_avatar);
                // For example, a name "Lee" and position "FW" display as "Lee/FW".
                tv_nickname.setText(dataBean.getName() + "/" + dataBean.getPosition());
                // Age, height in centimetres and grade are joined with slashes; age 24, height 181
                // and grade 3 give "<age label>: 24/181cm/<grade label>3".
                tv_age.setText(getResources().getString(R.string.age) + ": " + dataBean.getAge() + "/" + dataBean.getHeight() + "cm" + "/" + getResources().getString(R.string.grade_colon) + dataBean.getGrade());
                // The listener is set again on every bind, so a recycled row opens the star it
                // currently shows, captured through the final dataBean.
                tv_vs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", dataBean.getId());
                        Logger.i("_______________________________"+dataBean.getScale());
                        bundle.putDouble("scale",dataBean.getScale());
                        startActivity(SoccerStarCardActivity.class, bundle);
                    }
                });
            }
        };
        rvVsListActivityShow.setLayoutManager(new LinearLayoutManager(mActivity));
        rvVsListActivityShow.setAdapter(myAdapter);

        // The list is requested only here, when the view is set up; onResume resets fields but
        // sends no new request.
        loadInfo();
    }

    private void loadInfo() {
        mPresenter.requestSameStar(UserInfo.getIntMes(UserInfo.user_id));
    }

    @Override
    public void onResume() {
        super.onResume();
        isRefresh = true;
        page = 1;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_soccer_star;
    }

    @Override
    public void responseSameStar(BaseResponse response) {
        Gson gson = new Gson();
        // The response is serialized back to JSON and parsed as SameStarBean, so its data is read
        // as typed rows; fields missing from the JSON keep Gson's defaults.
        SameStarBean sameStarBean = gson.fromJson(gson.toJson(response),SameStarBean.class);
        // Replaces the previous rows, so a second response adds no duplicates; starList is the
        // adapter's own backing list, so it must be mutated in place, never reassigned.
        starList.clear();
        starList.addAll(sameStarBean.getData());
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void responseStarDetail(StarDetailBean response) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
