/*
 * Shows a user's first-aid training dashboard: course progress cards, study counters, a notice
 * line and three level buttons that recolour the header. initView sets up the two RecyclerViews
 * and applies the level stored at sign-in. upData then fires two independent requests: one fills
 * the card grid, and the other fills the counters and notice, re-applies the server's level and
 * ends pull-to-refresh. setHaitunColor is the only method that changes typeID. It passes the new
 * level to the button adapter, resizes the three buttons through setHaitunBtnImage and swaps the
 * header background. Button taps let a user pick any level up to their own.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.GetindexmklistBean;
import com.jalrovo.haitunjijiu.bean.GetreuserpxinfoBean;
import com.jalrovo.haitunjijiu.bean.KeChengNeiRongBean;
import com.jalrovo.haitunjijiu.ui.activity.NoticeActivity;
import com.jalrovo.haitunjijiu.ui.activity.PracticalActivity;
import com.jalrovo.haitunjijiu.ui.adapter.LanhaitunBtnRecylerViewAdapter;
import com.jalrovo.haitunjijiu.ui.adapter.LanhaitunKeChengRecylerViewAdapter;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Jijiu_HaiTunFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.fragment_lanhaitun_text_xuexishichang)
    TextView xuexiTime;

    @BindView(R.id.fragment_lanhaitun_gonggao_text)
    TextView GongGaoText;

    @BindView(R.id.fragment_main_htq_online_swipe)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.fragment_jijiuhaitun_zhu)
    RelativeLayout zhuRel;

    @BindView(R.id.fragment_lanhaitun_text_zhishidian)
    TextView zsNum;

    @BindView(R.id.fragment_lanhaitun_text_shicaocishu)
    TextView scNum;

    @BindView(R.id.fragment_lanhaitun_text_fuxuncishu)
    TextView fxNum;

    /**
     * Course-card adapter; upData hands it the list of cards it builds from the course response.
     */
    private LanhaitunKeChengRecylerViewAdapter lanhaitunKeChengRecylerViewAdapter;

    @BindView(R.id.fragment_lanhaitun_rec_kechengneirong)
    RecyclerView kechengRec;

    @BindView(R.id.fragment_lanhaitun_rec_2)
    RecyclerView recyclerView;

    /**
     * Told the selected level on every change in setHaitunColor, so its rows follow the header
     * colour.
     */
    private LanhaitunBtnRecylerViewAdapter lanhaitunBtnRecylerViewAdapter;

    @BindView(R.id.fragment_lanhaitun_btn_zhiboketang)
    LinearLayout btnZB;

    @BindView(R.id.fragment_lanhaitun_btn_shicaoyuyue)
    LinearLayout btnSC;

    /**
     * btnLan, btnFen and btnJin correspond to levels 0, 1 and 2, the same order as the colours in
     * haitunColor.
     */
    @BindView(R.id.fragment_lanhaitun_btn_lan)
    LinearLayout btnLan;

    @BindView(R.id.fragment_lanhaitun_btn_fen)
    LinearLayout btnFen;

    @BindView(R.id.fragment_lanhaitun_btn_jin)
    LinearLayout btnJin;

    @BindView(R.id.fragment_lanhaitun_rel_2_1)
    RelativeLayout btnGongGao;

    @BindView(R.id.fragment_lanhaitun_gonggao_textgengduo)
    TextView butGongGao;

    /**
     * Red dot on the booking button, shown only while the stats report isred greater than zero.
     */
    @BindView(R.id.fragment_lanhaitun_btn_shicaoyuyue_hongdian)
    View hongdian;

    /**
     * Handed to UiUtils.setGongNengZT on every resume.
     */
    @BindView(R.id.main_jjht_zantingshiyong)
    Button zantingshiyong;

    //集合中存入id 颜色
    private int[] haitunColor = new int[]{R.color.color_lanhaitun,R.color.color_fenhaitun,R.color.color_jinhaitun};

    //课程名称队列
    private String[] strings = new String[]{"普及知识","急救基础","心肺复苏","内科急诊","创伤急诊","环境相关急诊"};

    //集合中存入课程的内容
    private List<KeChengNeiRongBean> keChengNeiRongBeans = new ArrayList<>();

    //加载海豚资源的id
    private int typeID = -1;

    //button资源
    private List<LinearLayout> linearLayouts = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jijiuhaitun;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {
        // The add order makes a button's list index equal its level, which setHaitunBtnImage
        // relies on when it compares i with the selected index.
        linearLayouts.add(btnLan);
        linearLayouts.add(btnFen);
        linearLayouts.add(btnJin);
        lanhaitunKeChengRecylerViewAdapter = new LanhaitunKeChengRecylerViewAdapter(getContext());
        kechengRec.setAdapter(lanhaitunKeChengRecylerViewAdapter);
        // Three course cards per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);//设置垂直显示
        kechengRec.setLayoutManager(gridLayoutManager);


        lanhaitunBtnRecylerViewAdapter = new LanhaitunBtnRecylerViewAdapter(getContext());
        recyclerView.setAdapter(lanhaitunBtnRecylerViewAdapter);
        // One column, so the level rows read as a plain vertical list.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(),1);
        gridLayoutManager2.setOrientation(GridLayoutManager.VERTICAL);//设置垂直显示
        recyclerView.setLayoutManager(gridLayoutManager2);

        // Button 0 is enlarged first, then setHaitunColor moves the selection to the stored level.
        // Because typeID starts at -1, this first call never takes the early return. Example: a
        // stored level of "2" gives typeID 2, the gold button enlarged and the background
        // haitunColor[2].
        setHaitunBtnImage(0);
        // The stored level string must parse as an int from 0 to 2, since it indexes the
        // three-entry colour array.
        setHaitunColor(Integer.parseInt(AppLication.getSignlnBean().data.getLevel()));//主背景色
        upData(0);//更新数据
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running this on each resume rechecks the button's state whenever the fragment comes back
        // to the foreground.
        UiUtils.setGongNengZT(getContext(),zantingshiyong,"2");//查看该功能是否暂停使用
    }

    @Override
    public void initEvent() {
        // A pull reloads everything through upData; the load-more callback does nothing.
        initRefreshLayout(smartRefreshLayout, false);
        setGetRefreshLayout(new GetRefreshLayout() {
            @Override
            public void setOnRefreshListener() {
                //获取网络的数据
                upData(typeID);
            }

            @Override
            public void setOnLoadMoreListener() {

            }
        });
        btnZB.setOnClickListener(this);
        btnSC.setOnClickListener(this);
        btnLan.setOnClickListener(this);
        btnFen.setOnClickListener(this);
        btnJin.setOnClickListener(this);
        btnGongGao.setOnClickListener(this);
    }

    /**
     * Both requests run with no ordering between them. Only the stats callbacks call
     * finishRefresh, so the spinner ends when the stats arrive or fail, whatever the course
     * request is doing.
     */
    public void upData(int max){
        //获取数据---课程内容
        keChengNeiRongBeans.clear();
        Random random = new Random();
        // Course request, keyed by the signed-in user's id.
        DataManager.getInstance().getindexmklist(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance(){

            @Override
            public void onNext(Object o) {
                GetindexmklistBean getindexmklistBean = (GetindexmklistBean) o;
                // Cards are rebuilt and handed to the adapter only when the response is non-null
                // with code "Y".
                if(getindexmklistBean != null
                        && getindexmklistBean.getCode().equals("Y")){
                    //获取数据
                    KeChengNeiRongBean keChengNeiRongBean1 = new KeChengNeiRongBean();
                    // The blist entry at index 1 becomes the first card, ahead of every alist
                    // entry. Each card gets a fixed max of 100, with min taken from getJd().
                    keChengNeiRongBean1.name = getindexmklistBean.getData().getBlist().get(1).getTitle();
                    keChengNeiRongBean1.max = 100;
                    keChengNeiRongBean1.min = getindexmklistBean.getData().getBlist().get(1).getJd();
                    keChengNeiRongBean1.url = getindexmklistBean.getData().getBlist().get(1).getOnlinelink();
                    keChengNeiRongBeans.add(keChengNeiRongBean1);
                    // alist entries are appended in server order. Example: an alist of 5 entries
                    // plus the blist card gives 6 cards.
                    for(int i = 0;i < getindexmklistBean.getData().getAlist().size();i++){
                        GetindexmklistBean.DataDTO.AlistDTO alistDTO = getindexmklistBean.getData().getAlist().get(i);
                        KeChengNeiRongBean keChengNeiRongBean = new KeChengNeiRongBean();
                        keChengNeiRongBean.name = alistDTO.getTitle();
                        keChengNeiRongBean.max = 100;
                        keChengNeiRongBean.min = alistDTO.getJd();
                        keChengNeiRongBean.url = alistDTO.getOnlinelink();
                        keChengNeiRongBeans.add(keChengNeiRongBean);
                    }
                    lanhaitunKeChengRecylerViewAdapter.setData(keChengNeiRongBeans);
                }
            }
        },
                getContext(),
                ""),
                AppLication.getSignlnBean().data.getId());

        //获取数据
        DataManager.getInstance().getreuserpxinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance(){

            @Override
            public void onNext(Object o) {
                //完成刷新
                finishRefresh();
                GetreuserpxinfoBean getreuserpxinfoBean = (GetreuserpxinfoBean) o;
                if(getreuserpxinfoBean != null){
                    //请求成功
                    if(getreuserpxinfoBean.getCode().equals("Y")){
                        // After these counters the server's level is re-applied, so a manual
                        // choice does not survive a refresh. A level-2 user who tapped blue
                        // (typeID 0) is moved back to gold (2) when the stats arrive.
                        xuexiTime.setText(getreuserpxinfoBean.data.getTj().getXxsc());
                        zsNum.setText(getreuserpxinfoBean.data.getTj().getZsd()+"个");
                        scNum.setText(getreuserpxinfoBean.data.getTj().getSccns()+"次");
                        fxNum.setText(getreuserpxinfoBean.data.getTj().getFxcns()+"次");
                        //获取公告
                        GongGaoText.setText(getreuserpxinfoBean.data.getTz().getMsgX());
                        //加载图片背景-改变滚动颜色
                        setHaitunColor(Integer.parseInt(getreuserpxinfoBean.data.getTj().getLevel()));
                        //如果有新数据
                        if(getreuserpxinfoBean.data.getTj().getIsred() > 0){
                            hongdian.setVisibility(View.VISIBLE);
                        }else{
                            hongdian.setVisibility(View.GONE);
                        }
                    }else{
                        // A non-"Y" code shows the server's message; a null response only ends the
                        // refresh.
                        toast(getreuserpxinfoBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                // Ends the refresh on a failed request as well, after the base subscriber's own
                // error handling.
                finishRefresh();
            }
        },
                getContext(),
                ""));
    }

    /**
     * haitunColorid must be 0, 1 or 2: it indexes haitunColor and selects one of
     * setHaitunBtnImage's three buttons. If it equals the current typeID, nothing is redrawn and
     * only finishRefresh runs; this is the path when the stats return the level already shown.
     */
    public void setHaitunColor(int haitunColorid){
        //如果是同样的不用改变
        if(haitunColorid == typeID){
            finishRefresh();
            return;
        }
        // typeID is stored first, so the adapter and the buttons receive the new level.
        typeID = haitunColorid;
        //更改滚动颜色
        lanhaitunBtnRecylerViewAdapter.upData(typeID);
        setHaitunBtnImage(typeID);
        zhuRel.setBackgroundResource(haitunColor[haitunColorid]);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fragment_lanhaitun_btn_zhiboketang://直播课堂
                HtqOnlineActivitiesFragment.starActivity(getContext(),0);
                break;
            case R.id.fragment_lanhaitun_btn_shicaoyuyue://实操预约
                startActivity(new Intent(getContext(), PracticalActivity.class));
                break;
            case R.id.fragment_lanhaitun_btn_lan://蓝海豚
                // Blue is open to every level of 0 or above, so higher levels can switch back to
                // it.
                if(Integer.parseInt(AppLication.getSignlnBean().data.getLevel()) >= 0){
                    setHaitunColor(0);
                }
                break;
            case R.id.fragment_lanhaitun_btn_fen://粉海豚
                // Example: a level-1 user may pick pink or blue, but tapping gold shows the toast
                // and leaves the selection unchanged.
                if(Integer.parseInt(AppLication.getSignlnBean().data.getLevel()) >= 1){
                    setHaitunColor(1);
                }else{
                    toast("你还不是银海豚呢！");
                }
                break;
            case R.id.fragment_lanhaitun_btn_jin://金海豚
                if(Integer.parseInt(AppLication.getSignlnBean().data.getLevel()) >= 2){
                    setHaitunColor(2);
                }else{
                    toast("你还不是金海豚呢！");
                }
                break;
            case R.id.fragment_lanhaitun_rel_2_1://公告跳转
                startActivity(new Intent(getContext(), NoticeActivity.class));
                break;
        }
    }

    /**
     * Exactly one of the three buttons is drawn large, the others small. Example for index 1: Fen
     * becomes 34dp tall with the bubble background and 4dp bottom padding, while Lan and Jin
     * become 30dp with the round background and no padding. An index outside 0–2 leaves all three
     * small. linearLayouts must already hold three buttons, so initView fills it before the first
     * call.
     */
    public void setHaitunBtnImage(int index){
        for(int i = 0;i < 3;i++){
            //获取按钮
            LinearLayout linearLayout = linearLayouts.get(i);
            if(i == index){
                //大的
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                layoutParams.height = Tool.dip2px(getContext(),34);
                linearLayout.setBackgroundResource(R.mipmap.xuanzhong_qipao);
                linearLayout.setPadding(0,0,0,Tool.dip2px(getContext(),4));
            }else{
                //小的
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                layoutParams.height = Tool.dip2px(getContext(),30);
                linearLayout.setBackgroundResource(R.drawable.fragment_lanhaitun_tuyuan);
                linearLayout.setPadding(0,0,0,0);
            }
        }
    }
}
