// Stand-in for Android-PickerView (com.contrarywind, not served on Maven Central): a dialog with one
// android.widget.NumberPicker column per field asked for in the type array (year, month, day, hour, minute, second).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Context context;
    private final boolean[] type;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    /**
     * Draws one NumberPicker per column inside a system AlertDialog, whereas the library's picker
     * draws its own wheel views in a panel at the bottom of the screen.
     */
    public void show() {
        final Calendar calendar = Calendar.getInstance();
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    picker.setMinValue(1900);
                    picker.setMaxValue(2100);
                    break;
                case Calendar.MONTH:
                    picker.setMinValue(1);
                    picker.setMaxValue(12);
                    break;
                case Calendar.DAY_OF_MONTH:
                    picker.setMinValue(1);
                    picker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case Calendar.HOUR_OF_DAY:
                    picker.setMinValue(0);
                    picker.setMaxValue(23);
                    break;
                default:
                    picker.setMinValue(0);
                    picker.setMaxValue(59);
                    break;
            }
            // Calendar 的月份从 0 开始，界面上从 1 开始
            picker.setValue(calendar.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            pickers[i] = picker;
            layout.addView(picker);
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            layout.addView(label);
        }
        // 年或月变化时，日的最大值跟着这个月的天数走
        NumberPicker.OnValueChangeListener dayUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (pickers[2] != null) {
                    pickers[2].setMaxValue(read(pickers).getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            }
        };
        if (pickers[0] != null) {
            pickers[0].setOnValueChangedListener(dayUpdater);
        }
        if (pickers[1] != null) {
            pickers[1].setOnValueChangedListener(dayUpdater);
        }
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        // Passes the picker's own column layout as v, whereas the library passes
                        // the view given to show(View), which is null when plain show() was
                        // called.
                        listener.onTimeSelect(read(pickers).getTime(), layout);
                    }
                })
                .show();
    }

    /**
     * 没显示的列：年月取当前，日取 1，时分秒取 0。
     */
    private static Calendar read(NumberPicker[] pickers) {
        Calendar result = Calendar.getInstance();
        int day = pickers[2] != null ? pickers[2].getValue() : 1;
        result.clear();
        result.set(Calendar.YEAR, pickers[0] != null ? pickers[0].getValue() : Calendar.getInstance().get(Calendar.YEAR));
        result.set(Calendar.MONTH, pickers[1] != null ? pickers[1].getValue() - 1 : Calendar.getInstance().get(Calendar.MONTH));
        result.set(Calendar.DAY_OF_MONTH, Math.min(day, result.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < FIELDS.length; i++) {
            result.set(FIELDS[i], pickers[i] != null ? pickers[i].getValue() : 0);
        }
        return result;
    }
}
