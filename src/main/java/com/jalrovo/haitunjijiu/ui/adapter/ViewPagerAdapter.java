/*
 * Feeds a ViewPager2 from a caller-supplied list of Fragment instances, one page per element.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 的 Fragment 适配器
 */
public class ViewPagerAdapter extends FragmentStateAdapter {

    /**
     * The caller's list itself, not a copy, so adding to it changes getItemCount, and the pager
     * must then be notified.
     */
    private List<Fragment> fragments;

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the same stored instance every time; a position outside the list throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
