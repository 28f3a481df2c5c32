/*
 * Hosts three tabbed pages in a ViewPager2 plus a vertical list of the user's bookings, and
 * refreshes them all together. upData is the single refresh entry point: it asks each page
 * fragment to reload, then requests the booking list from DataManager and passes a successful
 * reply to the list adapter. It runs on every onResume, on pull-to-refresh, and after an activity
 * result with an accepted code, so the views must be bound before the first resume.
 * Pull-to-load-more is wired but does nothing.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetmypxyylistBean;
import com.jalrovo.haitunjijiu.ui.adapter.PracticalScAdapter;
import com.jalrovo.haitunjijiu.ui.adapter.ViewPagerAdapter;
import com.jalrovo.haitunjijiu.ui.fragment.PracticalFuXunFragment;
import com.jalrovo.haitunjijiu.ui.fragment.PracticalShiCaoFragment;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PracticalActivity extends BaseActivity {
    @BindView(R.id.liveoline_table)
    TabLayout tabLayout;
    @BindView(R.id.liveoline_viewpager)
    ViewPager2 viewPager2;
    @BindView(R.id.activity_practical_rec)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_main_htq_online_swipe)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Tab labels, indexed to match the order the fragments are added in initView; changing one
     * order without the other mislabels the tabs.
     */
    private String[] strings = {"实操培训", "复训预约", "我的预约"};
    private ViewPagerAdapter adapter;
    private List<Fragment> fragments;
    private PracticalFuXunFragment practicalFuXunFragment;
    /**
     * Two instances of one fragment class, told apart only by the boolean given to the
     * constructor: false for the first tab, true for the third.
     */
    private PracticalShiCaoFragment practicalShiCaoFragment, practicalShiCaoFragment2;
    private PracticalScAdapter practicalScAdapter;

    @Override
    public void initView() {
        initRefreshLayout(smartRefreshLayout, false);
        fragments = new ArrayList<>();
        fragments.add(practicalShiCaoFragment = new PracticalShiCaoFragment(this, false));
        fragments.add(practicalFuXunFragment = new PracticalFuXunFragment(this));
        fragments.add(practicalShiCaoFragment2 = new PracticalShiCaoFragment(this, true));

        adapter = new ViewPagerAdapter(this, fragments);
        /*设定不可以滑动*/
        viewPager2.setUserInputEnabled(false);
        /*设置适配器*/
        viewPager2.setAdapter(adapter);
        /*默认选中某一个item*/
        viewPager2.setCurrentItem(0);

        /*给tabLayout添加三个标签*/
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // The mediator links tab selection to the pager, and its configure callback is empty.
        // attach rebuilds the tabs with one per adapter page, so the texts have to be set after
        // it, as the next lines do.
        new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
            }
        }).attach();
        // Indexes 0 to 2 exist because the adapter holds exactly the three fragments added above.
        tabLayout.getTabAt(0).setText(strings[0]);
        tabLayout.getTabAt(1).setText(strings[1]);
        tabLayout.getTabAt(2).setText(strings[2]);


        practicalScAdapter = new PracticalScAdapter(this, false);
        recyclerView.setAdapter(practicalScAdapter);
        // A one-column grid lays the bookings out as a plain vertical list.
        final GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Pull-to-refresh reruns the full upData, pages and list alike; load-more is left empty.
        setGetRefreshLayout(new GetRefreshLayout() {
            @Override
            public void setOnRefreshListener() {
                upData();
            }

            @Override
            public void setOnLoadMoreListener() {

            }
        });
    }

    /**
     * Reloads on every return to this screen, so changes made in another activity, such as a
     * cancelled booking, show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        upData();
    }

    /**
     * Refreshes the three pages first, then fetches the booking list; only the outcome of that
     * request ends the refresh animation.
     */
    public void upData(){
        practicalShiCaoFragment.upData();
        practicalShiCaoFragment2.upData();
        practicalFuXunFragment.upDataTime();
        DataManager.getInstance().getmypxyylist(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                // Stops the refresh spinner before reading the reply, so it ends even when the
                // reply is null or unsuccessful.
                finishRefresh();
                GetmypxyylistBean getmypxyylistBean = (GetmypxyylistBean) o;
                if (getmypxyylistBean != null) {
                    // Only a code of "Y" updates the list; any other code leaves the previous
                    // entries showing.
                    if (getmypxyylistBean.getCode().equals("Y"))
                        practicalScAdapter.upData(getmypxyylistBean, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors also end the refresh spinner, so the pull gesture does not stay stuck.
                super.onError(e);
                finishRefresh();
            }
        }, this, ""));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts RESULT_OK or result code 291; the returned pxid and dtm extras go to Tool.isSmQd
        // before everything is reloaded.
        if (resultCode == Activity.RESULT_OK || resultCode == 291) {
            Tool.isSmQd(this, data.getStringExtra("pxid"), data.getStringExtra("dtm"));
            upData();
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this, "实操预约");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practical;
    }
}
