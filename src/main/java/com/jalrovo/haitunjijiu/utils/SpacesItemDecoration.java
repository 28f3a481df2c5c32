/*
 * Sets item offsets for a `StaggeredGridLayoutManager` so that the gaps between columns equal
 * `space`. With `includeEdge` set, the outer edges also get `space`. Each item's column comes from
 * its layout params, and each side takes a share of the total spacing. With any other layout
 * manager it acts as a single column.
 */
package com.jalrovo.haitunjijiu.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流(StaggeredGridLayoutManager)的等间距分割
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    //间距 8dp
    private int space;
    //外边缘是否也留间距
    private boolean includeEdge;

    public SpacesItemDecoration(Context context, boolean includeEdge) {
        // The `space` value is set once here; the spacing does not follow later density changes.
        this.space = Tool.dip2px(context, 8);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Positions below `spanCount` are taken as the top row when deciding the top offset.
        int position = parent.getChildAdapterPosition(view);
        int spanCount = 1;
        int column = 0;
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
            //测量前已分好列
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        if (includeEdge) {
            // With `space` 24 and 2 columns, column 0 gets left 24 and right 12, and column 1 gets
            // left 12 and right 24. Both outer edges are 24 and the middle gap is 12 + 12. Integer
            // division can round these by one pixel.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            if (position < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            //每列左右加起来一样宽，列与列之间正好一个间距
            outRect.left = column * space / spanCount;
            // With the same numbers, column 0 gets left 0 and right 12, and column 1 gets left 12
            // and right 0, so the outer edges are 0.
            outRect.right = space - (column + 1) * space / spanCount;
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }
}
