/*
 * Shows and edits the signed-in user's profile form, saves it to the server and refreshes the
 * cached sign-in data. initView starts two requests: getContacts sets isLianxi from whether any
 * contacts exist, and getInfo fills the form and keeps wyID and zycd. Taps open pickers that write
 * into the form views, and the wy and zy pickers also update wyID and zycd. Submitting runs
 * upImage first, which uploads the pictures in selectLis (filled in onActivityResult) and collects
 * their ids in imageId. It then calls upData, which validates the form, sends it and, on success,
 * rebuilds and stores the sign-in bean.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.ContactsBean;
import com.jalrovo.haitunjijiu.bean.GetzylistBean;
import com.jalrovo.haitunjijiu.bean.InfoBean;
import com.jalrovo.haitunjijiu.bean.SignlnBean;
import com.jalrovo.haitunjijiu.bean.UpImageBean;
import com.jalrovo.haitunjijiu.bean.getwylistBean;
import com.jalrovo.haitunjijiu.utils.AlbumUtils;
import com.jalrovo.haitunjijiu.utils.GpsUtil;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shehuan.niv.NiceImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UpDatePersonalActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.updatepersona_ed_name)
    EditText name;
    @BindView(R.id.updatepersona_text_sex)
    TextView sex;
    @BindView(R.id.updatepersona_text_address)
    TextView addres;
    @BindView(R.id.updatepersona_ed_address)
    EditText address;
    @BindView(R.id.updatepersona_ed_phone)
    EditText phone;
    @BindView(R.id.updatepersona_text_time)
    TextView time;
    @BindView(R.id.updatepersona_text_wy)
    TextView wy;
    @BindView(R.id.updatepersona_text_zy)
    TextView zy;
    @BindView(R.id.updatepersona_ed_msg)
    EditText msg;
    @BindView(R.id.updatepersona_ed_sfz)
    EditText sfz;
    @BindView(R.id.updatepersona_image_touxiang)
    NiceImageView roundImageView;
    @BindView(R.id.updatepersona_but_address)
    RelativeLayout but_address;
    @BindView(R.id.updatepersona_but_wy)
    RelativeLayout but_wy;
    @BindView(R.id.updatepersona_but_zy)
    RelativeLayout but_zy;
    @BindView(R.id.updatepersona_but_time)
    RelativeLayout but_time;
    @BindView(R.id.updatepersona_but_sex)
    RelativeLayout but_sex;
    @BindView(R.id.updatepersona_but_up)
    Button but_up;
    @BindView(R.id.updatepersona_but_touxiang)
    RelativeLayout but_touxiang;
    @BindView(R.id.updatepersona_image_dingwei)
    ImageView butDingWei;
    /**
     * Media picked for the avatar. onActivityResult replaces it as a whole on each picker result
     * and upImage reads it, so an empty list means the save runs without any upload.
     */
    List<LocalMedia> selectLis;
    //id拼接集合
    StringBuffer imageId = new StringBuffer();
    //物业的id
    String wyID;
    //职业cd
    String zycd;
    //判断是否要显示连相人
    boolean isLianxi = false;

    /**
     * Files built from selectLis for one upload; upImage clears it before each run so files from
     * an earlier attempt are not sent again.
     */
    List<File> files = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_updatepersona;
    }

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this, "完善个人资料");
    }

    @Override
    public void initView() {
        // The list must exist before a picker result or upImage reads it.
        selectLis = new ArrayList<>();
        // The two requests run independently; isLianxi stays false until the contacts reply
        // arrives, so a save that finishes earlier takes the dialog branch in upData.
        getContacts();
        getInfo();
    }

    @Override
    public void initEvent() {
        // All listed views share onClick, which switches on the view id; phone is included so a
        // tap on the field shows a hint instead of allowing an edit.
        but_address.setOnClickListener(this);
        but_time.setOnClickListener(this);
        but_sex.setOnClickListener(this);
        but_up.setOnClickListener(this);
        but_touxiang.setOnClickListener(this);
        phone.setOnClickListener(this);
        butDingWei.setOnClickListener(this);
        but_wy.setOnClickListener(this);
        but_zy.setOnClickListener(this);

    }

    /**
     * Loads the saved profile and copies it into the form; only a reply with code "Y" changes
     * anything. wyID and zycd come from the reply, so an unchanged form can be saved without
     * opening the wy or zy pickers.
     */
    public void getInfo() {

        DataManager.getInstance().getInfo(new ProgressSubscriber(
                        new SubscriberOnNextListenerInstance() {
                            @Override
                            public void onNext(Object t) {

                                InfoBean infoBean = ((InfoBean) t);
                                if (infoBean.getCode().equals("Y")) {
                                    name.setText(infoBean.data.getRealname());
                                    sex.setText(infoBean.data.getSex());
                                    addres.setText(infoBean.data.getAddress());
                                    address.setText(infoBean.data.getDetailaddress());
                                    phone.setText(infoBean.data.getTel());
                                    time.setText(infoBean.data.getCsdate());
                                    msg.setText(infoBean.data.getNote());
                                    sfz.setText(infoBean.data.getIdnumber());
                                    wy.setText(infoBean.data.getWyname());
                                    zy.setText(infoBean.data.getZyname());

                                    wyID = infoBean.data.getWyid();
                                    zycd = infoBean.data.getZycd();


                                    // A non-empty phone is made unfocusable so it can't be typed
                                    // into; taps still reach onClick, which shows the toast about
                                    // changing it elsewhere.
                                    if (!phone.getText().toString().isEmpty()){

                                        phone.setFocusable(false);
                                        phone.setFocusableInTouchMode(false);

                                    }

                                    // An empty tx string leaves the current avatar image in place;
                                    // otherwise it is loaded with a circle crop.
                                    if (!infoBean.data.getTx().equals("")) {

                                        Glide.with(UpDatePersonalActivity.this).load(infoBean.data.getTx()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(roundImageView);
                                        roundImageView.isCircle(true);
                                    }


                                }
                            }
                        }, UpDatePersonalActivity.this, "加载中..."), AppLication.getSignlnBean().data.getId(), AppLication.getSignlnBean().getToken()
        );

    }


    @Override
    public void onClick(View v) {

        Tool.noJianPan(this);
        switch (v.getId()) {
            case R.id.updatepersona_but_address:
                // A new picker is built on each tap with province, city and district levels. The
                // chosen names are joined with no separator into addres, so names A, B and C give
                // "ABC"; the detailed address field is left as is.
                final JDCityPicker cityPicker = new JDCityPicker();
                JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
                jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
                cityPicker.init(this);
                cityPicker.setConfig(jdCityConfig);
                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        //返回结果
                        //ProvinceBean 省份信息
                        //CityBean     城市信息
                        //DistrictBean 区县信息

                        addres.setText(province.getName() + city.getName() + district.getName());
                    }

                    // Cancelling leaves addres unchanged.
                    @Override
                    public void onCancel() {


                    }
                });
                cityPicker.showCityPicker();
                break;

            case R.id.updatepersona_ed_phone:
                //编辑手机号
                toast("请前往设置界面更改手机号！");
                break;
            case R.id.updatepersona_but_time:

                TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        // Month and day are zero-padded to two digits; this formatted text, not a
                        // Date, is what upData later sends.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                        time.setText(formatter.format(date));

                    }
                }).build();

                pickerView.show();
                break;
            case R.id.updatepersona_but_sex:
                // The chosen label itself is written into sex and sent as text by upData; no code
                // is mapped from it.
                String sexes[] = {"男", "女"};

                // The dialog is shown first and the callback is registered right after; the chosen
                // string comes back through that callback.
                MyDialogUtils.showString(getSupportFragmentManager(), this, sexes, "选择性别");

                MyDialogUtils.getstring(new MyDialogUtils.GetString() {
                    @Override
                    public void getString(String string) {
                        sex.setText(string);
                    }
                });

                break;

            case R.id.updatepersona_but_up:
                //上传数据

                upImage();
                break;

            case R.id.updatepersona_but_wy:

                //选择物业

                xzWY();

                break;

            case R.id.updatepersona_but_zy:

                //选择职业
                XzZy();


                break;

            case R.id.updatepersona_but_touxiang:
                //上传头像
                AlbumUtils.isTx = true;
                AlbumUtils.openAlbumTouXiang(UpDatePersonalActivity.this, selectLis);
                break;
            case R.id.updatepersona_image_dingwei:
                //定位
                GpsUtil.getGPSAddres(UpDatePersonalActivity.this);
                // The listener is registered after getGPSAddres is started. When it is called,
                // province, city and area go into addres and the remaining address string goes
                // into the address field.
                GpsUtil.setGetGPSAddres(new GpsUtil.GetGPSAddres() {
                    @Override
                    public void getGPSAddres(String povince, String city, String area, String address) {
                        addres.setText(povince + city + area);

                        UpDatePersonalActivity.this.address.setText(address);

                    }
                });

                break;
        }
    }


    //选择物业

    public void xzWY() {

        // The location is the "lnt" and "lat" values from Tool.getGps joined as "lnt,lat", so
        // 120.1 and 30.2 give "120.1,30.2". The map is fetched twice, once per value.
        String location = Tool.getGps(this).get("lnt") + "," + Tool.getGps(this).get("lat");

        DataManager.getInstance().getwylist(new ProgressSubscriber(
                        new SubscriberOnNextListenerInstance() {
                            @Override
                            public void onNext(Object t) {

                                getwylistBean getwylistBean = ((getwylistBean) t);

                                if (getwylistBean != null) {
                                    if (getwylistBean.getCode().equals("Y")) {

                                        // One title per returned item, in server order; an empty
                                        // list shows a toast instead of a dialog.
                                        String[] titles = new String[getwylistBean.data.size()];
                                        if (titles.length > 0) {
                                            for (int i = 0; i < getwylistBean.data.size(); i++) {
                                                titles[i] = getwylistBean.data.get(i).getTitle();
                                            }

                                            MyDialogUtils.showString(getSupportFragmentManager(), UpDatePersonalActivity.this, titles, "选择物业");
                                            MyDialogUtils.getstring(new MyDialogUtils.GetString() {
                                                @Override
                                                public void getString(String string) {

                                                    wy.setText(string);
                                                    // The chosen title is matched back to an id by text.
                                                    // The loop doesn't stop at the first hit, so when
                                                    // two items share a title the last one's id is kept;
                                                    // when none matches, wyID keeps its previous value.
                                                    for (int i = 0; i < getwylistBean.data.size(); i++) {

                                                        if (getwylistBean.data.get(i).getTitle().equals(string)) {

                                                            wyID = getwylistBean.data.get(i).getId();
                                                        }

                                                    }

                                                }
                                            });

                                        } else {
                                            toast("当前地区暂无物业");
                                        }


                                    } else {

                                        // A non-"Y" code shows the server's message and leaves wy
                                        // and wyID as they were.
                                        toast(getwylistBean.getMsg());
                                    }
                                }


                            }
                        }, UpDatePersonalActivity.this, null
                ), location
        );
    }

    //选择职业

    public void XzZy() {


        // Follows the same flow as xzWY but for the zy list, with no location and no empty-list
        // branch: an empty list is still passed to the dialog.
        DataManager.getInstance().getzylist(new ProgressSubscriber(
                        new SubscriberOnNextListenerInstance() {

                            @Override
                            public void onNext(Object t) {

                                GetzylistBean getzylistBean = (GetzylistBean) t;
                                if (getzylistBean != null) {
                                    if (getzylistBean.getCode().equals("Y")) {

                                        String[] names = new String[getzylistBean.data.size()];
                                        for (int i = 0; i < getzylistBean.data.size(); i++) {
                                            names[i] = getzylistBean.data.get(i).getCdname();
                                        }

                                        MyDialogUtils.showString(getSupportFragmentManager(), UpDatePersonalActivity.this, names, "选择职业");

                                        MyDialogUtils.getstring(new MyDialogUtils.GetString() {
                                            @Override
                                            public void getString(String string) {

                                                zy.setText(string);
                                                // Matching by cdname follows the same rule as in
                                                // xzWY: the last item with an equal name sets zycd.
                                                for (int i = 0; i < getzylistBean.data.size(); i++) {

                                                    if (getzylistBean.data.get(i).getCdname().equals(string)) {

                                                        zycd = getzylistBean.data.get(i).getZycd();
                                                    }

                                                }

                                            }
                                        });
                                    } else {

                                        toast(getzylistBean.getMsg());
                                    }
                                }
                            }
                        }, UpDatePersonalActivity.this, ""
                )
        );
    }


    /**
     * Validates the form in a fixed order and sends it with setInfo; the first failing check shows
     * its toast and nothing is sent. imageId here is the parameter, holding the comma-joined ids
     * from upImage, or "" when nothing was uploaded.
     */
    public void upData(String imageId) {


        if (name.getText().toString() != null && !name.getText().toString().equals("")) {

            // The wy check needs both visible text and a non-null wyID, so text with no id, such
            // as when getInfo returned no wy id, still fails.
            if (wy.getText().toString() != null && !wy.getText().toString().equals("") && wyID != null) {
                // Only the length is checked: exactly 11 characters pass whatever they are, and 10
                // or 12 fail.
                if (phone.getText().toString() != null && phone.getText().toString().length() == 11) {

                    DataManager.getInstance().setInfo(new ProgressSubscriber(
                                    new SubscriberOnNextListenerInstance() {
                                        @Override
                                        public void onNext(Object t) {

                                            InfoBean infoBean = (InfoBean) t;

                                            if (infoBean.getCode().equals("Y")) {

                                                toast("更新成功");


                                                // The sign-in data is rebuilt from scratch. Token,
                                                // level, role, id, avatar, id status and rong token
                                                // come from the old bean; name, phone and ID number
                                                // come from the form. Other fields keep the DataDTO
                                                // defaults.
                                                String baoCuntoken = AppLication.getSignlnBean().getToken();


                                                SignlnBean signlnBean = new SignlnBean();

                                                SignlnBean.DataDTO dataDTO = new SignlnBean.DataDTO();
                                                signlnBean.setToken(baoCuntoken);
                                                dataDTO.setRealname(name.getText().toString());
                                                dataDTO.setLevel(AppLication.getSignlnBean().data.getLevel());
                                                dataDTO.setRole(AppLication.getSignlnBean().data.getRole());
                                                dataDTO.setTel(phone.getText().toString());
                                                dataDTO.setId(AppLication.getSignlnBean().data.getId());
                                                dataDTO.setTx(AppLication.getSignlnBean().data.getTx());
                                                dataDTO.setIdstatus(AppLication.getSignlnBean().data.getIdstatus());
                                                dataDTO.setIdnumber(sfz.getText().toString());

                                                signlnBean.data = dataDTO;
                                                signlnBean.data.setRongtoken(AppLication.getSignlnBean().data.getRongtoken());

                                                AppLication.signlnBeans = signlnBean;

                                                // isLianxi, set by getContacts, picks the exit: with
                                                // contacts the screen closes, without them a dialog
                                                // is shown and the screen stays open. finish only
                                                // schedules the close, so Tool.setToken below still
                                                // runs in both cases.
                                                if (isLianxi) {
                                                    finish();
                                                } else {
                                                    MyDialogUtils.showLianXiRenDiglog(UpDatePersonalActivity.this);
                                                }

                                                // Persists the new values through Tool.setToken;
                                                // phone is read from the form again, and tx and
                                                // rongtoken are read through
                                                // AppLication.getSignlnBean().
                                                Tool.setToken(UpDatePersonalActivity.this,
                                                        signlnBean.getToken(),
                                                        signlnBean.data.getId(),
                                                        signlnBean.data.getRealname(),
                                                        signlnBean.data.getLevel(),
                                                        phone.getText().toString(),
                                                        signlnBean.data.getRole(),
                                                        AppLication.getSignlnBean().data.getTx(),
                                                        AppLication.getSignlnBean().data.getRongtoken(),
                                                        signlnBean.data.getIdnumber(),
                                                        signlnBean.data.getIdstatus());

                                            } else {

                                                toast(infoBean.getMsg());
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);

                                            // The error first goes through ProgressSubscriber's
                                            // own handling and is then logged; unlike upImage, no
                                            // toast is shown here.
                                            Log.d("错误", e.toString());
                                        }
                                    }, UpDatePersonalActivity.this, "提交中..."), AppLication.getSignlnBean().data.getId(), name.getText().toString(),
                            sex.getText().toString(), addres.getText().toString(), address.getText().toString(), phone.getText().toString(), time.getText().toString(),
                            msg.getText().toString(), imageId.replace(",", ""), sfz.getText().toString(), wyID, zycd, AppLication.getSignlnBean().getToken()

                    );

                } else {
                    toast("手机格式不正确");
                }

            } else {
                toast("物业不能为空");
            }

        } else {
            toast("姓名不能为空");
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with RESULT_OK and request code 188 are handled; any other result keeps the
        // previous selection.
        if (resultCode == RESULT_OK && requestCode == 188) {

            // 图片选择回调
            selectLis.clear();
            // The list is cleared and refilled, so each pick replaces the selection rather than
            // extending it; only the first item is previewed.
            selectLis.addAll(PictureSelector.obtainSelectorList(data));
            if (selectLis.size() > 0) {
                LocalMedia media = selectLis.get(0);
                Log.d(TAG, "图片原图地址: " + media.getPath());
                Log.d(TAG, "图片剪切地址: " + media.getCutPath());
                Log.d(TAG, "图片压缩地址: " + media.getCompressPath());

                // A cropped item is shown from its cut path as a file path, an uncropped one from
                // its path parsed as a Uri; upImage uses the same cut-or-real choice for the file
                // it sends.
                if (media.isCut()) {

                    Glide.with(UpDatePersonalActivity.this).load(media.getCutPath()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(roundImageView);
                    roundImageView.isCircle(true);

                } else {

                    Glide.with(UpDatePersonalActivity.this).load(Uri.parse(media.getPath())).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(roundImageView);
                    roundImageView.isCircle(true);
                }
            }
        }


    }

    //上传图片到后台

    public void upImage() {


        if (files != null) {
            files.clear();
        }
        // Only the ids of this upload are sent.
        imageId.setLength(0);

        // With nothing picked, no upload request is made and setInfo is sent with an empty image
        // id.
        if (selectLis.size() == 0) {

            upData("");
        } else {
            for (LocalMedia localMedia : selectLis) {
                // Upload files are built from the cut path of a cropped item and from the real path
                // of one that was not cropped, never from the compressed path.
                File file = new File(localMedia.isCut() ? localMedia.getCutPath() : localMedia.getRealPath());

                files.add(file);
            }

            // Tool.filesToMultipartBodyParts turns the files into multipart parts sent with the
            // current token; upData runs only from the success branch, so a failed upload saves
            // nothing.
            DataManager.getInstance().upImage(new ProgressSubscriber(
                            new SubscriberOnNextListenerInstance() {
                                @Override
                                public void onNext(Object t) {

                                    UpImageBean upImageBean = ((UpImageBean) t);

                                    if (upImageBean != null) {
                                        // A reply with a code other than "Y" shows the server's
                                        // message and saves nothing.
                                        if (upImageBean.getCode().equals("Y")) {

                                            for (UpImageBean.DataDTO image : upImageBean.data) {

                                                // Each returned image writes its spic into the
                                                // cached sign-in bean's tx, so with several images
                                                // the last one is kept; upData later copies that tx
                                                // into the rebuilt bean.
                                                AppLication.getSignlnBean().data.setTx(image.getSpic());
                                                // Each id is appended followed by a comma, and
                                                // upData strips the commas before sending. For one
                                                // id 12 the buffer holds "12," and "12" is sent.
                                                imageId.append(image.getId() + ",");
                                            }

                                            upData(imageId.toString());


                                        } else {
                                            toast(upImageBean.getMsg());
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                    super.onError(e);

                                    Log.e(TAG, "onError: " + e.toString());
                                    // The upload error is logged and shown as a short toast; the
                                    // form stays as filled.
                                    toast("出错拉");
                                }
                            }, UpDatePersonalActivity.this, "上传中..."), Tool.filesToMultipartBodyParts(files), AppLication.getSignlnBean().getToken()
            );


        }

    }

    /**
     * Asks for the user's contacts only to set isLianxi: true when the reply has code "Y" and at
     * least one entry, false when that list is null or empty. Any other code leaves the flag as it
     * was.
     */
    public void getContacts() {

        DataManager.getInstance().getMyContacts(new ProgressSubscriber(
                        new SubscriberOnNextListenerInstance() {
                            @Override
                            public void onNext(Object t) {

                                ContactsBean contactsBean = (ContactsBean) t;
                                if (contactsBean.getCode().equals("Y")) {

                                    if (contactsBean.getData() != null && contactsBean.getData().size() > 0) {

                                        isLianxi = true;

                                    } else {

                                        isLianxi = false;

                                    }

                                }
                            }
                        }, UpDatePersonalActivity.this, ""), AppLication.getSignlnBean().data.getId(), AppLication.getSignlnBean().getToken()
        );
    }
}
