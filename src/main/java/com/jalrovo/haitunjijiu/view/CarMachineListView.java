/*
 * ListView whose height measurement is effectively unbounded, so it grows to fit all of its rows
 * instead of scrolling internally.
 */
package com.jalrovo.haitunjijiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CarMachineListView extends ListView{
    public CarMachineListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量，使列表展开显示全部条目
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Shifting by 2 keeps the size within MeasureSpec's 30-bit size field, whose top two bits
        // hold the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
