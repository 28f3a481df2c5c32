/*
 * A RecyclerView that decides, gesture by gesture, whether its parent may take over touch events.
 * On press it blocks the parent. On each move it checks which axis the finger has travelled
 * furthest along since the press. It lets the parent intercept only when this list cannot scroll
 * in that direction. Release or cancel hands control back to the parent.
 */
package com.jalrovo.haitunjijiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAtViewPager2 extends RecyclerView {

    /**
     * Press position, truncated to int. Every later MOVE of the same gesture measures its distance
     * from this point, not from the previous move.
     */
    private int startX;
    private int startY;

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * ViewPager2滑动到RecyclerView可滑动的条目时候，滑动分发处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // 记录手指按下的位置
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                // 请求父控件及祖宗控件不要拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: press at (100,50), move to (60,55): |-40| > |5| is horizontal, so
                // canScrollHorizontally(100-60=40) checks whether the content can still scroll
                // towards the right. Equal distances fall to the vertical branch.
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
// 判断用户是上下滑动还是左右滑动
                if (Math.abs(moveX - startX) > Math.abs(moveY - startY)) {
                    // 水平滑动
                    boolean canScrollHorizontally = canScrollHorizontally(startX - moveX);
// 如果 RecyclerView 可以水平滑动，则请求父控件及祖宗控件不要拦截事件
// 如果 canScrollHorizontally = false，那么父控件会拦截父控件事件
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally);
                } else {
                    // canScrollVertically，返回true或false，通俗点讲，即是否可以竖向滑动
                    boolean canScrollVertically = canScrollVertically(startY - moveY);
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 手指抬起或事件取消，允许父控件拦截
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // In every case the event still goes through normal RecyclerView dispatch; the switch only
        // changes the parent's interception flag.
        return super.dispatchTouchEvent(ev);
    }
}
