/*
 * Shows text that always reports itself as focused, so marquee-style scrolling of long text can
 * run without the view holding real input focus.
 */
package com.jalrovo.haitunjijiu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true unconditionally lets the marquee keep running even when another view holds
     * focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
