/*
 * Draws one day cell of the calendar. A selected day in the shown month gets a filled theme-colour
 * disc with a white number, today gets a theme-colour ring, and any other day gets just the number
 * in the normal colour or in grey. The constructor reads the three colours and sizes the two
 * paints from the screen density once. onDrawDay then sets colour and style on those shared paints
 * again for every cell, because whatever the previous cell set would otherwise carry over.
 */
package com.jalrovo.haitunjijiu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.jalrovo.haitunjijiu.R;
import com.necer.calendar.Miui10Calendar;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

/**
 * 复训预约日历的绘制：日期数字，今天画圆圈，选中画实心圆，非本月日期灰色
 */
public class MyLnnerPainter implements CalendarPainter {

    private Paint textPaint;
    private Paint circlePaint;
    //主题色
    private int appColor;
    //非本月的灰色
    private int huiColor;
    private int textColor;
    /**
     * One density unit in pixels: the ring's line width, and also the unit by which the circle is
     * pulled in from the cell edge.
     */
    private float strokeWidth;

    /**
     * miui10Calendar 设置画笔时自己重绘，这里不需要再持有它
     */
    public MyLnnerPainter(Context context, Miui10Calendar miui10Calendar) {
        float density = context.getResources().getDisplayMetrics().density;
        appColor = ContextCompat.getColor(context, R.color.colorApp);
        huiColor = ContextCompat.getColor(context, R.color.maincolorText_qianse);
        textColor = ContextCompat.getColor(context, R.color.me_colorText_shengse33);
        strokeWidth = density;

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * density);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF rectF, LocalDate localDate, boolean isToday, boolean isSelected, boolean isCurrentMonth) {
        // Example: a 120×100 px cell at density 3 gives 100/2 − 4×3 = 38 px, so the disc or ring
        // stays clear of the cell edge.
        float radius = Math.min(rectF.width(), rectF.height()) / 2 - 4 * strokeWidth;
        // A selected day outside the shown month gets no disc; it falls through to the ring if it
        // is today, otherwise to a plain grey number.
        if (isSelected && isCurrentMonth) {
            //选中：实心圆 白字
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(appColor);
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), radius, circlePaint);
            textPaint.setColor(Color.WHITE);
        } else if (isToday) {
            //今天：圆圈 主题色字
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setColor(appColor);
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), radius, circlePaint);
            textPaint.setColor(isCurrentMonth ? appColor : huiColor);
        } else {
            textPaint.setColor(isCurrentMonth ? textColor : huiColor);
        }
        //文字竖直居中
        float baseline = rectF.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(localDate.getDayOfMonth()), rectF.centerX(), baseline, textPaint);
    }
}
