/*
 * Wraps an inflated shared title bar. The constructor finds the back icon, title, right icon and
 * right text button inside the given view, and makes the back icon finish the given activity.
 * Callers then use setTopMenuHeader to set the title and show or hide the three buttons, and use
 * the getters to attach their own click handlers or change icons and text.
 */
package com.jalrovo.haitunjijiu.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovo.haitunjijiu.R;

/**
 * 公共标题栏(layout/public_header)：左返回、标题、右图标、右文字按钮
 */
public class TopMenuHeader {

    private View itemView;
    private ImageView topIvLeft;
    private ImageView topIvRight;
    private TextView topIvRight2_text;
    private TextView topTextTitle;

    /**
     * The view must contain all four ids; if top_iv_left is absent, setting its listener below
     * throws.
     */
    public TopMenuHeader(View view, final Activity activity) {
        itemView = view;
        topIvLeft = view.findViewById(R.id.top_iv_left);
        topIvRight = view.findViewById(R.id.top_iv_right);
        topIvRight2_text = view.findViewById(R.id.top_iv_right_text);
        topTextTitle = view.findViewById(R.id.top_text_title);
        //默认左边返回
        topIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener set later through getTopIvLeft replaces this one, and with it the
                // default finish.
                activity.finish();
            }
        });
    }

    /**
     * @param isLeft      是否显示左边返回
     * @param leftText    左边文字(无)
     * @param title       标题
     * @param isRight     是否显示右边图标
     * @param isRightText 是否显示右边文字按钮
     */
    public void setTopMenuHeader(boolean isLeft, String leftText, String title, boolean isRight, boolean isRightText) {
        // GONE rather than INVISIBLE, so a hidden button takes no room in the layout.
        topIvLeft.setVisibility(isLeft ? View.VISIBLE : View.GONE);
        topTextTitle.setText(title);
        topIvRight.setVisibility(isRight ? View.VISIBLE : View.GONE);
        topIvRight2_text.setVisibility(isRightText ? View.VISIBLE : View.GONE);
    }

    public View getItemView() {
        return itemView;
    }

    public ImageView getTopIvLeft() {
        return topIvLeft;
    }

    public ImageView getTopIvRight() {
        return topIvRight;
    }

    public TextView getTopIvRight2_text() {
        return topIvRight2_text;
    }

    public TextView getTopTextTitle() {
        return topTextTitle;
    }
}
