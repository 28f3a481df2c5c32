/*
 * Shows a person's file in two tabs, main information and case records. Both fragments are built
 * from the phone number and type taken from the intent. initView creates the fragments, attaches
 * them to a ViewPager2 through ViewPagerAdapter, and links the pager to the TabLayout. It then
 * sets the tab titles itself. statrActivity is the matching way to launch this screen with those
 * extras.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.ui.adapter.ViewPagerAdapter;
import com.jalrovo.haitunjijiu.ui.fragment.ArchivalIRecordFragment;
import com.jalrovo.haitunjijiu.ui.fragment.ArchivalInfoFragment;
import com.jalrovo.haitunjijiu.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class ArchivalActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_archival;
    }

    /**
     * TEL and type are static, so they hold the values read by whichever instance ran initView
     * last. The TYPE field supplies the extra key for type.
     */
    private static String TEL = "TEL";
    private static String TYPE = "TYPE";
    private static int type = 0;

    @BindView(R.id.archival_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.archival_viewpager)
    ViewPager2 viewPager;
    List<Fragment> fragments;
    ViewPagerAdapter adapter;
    /**
     * Tab titles in page order. Index 0 and index 1 match the two fragments added in initView.
     */
    private String[] strings = new String[]{"主要信息", "病例记录"};

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this, "个人档案");
    }

    @Override
    public void initView() {
        // "TEL" is the same key that statrActivity writes. A missing extra gives null, which is
        // passed on to both fragments.
        TEL = getIntent().getStringExtra("TEL");
        type = getIntent().getIntExtra(TYPE, 0);

        fragments = new ArrayList<>();
        fragments.add(new ArchivalInfoFragment(TEL, type));
        fragments.add(new ArchivalIRecordFragment(TEL, type));
        adapter = new ViewPagerAdapter(this, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // attach creates one tab per adapter page. Because onConfigureTab sets nothing, the titles
        // are applied in the lines after it.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {

            }
        }).attach();
        // Safe only while the adapter has at least two pages. With fewer, getTabAt returns null
        // for the missing index.
        tabLayout.getTabAt(0).setText(strings[0]);
        tabLayout.getTabAt(1).setText(strings[1]);
    }

    @Override
    public void initEvent() {

    }


    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes an existing instance of this activity in the task come to the
     * front, and the activities above it are closed.
     */
    public static void statrActivity(Context activity, String tel, int type) {
        Intent intent = new Intent(activity, ArchivalActivity.class);
        intent.putExtra("TEL", tel);
        intent.putExtra(TYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

}
