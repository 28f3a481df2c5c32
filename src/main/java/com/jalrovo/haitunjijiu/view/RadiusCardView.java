/*
 * Adds no behaviour to CardView; corner radius and shadow come from the CardView attributes set in
 * the layout XML and are handled wholly by the superclass.
 */
package com.jalrovo.haitunjijiu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * 圆角卡片(地图上弹出的信息卡片)，圆角、阴影用 CardView 的属性
 */
public class RadiusCardView extends CardView {

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
