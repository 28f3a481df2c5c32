/*
 * Two-tab contacts screen that hosts the fragments MyContactsActivity and MyIsContactsActivity in
 * a ViewPager2 through ViewPagerAdapter. A TabLayoutMediator links the tabs to the pager, and the
 * labels come from strings by position.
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

public class ContactsActivity extends BaseActivity {

    @BindView(R.id.contacts_2_tab)
    TabLayout tabLayout;
    @BindView(R.id.contacts_2_viewpager)
    ViewPager2 viewPager;

    ViewPagerAdapter adapter;
    List<Fragment> fragments;
    /**
     * The order must match the fragments list, because tab i gets strings[i] as its label.
     */
    private String[] strings = new String[]{"设置紧急联系人", "我是谁的联系人"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts_2;
    }

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this, "联系人设置");
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        fragments.add(new MyContactsActivity());
        fragments.add(new MyIsContactsActivity());
        adapter = new ViewPagerAdapter(this, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Swiping is turned off, so pages change only when a tab is tapped.
        viewPager.setUserInputEnabled(false);
        //把TabLayout添加到ViewPager2
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // attach() rebuilds the tabs from the adapter's item count. The configuration callback is
        // empty, so the tabs come out unlabelled at this point.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
            }
        }).attach();
        // The labels are set after attach so that the rebuild does not wipe them. getTabAt returns
        // null if fewer than two fragments are given to the adapter.
        tabLayout.getTabAt(0).setText(strings[0]);
        tabLayout.getTabAt(1).setText(strings[1]);
    }

    @Override
    public void initEvent() {

    }

}
