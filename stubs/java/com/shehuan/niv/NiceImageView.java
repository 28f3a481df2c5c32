// Stand-in for NiceImageView (com.github.SheHuan, JitPack only, not served on Maven Central): an ImageView
// that clips its drawing to a circle when isCircle(true) is set.
package com.shehuan.niv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NiceImageView extends ImageView {
    private boolean circle;
    private final Path clipPath = new Path();

    public NiceImageView(Context context) {
        super(context);
    }

    /**
     * The library's own XML attributes, such as the circle, corner and border ones, are not read
     * here, so only a call to isCircle(true) turns on the round clip.
     */
    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 是否显示为圆形
     */
    public void isCircle(boolean isCircle) {
        circle = isCircle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circle) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            clipPath.reset();
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
