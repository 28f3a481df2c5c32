/*
 * Bound service that tracks the device position with the AMap location client and reports each
 * fix. Calling setLocation on the binder builds a continuous high-accuracy client that fires about
 * every 10 seconds. Each successful fix goes to savelocationinfo, which records it in
 * AppLication.lnt/lat. When network and GPS are both on, it also persists the fix with Tool.setGps
 * and uploads it with the signed-in user's phone and token. Nothing starts when the service is
 * created or bound; the client runs until setLocationService is called again or the service is
 * destroyed.
 */
package com.jalrovo.haitunjijiu.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.bean.GetrecallmsginfoBean;
import com.jalrovo.haitunjijiu.utils.GpsUtil;
import com.jalrovo.haitunjijiu.utils.Tool;

public class LocationService extends Service {
    //定位客户端
    public AMapLocationClient mLocationClient = null;
    //声明定位参数
    public AMapLocationClientOption mLocationOption = null;
    //定位结果回调
    public AMapLocationListener mLocationListener;
    @Override
    public IBinder onBind(Intent intent) {
        // A fresh binder is returned for each bind; it holds no state, so tracking starts only
        // when a client calls setLocation on it.
        return new MyBind();

    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * As an inner class it reaches the enclosing service instance directly, which is how
     * setLocation drives setLocationService.
     */
    public class MyBind extends Binder {
        public void setLocation() throws Exception {
            setLocationService();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the client stops further fixes and uploads after the service goes away; the
        // field is still null if setLocation was never called.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * Every call builds a new option, client and listener from scratch; the previous client is
     * destroyed first.
     */
    public void setLocationService() throws Exception {
        // Destroying the old client first stops repeated setLocation calls from leaving several
        // clients alive, each delivering its own fixes and uploads.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //初始化定位客户端
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        Log.d("LocationService: ","开始启动定位");
        mLocationListener=new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A failed fix (non-zero error code) carries no position and is neither kept nor
                // uploaded.
                if (amapLocation.getErrorCode() != 0) {
                    return;
                }
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                // Longitude is passed first, matching the (lnt, lat) parameter order of
                // savelocationinfo.
                savelocationinfo(amapLocation.getLongitude(), amapLocation.getLatitude());

            }
        };
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(10000L);
        // With the cache off, each callback reports a fresh fix; with the 10000 ms interval above,
        // that gives roughly one upload every 10 seconds while network and GPS stay on.
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(mLocationListener);
        //请求定位
        mLocationOption.setOnceLocation(false);             //根据需求进行设置
        // Stopping before starting makes the client begin a new request under the option that was
        // just set.
        mLocationClient.stopLocation();
        mLocationClient.startLocation();  //开始定位

    }
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
    /**
     * The coordinates are stored before the checks, so AppLication.lnt/lat still update when
     * offline or with GPS off; in those cases only the persisting and the upload are skipped. The
     * upload reads the phone number and token from AppLication.getSignlnBean, so a signed-in bean
     * must exist.
     */
    public void savelocationinfo(final double lnt, final double lat) {
        AppLication.lnt = lnt;
        AppLication.lat = lat;
        if (!Tool.isNetworkConnected(this)) {
            return;
        }
        if (!GpsUtil.isOPen(this)) {
            return;
        }
        Tool.setGps(this, lnt, lat);
        DataManager.getInstance()
                .savelocationinfo(new ProgressSubscriber<>
                        (new SubscriberOnNextListenerInstance() {
                            @Override
                            public void onNext(Object t) {
                                GetrecallmsginfoBean bean = (GetrecallmsginfoBean) t;
                                // A null reply or any code other than "Y" is ignored; only a
                                // successful upload is logged.
                                if (bean != null && bean.getCode().equals("Y")) {
                                    Log.d("LocationService: ","上传定位成功："+lnt+","+lat);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        }, this, ""),
                        AppLication.getSignlnBean().data.getTel(), lnt,
                        lat, AppLication.getSignlnBean().getToken());
    }

}
