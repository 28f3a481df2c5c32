/*
 * Lets the user long-press a picture in the picture grid, drag it to reorder, and drop it on a
 * delete strip to remove it. A long-click listener on the adapter starts the drag through an
 * `ItemTouchHelper`. The helper's callback reorders the adapter's list while the item moves, and
 * tracks whether the dragged item's bottom has reached the strip. It also deletes the item on
 * release. The callback keeps `dragHolder` and `isInDelete` between the select, draw and release
 * calls. A `DragListener` turns those state changes into the strip's text, alpha and visibility.
 */
package com.jalrovo.haitunjijiu.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.listener.DragListener;
import com.jalrovo.haitunjijiu.listener.OnItemLongClickListener;
import com.jalrovo.haitunjijiu.ui.adapter.AddCaseRecylerViewAdapte;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 图片列表长按拖动排序，拖到底部删除区域松手即删除
 */
public class RecyclerViewsetAttachTo {

    /**
     * @param recyclerView 图片列表
     * @param mAdapter     图片适配器(最后一格是添加按钮，不能拖动)
     * @param tvDeleteText 删除区域，拖动时显示
     * @param activity     拖动开始时收起键盘，免得挡住删除区域
     */
    public static void setAttachToRecyclerView(RecyclerView recyclerView, AddCaseRecylerViewAdapte mAdapter,
                                               TextView tvDeleteText, Activity activity) {
        // Both delete-state branches leave the strip visible. Only `dragState(false)` hides it, so
        // when a drag ends `deleteState(false)` must come first to reset the text while the strip
        // is still shown.
        DragListener mDragListener = new DragListener() {
            @Override
            public void dragState(boolean isStart) {
                if (isStart) {
                    tvDeleteText.setText("拖动到此处删除");
                    tvDeleteText.setAlpha(0.8f);
                    tvDeleteText.setVisibility(View.VISIBLE);
                } else {
                    tvDeleteText.setVisibility(View.GONE);
                }
            }

            @Override
            public void deleteState(boolean isDelete) {
                if (isDelete) {
                    tvDeleteText.setText("松手即可删除");
                    tvDeleteText.setAlpha(1f);
                } else {
                    tvDeleteText.setText("拖动到此处删除");
                    tvDeleteText.setAlpha(0.8f);
                }
            }
        };

        // `dragHolder` and `isInDelete` are set when a drag starts, are read by `onChildDraw`, and
        // are cleared on release. Only one drag can be tracked at a time.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            //正在拖动的条目
            private RecyclerView.ViewHolder dragHolder;
            //当前是否在删除区域内
            private boolean isInDelete = false;

            @Override
            public boolean isLongPressDragEnabled() {
                //由适配器的长按事件开始拖动
                return false;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // A holder without a valid position gets -1, which `isPicture` rejects, so it gets
                // no movement flags either.
                if (isPicture(mAdapter, viewHolder.getAbsoluteAdapterPosition())) {
                    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    return makeMovementFlags(dragFlags, 0);
                }
                //添加按钮不能拖动
                return makeMovementFlags(0, 0);
            }

            @Override
            public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current,
                                       @NonNull RecyclerView.ViewHolder target) {
                // Keeps other pictures from swapping places with the add-button cell, which lies
                // past the end of the data list.
                return isPicture(mAdapter, target.getAbsoluteAdapterPosition());
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAbsoluteAdapterPosition();
                int toPosition = target.getAbsoluteAdapterPosition();
                // Checked again here because positions can change between `canDropOver` and
                // `onMove`.
                if (!isPicture(mAdapter, fromPosition) || !isPicture(mAdapter, toPosition)) {
                    return false;
                }
                ArrayList<LocalMedia> data = mAdapter.getData();
                // Adjacent swaps shift the items in between by one instead of just exchanging two
                // entries. For example, moving from 0 to 2 swaps (0,1) and then (1,2), so [A,B,C]
                // becomes [B,C,A].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(data, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(data, i, i - 1);
                    }
                }
                // Only the move is announced, so the dragged view keeps its holder. The full
                // rebind waits until `clearView`.
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // A drag start arrives with a non-null holder. The release arrives as
                // `ACTION_STATE_IDLE`, usually with a null holder, which is why the holder saved
                // here is used later.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                    //开始拖动：放大条目，显示删除区域
                    dragHolder = viewHolder;
                    isInDelete = false;
                    hideKeyboard(activity);
                    // The 1.1 scale marks the lifted item and is undone in `clearView`.
                    viewHolder.itemView.setScaleX(1.1f);
                    viewHolder.itemView.setScaleY(1.1f);
                    mDragListener.dragState(true);
                } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && dragHolder != null) {
                    //松手：在删除区域内就删除该图片
                    if (isInDelete) {
                        // The position is read now because `dragHolder` is cleared a few lines
                        // below, before the posted runnable may run.
                        int position = dragHolder.getAbsoluteAdapterPosition();
                        // The release can arrive while the RecyclerView is laying out. In that
                        // case the delete is posted to run after the layout pass ends.
                        runOutsideLayout(recyclerView, new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.delete(position);
                                //删除后添加按钮可能重新出现，整体刷新保证条目数一致
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    // The fields are reset on every release, so the next drag starts outside the
                    // delete strip.
                    dragHolder = null;
                    isInDelete = false;
                    mDragListener.deleteState(false);
                    mDragListener.dragState(false);
                }
                // The superclass call still runs for both states, so the helper's own select
                // handling is kept.
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // `isCurrentlyActive` is false while a released item animates back. Checking it
                // stops that animation from switching the strip back into delete state.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && isCurrentlyActive && viewHolder == dragHolder) {
                    //条目底部(屏幕坐标)到达删除区域顶部即为进入删除区域
                    int[] recyclerLocation = new int[2];
                    recyclerView.getLocationOnScreen(recyclerLocation);
                    int[] deleteLocation = new int[2];
                    tvDeleteText.getLocationOnScreen(deleteLocation);
                    // The item's screen bottom is the RecyclerView's screen top, plus the item's
                    // bottom inside it, plus the drag offset. For example, 300 + 500 + 400 = 1200,
                    // which is in the strip when the strip's top is at 1150.
                    float itemBottom = recyclerLocation[1] + viewHolder.itemView.getBottom() + dY;
                    // The strip must also be visible, so a hidden strip at a stale position never
                    // counts.
                    boolean inDelete = tvDeleteText.getVisibility() == View.VISIBLE && itemBottom >= deleteLocation[1];
                    // The listener is told only when the state flips, not on every frame of the
                    // drag.
                    if (inDelete != isInDelete) {
                        isInDelete = inDelete;
                        mDragListener.deleteState(inDelete);
                    }
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // The superclass call comes first, then the scale from the drag start is undone on
                // this holder.
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setScaleX(1f);
                viewHolder.itemView.setScaleY(1f);
                //拖动后位置变了，重新绑定让点击(预览、删除)对应新的位置
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        mAdapter.setItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v) {
                //只有图片能拖动，添加按钮不行
                if (isPicture(mAdapter, position)) {
                    mItemTouchHelper.startDrag(holder);
                }
            }
        });
    }

    /**
     * position是已选图片(不是添加按钮)
     */
    private static boolean isPicture(AddCaseRecylerViewAdapte mAdapter, int position) {
        ArrayList<LocalMedia> data = mAdapter.getData();
        // True for 0 to size-1 only. The add cell at size, -1 for a holder with no valid position,
        // and a null list all give false.
        return data != null && position >= 0 && position < data.size();
    }

    /**
     * RecyclerView正在布局时不能改数据，推迟到布局之后
     */
    private static void runOutsideLayout(RecyclerView recyclerView, Runnable runnable) {
        // While a layout is being computed the runnable is posted. Otherwise it runs right away on
        // the calling thread.
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(runnable);
        } else {
            runnable.run();
        }
    }

    private static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
