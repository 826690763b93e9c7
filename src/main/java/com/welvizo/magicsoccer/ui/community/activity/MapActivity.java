/*
 * Shows one point of interest, named by the "poi_uid" intent extra, on a map and passes its place
 * back to the caller. initView zooms the map, registers a search listener and starts a detail
 * search. Only the detail callback does work: it moves the camera, drops a marker, fills in the
 * texts and stores address, latitude and longitude. Tapping the grade text sends those three
 * strings back with result code 9999 and closes the screen, or shows a toast if the search never
 * succeeded.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.Logger;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.utils.ButtonUtils;

public class MapActivity extends BaseActivity {

    @BindView(R.id.map_map_activity_map)
    MapView mapMapActivityMap;
    @BindView(R.id.tv_map_activity_name)
    TextView tvMapActivityName;
    @BindView(R.id.tv_map_activity_grade)
    TextView tvMapActivityGrade;
    @BindView(R.id.rb_map_activity_grade)
    RatingBar rbMapActivityGrade;
    @BindView(R.id.tv_map_activity_address)
    TextView tvMapActivityAddress;
    @BindView(R.id.tv_map_activity_phone)
    TextView tvMapActivityPhone;
    @BindView(R.id.tv_map_activity_title)
    TextView tvMapActivityTitle;

    private BaiduMap map;
    private PoiSearch mPoiSearch;
    /**
     * Read from the "poi_uid" intent extra; it is the only input to the detail search.
     */
    private String poi_uid;
    public LocationClient mLocationClient = null;

    /**
     * These three are set only by a successful detail search and sent back by onViewClicked; each
     * stays null until then.
     */
    private String address;
    private String latitude;
    private String longitude;

    @Override
    public void initView() {
        setHeadTopVisible(View.GONE);
        poi_uid = getIntent().getStringExtra("poi_uid");
        map = mapMapActivityMap.getMap();
        // Zoom 16 is set once before the search; the later newLatLng update only recentres the map
        // on the result.
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(16).build()));
        map.setMyLocationEnabled(true);
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                // On an error the code is logged and the user is told; address, latitude and
                // longitude then stay null and onViewClicked returns nothing.
                if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    //详情检索失败
                    // result.error请参考SearchResult.ERRORNO
                    Logger.i("" + poiDetailResult.error);
                    ToastUitl.showShort("详情检索失败");
                } else {
                    MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(poiDetailResult.location);
                    map.animateMapStatus(msu);
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.data_location);
                    OverlayOptions option = new MarkerOptions()
                            .position(poiDetailResult.location)
                            .icon(bitmap);
                    map.addOverlay(option);
                    tvMapActivityTitle.setText(poiDetailResult.name);
                    tvMapActivityName.setText(poiDetailResult.name);
                    tvMapActivityAddress.setText(poiDetailResult.address);
                    // Address and name are joined without a separator, e.g. "1 Park Road" and
                    // "City Stadium" give "1 Park RoadCity Stadium".
                    address = poiDetailResult.address+poiDetailResult.name;
                    // The coordinates are kept as strings, made by appending "" to each double.
                    latitude = poiDetailResult.location.latitude+"";
                    longitude = poiDetailResult.location.longitude+"";
                    tvMapActivityPhone.setText("电话："+poiDetailResult.telephone);
                    // The facility rating is turned into a float through its string form.
                    rbMapActivityGrade.setRating(Float.parseFloat(poiDetailResult.getFacilityRating()+""));
                }
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        // Results come back through the listener registered above, not from this call.
        mPoiSearch.searchPoiDetail(new PoiDetailSearchOption()
                .poiUid(poi_uid));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView is told of the destruction so it can release its own resources.
        mapMapActivityMap.onDestroy();
    }

    @OnClick({R.id.tv_map_activity_grade})
    public void onViewClicked() {
        // A tap that ButtonUtils judges a fast double click only shows a toast.
        if (!ButtonUtils.isFastDoubleClick()){
            if (address == null || latitude == null || longitude == null) {
                ToastUitl.showShort("详情检索失败");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("address",address);
            intent.putExtra("latitude",latitude);
            intent.putExtra("longitude",longitude);
            // Result code 9999 carries the three extras to the screen that started this one for a
            // result.
            setResult(9999,intent);
            finish();
        }else {
            ToastUitl.showShort(R.string.fast_double_click);
        }
    }
}
