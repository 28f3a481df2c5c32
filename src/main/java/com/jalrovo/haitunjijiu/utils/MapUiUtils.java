/*
 * Drives one AMap map. It acts as the map's location source, feeding its own client's fixes to the
 * blue dot, moves the camera to the user, and places and tracks markers. initMapVeiw must run
 * before any method that uses aMap. The user's position comes from lastLocation, otherwise from
 * the AppLication lat/lnt fields. The three-argument setMarker queues options for showmMarkers,
 * while the five-argument one adds or moves a marker at once. Both feed the markers list, whose
 * order gives the click index.
 */
package com.jalrovo.haitunjijiu.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.application.AppLication;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德3D地图封装：我的位置(蓝点)、标记点、镜头、打开高德地图导航
 * 坐标字符串一律是 "经度,纬度"
 */
public class MapUiUtils implements LocationSource, AMapLocationListener {
    //高德地图App包名
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";

    private Context context;
    private AMap aMap;
    /**
     * Zoom level used for camera moves; initMapVeiw replaces the default 15.
     */
    private int zoom = 15;
    //定位客户端
    private AMapLocationClient mLocationClient;
    //地图蓝点的定位回调
    private OnLocationChangedListener mListener;
    //最后一次定位
    private AMapLocation lastLocation;
    private getAmapLocation getAmapLocation;
    private getMarker getMarker;
    //地图上的标记，按加入顺序(点击回调的下标)
    private List<Marker> markers = new ArrayList<>();
    //setMarker(3个参数)收集的标记，showmMarkers时加入地图
    private List<MarkerOptions> markerOptions = new ArrayList<>();

