/*
 * Shows a side-by-side comparison of the signed-in user's abilities against a friend's. initView
 * reads the friend's id from the arguments and asks the presenter for the comparison, passing the
 * current user's id, the friend's id and "friend". The answer comes back through
 * responseUserGlobalAbilityCompare. That method draws two radar series over six fixed axes, the
 * user's first and the friend's second, then fills a linear layout with one row per detailed
 * ability. initPresenter gives the presenter this view and the model through setVM, which is how
 * the response reaches this fragment.
 */
package com.welvizo.magicsoccer.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.braravex.common.base.BaseFragment;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.bean.AchievementBean;
import com.welvizo.magicsoccer.ui.main.bean.UserGlobalAbilityCompareBean;
import com.welvizo.magicsoccer.ui.main.contract.FriendGlobalContract;
import com.welvizo.magicsoccer.ui.main.model.FriendGlobalModel;
import com.welvizo.magicsoccer.ui.main.presenter.FriendGlobalPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rorbin.q.radarview.RadarData;
import rorbin.q.radarview.RadarView;

public class FriendCapacityFragment extends BaseFragment<FriendGlobalPresenter, FriendGlobalModel> implements FriendGlobalContract.View {
    @BindView(R.id.radarView)
    RadarView radarView;
    @BindView(R.id.ll_friend_capacity_fragment_data)
    LinearLayout llFriendCapacityFragmentData;
    /**
     * The other side of the comparison. It is read from the "userId" argument in initView and sent
     * with the request.
     */
    private int friendUserId;

    @Override
    public void initPresenter() {
        // Hands this fragment to the presenter as its view, together with the model, so the
        // presenter can call the response methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The fragment must be created with an arguments bundle. When it holds no "userId" int,
        // getInt returns 0 and the request is sent with friend id 0.
        Bundle arguments = getArguments();
        friendUserId = arguments.getInt("userId");
        //通过userId --> 获取相关数据 request
        mPresenter.requestUserGlobalAbilityCompare(UserInfo.getIntMes(UserInfo.user_id), friendUserId, "friend");
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_friend_capacity;
    }

    @Override
    public void responseUserGlobalAbilityCompare(UserGlobalAbilityCompareBean userGlobalAbilityCompareBean) {
        //自己的能力
        List<Float> list = new ArrayList<>();
        // The six values are kept in the same order as the axis labels built below and as the
        // friend's list. Each is cast because RadarData takes a List<Float>.
        Collections.addAll(list, (float) userGlobalAbilityCompareBean.getBaseAbility().getSelf().getShoot(),
                (float) userGlobalAbilityCompareBean.getBaseAbility().getSelf().getPass(),
                (float) userGlobalAbilityCompareBean.getBaseAbility().getSelf().getStrength(),
                (float) userGlobalAbilityCompareBean.getBaseAbility().getSelf().getDribble(),
                (float) userGlobalAbilityCompareBean.getBaseAbility().getSelf().getRun(),
                (float) userGlobalAbilityCompareBean.getBaseAbility().getSelf().getDefense()
        );

        // Each RadarData is one series on the chart. This one, holding the user's own values, is
        // added to the view before the friend's.
        RadarData mRadarData = new RadarData(list);
        List<String> vertexText = new ArrayList<>();
        Collections.addAll(vertexText, getResources().getString(R.string.shoot)
                , getResources().getString(R.string.pass)
                , getResources().getString(R.string.physical_strength)
                , getResources().getString(R.string.dribble)
                , getResources().getString(R.string.running)
                , getResources().getString(R.string.defense)
        );
        // The six labels match the six values in each series, position for position.
        radarView.setVertexText(vertexText);
        mRadarData.setColor(Color.parseColor("#FF00FFD6"));
        radarView.addData(mRadarData);
        //朋友的能力
        List<Float> list1 = new ArrayList<>();
        Collections.addAll(list1, (float) userGlobalAbilityCompareBean.getBaseAbility().getFriend().getShoot()
                , (float) userGlobalAbilityCompareBean.getBaseAbility().getFriend().getPass()
                , (float) userGlobalAbilityCompareBean.getBaseAbility().getFriend().getStrength()
                , (float) userGlobalAbilityCompareBean.getBaseAbility().getFriend().getDribble()
                , (float) userGlobalAbilityCompareBean.getBaseAbility().getFriend().getRun()
                , (float) userGlobalAbilityCompareBean.getBaseAbility().getFriend().getDefense()
        );
        // The friend's series is added to the same RadarView, so both polygons overlap on one set
        // of axes for direct comparison.
        RadarData mRadarData1 = new RadarData(list1);
        mRadarData1.setColor(Color.parseColor("#FFE419"));
        radarView.addData(mRadarData1);
        //显示
        radarView.animeValue(1000);
        //多项对比数据
        llFriendCapacityFragmentData.removeAllViews();
        // removeAllViews just above clears rows from any earlier response, so a repeated response
        // does not stack duplicates. Each detailed ability then adds one row, and an empty list
        // leaves the area blank.
        for (int i = 0; i < userGlobalAbilityCompareBean.getDetailAbility().size(); i++) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params without adding it yet. The row is added explicitly at the end of the loop.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_friend_capacity, llFriendCapacityFragmentData, false);
            TextView tv_title = view.findViewById(R.id.tv_friend_capacity_item_title);
            ProgressBar pb_me_progress = view.findViewById(R.id.pb_friend_capacity_item_me_progress);
            TextView tv_me_value = view.findViewById(R.id.tv_friend_capacity_item_me_value);
            ProgressBar pb_friend_progress = view.findViewById(R.id.pb_friend_capacity_item_friend_progress);
            TextView tv_friend_value = view.findViewById(R.id.tv_friend_capacity_item_friend_value);
            tv_title.setText(userGlobalAbilityCompareBean.getDetailAbility().get(i).getName());
            // The same int drives both the bar and the text beside it. ProgressBar clamps values
            // outside 0..max, so the bar can show less than the number does.
            pb_me_progress.setProgress(userGlobalAbilityCompareBean.getDetailAbility().get(i).getSelf());
            // Appending "" turns the int into text. Passing the bare int to setText would make
            // TextView treat it as a string resource id.
            tv_me_value.setText(userGlobalAbilityCompareBean.getDetailAbility().get(i).getSelf() + "");
            pb_friend_progress.setProgress(userGlobalAbilityCompareBean.getDetailAbility().get(i).getFriend());
            tv_friend_value.setText(userGlobalAbilityCompareBean.getDetailAbility().get(i).getFriend() + "");
            llFriendCapacityFragmentData.addView(view);
        }
    }

    /**
     * The contract requires this method, but this fragment only requests the ability comparison,
     * so it has nothing to handle here.
     */
    @Override
    public void responseUserAchievement(AchievementBean achievementBean) {
    }
}
