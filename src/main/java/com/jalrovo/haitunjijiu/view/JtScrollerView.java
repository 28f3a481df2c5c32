/*
 * Extends NestedScrollView so that each scroll change is classified as reaching the bottom,
 * reaching the top, or scrolling in between. Each case goes to an optional listener and is stored
 * in flags that can be queried later.
 */
package com.jalrovo.haitunjijiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class JtScrollerView extends NestedScrollView {

    private IScrollChangedListener mScrollChangedListener;

    private boolean isScrolledToBottom = false;//是否到底部
    private boolean isScrolledToTop = false;//是否到顶部

    public JtScrollerView(Context context) {
        super(context);
    }

    public JtScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public JtScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Only the first child is measured, since NestedScrollView hosts a single direct child.
        View view = getChildAt(0);// 0位NestedScrollView 的唯一个子View

        if (view == null) {
            return;
        }

        //NestedScrollView 唯一子View的高 getBottom() - NestedScrollView 高度 - 滚动的高度 = 0  就是值达到底部
        int distanceToBottom = view.getBottom() - (getHeight() + getScrollY());

        // Both flags are reset on every change, so at most one of them is true and a middle
        // position leaves both false.
        isScrolledToBottom = false;
        isScrolledToTop = false;

        // Bottom is tested first, so content that exactly fits the view with scrollY 0 reports
        // bottom rather than top.
        if (distanceToBottom == 0) {
            isScrolledToBottom = true;
            if (mScrollChangedListener != null) {
                mScrollChangedListener.onScrolledToBottom();
            }
        } else if (getScrollY() == 0) {
            isScrolledToTop = true;
            if (mScrollChangedListener != null) {
                mScrollChangedListener.onScrolledToTop();
            }
        } else {
            if (mScrollChangedListener != null) {
                mScrollChangedListener.onHuaDongZhong();
            }
        }
    }

    public boolean isTopEnd() {
        return isScrolledToTop;
    }

    public boolean isBottomEnd() {
        return isScrolledToBottom;
    }

    public void setScrollViewListener(IScrollChangedListener scrollViewListener) {
        this.mScrollChangedListener = scrollViewListener;
    }

    /**
     * On each scroll change exactly one method is called, and none is called when no listener is
     * set.
     */
    public interface IScrollChangedListener {

        void onScrolledToBottom();

        void onScrolledToTop();

        void onHuaDongZhong();
    }
}
