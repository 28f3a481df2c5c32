/*
 * Shows a String array in a ListView, one TextView row per element, reusing recycled rows.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovo.haitunjijiu.R;

/**
 * 底部选择弹窗的列表，一行一个字符串
 */
public class ListViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept as passed, not copied; a null array throws at the first getCount call.
     */
    private String[] arr;

    public ListViewAdapter(Context context, String[] arr) {
        this.context = context;
        this.arr = arr;
    }

    @Override
    public int getCount() {
        return arr.length;
    }

    @Override
    public Object getItem(int i) {
        return arr[i];
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids are not stable if the array content changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates only when no recycled row is given; a recycled row keeps its old layout and
        // only its text is reset.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_listview_text, viewGroup, false);
        }
        // Looked up on every call, because no holder caches the TextView.
        TextView textView = view.findViewById(R.id.item_listview_text);
        textView.setText(arr[i]);
        return view;
    }
}
