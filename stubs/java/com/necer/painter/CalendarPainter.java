// Stand-in for NCalendar (com.necer.ncalendar, not served on Maven Central): draws one day cell of the month grid.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

public interface CalendarPainter {
    /**
     * 画一天。rectF 是这一天的格子；isCurrentMonth 为 false 时是上月或下月补在本页的日子。
     */
    void onDrawDay(Canvas canvas, RectF rectF, LocalDate localDate, boolean isToday, boolean isSelected, boolean isCurrentMonth);
}
