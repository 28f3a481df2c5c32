/*
 * Measures a vertical grid at its full content height by measuring every item itself, so a
 * RecyclerView inside a scrolling parent lays out all rows and does not scroll on its own.
 * Auto-measure is turned off so that this onMeasure is used. Horizontal grids, an unspecified
 * width and empty lists fall back to the normal measurement.
 */
package com.jalrovo.haitunjijiu.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 放在 ScrollView 里的网格：按全部条目量出整个高度，列表自己不滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    private final Rect mDecorInsets = new Rect();

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int count = state.getItemCount();
        if (getOrientation() != VERTICAL || widthMode == View.MeasureSpec.UNSPECIFIED || count == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int span = getSpanCount();
        //每格的宽度
        int cellWidth = (widthSize - getPaddingLeft() - getPaddingRight()) / span;
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            calculateItemDecorationsForChild(view, mDecorInsets);
            int horizontal = mDecorInsets.left + mDecorInsets.right + lp.leftMargin + lp.rightMargin;
            int vertical = mDecorInsets.top + mDecorInsets.bottom + lp.topMargin + lp.bottomMargin;
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - horizontal), View.MeasureSpec.EXACTLY);
            // Height is unconstrained, so each item reports its natural height for the cell width.
            int childHeightSpec = getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, vertical, lp.height, true);
            view.measure(childWidthSpec, childHeightSpec);
            // A row is as tall as its tallest item, counting decorations and margins.
            rowHeight = Math.max(rowHeight, view.getMeasuredHeight() + vertical);
            // Each measured view goes straight back to the recycler, so measuring every position
            // does not keep them all alive.
            recycler.recycleView(view);
            //一行满了或最后一个，累加这一行的高度
            if (i % span == span - 1 || i == count - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        // An exact height from the parent overrides the summed height.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightSpec);
        }
        setMeasuredDimension(widthSize, height);
    }
}
