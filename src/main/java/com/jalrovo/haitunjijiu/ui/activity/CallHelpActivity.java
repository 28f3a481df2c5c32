/*
 * Shows two tabbed pages, one for the user's calls for help and one for their responses. Each page
 * is a MyCallHelpActivity fragment created with its own label. A ViewPager2 holds the pages, and a
 * TabLayoutMediator links it to the tab strip.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.ui.adapter.ViewPagerAdapter;
import com.jalrovo.haitunjijiu.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CallHelpActivity extends BaseActivity {

    @BindView(R.id.contacts_2_tab)
    TabLayout tabLayout;
    @BindView(R.id.contacts_2_viewpager)
    ViewPager2 viewPager;
    List<Fragment> fragments;
    ViewPagerAdapter adapter;
    /**
     * The tab titles, in the same order as the fragments list.
     */
    private String[] strings = {"呼叫记录", "响应记录"};

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this, "呼叫与响应记录");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts_2;
    }

    @Override
    public void initView() {
        fragments = new ArrayList<Fragment>();
        // Index 0 is the call record page and index 1 the response page, matching strings.
        fragments.add(new MyCallHelpActivity("我的呼救记录"));
        fragments.add(new MyCallHelpActivity("我的响应记录"));
        adapter = new ViewPagerAdapter(this, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Swiping is turned off, so pages change only by tapping a tab.
        viewPager.setUserInputEnabled(false);

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // The configure strategy leaves each tab blank, so the titles are set after attach()
        // instead.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int i) {
            }
        }).attach();
        // getTabAt(1) needs a second tab to exist; the adapter has two fragments.
        tabLayout.getTabAt(0).setText(strings[0]);
        tabLayout.getTabAt(1).setText(strings[1]);
    }

    @Override
    public void initEvent() {
    }
}
