/*
 * Shows the signed-in user's volunteer application status and the images that were uploaded, and
 * lets the user cancel the application. The "type" extra picks one of two variants: it sets the
 * header text and chooses which DataManager request fills the name, the number and the image grid.
 * starActivity sets the extra and initToolBar reads it. updata depends on that value, so the
 * toolbar step has to run before initEvent sends the request. The cancel button sends a cancel
 * request keyed by the signed-in user's phone number.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetcertifyIdBean;
import com.jalrovo.haitunjijiu.bean.GetreuserahatpinfoBean;
import com.jalrovo.haitunjijiu.ui.adapter.HtqFormRecylerViewAdapter;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class HaiTunSQActivity extends BaseActivity {
    @BindView(R.id.haitunsq_name)
    TextView name;
    @BindView(R.id.haitunsq_num)
    TextView num;
    @BindView(R.id.haitunsq_rec)
    RecyclerView recyclerView;
    @BindView(R.id.haitunsq_sh)
    TextView sh;
    @BindView(R.id.haitunsq_but_up_add)
    Button button;
    private int type;
    /**
     * Pass 0 for the first variant. Any other value selects the second, because only type == 0 is
     * tested.
     */
    public static void starActivity(Context context, int type) {
        Intent intent = new Intent(context, HaiTunSQActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initToolBar() {
         // A missing extra reads as 0, which is the first variant.
         type = getIntent().getIntExtra("type", 0);
        if (type==0){
            UiUtils.showHeader(this, "粉海豚申请状态");
        }else {
            UiUtils.showHeader(this, "金海豚申请状态");

        }

    }

    HtqFormRecylerViewAdapter htqFormRecylerViewAdapter;
    ArrayList<LocalMedia> selectLis;
    @Override
    public void initView() {
        htqFormRecylerViewAdapter = new HtqFormRecylerViewAdapter(this, true);
        selectLis = new ArrayList<>();
        // Two columns that scroll vertically, so the images fill two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(htqFormRecylerViewAdapter);

    }

    @Override
    public void initEvent() {
     updata();
    }

    /**
     * Sends one of two requests depending on type, and fills the views only when the response code
     * is "Y". A null bean is ignored, and a code other than "Y" leaves the views as laid out.
     */
    public void updata(){
        if (type==0){
            DataManager.getInstance().getreuserfhtinfo(new ProgressSubscriber<GetreuserahatpinfoBean>(new SubscriberOnNextListenerInstance<GetreuserahatpinfoBean>() {
                @Override
                public void onNext(GetreuserahatpinfoBean bean) {
                    if (bean == null) {
                        return;
                    }
                    if (bean.getCode().equals("Y")) {
                        name.setText(bean.data.getRealname());
                        // In this variant, a volunteertype of "3" only turns the number red. The
                        // name and number are shown without labels.
                        if (bean.data.getVolunteertype().equals("3")){
                            num.setTextColor(Color.RED);
                        }
                        num.setText(bean.data.getAhanumber());
                        // The server sends a comma-separated string; for example, "a.jpg,b.jpg"
                        // yields two LocalMedia entries with ids 0 and 1.
                        String [] originals=bean.data.getOriginal().split(",");
                        for (int i=0;i<originals.length;i++){
                            LocalMedia media = new LocalMedia();
                            media.setId(i);
                            media.setPath(originals[i]);
                            selectLis.add(media);
                        }
                        // Both strings are split on commas and handed to the adapter as parallel
                        // arrays, spics first and original second.
                        htqFormRecylerViewAdapter.setImageData(bean.data.getSpics().split(","), bean.data.getOriginal().split(","),false);
                    }
                }
            }, this, ""));
        }else {
            DataManager.getInstance().getreuserahatpinfo(new ProgressSubscriber<GetreuserahatpinfoBean>(new SubscriberOnNextListenerInstance<GetreuserahatpinfoBean>() {
                @Override
                public void onNext(GetreuserahatpinfoBean bean) {
                    if (bean == null) {
                        return;
                    }
                    if (bean.getCode().equals("Y")) {
                        // This variant puts labels before the name and number. When volunteertype
                        // is "3", it shows the failure reason in red in sh instead of recolouring
                        // the number.
                        name.setText("姓名："+bean.data.getRealname());
                        num.setText("证号："+bean.data.getAhanumber());
                        if (bean.data.getVolunteertype().equals("3")){
                            sh.setTextColor(Color.RED);
                            sh.setText("申请失败："+bean.data.getFailreason());
                        }
                        String [] originals=bean.data.getOriginal().split(",");
                        htqFormRecylerViewAdapter.setImageData(bean.data.getSpics().split(","), bean.data.getOriginal().split(","),false);
                    }
                }
            }, this, ""));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_haitunsq;
    }

    /**
     * The phone number comes from the signed-in bean, so a user must be signed in before this
     * button can be pressed.
     */
    @OnClick(R.id.haitunsq_but_up_add)
    public void quxiao(View view){
        DataManager.getInstance().cancelvolunteer(new ProgressSubscriber<GetcertifyIdBean>(new SubscriberOnNextListenerInstance<GetcertifyIdBean>() {
            @Override
            public void onNext(GetcertifyIdBean bean) {
                // Success needs a non-null bean with code "Y", and then the activity finishes. Any
                // other response, and any error, shows the retry toast and keeps the screen open.
                if (bean != null && bean.getCode().equals("Y")) {
                    toast("取消成功");
finish();
                } else {
                    toast("取消失败，请重试！");
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so the base listener's error handling still happens
                // before the toast.
                super.onError(e);
                toast("取消失败，请重试！");
            }
        }, this, "取消中..."), AppLication.getSignlnBean().data.getTel());
    }

}
