/*
 * Hosts two child pages, HtqFormFragment and HtqKnowledgeBaseFragment, in a ViewPager2 with
 * swiping turned off, so the TabLayout is the only way to switch pages. initView builds the pager,
 * links it to the tabs and titles them from titles. setIsSearch lets a caller ask for the second
 * page. That request is applied once in onResume through isSearch and then cleared.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.ui.adapter.ViewPagerAdapter;
import com.jalrovo.haitunjijiu.utils.Tool;

import java.util.ArrayList;
import java.util.List;

public class RcjjFragment extends BaseFragment {

    @BindView(R.id.main_fragment_rcjj_tablayout)
    TabLayout tabLayout;
@BindView(R.id.main_fragment_rcjj_viewpager)
    ViewPager2 viewPager;


    ViewPagerAdapter adapter;
    List<Fragment> fragments;
    /**
     * One-shot request for the second page; set by setIsSearch, consumed and reset by isSearch.
     */
    private boolean isSearch = false;

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_rcjj;
    }

    @Override
    public void initToolBar() {
    }

    private String[] titles = {"海豚圈", "热点资讯"};
    @Override
    public void initView() {
        //状态栏文字变黑
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(tabLayout).init();
        fragments = new ArrayList<>();
        fragments.add(new HtqFormFragment());
        fragments.add(new HtqKnowledgeBaseFragment());
        adapter = new ViewPagerAdapter(getActivity(), fragments);
        //viewPager与adapter绑定
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // With swiping off, page changes come only from tab taps or setCurrentItem.
        viewPager.setUserInputEnabled(false);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        // The strategy leaves tabs unlabeled, so the titles are set afterwards on the tabs that
        // attach produces.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
            }
        }).attach();
        // Must run after attach; the mediator rebuilds the tabs from the adapter, and text set
        // earlier would not survive.
        tabLayout.getTabAt(0).setText(titles[0]);
        tabLayout.getTabAt(1).setText(titles[1]);


    }

    public void setIsSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    @Override
    public void initEvent() {
      Tool.isDingwei(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        isSearch();
    }

    /**
     * Moves to the second page only when requested, then clears the flag so later resumes keep
     * whatever page the user is on.
     */
    public void isSearch() {
        if (isSearch) {
            viewPager.setCurrentItem(1);
            isSearch = false;
        }
    }
}
