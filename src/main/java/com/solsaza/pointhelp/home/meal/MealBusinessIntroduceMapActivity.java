/*
 * Shows a business's location on a map. The MapData from the intent gives the coordinates, and
 * initMap centres the map there at zoom 18 and drops a fixed marker. The lifecycle methods pass
 * resume, pause and destroy on to the MapView.
 */
package com.solsaza.pointhelp.home.meal;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseAct;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.MapData;

public class MealBusinessIntroduceMapActivity extends BaseAct {

    @BindView(R.id.meal_business_introduce_map)
    MapView mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_business_introduce_map);
        ButterKnife.bind(this);
        initData(this.getIntentData());
    }

    private void initData(Object o) {
        // Without intent data the map keeps its default position, and no marker is shown.
        if (null != o) {
            MapData mapData = (MapData) o;
            initMap(mapData);
        }
    }

    /**
     * 初始化地图及相关
     *
     * @param mapData 饭店经纬度
     */
    private void initMap(MapData mapData) {
        mMap.showZoomControls(false);
        BaiduMap baiduMap = mMap.getMap();
        // 设置地图类型
        baiduMap.setMapType(1);
        // 设置定位显示的坐标
        LatLng loc = new LatLng(mapData.lat, mapData.lng);
        // The centre is set first, and the next call then changes the zoom around it.
        baiduMap.setMapStatus(MapStatusUpdateFactory
                .newLatLng(loc));
        // 缩放到指定比例18
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18));
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.biaozhu);
        // The marker uses the same LatLng as the centre, so it sits in the middle of the view.
        OverlayOptions options = new MarkerOptions().position(loc)
                .icon(bitmap).draggable(false);
        baiduMap.addOverlay(options);
    }

    @Override
    protected void onResume() {
        // MapView needs these activity lifecycle calls passed on to it so it can resume, pause and
        // release its rendering.
        mMap.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMap.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMap.onDestroy();
        super.onDestroy();
    }
}
