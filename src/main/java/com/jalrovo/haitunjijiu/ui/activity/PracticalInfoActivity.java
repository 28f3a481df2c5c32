/*
 * Shows the details of one practical-training booking, identified by the pxid extra, and lets the
 * user cancel it or start the scan-based sign-in. initView reads pxid, and every onResume calls
 * upData, which fetches the booking from DataManager and fills the bound views and button handlers
 * from the reply. Cancelling goes through delSC and closes the screen on success. Signing in opens
 * CaptureActivity; results that reach onActivityResult are passed to Tool.isSmQd and then the
 * details are reloaded.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetmypxyyinfoBean;
import com.jalrovo.haitunjijiu.bean.GetmypxyylistBean;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class PracticalInfoActivity extends BaseActivity {
    /**
     * Booking id from the launching intent; it is sent with every detail request and passed to the
     * scan screen.
     */
    String pxid;
    @BindView(R.id.item_practical_yuyue_image_iamge)
    ImageView imageView;
    @BindView(R.id.item_practical_yuyue_image_name)
    TextView name;
    @BindView(R.id.item_practical_yuyue_image_time)
    TextView time;
    @BindView(R.id.item_practical_yuyue_image_text_zhuangtai)
    TextView zhuangTai;
    @BindView(R.id.item_practical_yuyue_image_text_num_min)
    TextView numMin;
    @BindView(R.id.item_practical_yuyue_image_text_num_max)
    TextView numMax;
    @BindView(R.id.item_practical_yuyue_image_text_dizhi)
    TextView dizhi;
    @BindView(R.id.activity_shicaoinfo_msg)
    TextView jianjie;
    @BindView(R.id.shicaoinfo_bmtime)
    TextView bmTime;
    @BindView(R.id.shicaoinfo_xttime)
    TextView xtTime;
    @BindView(R.id.shicaoinfo_qdtime)
    TextView qdTime;
    @BindView(R.id.item_practical_yuyue_image_btn_baoming)
    TextView btnBaoMing;
    @BindView(R.id.item_practical_yuyue_image_btn_quxiaobaoming)
    TextView btnQxBaoMing;
    @BindView(R.id.item_practical_yuyue_image_btn_qiandao)
    ImageView btnQianDao;

    @Override
    public void initView() {
        // upData sends this value, so it has to be set before onResume triggers the first request.
        pxid=getIntent().getStringExtra("pxid");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume keeps the details current after returning from the scan or
        // another screen.
        upData();
    }

    public void upData() {
        DataManager.getInstance().getmypxyyinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetmypxyyinfoBean getmypxyyinfoBean = (GetmypxyyinfoBean) o;
                if (getmypxyyinfoBean != null) {
                    if (getmypxyyinfoBean.getCode().equals("Y")) {
                        // Loads the picture with corners rounded by 20 pixels.
                        Glide.with(PracticalInfoActivity.this).load(getmypxyyinfoBean.data.getPicture())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(imageView);
                        name.setText(getmypxyyinfoBean.data.getTitle());
                        time.setText(getmypxyyinfoBean.data.getPxtime());
                        // Status "1", "2" and "3" map to bookable, full and ended; any other
                        // value, including an unexpected one, shows as already booked.
                        if (getmypxyyinfoBean.data.getStatus().equals("1"))
                            zhuangTai.setText("可预约");
                        else if (getmypxyyinfoBean.data.getStatus().equals("2"))
                            zhuangTai.setText("已满");
                        else if (getmypxyyinfoBean.data.getStatus().equals("3"))
                            zhuangTai.setText("已结束");
                        else
                            zhuangTai.setText("已预约");
                        // Calling equals on the literal makes a null sign-in flag fall through to
                        // the not-signed-in icon.
                        if ("Y".equals(getmypxyyinfoBean.data.getQd()))
                            btnQianDao.setBackgroundResource(R.mipmap.yiqiandao);
                        else
                            btnQianDao.setBackgroundResource(R.mipmap.qiandao);
                        jianjie.setText(getmypxyyinfoBean.data.getNote());
                        numMin.setText(getmypxyyinfoBean.data.getBmrs());
                        dizhi.setText(getmypxyyinfoBean.data.getPxaddress());
                        bmTime.setText(getmypxyyinfoBean.data.getPxtime());
                        xtTime.setText(getmypxyyinfoBean.data.getCrttime());
                        qdTime.setText(getmypxyyinfoBean.data.getModtime());
                        // Handlers are set again on each load and replace the earlier ones, so
                        // they always use the latest reply.
                        btnQxBaoMing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancels using the id from the reply, turned into a string, not
                                // the pxid extra.
                                delSC(getmypxyyinfoBean.data.getId() + "");
                            }
                        });
                        btnQianDao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the scan screen with 1 and this booking's pxid.
                                CaptureActivity.starActivity(PracticalInfoActivity.this,1,pxid);
                            }
                        });
                    } else
                        toast(getmypxyyinfoBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Adds a generic server-error toast after the base error handling.
                toast("服务器异常");
            }
        }, this, ""), pxid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts RESULT_OK or result code 291, reads the pxid and dtm extras from the returned
        // intent, then reloads the details.
        if (resultCode == Activity.RESULT_OK || resultCode==291){
            Tool.isSmQd(this,data.getStringExtra("pxid"),data.getStringExtra("dtm"));
            upData();
        }
    }

    /**
     * Sends the cancel request for the given id. A "Y" reply shows a success toast and closes this
     * screen, and the booking list reloads in its own onResume; other codes show the server
     * message. The reply is read as a GetmypxyylistBean, using only its code and message, and
     * errors fall to the listener's default onError since none is overridden here.
     */
    public void delSC(String id) {
        DataManager.getInstance().savemydelyyinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetmypxyylistBean getmypxyylistBean = (GetmypxyylistBean) o;
                if (getmypxyylistBean != null) {
                    if (getmypxyylistBean.getCode().equals("Y")){
                        toast("取消成功！");
                        finish();
                    }else
                        toast(getmypxyylistBean.getMsg());
                }
            }
        }, this, "操作中..."), id);
    }


    @Override
    public void initEvent() {

    }

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this, "实操预约详情");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practicalinfo;
    }

    /**
     * Launch helper that stores the booking id under the same "pxid" key that initView reads back.
     */
    public static void starActivity(Context context,String pxid){
        Intent intent=new Intent(context,PracticalInfoActivity.class);
        intent.putExtra("pxid",pxid);
        context.startActivity(intent);
    }
}