    /**
     * @param butLocation 定位按钮，点击回到我的位置
     */
    public MapUiUtils(Context context, CardView butLocation) {
        this.context = context;
        butLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                location();
            }
        });
    }

    /**
     * 初始化地图：生命周期、定位蓝点、触摸和标记点击
     */
    public void initMapVeiw(TextureMapView mapView, Bundle savedInstanceState, int zoom) {
        this.zoom = zoom;
        // onCreate must run before getMap; only onCreate is forwarded to the map view here.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //用自己的定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // With this registered as the location source, enabling my-location in setMyLocationStyle
        // makes the map call activate, which starts the client.
        aMap.setLocationSource(this);
        setMyLocationStyle();
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (getAmapLocation != null) {
                    getAmapLocation.getOnTouch();
                }
            }
        });
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Index into markers, which is the order of adding. A marker not in the list gives
                // -1 and is ignored.
                int index = markers.indexOf(marker);
                if (getMarker != null && index != -1) {
                    getMarker.getMarker(index);
                }
                // Returning false keeps the map's default marker-click handling.
                return false;
            }
        });
        //先对准最后一次的定位
        location();
    }

    /**
     * 定位蓝点：连续定位，不自动移动镜头
     */
    public void setMyLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The dot rotates but the camera is not recentred on each fix; recentring happens only
        // through location().
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    public void setAmapLocaton(getAmapLocation getAmapLocation) {
        this.getAmapLocation = getAmapLocation;
    }

    public void getMarker(getMarker getMarker) {
        this.getMarker = getMarker;
    }

    /**
     * 地图开始显示我的位置：先用定位服务最后一次的位置，再开始定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // Shows a known position at once, before the first fix arrives.
        LatLng latLng = getMyLatLng();
        if (latLng != null) {
            // The provider name is only a label; only latitude and longitude are set.
            Location location = new Location("AppLication");
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            mListener.onLocationChanged(location);
        }
        // Only one client is created. A second activate keeps the running client and only swaps
        // mListener.
        if (mLocationClient == null) {
            try {
                mLocationClient = new AMapLocationClient(context.getApplicationContext());
            } catch (Exception e) {
                Log.e("MapUiUtils", "定位初始化失败", e);
                // If creation fails, no client exists and the dot keeps only the seeded position.
                return;
            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Continuous fixes every 2000 ms, the same interval as the dot style.
            option.setInterval(2000);
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Destroys the client and nulls it, so the next activate builds a fresh one.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * 每次定位：更新蓝点并回调(地址等)，第一次定位时镜头对准
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        // Failed fixes are logged and dropped, so lastLocation only ever holds a successful fix.
        if (aMapLocation.getErrorCode() != 0) {
            Log.e("MapUiUtils", "定位失败：" + aMapLocation.getErrorCode() + "，" + aMapLocation.getErrorInfo());
            return;
        }
        // Records whether this is the first good fix before lastLocation is overwritten. Only that
        // first fix moves the camera, so later fixes do not pull the map away from where the user
        // panned.
        boolean isFirst = lastLocation == null;
        lastLocation = aMapLocation;
        if (mListener != null) {
            mListener.onLocationChanged(aMapLocation);
        }
        if (isFirst) {
            location();
        }
        if (getAmapLocation != null) {
            getAmapLocation.getAmapLocation(aMapLocation);
        }
    }

    /**
     * 我的位置：最后一次定位，没有时用定位服务记下的 AppLication.lat/lnt，都没有时为null
     */
    private LatLng getMyLatLng() {
        if (lastLocation != null) {
            return new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
        // Both fields at 0 are treated as no known position.
        if (AppLication.lat != 0 || AppLication.lnt != 0) {
            return new LatLng(AppLication.lat, AppLication.lnt);
        }
        return null;
    }

    /**
     * 镜头回到我的位置
     */
    public void location() {
        LatLng latLng = getMyLatLng();
        if (latLng != null) {
            // Animated move at the zoom from initMapVeiw; with no known position the camera stays
            // put.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        }
    }

    /**
     * "经度,纬度" 转成坐标，格式不对返回null
     */
    private LatLng toLatLng(String lonLat) {
        if (lonLat == null) {
            return null;
        }
        String[] parts = lonLat.split(",");
        if (parts.length < 2) {
            return null;
        }
        try {
            // The input has longitude first, so the parts are swapped: "116.39,39.90" becomes
            // LatLng(39.90, 116.39). Anything after the second part is ignored.
            return new LatLng(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 收集一个标记(资源点)，showmMarkers时加到地图上
     *
     * @param location "经度,纬度"
     */
    public void setMarker(String title, String location, int icon) {
        LatLng latLng = toLatLng(location);
        if (latLng == null) {
            return;
        }
        // Queued markers get no object tag, so the five-argument setMarker never matches them for
        // reuse after they are shown.
        markerOptions.add(new MarkerOptions()
                .position(latLng)
                .title(title)
                .icon(BitmapDescriptorFactory.fromResource(icon)));
    }

    /**
     * 把收集的标记加到地图上，镜头包含全部标记
     */
    public void showmMarkers() {
        for (int i = 0; i < markerOptions.size(); i++) {
            // Appended after existing markers, so click indexes continue from the current count.
            markers.add(aMap.addMarker(markerOptions.get(i)));
        }
        // The queue is emptied so a second call does not add the same markers again.
        markerOptions.clear();
        showAllMarkers();
    }

    /**
     * 标记一个人(呼救者、响应者、自己)。同名同图标的标记只移动位置，所以轮询时不会重复
     *
     * @param location "经度,纬度"
     * @param icon     0 为默认图标(自己)
     * @param type     一批标记中的 0 第一个，1 最后一个，2 中间；第一个和最后一个时镜头包含全部标记
     */
    public void setMarker(String title, String location, String snippet, int icon, int type) {
        LatLng latLng = toLatLng(location);
        if (latLng == null) {
            return;
        }
        BitmapDescriptor bitmapDescriptor = icon == 0 ? BitmapDescriptorFactory.defaultMarker() : BitmapDescriptorFactory.fromResource(icon);
        Marker marker = null;
        // Reuses a marker only if both the title and the icon stored as the marker's object match.
        // For example, two calls titled "A" with icon 0 move one marker, while "A" with another
        // icon gets its own marker.
        for (int i = 0; i < markers.size(); i++) {
            if (markers.get(i).getTitle() != null && markers.get(i).getTitle().equals(title)
                    && Integer.valueOf(icon).equals(markers.get(i).getObject())) {
                marker = markers.get(i);
                break;
            }
        }
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title(title)
                    .snippet(snippet)
                    .icon(bitmapDescriptor));
            // Stores the icon id on the marker so later calls can find it.
            marker.setObject(icon);
            markers.add(marker);
        } else {
            marker.setPosition(latLng);
            marker.setSnippet(snippet);
        }
        // type 2 leaves the camera alone, so a batch refits the view only at its first and last
        // item.
        if (type == 0 || type == 1) {
            showAllMarkers();
        }
    }

    /**
     * 镜头包含全部标记和我的位置
     */
    private void showAllMarkers() {
        // Uses the markers the map reports on screen, not the markers list.
        List<Marker> list = aMap.getMapScreenMarkers();
        LatLng myLatLng = getMyLatLng();
        if (list.size() == 0) {
            return;
        }
        // A single marker with no known own position is centred at the set zoom instead of fitting
        // bounds around one point.
        if (list.size() == 1 && myLatLng == null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(list.get(0).getPosition(), zoom));
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < list.size(); i++) {
            builder.include(list.get(i).getPosition());
        }
        if (myLatLng != null) {
            builder.include(myLatLng);
        }
        // 60 dp of padding keeps the fitted markers off the screen edges.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), Tool.dip2px(context, 60)));
    }

    /**
     * 清除全部标记(保留我的位置)
     */
    public void clearMap() {
        // clear(true) keeps the my-location dot. Both lists are emptied, so click indexes restart
        // at 0.
        aMap.clear(true);
        markers.clear();
        markerOptions.clear();
    }

    /**
     * 路线在高德地图App里规划(opNavigation)，地图上不画路线，所以这里没有要移除的
     */
    public void delNavigation() {
    }

    /**
     * 打开高德地图App导航到目的地
     *
     * @return 没有安装高德地图返回false
     */
    public static boolean opNavigation(Context context, String address, String lat, String lon) {
        try {
            // Checks that the app is installed by package lookup; if it is missing, false is
            // returned before any intent is built.
            context.getPackageManager().getPackageInfo(AMAP_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // App name and destination name are URL-encoded, while lat and lon are inserted as given,
        // so they must already be plain numeric text.
        Uri uri = Uri.parse("androidamap://navi?sourceApplication=" + Uri.encode(context.getString(R.string.app_name))
                + "&poiname=" + Uri.encode(address) + "&lat=" + lat + "&lon=" + lon + "&dev=0&style=2");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage(AMAP_PACKAGE);
        // NEW_TASK lets the intent start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * 定位回调：每次定位和每次触摸地图
     */
    public interface getAmapLocation {
        void getAmapLocation(AMapLocation aMapLocation);

        void getOnTouch();
    }

    /**
     * 标记点击回调：标记加入地图的顺序下标
     */
    public interface getMarker {
        void getMarker(int index);
    }
}
