/*
 * Shows users near the device and lets the user follow them. initView builds a list adapter over
 * the friends list and then starts a location client. The first location result stores latitude
 * and longitude, asks the presenter for nearby friends and stops the client. The presenter's reply
 * replaces the list contents. A follow button sends an add-friend request, and that reply shows
 * the server's message and reloads the list with the stored coordinates. The title bar's right
 * image opens SearchFriendActivity.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.community.bean.NearbyFriendBean;
import com.welvizo.magicsoccer.ui.community.contract.NearFriendActivityContract;
import com.welvizo.magicsoccer.ui.community.model.NearFriendActivityModel;
import com.welvizo.magicsoccer.ui.community.presenter.NearFriendActivityPresenter;
import com.welvizo.magicsoccer.widget.CircleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * 寻找附近的人
 */

public class NearFriendActivity extends BaseActivity<NearFriendActivityPresenter, NearFriendActivityModel> implements NearFriendActivityContract.View {

    /**
     * Created in initView; its listener stops it after the first location result.
     */
    public LocationClient mLocationClient = null;

    /**
     * Last reported position; these stay 0.0 until the first result arrives and are reused by
     * every later reload.
     */
    private double latitude;
    private double longitude;

    @BindView(R.id.rv_near_friend_activity_show)
    RecyclerView rvNearFriendActivityShow;

    private CommonAdapter myAdapter;
    /**
     * The adapter was built over this same instance, so it is changed in place and the adapter
     * notified; it is never reassigned.
     */
    private ArrayList<NearbyFriendBean.FriendsBean.DataBean> friends = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        setRightImg(R.string.near_friend, R.mipmap.search_icon);

        // Each row shows avatar, nickname, age, role and grade; the role text starts with a slash
        // so it reads as a suffix after the age, e.g. role "forward" shows as "/forward".
        myAdapter = new CommonAdapter<NearbyFriendBean.FriendsBean.DataBean>(mContext, R.layout.item_add_friend, friends) {
            @Override
            protected void convert(ViewHolder holder, NearbyFriendBean.FriendsBean.DataBean friendsBean, int position) {
                CircleImageView civ_avatar;
                civ_avatar = holder.getView(R.id.civ_add_friend_item_avatar);
                TextView tv_nickname;
                tv_nickname = holder.getView(R.id.tv_add_friend_item_nickname);
                TextView tv_age;
                tv_age = holder.getView(R.id.tv_add_friend_item_age);
                TextView tv_character;
                tv_character = holder.getView(R.id.tv_add_friend_item_character);
                TextView tv_grade;
                tv_grade = holder.getView(R.id.tv_add_friend_item_grade);
                Button bt_follow;
                bt_follow = holder.getView(R.id.bt_add_friend_item_follow);

                Glide.with(mContext).load(friendsBean.getHead_img()).into(civ_avatar);
                tv_nickname.setText(friendsBean.getNick_name());
                tv_age.setText(getResources().getString(R.string.age)+": " + friendsBean.getAge());
                tv_character.setText("/" + friendsBean.getRole());
                tv_grade.setText(getResources().getString(R.string.grade)+": " + friendsBean.getGrade());

                // Each convert call sets a new listener that captures this row's bean, so a
                // recycled row follows its current friend's id and not the one it showed before.
                bt_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addFriend(friendsBean.getId());
                    }
                });
            }
        };
        rvNearFriendActivityShow.setLayoutManager(new LinearLayoutManager(mContext));
        rvNearFriendActivityShow.setAdapter(myAdapter);
        // -----------location config ------------
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果

                //获取纬度信息
                latitude = location.getLatitude();
                //获取经度信息
                longitude = location.getLongitude();
                //获取定位精度

                double radius = location.getRadius();

                // Each location result triggers a nearby-friend request with the coordinates just
                // stored.
                loadInfo();

                //获取坐标类型、定位类型
                location.getCoorType();
                int errorCode = location.getLocType();
                // Stopping after the first result makes this a one-shot lookup for each initView.
                mLocationClient.stop();
            }
        });
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，
        option.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms;
        option.setOpenGps(true);//可选，设置是否使用gps
        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(false);//可选，设置是否在stop的时候杀死定位SDK的进程
        option.SetIgnoreCacheException(false);//可选，设置是否收集Crash信息
        option.setWifiCacheTimeOut(5 * 60 * 1000);//可选，设置WiFi缓存的有效期，单位ms

        option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果

        mLocationClient.setLocOption(option);
        // ----------- location end -----------
        mLocationClient.start();
    }

    private void loadInfo() {
        // Coordinates are sent as strings by concatenation, e.g. 39.9 becomes "39.9"; the last
        // argument is passed as null.
        mPresenter.requestNearbyFriends(UserInfo.getIntMes(UserInfo.user_id), latitude + "", longitude + "", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_near_friend;
    }

    @Override
    public void responseNearbyFriends(NearbyFriendBean nearbyFriendBean) {
        // Clear followed by addAll swaps in the whole server result; an empty data list leaves the
        // screen empty.
        friends.clear();
        friends.addAll(nearbyFriendBean.getFriends().getData());
        myAdapter.notifyDataSetChanged();
    }

    private void addFriend(int id) {
        mPresenter.requestAddFriend(UserInfo.getIntMes(UserInfo.user_id), id);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // super runs first, then the search screen opens on top of this one.
        startActivity(SearchFriendActivity.class);
    }

    @Override
    public void responseAddFriend(BaseResponse bean) {
        ToastUitl.showShort(bean.getMsg());
        // Each follow reply re-requests the nearby list with the coordinates from the earlier
        // location result, because no new lookup is started.
        loadInfo();
    }
}
