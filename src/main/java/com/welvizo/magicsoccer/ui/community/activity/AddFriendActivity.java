/*
 * Shows a list of friends recommended for the current user and lets the user follow any of them.
 * initView builds an adapter over the shared friends list and asks the presenter for
 * recommendations with the stored user id. responseRecommendFriends refills that same list in
 * place and refreshes the adapter. A follow tap goes through addFriend to the presenter, and
 * responseAddFriend shows the returned message and asks for recommendations again, so the list
 * reloads after every follow. Two rows open the address-book and nearby screens, and a
 * fast-double-click check guards both.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.community.bean.RecommendFriendsBean;
import com.welvizo.magicsoccer.ui.community.contract.AddFriendActivityContract;
import com.welvizo.magicsoccer.ui.community.model.AddFriendActivityModel;
import com.welvizo.magicsoccer.ui.community.presenter.AddFriendActivityPresenter;
import com.welvizo.magicsoccer.utils.ButtonUtils;
import com.welvizo.magicsoccer.widget.CircleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class AddFriendActivity extends BaseActivity<AddFriendActivityPresenter, AddFriendActivityModel> implements AddFriendActivityContract.View {


    @BindView(R.id.rv_add_friend_activity_show)
    RecyclerView rvAddFriendActivityShow;
    /**
     * Raw-typed adapter created in initView over the friends list; it is only ever refreshed,
     * never replaced.
     */
    private CommonAdapter myAdapter;
    /**
     * The same list instance is handed to the adapter, so responses must change its contents
     * rather than assign a new list, or the adapter would keep showing the old rows.
     */
    private ArrayList<RecommendFriendsBean.FriendsBean> friends = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setRightImg(R.string.add_friend, -1);
        // Each row is bound from one FriendsBean: avatar, nickname, age, role, grade and a follow
        // button.
        myAdapter=new CommonAdapter<RecommendFriendsBean.FriendsBean>(mContext, R.layout.item_add_friend,friends) {

            @Override
            protected void convert(ViewHolder holder, RecommendFriendsBean.FriendsBean friendsBean, int position) {

                CircleImageView civ_avatar = (CircleImageView) holder.getView(R.id.civ_add_friend_item_avatar);
                TextView tv_nickname = (TextView) holder.getView(R.id.tv_add_friend_item_nickname);
                TextView tv_age = (TextView) holder.getView(R.id.tv_add_friend_item_age);
                TextView tv_character = (TextView) holder.getView(R.id.tv_add_friend_item_character);
                TextView tv_grade = (TextView) holder.getView(R.id.tv_add_friend_item_grade);
                Button bt_follow = (Button) holder.getView(R.id.bt_add_friend_item_follow);

                // Glide loads the avatar from the head_img URL into the circular view.
                Glide.with(mContext).load(friendsBean.getHead_img()).into(civ_avatar);
                tv_nickname.setText(friendsBean.getNick_name());
                // Text is the localized age label plus the value, for example label "Age" and age
                // 23 give "Age: 23".
                tv_age.setText(getResources().getString(R.string.age)+": "+friendsBean.getAge());
                // The role is prefixed with a slash so it reads as a continuation of the age text,
                // for example "/forward".
                tv_character.setText("/"+friendsBean.getRole());
                tv_grade.setText(getResources().getString(R.string.grade)+": "+friendsBean.getGrade());

                // Rows are recycled, so the listener is set again on every bind; this replaces the
                // old listener, and a tap always follows the bean currently shown in the row.
                bt_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addFriend(friendsBean.getId());
                    }
                });
            }
        };
        rvAddFriendActivityShow.setLayoutManager(new LinearLayoutManager(mContext));
        rvAddFriendActivityShow.setAdapter(myAdapter);

        // First load of recommendations, keyed by the stored user id; the result arrives in
        // responseRecommendFriends.
        mPresenter.requestRecommendFriends(UserInfo.getIntMes(UserInfo.user_id));
    }

    private void addFriend(int id) {
        // Sends the current user id and the target friend id; the outcome arrives in
        // responseAddFriend.
        mPresenter.requestAddFriend(UserInfo.getIntMes(UserInfo.user_id),id);
    }

    @Override
    protected void onResume() {
        // Only calls super, so returning to this screen does not reload the list.
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend;
    }



    /**
     * 响应接口
     */
    @Override
    public void responseRecommendFriends(RecommendFriendsBean recommendFriendsBean) {
        // Clearing before adding replaces the old recommendations instead of appending duplicates
        // to them.
        friends.clear();
        friends.addAll(recommendFriendsBean.getFriends());
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void responseAddFriend(BaseResponse baseResponse) {
        // The server message is shown as it is, without checking any status.
        ToastUitl.showShort(baseResponse.getMsg());

        // Requests the recommendations again so the list reflects the follow just made.
        mPresenter.requestRecommendFriends(UserInfo.getIntMes(UserInfo.user_id));
    }

    @OnClick({R.id.rl_add_friend_activity_address_book, R.id.rl_add_friend_activity_near})
    public void onViewClicked(View view) {
        // The double-click check is keyed by the clicked view's id, so each of the two rows is
        // checked separately.
        if (!ButtonUtils.isFastDoubleClick(view.getId())) {
            switch (view.getId()) {
                case R.id.rl_add_friend_activity_address_book:
                    startActivity(AddressBookActivity.class);
                    break;
                case R.id.rl_add_friend_activity_near:
                    startActivity(NearFriendActivity.class);
                    break;
            }
        } else {
            // A too-fast repeat tap only shows a hint and opens nothing.
            ToastUitl.showShort(R.string.fast_double_click);
        }

    }
}
