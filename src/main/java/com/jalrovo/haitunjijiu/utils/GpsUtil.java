/*
 * Checks and opens the device location settings, and runs one-off AMap location lookups. Each
 * lookup sends province, city, district and address to one static GetGPSAddres listener. Register
 * the listener with setGetGPSAddres before calling getGPSAddres, since it is read when the fix
 * arrives. Failures are only logged, and the listener is not called for them.
 */
package com.jalrovo.haitunjijiu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class GpsUtil {
    private static GetGPSAddres getGPSAddres;

    /**
     * 判断GPS或网络定位是否打开
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True if either provider is on, so network location alone counts as open.
        return gps || network;
    }

    /**
     * 打开定位设置界面
     */
    public static void opGPS(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * 单次定位，结果通过 GetGPSAddres 回调
     */
    public static void getGPSAddres(Activity activity) {
        final AMapLocationClient client;
        try {
            // Uses the application context so the client does not hold the activity. If
            // construction throws, no lookup is made and nothing is reported.
            client = new AMapLocationClient(activity.getApplicationContext());
        } catch (Exception e) {
            Log.e("GpsUtil", "定位初始化失败", e);
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a single fix, with address fields filled in.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null && location.getErrorCode() == 0) {
                    if (getGPSAddres != null) {
                        getGPSAddres.getGPSAddres(location.getProvince(), location.getCity(),
                                location.getDistrict(), location.getAddress());
                    }
                } else {
                    Log.e("GpsUtil", "定位失败：" + (location == null ? "null" : location.getErrorInfo()));
                }
                // Stops and destroys the client in the callback on both success and failure, so
                // each call builds and frees its own client.
                client.stopLocation();
                client.onDestroy();
            }
        });
        client.startLocation();
    }

    public static void setGetGPSAddres(GetGPSAddres getGPSAddres) {
        GpsUtil.getGPSAddres = getGPSAddres;
    }

    public interface GetGPSAddres {
        void getGPSAddres(String province, String city, String area, String address);
    }
}
