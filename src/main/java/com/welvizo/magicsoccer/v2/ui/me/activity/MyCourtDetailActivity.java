/*
 * Shows one court on a satellite map with its name and lets the user delete it. initView reads the
 * court id and name from the launching intent, locks map panning and asks the presenter for the
 * court detail. responseCourtDetail then places a marker for every GPS point and centres on the
 * first one. The delete button sends the stored court id with the user id, and responseDeleteCourt
 * confirms with a toast and closes the screen.
 */
package com.welvizo.magicsoccer.v2.ui.me.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.bean.CourtDetailBean;
import com.welvizo.magicsoccer.v2.ui.me.contract.MyCourtDetailContract;
import com.welvizo.magicsoccer.v2.ui.me.model.MyCourtDetailModel;
import com.welvizo.magicsoccer.v2.ui.me.presenter.MyCourtDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyCourtDetailActivity extends BaseActivity<MyCourtDetailPresenter, MyCourtDetailModel> implements MyCourtDetailContract.View {

    private BaiduMap mBaiduMap;
    private UiSettings mUiSettings;
    @BindView(R.id.mv_my_court_detail_activity_map)
    MapView mvMyCourtDetailActivityMap;
    @BindView(R.id.tv_my_court_detail_activity_name)
    TextView tvMyCourtDetailActivityName;
    @BindView(R.id.bt_my_court_detail_activity_delete)
    Button btMyCourtDetailActivityDelete;
    /**
     * Read once in initView and reused by the delete request; it is 0 when the intent carries no
     * id.
     */
    private int courtId;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_court_detail;
    }

    @Override
    public void initView() {
        mBaiduMap = mvMyCourtDetailActivityMap.getMap();

        //卫星地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);

        courtId = getIntent().getIntExtra("courtId", 0);

        tvMyCourtDetailActivityName.setText(getIntent().getStringExtra("courtName"));

        mPresenter.requestCourtDetail(courtId);

        mUiSettings = mBaiduMap.getUiSettings();
        // With scroll gestures off, the map stays on the court and cannot be panned away.
        mUiSettings.setScrollGesturesEnabled(false);
    }

    @Override
    public void responseCourtDetail(CourtDetailBean courtDetailBean) {
        // All markers share this one icon descriptor.
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.red_point);

        //构建MarkerOption，用于在地图上添加Marker
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        for (int i = 0; i < courtDetailBean.getCourt().getGps().size(); i++) {
            // Each entry must be two comma-separated decimals with latitude first. For example,
            // "30.5,114.3" splits into gps[0]="30.5" and gps[1]="114.3", giving LatLng(30.5,
            // 114.3).
            String[] gps = courtDetailBean.getCourt().getGps().get(i).split(",");
            LatLng point = new LatLng(Double.parseDouble(gps[0]), Double.parseDouble(gps[1]));
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap)
                    .draggable(true)
                    .flat(true);
            options.add(option);
        }
        mBaiduMap.addOverlays(options);

        // Centres on the first GPS point; an empty GPS list leaves the map where it is.
        if (courtDetailBean.getCourt().getGps().isEmpty()) {
            return;
        }
        String[] gps = courtDetailBean.getCourt().getGps().get(0).split(",");
        LatLng cenpt = new LatLng(Double.parseDouble(gps[0]), Double.parseDouble(gps[1]));
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(26)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);

        // Moves the camera to the first point at the zoom level set above.
        mBaiduMap.setMapStatus(mMapStatusUpdate);


    }

    @Override
    public void responseDeleteCourt(BaseResponse baseResponse) {
        ToastUitl.showShort(R.string.delete_court_success);
        // Closing after a successful delete lets the previous screen refresh; MyCourtActivity
        // reloads its list in onResume.
        finish();
    }

    @OnClick(R.id.bt_my_court_detail_activity_delete)
    public void onViewClicked() {
        mPresenter.requestDeleteCourt(courtId, UserInfo.getIntMes(UserInfo.user_id));
    }

    /**
     * The map view follows the activity lifecycle. It resumes after the activity does, and it is
     * paused and destroyed before the activity's own pause and destroy.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mvMyCourtDetailActivityMap.onResume();
    }

    @Override
    protected void onPause() {
        mvMyCourtDetailActivityMap.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mvMyCourtDetailActivityMap.onDestroy();
        super.onDestroy();
    }
}
