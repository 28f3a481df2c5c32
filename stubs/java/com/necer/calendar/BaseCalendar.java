// Stand-in for NCalendar (com.necer.ncalendar, not served on Maven Central): a month grid (weeks start on
// Sunday) drawn by a CalendarPainter, with paging by month and a selected date; child views sit below the grid.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

public abstract class BaseCalendar extends ViewGroup {
    private final int rowHeight;
    private final RectF cellRect = new RectF();
    private LocalDate selectDate = new LocalDate();
    private CalendarPainter calendarPainter;
    private OnCalendarChangedListener onCalendarChangedListener;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.calendarPainter = calendarPainter;
        invalidate();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        this.onCalendarChangedListener = onCalendarChangedListener;
    }

    public void toLastPager() {
        select(selectDate.minusMonths(1), DateChangeBehavior.PAGE);
    }

    public void toNextPager() {
        select(selectDate.plusMonths(1), DateChangeBehavior.PAGE);
    }

    public void toToday() {
        select(new LocalDate(), DateChangeBehavior.API);
    }

    private void select(LocalDate date, DateChangeBehavior behavior) {
        selectDate = date;
        requestLayout();
        invalidate();
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date, behavior);
        }
    }

    /**
     * 本页第一格的日期：当月 1 号往前补到星期日。
     */
    private LocalDate firstCell() {
        LocalDate first = selectDate.withDayOfMonth(1);
        return first.minusDays(first.getDayOfWeek() % 7);
    }

    private int rows() {
        LocalDate first = selectDate.withDayOfMonth(1);
        int cells = first.getDayOfWeek() % 7 + first.dayOfMonth().getMaximumValue();
        return (cells + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int gridHeight = rows() * rowHeight;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int rest = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - gridHeight);
        int childrenHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, rest - childrenHeight),
                            heightMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST));
            childrenHeight += child.getMeasuredHeight();
        }
        int height = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : gridHeight + childrenHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = rows() * rowHeight;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (calendarPainter == null) {
            return;
        }
        LocalDate today = new LocalDate();
        LocalDate date = firstCell();
        float cellWidth = getWidth() / 7f;
        int rows = rows();
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < 7; column++) {
                cellRect.set(column * cellWidth, row * rowHeight, (column + 1) * cellWidth, (row + 1) * rowHeight);
                calendarPainter.onDrawDay(canvas, cellRect, date, date.equals(today), date.equals(selectDate),
                        date.getMonthOfYear() == selectDate.getMonthOfYear());
                date = date.plusDays(1);
            }
        }
    }

    /**
     * A tap inside the grid selects the day under it, and touches below the grid go to the base
     * ViewGroup handling; no swipe gesture pages months here, unlike NCalendar, whose month pages
     * sit in a ViewPager and turn on a swipe.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rows = rows();
        if (event.getY() >= rows * rowHeight || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int row = (int) (event.getY() / rowHeight);
            int column = Math.min(6, (int) (event.getX() * 7 / getWidth()));
            // 点到补位的上月或下月日期时也一起翻页
            select(firstCell().plusDays(row * 7 + column), DateChangeBehavior.CLICK);
        }
        return true;
    }
}
