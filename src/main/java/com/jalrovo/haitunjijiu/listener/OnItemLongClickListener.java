/*
 * Callback interface for a long press on a RecyclerView row; it receives the row's holder, its
 * position and the pressed view.
 */
package com.jalrovo.haitunjijiu.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder , int position, View v);
}
