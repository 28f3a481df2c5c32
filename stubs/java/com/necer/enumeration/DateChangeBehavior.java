// Stand-in for NCalendar (com.necer.ncalendar, not served on Maven Central): what made the selected date change.
package com.necer.enumeration;

public enum DateChangeBehavior {
    /**
     * 点击了某一天
     */
    CLICK,
    /**
     * 翻到上一月或下一月
     */
    PAGE,
    /**
     * 代码调用，例如回到今天
     */
    API
}
