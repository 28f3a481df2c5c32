/*
 * Forum screen: a banner carousel above a paged post list with pull-to-refresh and load-more.
 * initView fills the banner with four local placeholder images. initEvent sets up the list, scroll
 * listener and click handlers, requests the banner list for the signed-in user's id, and routes
 * refresh to page 1 and load-more to the next page through getData. Each resume reloads page 1. A
 * scroll-to-top button slides in once the scroll view leaves the top and hides again at the top.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.jalrovo.haitunjijiu.bean.SharelistBean;
import com.jalrovo.haitunjijiu.ui.activity.AddForumActivity;
import com.jalrovo.haitunjijiu.ui.activity.SearchDataActivity;
import com.jalrovo.haitunjijiu.ui.activity.liveOnlineActivity;
import com.jalrovo.haitunjijiu.ui.adapter.HtqFormRecylerViewAdapter;
import com.jalrovo.haitunjijiu.utils.AinmationUtils;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.jalrovo.haitunjijiu.view.JtScrollerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HtqFormFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.fragment_htq_forum_swipe)
    RefreshLayout refreshLayouts;
    @BindView(R.id.fragment_htq_forum_recy)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_htq_forum_image_add)
    ImageView addForm;

    @BindView(R.id.fragment_htq_forum_image_up)
    ImageView upForm;
    @BindView(R.id.htq_banner)
    Banner banner;
    /**
     * Created in initEvent; getData replaces its contents on refresh and appends to them on
     * load-more.
     */
    private HtqFormRecylerViewAdapter htqFormRecylerViewAdapter;
    @BindView(R.id.fragment_htq_forum_scr)
    JtScrollerView scrollView;

    @BindView(R.id.main_from_zantingshiyong)
    Button zantingshiyong;

    /**
     * Page last requested, starting at 1, with pagesize posts asked for per page; getData moves it
     * and steps it back when a load-more brings nothing.
     */
    private int pageindex = 1;
    private int pagesize = 15;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_htq_forum;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {
        initRefreshLayout(refreshLayouts, true);
        // Four placeholder entries built from the local banner resource fill the carousel until
        // the network list arrives in initEvent.
        List<BannerDataBean> placeholderList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            placeholderList.add(new BannerDataBean(R.mipmap.banner, null, 1));
        }
        banner.setAdapter(new BannerImageAdapter<BannerDataBean>(placeholderList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerDataBean data, int position, int size) {
                // Each page is loaded with Glide and drawn with corners rounded by 20 px.
                Glide.with(getActivity())
                        .load(data.imageUrl)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()));

        banner.start();
    }

    @Override
    public void initEvent() {
        addForm.setOnClickListener(this);
        upForm.setOnClickListener(this);
        htqFormRecylerViewAdapter = new HtqFormRecylerViewAdapter(getContext(), false);
        recyclerView.setAdapter(htqFormRecylerViewAdapter);
        // A grid with one column lays the posts out as a single vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        onTouch();

        DataManager.getInstance().getshowlbtlist(
                new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                    @Override
                    public void onNext(Object o) {
                        GetShowlbtlistBean getShowlbtlistBean = (GetShowlbtlistBean) o;
                        // If the reply or its data is null, the placeholders stay.
                        if (getShowlbtlistBean == null || getShowlbtlistBean.data == null) {
                            return;
                        }
                        List<BannerDataBean> networkList = new ArrayList<>();
                        for (int i = 0; i < getShowlbtlistBean.data.size(); i++) {
                            networkList.add(new BannerDataBean(getShowlbtlistBean.data.get(i).getTpurl(), null, 1));
                        }
                        // Replaces the placeholder adapter with one that shows each returned image
                        // URL in the order given.
                        banner.setAdapter(new BannerImageAdapter<BannerDataBean>(networkList) {
                            @Override
                            public void onBindView(BannerImageHolder holder, BannerDataBean data, int position, int size) {
                                Glide.with(getActivity())
                                        .load(data.imageUrl)
                                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                                        .into(holder.imageView);
                            }
                        }).addBannerLifecycleObserver(getActivity()).setIndicator(new CircleIndicator(getContext()));

                        banner.start();

                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                // Position indexes the reply's data list, which lines up with the
                                // banner because both were built in the same order. Type "2" opens
                                // the live page with Nr parsed as an int, and a non-numeric Nr
                                // throws NumberFormatException; any other type opens the detail
                                // page with Nr as its content.
                                if (getShowlbtlistBean.data.get(position).getLx().equals("2")) {
                                    liveOnlineActivity.starActivity(getContext(), Integer.parseInt(getShowlbtlistBean.data.get(position).getNr()));
                                } else {
                                    SearchDataActivity.starActivity(getContext(), "资料详情", getShowlbtlistBean.data.get(position).getNr(), false);
                                }
                            }
                        });
                    }
                }, getContext(), "")
                , AppLication.getSignlnBean().data.getId());

        // Pull-to-refresh reloads page 1 and load-more asks for the next page.
        setGetRefreshLayout(new GetRefreshLayout() {
            @Override
            public void setOnRefreshListener() {
                getData(false);
            }

            @Override
            public void setOnLoadMoreListener() {
                getData(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, before page 1 is reloaded.
        UiUtils.setGongNengZT(getContext(), zantingshiyong, "1");

        getData(false);

    }

    public void getData(boolean isload) {
        // The page number moves before the request. Example: after pages 1 and 2, load-more asks
        // for 3. If page 3 has no data or the request fails it goes back to 2, so the next try
        // asks for 3 again.
        if (isload) {
            pageindex++;
        } else {
            pageindex = 1;
        }
        DataManager.getInstance().sharelist(
                new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                    @Override
                    public void onNext(Object o) {
                        // Both the refresh and load-more indicators are closed, whichever one
                        // started the request.
                        finishLoadMore();
                        finishRefresh();
                        SharelistBean sharelistBean = (SharelistBean) o;
                        // A null reply shows the empty message. Code "Y" with null data steps the
                        // page back on load-more or shows the empty message on refresh. Code "Y"
                        // with data appends it on load-more or replaces the list on refresh. Any
                        // other code shows the server's message.
                        if (sharelistBean == null) {
                            toast("当前暂无圈子发布");
                        } else if (sharelistBean.getCode().equals("Y")) {
                            if (sharelistBean.data == null) {
                                if (isload) {
                                    toast("没有更多拉~");
                                    pageindex--;
                                } else {
                                    toast("当前暂无圈子发布");
                                }
                            } else {
                                if (isload) {
                                    htqFormRecylerViewAdapter.addData(sharelistBean);
                                } else {
                                    htqFormRecylerViewAdapter.setData(sharelistBean);
                                }
                            }
                        } else {
                            toast(sharelistBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Closes both indicators so neither stays spinning after a failure.
                        finishLoadMore();
                        finishRefresh();
                        if (isload) {
                            pageindex--;
                        }
                    }
                }, getContext(), "")
                , pageindex
                , pagesize);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_htq_forum_image_add:
                AddForumActivity.starActivity(getContext());
                break;
            case R.id.fragment_htq_forum_image_up:
                // Scrolls the whole scroll view back to its top.
                scrollView.fullScroll(View.FOCUS_UP);
                break;
        }
    }

    /**
     * True while the up button is hidden at the top; it makes the show animation run once each
     * time the view leaves the top, not on every scroll event.
     */
    private boolean isCanScrollVertically = true;

    public void onTouch() {
        // Example: while scrolling down, onHuaDongZhong fires many times, but only the first call,
        // with the flag true, clears the flag and animates the button in. Back at the top, the
        // flag is set again and the button hidden, so the next scroll shows it again.
        scrollView.setScrollViewListener(new JtScrollerView.IScrollChangedListener() {
            @Override
            public void onHuaDongZhong() {
                if (isCanScrollVertically) {
                    isCanScrollVertically = false;
                    AinmationUtils.showbottomAinm(upForm);
                }
            }

            @Override
            public void onScrolledToTop() {
                if (!isCanScrollVertically) {
                    isCanScrollVertically = true;
                    upForm.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolledToBottom() {
            }
        });
    }
}
