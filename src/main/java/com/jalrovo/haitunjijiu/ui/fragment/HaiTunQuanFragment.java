/*
 * Runs a home screen fragment with a banner carousel, a horizontal navigation strip, horizontal
 * hot-news and live lists, and two image tiles, all filled from four server requests. initView
 * adjusts the header for the status bar, sets placeholder banner images and the three list
 * adapters, then calls setData. initEvent wires pull-to-refresh back to setData and hooks up the
 * click handlers. setData sends four independent DataManager requests, each keyed by the signed-in
 * user held in AppLication. Their callbacks replace banner content, push data into the adapters
 * and attach the navigation clicks.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.BannerDataBean;
import com.jalrovo.haitunjijiu.bean.GetShowlbtlistBean;
import com.jalrovo.haitunjijiu.bean.GethotnewslistBean;
import com.jalrovo.haitunjijiu.bean.GetindexmklistBean;
import com.jalrovo.haitunjijiu.bean.GetshowtimelivelistBean;
import com.jalrovo.haitunjijiu.ui.activity.OnlineSearchActivity;
import com.jalrovo.haitunjijiu.ui.activity.SearchDataActivity;
import com.jalrovo.haitunjijiu.ui.activity.liveOnlineActivity;
import com.jalrovo.haitunjijiu.ui.adapter.HtqDaoHang_1_RecylerViewAdapter;
import com.jalrovo.haitunjijiu.ui.adapter.HtqReDianRecylerViewAdapter;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HaiTunQuanFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.htq_smar)
    RefreshLayout refreshLayout;

    @BindView(R.id.htq_banner)
    Banner banner;

    @BindView(R.id.htq_recy_daohang_1)
    RecyclerView daoHang_1;

    @BindView(R.id.htq_recy_redian)
    RecyclerView redian;

    @BindView(R.id.htq_recy_zhibo)
    RecyclerView zhibo;

    @BindView(R.id.htq_but_search)
    RelativeLayout butSearch;

    @BindView(R.id.htq_title_view)
    View titleView;

    @BindView(R.id.htq_text_but_zhibo_gengduo)
    TextView butZhibo;

    @BindView(R.id.htq_text_but_redian_gengduo)
    TextView butRedian;

    @BindView(R.id.htq_image_puji)
    ImageView puji;

    @BindView(R.id.htq_image_jiuhuyuan)
    ImageView jihuyuan;

    /**
     * Adapter for the horizontal navigation strip; setData fills it through
     * setData(GetindexmklistBean).
     */
    HtqDaoHang_1_RecylerViewAdapter htqDaoHang_1_recylerViewAdapter;

    /**
     * The same adapter class serves two lists: this instance is built with false and receives hot
     * news through setZiXunData.
     */
    HtqReDianRecylerViewAdapter htqReDianRecylerViewAdapter;

    /**
     * Built with true and fed live entries through setZhiBoData, so the flag selects which kind of
     * row the adapter shows.
     */
    HtqReDianRecylerViewAdapter htqReDianRecylerViewAdapter_zhibo;

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_htq;
    }

    @Override
    public void initView() {
        //动态改变布局的高度
        ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
        // Adds the status bar height to the header's layout height, so the header's own content
        // keeps its layout height below the status bar. Setting the params back makes the view lay
        // out again.
        layoutParams.height += Tool.getBarHeight(getContext());
        titleView.setLayoutParams(layoutParams);

        // The cast requires butSearch to sit in a RelativeLayout. Its top margin is the bar height
        // plus 10 px, so a 72 px bar gives an 82 px margin.
        RelativeLayout.LayoutParams layoutParams_relative = (RelativeLayout.LayoutParams) butSearch.getLayoutParams();
        layoutParams_relative.setMargins(0,Tool.getBarHeight(getContext())+10,0,0);
        butSearch.setLayoutParams(layoutParams_relative);

        //刷新事件的绑定在Base
        initRefreshLayout(refreshLayout,false);

        //先设置默认的微图片，数据请求成功后再进行加载
        List<BannerDataBean> dataBeans = new ArrayList<>();
        // Four placeholder entries from a local mipmap give the carousel content and indicator
        // dots before the banner request answers; setData later swaps in a new adapter.
        for (int i=0;i<4;i++){
            dataBeans.add(new BannerDataBean(R.mipmap.banner,null,1));
        }
        banner.setAdapter(new BannerImageAdapter<BannerDataBean>(dataBeans) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerDataBean data, int position, int size) {
                // Each page is loaded through Glide with a RoundedCorners(20) bitmap transform,
                // the same as the live banner built in setData.
                Glide.with(getActivity()).load(data.imageUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.imageView);
            }
        })
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()));
        banner.start();

        LinearLayoutManager linearLayoutManager_daohang_1 = new LinearLayoutManager(getContext());
        linearLayoutManager_daohang_1.setOrientation(LinearLayoutManager.HORIZONTAL);
        daoHang_1.setLayoutManager(linearLayoutManager_daohang_1);
        // All three adapters must exist before setData runs at the end of this method, because its
        // callbacks call straight into them.
        htqDaoHang_1_recylerViewAdapter = new HtqDaoHang_1_RecylerViewAdapter(getActivity());

        htqReDianRecylerViewAdapter = new HtqReDianRecylerViewAdapter(getContext(),false);
        daoHang_1.setAdapter(htqDaoHang_1_recylerViewAdapter);

        LinearLayoutManager linearLayoutManager_hot = new LinearLayoutManager(getContext());
        linearLayoutManager_hot.setOrientation(LinearLayoutManager.HORIZONTAL);
        redian.setLayoutManager(linearLayoutManager_hot);
        redian.setAdapter(htqReDianRecylerViewAdapter);

        htqReDianRecylerViewAdapter_zhibo = new HtqReDianRecylerViewAdapter(getActivity(),true);
        LinearLayoutManager linearLayoutManager_zhibo = new LinearLayoutManager(getContext());
        linearLayoutManager_zhibo.setOrientation(LinearLayoutManager.HORIZONTAL);
        zhibo.setLayoutManager(linearLayoutManager_zhibo);
        zhibo.setAdapter(htqReDianRecylerViewAdapter_zhibo);

        // The first load happens here; later loads come only from pull-to-refresh.
        setData();
    }

    @Override
    public void initEvent() {
        // Pull-to-refresh reruns the full setData; the load-more hook is empty, so pulling up
        // fetches nothing.
        setGetRefreshLayout(new GetRefreshLayout() {
            @Override
            public void setOnRefreshListener() {
                setData();
            }

            @Override
            public void setOnLoadMoreListener() {

            }
        });

        butZhibo.setOnClickListener(this);
        butRedian.setOnClickListener(this);
        butSearch.setOnClickListener(this);
    }

    @Override
    public void initToolBar() {

    }

    /**
     * Sends four requests that return in any order; each callback touches only its own section.
     * Each is wrapped in a ProgressSubscriber built with the context and an empty string. Each
     * call reads AppLication.getSignlnBean(), so it needs a signed-in user.
     */
    public void setData() {
        DataManager.getInstance().getshowlbtlist(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetShowlbtlistBean getShowlbtlistBean = (GetShowlbtlistBean) o;
                // A null response or null data list leaves the current banner unchanged; unlike
                // the other three callbacks, this one does not check the response code.
                if (getShowlbtlistBean!=null) {
                    if (null!=getShowlbtlistBean.data) {
                        List<BannerDataBean> dataBeans = new ArrayList<>();
                        for (int i=0;i<getShowlbtlistBean.data.size();i++) {
                            // One banner entry per returned item, in list order, using the item's
                            // image URL from getTpurl.
                            dataBeans.add(new BannerDataBean(getShowlbtlistBean.data.get(i).getTpurl(), null,  1));
                        }
                        // Installs a brand-new adapter instead of updating the old one, and
                        // attaches the lifecycle observer and indicator again.
                        banner.setAdapter(new BannerImageAdapter<BannerDataBean>(dataBeans) {
                            @Override
                            public void onBindView(BannerImageHolder holder, BannerDataBean data, int position, int size) {
                                Glide.with(getActivity()).load(data.imageUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.imageView);
                            }
                        }).addBannerLifecycleObserver(HaiTunQuanFragment.this).setIndicator(new CircleIndicator(getContext()));
                        banner.start();
                        // The click position indexes the captured response list directly; this
                        // works because dataBeans was built in the same order.
                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                // An lx of "2" treats nr as a numeric id for the live page;
                                // parseInt throws NumberFormatException if nr is not numeric. Any
                                // other lx opens nr in SearchDataActivity under a fixed title with
                                // the last flag false.
                                if (getShowlbtlistBean.data.get(position).getLx().equals("2")){
                                    liveOnlineActivity.starActivity(getContext(), Integer.parseInt(getShowlbtlistBean.data.get(position).getNr()));
                                }else {
                                    SearchDataActivity.starActivity(getContext(),"资料详情",getShowlbtlistBean.data.get(position).getNr(),false);
                                }
                            }
                        });
                    }
                }
            }
        },getContext(),""),AppLication.getSignlnBean().data.getId());


        // Requests page 1 with 5 live entries, keyed by phone number and token; the list updates
        // only when the code is "Y".
        DataManager.getInstance().getshowtimelivelist(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetshowtimelivelistBean getshowtimelivelistBean = (GetshowtimelivelistBean) o;
                if (getshowtimelivelistBean!=null){
                    if (getshowtimelivelistBean.getCode().equals("Y")){
                        htqReDianRecylerViewAdapter_zhibo.setZhiBoData(getshowtimelivelistBean);
                    }
                }
            }
        },getContext(),""),AppLication.getSignlnBean().data.getTel(),1,5,AppLication.getSignlnBean().getToken());

        // Module request: on code "Y" it feeds the navigation strip and loads blist entries 0 and
        // 1 into the two tiles. It therefore needs at least two entries, or get(1) throws
        // IndexOutOfBoundsException.
        DataManager.getInstance().getindexmklist(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetindexmklistBean getindexmklistBean = (GetindexmklistBean) o;
                if (getindexmklistBean!=null){
                    if (getindexmklistBean.getCode().equals("Y")){
                        htqDaoHang_1_recylerViewAdapter.setData(getindexmklistBean);
                        Glide.with(getContext()).load(getindexmklistBean.getData().getBlist().get(0).getTpurl()).into(puji);
                        Glide.with(getContext()).load(getindexmklistBean.getData().getBlist().get(1).getTpurl()).into(jihuyuan);
                        // Each refresh sets new listeners that replace the old ones and capture
                        // the latest response. The first tile goes through starJiuHuYuan's
                        // identity check, while the second opens entry 1 directly.
                        puji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                starJiuHuYuan(getindexmklistBean);
                            }
                        });
                        jihuyuan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SearchDataActivity.starActivity(getContext(),getindexmklistBean.getData().getBlist().get(1).getTitle(),getindexmklistBean.getData().getBlist().get(1).getOnlinelink(),false);
                            }
                        });
                    }
                }
            }
        },getContext(),""),AppLication.getSignlnBean().data.getId());

        // Hot news, page 1 with 5 items; the list updates only on code "Y".
        DataManager.getInstance().gethotnewslist(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GethotnewslistBean gethotnewslistBean = (GethotnewslistBean) o;
                if (gethotnewslistBean!=null){
                    if (gethotnewslistBean.getCode().equals("Y")){
                        htqReDianRecylerViewAdapter.setZiXunData(gethotnewslistBean);
                    }
                }
            }
        },getContext(),""),AppLication.getSignlnBean().data.getId(),1,5);
        // Runs as soon as the four requests are sent, not when they answer, so the refresh spinner
        // can stop before the data arrives.
        finishRefresh();
    }

    //跳转到救护员页面
    public void starJiuHuYuan(GetindexmklistBean getindexmklistBean){
        // Opens blist entry 0 with the last flag true only if the user has an id number and an
        // idstatus of 2. Otherwise it shows the ID dialog and registers a callback that opens the
        // same page when MyDialogUtils fires getDeluserinfo.
        if (AppLication.getSignlnBean().data.getIdnumber()!=null && AppLication.getSignlnBean().data.getIdstatus()==2){
            SearchDataActivity.starActivity(getContext(),getindexmklistBean.getData().getBlist().get(0).getTitle(),getindexmklistBean.getData().getBlist().get(0).getOnlinelink(),true);
        }else {
            MyDialogUtils.showIDDiglog(getContext());
            MyDialogUtils.setGetDeluserinfo(new MyDialogUtils.GetDeluserinfo() {
                @Override
                public void getDeluserinfo() {
                    SearchDataActivity.starActivity(getContext(),getindexmklistBean.getData().getBlist().get(0).getTitle(),getindexmklistBean.getData().getBlist().get(0).getOnlinelink(),true);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Both "more" labels open HtqOnlineActivitiesFragment.starActivity, passing 0 from the
        // live label and 1 from the hot-news label. The search box starts OnlineSearchActivity,
        // and ids not listed here do nothing.
        switch (v.getId()){
            case R.id.htq_text_but_zhibo_gengduo:
                HtqOnlineActivitiesFragment.starActivity(getContext(),0);
                break;
            case R.id.htq_text_but_redian_gengduo:
                HtqOnlineActivitiesFragment.starActivity(getContext(),1);
                break;
            case R.id.htq_but_search:
                startActivity(new Intent(getContext(), OnlineSearchActivity.class));
                break;
        }
    }

    /*接口回调搜索事件*/
    public GetSearch getSearch;
    public interface GetSearch{
        void getSearch();
    }
    public void setGetSearch(GetSearch getSearch) {
        this.getSearch = getSearch;
    }


}
