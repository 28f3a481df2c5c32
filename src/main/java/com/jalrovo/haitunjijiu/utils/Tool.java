/*
 * Static helpers for an Android app: pixel and layout sizing, runtime location permission
 * requests, SharedPreferences storage of the signed-in session under "TOKEN" and the last
 * coordinates under "GPS", network, keyboard and device queries, and server calls made through
 * DataManager with a ProgressSubscriber. setIMenfo and upImage report their results through the
 * static listener fields getMeInfos and getImageIDs. Those fields must be set with setGetMeInfo
 * and setGetImageID before a request succeeds, because the callbacks call them without a null
 * check. setIMenfo rewrites the stored session with setToken, and getToken rebuilds a SignlnBean
 * from the same keys. upImage sends files as multipart parts from filesToMultipartBodyParts and
 * joins the returned IDs in the shared imageId buffer.
 */
package com.jalrovo.haitunjijiu.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.icu.util.Calendar;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.amap.api.services.core.ServiceSettings;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.GetmypxyylistBean;
import com.jalrovo.haitunjijiu.bean.InfoBean;
import com.jalrovo.haitunjijiu.bean.SignlnBean;
import com.jalrovo.haitunjijiu.bean.UpImageBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Tool {
    /**
     * Adds 0.5 before the int cast, so positive values round to the nearest pixel. For example,
     * 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 动态设置view的长和宽（-1表示不修改）
     */
    public static void setLayoutWidth(View v, int w,int h) {
        // The view's existing params are cast to the parent's own LayoutParams type. Parents other
        // than these three layouts leave the view unchanged. Because -1 is the "keep" sentinel and
        // also equals MATCH_PARENT, match_parent cannot be set through this method.
        if(v.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();

            if(w!=-1) {
                params.width = w;
            }
            if(h!=-1){
                params.height=h;
            }
            v.setLayoutParams(params);
            // Setting the params and then requesting layout makes the new size take effect on the
            // next layout pass.
            v.requestLayout();
        } else if(v.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
            if(w!=-1) {
                params.width = w;
            }
            if(h!=-1){
                params.height=h;
            }
            v.setLayoutParams(params);
            v.requestLayout();
        } else if(v.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();

            if(w!=-1) {
                params.width = w;
            }
            if(h!=-1){
                params.height=h;
            }
            v.setLayoutParams(params);
            v.requestLayout();
        }
    }
    /**
     * Requests only fine location through XXPermissions. The map service privacy flags are
     * recorded when every requested permission is granted, and also on a permanent denial. A plain
     * denial only shows a toast.
     */
    public static void isGrantExternalRW(Activity activity) {
            /*
             * 地图SDK需要给ServiceSettings设置隐私同意：
             * ServiceSettings.updatePrivacyShow(activity, true, true);及
             * ServiceSettings.updatePrivacyAgree(activity, true);
             */
        XXPermissions.with(activity)
                // 申请单个权限
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted. A partial
                        // grant records nothing here.
                        if (all) {
                            ServiceSettings.updatePrivacyShow(activity, true, true);
                            ServiceSettings.updatePrivacyAgree(activity, true);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user denied the permission permanently.
                        if (never) {
                            UiUtils.Toast(activity, "同意");
                            ServiceSettings.updatePrivacyShow(activity, true, true);
                            ServiceSettings.updatePrivacyAgree(activity, true);
                        } else {
                            UiUtils.Toast(activity, "拒绝会导致无法正常使用app");
                        }
                    }
                });
    }

    /**
     * Nothing happens on grant. A permanent denial opens a dialog that lists the denied
     * permissions, and any other denial shows a toast.
     */
    public static void isDingwei(Context context) {
        XXPermissions.with(context)
                // 申请单个权限
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {


                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {


                        if (never) {
                            // 被永久拒绝时弹出权限对话框
                            MyDialogUtils.showPermissionsDiglog(context, permissions);
                        } else {
                            UiUtils.Toast(context, "拒绝会导致无法正常使用app");
                        }
                    }
                });
    }

    /**
     * Writes every session field in one editor. commit() is synchronous, so a getToken called
     * right after it sees the new values. The stored keys "name" and "imToken" differ from the
     * parameter names, and getToken must read the same keys.
     */
    public static void setToken(Context context, String token,int id,String realname,String level,String tel,String role,String tx,
                                String rongyuntoken,String idnumber,int idstatus){
        SharedPreferences.Editor editor = context.getSharedPreferences("TOKEN",Context.MODE_PRIVATE).edit();
        editor.putString("token",token);
        editor.putInt("id",id);
        editor.putString("name",realname);
        editor.putString("level",level);
        editor.putString("tel",tel);
        editor.putString("role",role);
        editor.putString("tx",tx);
        editor.putString("imToken",rongyuntoken);
        editor.putString("idnumber",idnumber);
        editor.putInt("idstatus",idstatus);
        editor.commit();
    }
    /**
     * Missing keys fall back to "-1" for the strings and the id, "" for tx, and 0 for idstatus.
     * After delToken, for example, the token reads "-1". The token goes on the outer bean and
     * every other field goes on data.
     */
    public static SignlnBean getToken(Context context){
        SignlnBean signlnBean = new SignlnBean();
        SignlnBean.DataDTO data=new SignlnBean.DataDTO();
        SharedPreferences sharedPreferences=context.getSharedPreferences("TOKEN",Context.MODE_PRIVATE);
        String token=sharedPreferences.getString("token","-1");
        int id = sharedPreferences.getInt("id",-1);
        String name=sharedPreferences.getString("name","-1");
        String level=sharedPreferences.getString("level","-1");
        String tel=sharedPreferences.getString("tel","-1");
        String role=sharedPreferences.getString("role","-1");
        String tx=sharedPreferences.getString("tx","");
        String rongyuntoken=sharedPreferences.getString("imToken","-1");
        String idnumber=sharedPreferences.getString("idnumber","-1");
        int idstatus = sharedPreferences.getInt("idstatus",0);
        data.setId(id);
        signlnBean.setToken(token);
        data.setRealname(name);
        data.setLevel(level);
        data.setTel(tel);
        data.setRole(role);
        data.setRongtoken(rongyuntoken);
        data.setTx(tx);
        data.setIdnumber(idnumber);
        data.setIdstatus(idstatus);

        signlnBean.data=data;

        return signlnBean;
    }
    /**
     * Clears the whole "TOKEN" file. The "GPS" file is left untouched.
     */
    public static void delToken(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("TOKEN",Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }
    /**设置gps**/
    public static void setGps(Context context,double lnt,double lat){
        SharedPreferences.Editor editor = context.getSharedPreferences("GPS",Context.MODE_PRIVATE).edit();
        editor.putString("lnt",lnt+"");
        editor.putString("lat",lat+"");
        editor.commit();

    }
    /**获取gps**/
    public static Map<String,Double> getGps(Context context){
        SignlnBean signlnBean = new SignlnBean();
        SignlnBean.DataDTO data=new SignlnBean.DataDTO();
        SharedPreferences sharedPreferences=context.getSharedPreferences("GPS",Context.MODE_PRIVATE);
        String lnt=sharedPreferences.getString("lnt","0");
        String lat=sharedPreferences.getString("lat","0");

        Map<String,Double> map=new HashMap<>();
        map.put("lnt",Double.parseDouble(lnt));
        map.put("lat",Double.parseDouble(lat));


        return map;
    }
    /**
     * A shared static buffer that only the upImage success callback writes. Every upload reuses
     * it.
     */
    static StringBuffer imageId=new StringBuffer();
    /**
     * Each file becomes a form part named "file" that carries its file name. OkHttp's build()
     * throws IllegalStateException when no part was added, so an empty list fails here.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
        }
        return builder.build().parts();
    }

    /**
     * Compresses to JPEG at quality 100 in memory and then hex-encodes the bytes. The result is
     * twice as many characters as the JPEG has bytes.
     */
    public static String getbyte2gex(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] array = baos.toByteArray();
        return byte2hex(array);

    }

    public static String byte2hex(byte[] bytes) { // 一个字节的数，
        // 转成16进制字符串
        StringBuffer sb = new StringBuffer();
        String tmp = "";
        for (int n = 0; n < bytes.length; n++) {
            // 整数转成十六进制表示
            tmp = (Integer.toHexString(bytes[n] & 0XFF));
            // Single-digit values are zero-padded so each byte always takes two characters. For
            // example, 10 gives "a", which becomes "0a".
            if (tmp.length() == 1) {// 每个字节8为，转成16进制标志，2个16进制位
                sb.append("0" + tmp);
            } else {
                sb.append(tmp);
            }

        }
        return sb.toString();

    }

    /**
     * Resources come from the application context, so no activity is held.
     */
    public static Resources getResources(Context context) {
        return context.getApplicationContext().getResources();
    }

    public static String getString(Context context, int id) {
        return getResources(context).getString(id);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        // API 23 and later use the theme-aware overload with the given context's theme. Older
        // versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= 23) {
            return getResources(context).getColorStateList(id, context.getTheme());
        }
        return getResources(context).getColorStateList(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /**
     * 检测当前是否有可用的网络
     *
     * @param ctx 上下文
     */
    public static boolean isNetworkConnected(Context ctx) {
        // A null context or no active network returns false. Otherwise the result is the active
        // network's availability.
        if (ctx != null) {
            ConnectivityManager cm = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 判断WIFI是否连接
     */
    public static boolean isWIFIConnection(Context context) {
        // True only when Wi-Fi network info exists and reports connected.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = cm
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (wifiNetworkInfo != null && wifiNetworkInfo.isConnected());
    }

    /**
     * 隐藏键盘
     */
    public static void noJianPan(BaseActivity baseActivity) {
        // Hiding needs a window token, which comes from the focused view. With no focused view,
        // nothing is done.
        if (baseActivity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(baseActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void noJianPan(BaseFragment baseFragment) {
        // getActivity() must be non-null, meaning the fragment must be attached, or this line
        // throws.
        if (baseFragment.getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) baseFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(baseFragment.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 打电话
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }


    /**
     * 获取宽 高
     * [0]宽度
     * [1]高度
     */
    public static int[] getWHDP(Context context) {
        // Both values are in pixels, read from the display metrics of the given context.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        int[] ints = {widthPixels, heightPixels};
        return ints;
    }

    /**
     * 生成设备唯一识别码
     */
    public static final String getUniqueID(Context context) {
        // Concatenates the telephony device ID, a build-derived string, ANDROID_ID, the Wi-Fi MAC
        // and the Bluetooth MAC. It then MD5-hashes the result into 32 uppercase hex characters. A
        // device ID that is missing, or that throws (for example without the phone permission),
        // becomes "".
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String tmDevice, androidId, wifiMac;
        String bluetoothMac = "";
        try {
            tmDevice = tm.getDeviceId();
            if (tmDevice == null) {
                tmDevice = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            tmDevice = "";
        }
        // "35" followed by the last digit of the length of each of 13 Build fields, giving 15
        // characters. For example, a MODEL of length 12 contributes '2'.
        String hardwareMac = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10
                + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
                + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                + Build.USER.length() % 10;
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiMac = wifi.getConnectionInfo().getMacAddress();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the device has no Bluetooth. In that case, or when the address is
        // empty, no Bluetooth part is added.
        if (bluetoothAdapter == null || bluetoothAdapter.getAddress().isEmpty()) {
            bluetoothMac = "";
        } else {
            bluetoothMac = bluetoothAdapter.getAddress();
        }
        String uniqueDevice = tmDevice + hardwareMac + androidId + wifiMac + bluetoothMac;
        //传给md5方法生成摘要
        //生成唯一识别码
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        md5.update(uniqueDevice.getBytes(), 0, uniqueDevice.length());
        byte p_md5Data[] = md5.digest();
        String m_szUniqueID = new String();
        // Each digest byte becomes two hex digits, with values 0..15 given a leading "0". The 16
        // bytes give 32 characters, which are then uppercased.
        for (int i = 0; i < p_md5Data.length; i++) {
            int b = (0xFF & p_md5Data[i]);
            if (b <= 0xF) m_szUniqueID += "0";
            m_szUniqueID += Integer.toHexString(b);
        }
        m_szUniqueID = m_szUniqueID.toUpperCase();
        return m_szUniqueID;
    }

    /**
     * 获取状态栏高度
     */
    public static int getBarHeight(Context context) {
        // Returns -1 when the system "status_bar_height" dimension cannot be found. Otherwise it
        // returns that dimension in pixels.
        int result = -1;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * 获取控件宽高 (写在onCreate(), onResume()中都为0)
     */
    public static void getViewWidth(View view, final OnViewListener onViewListener) {
        // Sizes are 0 before the first layout, so the callback waits for a global layout pass.
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the callback fires once and not on every
                // later layout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (onViewListener != null) {
                    onViewListener.onView(view.getWidth(), view.getHeight());
                }
            }
        });
    }

    /**
     * 按UTF-8进行URL编码
     */
    public static String cnToUnicode(String cn) {
        // Uses form URL encoding, so a space becomes "+", for example "a b" gives "a+b". The
        // method returns null if the encoding exception is caught.
        String utfString = null;
        try {
            utfString = URLEncoder.encode(cn, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return utfString;
    }

    public interface OnViewListener {
        void onView(int w, int h);
    }

    /**
     * 隐藏软键盘
     */
    public static void closeKeybord(Activity activity) {
        // Uses the decor view's token, so the keyboard is hidden even when no view has focus.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),
                    0);
        }
    }

    /**
     * 增加积分使用记录
     */
    public static void addSaveuserjfjlinfo(Context context, String lx, String lxid) {
        // The server response is ignored: onNext does nothing with the result.
        ProgressSubscriber<GetmypxyylistBean> subscriber = new ProgressSubscriber<GetmypxyylistBean>(new SubscriberOnNextListenerInstance<Object>() {

            @Override
            public void onNext(Object o) {

            }
        }, context, "");
        DataManager.getInstance().saveuserjfjlinfo(subscriber, lx, lxid);

    }

    /**
     * Returns 0 when the package lookup throws NameNotFoundException.
     */
    public static int getVersionCode(Context ctx) {
        int versionCode = 0;
        try {
            versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns only the suffix, not the whole URI. It starts with "&" when the URI already has a
     * query and "?" otherwise. For example, "a?x=1" gets
     * "&tel=…&reuserid=…&sj=<millis>&lx=ANDROID". AppLication's signed-in bean must be non-null.
     */
    public static String getUriTail(String uri) {
        long nowTime = System.currentTimeMillis();
        if (uri.contains("?")) {
            return "&tel=" + AppLication.getSignlnBean().data.getTel() + "&reuserid=" + AppLication.getSignlnBean().data.getId()
                    + "&sj=" + nowTime
                    + "&lx=ANDROID";
        }
        return "?tel=" + AppLication.getSignlnBean().data.getTel() + "&reuserid=" + AppLication.getSignlnBean().data.getId()
                + "&sj=" + nowTime
                + "&lx=ANDROID";
    }
    /**
     * 监听个人信息
     * **/
    public static void setGetMeInfo(GetMeInfo getMeInfos){
        Tool.getMeInfos=getMeInfos;
    }

    public static GetMeInfo getMeInfos;
    public interface GetMeInfo{
        void getMeInfo();
    }

    /**
     * 签到
     */
    public static void isSmQd(Context context,String pxqdid,String ewm){
        ProgressSubscriber<GetmypxyylistBean> subscriber = new ProgressSubscriber<GetmypxyylistBean>(new SubscriberOnNextListenerInstance<GetmypxyylistBean>() {
            @Override
            public void onNext(GetmypxyylistBean pxyylistBean) {
                if (pxyylistBean != null) {
                    if (pxyylistBean.getCode().equals("Y")) {
                        UiUtils.Toast(context, "签到成功");
                    } else {
                        UiUtils.Toast(context, pxyylistBean.getMsg());

                    }

                }
            }


        }, context, "签到中...");
        DataManager.getInstance().savepxqdinfo(subscriber, pxqdid, ewm);
    }
    /**
     * Fetches the profile with the stored id and token. On code "Y", the session is rewritten with
     * the current token, id and imToken kept, and the name, level, tel, role, tx, idnumber and
     * idstatus replaced.
     */
    public static void setIMenfo(Context context,String toast) {
        ProgressSubscriber<InfoBean> subscriber = new ProgressSubscriber<InfoBean>(new SubscriberOnNextListenerInstance<InfoBean>() {
            @Override
            public void onNext(InfoBean infoBean) {
                if (infoBean.getCode().equals("Y")) {
                    // level is turned into a string with + "". The prefs are committed before
                    // AppLication.setSignlnBean is called.
                    Tool.setToken(context, AppLication.getSignlnBean().getToken(), AppLication.getSignlnBean().data.getId(), infoBean.data.getRealname(),
                            infoBean.data.getLevel() + "", infoBean.data.getTel(), infoBean.data.getRole(), infoBean.data.getTx(), AppLication.getSignlnBean().data.getRongtoken(),
                            infoBean.data.getIdnumber(), infoBean.data.getIdstatus());
                    AppLication.setSignlnBean(context);
                    // Passing an empty toast string skips the message. getMeInfos is then
                    // notified.
                    if(!toast.isEmpty()){
                        UiUtils.Toast(context, toast);
                    }
                    getMeInfos.getMeInfo();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the request is not sent again; the profile reloads on the next call.
            }

        }, context, "");

        DataManager.getInstance().getInfo(subscriber, AppLication.getSignlnBean().data.getId(), AppLication.getSignlnBean().getToken());
    }

    /**
     * 监听上传图片ID
     * **/
    public static void setGetImageID(GetImageID getImageIDs){
        Tool.getImageIDs=getImageIDs;
    }

    public static GetImageID getImageIDs;
    public interface GetImageID{
        void getImageID(String imgID);
    }
    /**
     * Uploads the files with the current session token. On code "Y", the returned IDs are joined
     * and passed to getImageIDs.
     */
    public static void upImage(Context context,List<File> files) {

        ProgressSubscriber<UpImageBean> subscriber = new ProgressSubscriber<UpImageBean>(new SubscriberOnNextListenerInstance<UpImageBean>() {
            @Override
            public void onNext(UpImageBean bean) {
                if(bean!=null){
                    if(bean.getCode().equals("Y")){
                        // Each returned ID is followed by a comma, and the last comma is cut
                        // before the callback. For example, IDs 12 and 15 produce "12,15". The
                        // buffer holds only this upload's IDs.
                        imageId.setLength(0);
                        for(UpImageBean.DataDTO dataDTO:bean.data){
                            imageId.append(dataDTO.getId()+",");
                        }

                        getImageIDs.getImageID(imageId.toString().substring(0,imageId.toString().length()-1));

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error toast is shown after the superclass's own error handling.
                UiUtils.Toast(context,"出错拉");
            }

        }, context, "上传中...");

        DataManager.getInstance().upImage(subscriber,
                Tool.filesToMultipartBodyParts(files),AppLication.getSignlnBean().getToken());
    }

    /**
     * Returns "" when the package lookup throws.
     */
    public static String getVerName(Context context) {
        String verName = "";

        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
    /**
     * 获取当前年月(yyyy-MM)
     */
    public static String getTime() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH从0开始，月份补零，与积分记录选择器的 yyyy-MM 一致
        int month = calendar.get(Calendar.MONTH) + 1;
        return calendar.get(Calendar.YEAR) + "-" + (month < 10 ? "0" + month : "" + month);
    }
    /**
     * 获取当前日期
     */
    public static String getTime(Context context) {
        Calendar calendar = Calendar.getInstance();
        String yearDescription = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH从0开始
        String monthDescription = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String writingOnDate = yearDescription + "-" + monthDescription + "-" + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

        return writingOnDate;
    }
}
