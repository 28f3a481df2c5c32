// Stand-in for NCalendar (com.necer.ncalendar, not served on Maven Central): the date-change callback.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    /**
     * year、month 是当前页的年月（月从 1 开始），localDate 是选中的日期。
     */
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
