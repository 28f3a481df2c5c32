// Stand-in for Android-PickerView (com.contrarywind, not served on Maven Central): the time-picked callback.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * 点“确定”后回调选中的时间；v 是选择器的内容视图。
     */
    void onTimeSelect(Date date, View v);
}
