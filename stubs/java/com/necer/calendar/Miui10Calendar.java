// Stand-in for NCalendar (com.necer.ncalendar, not served on Maven Central): the MIUI-style month calendar
// used in layouts; all of its behaviour is in BaseCalendar.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Unlike NCalendar's Miui10Calendar, which folds its month grid into one week row as the content
 * below it scrolls, this stub always shows the full month grid.
 */
public class Miui10Calendar extends BaseCalendar {

    public Miui10Calendar(Context context) {
        this(context, null);
    }

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
