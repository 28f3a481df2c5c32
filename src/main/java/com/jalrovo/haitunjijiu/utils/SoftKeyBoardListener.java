/*
 * Detects the soft keyboard opening and closing by watching the visible height of the window on
 * every global layout. The first layout sets a baseline height. Later height changes of more than
 * `MIN_KEYBOARD_HEIGHT` pixels are reported as shown or hidden, and then become the new baseline.
 * The anonymous layout listener refers to this instance's fields, so it keeps the instance
 * reachable even though `setListener` does not return it.
 */
package com.jalrovo.haitunjijiu.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：根据DecorView可见区域高度的变化判断
 */
public class SoftKeyBoardListener {
    /**
     * 可见高度变化超过这个值(px)才算键盘弹出或收起
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private View rootView;
    /**
     * 上一次记录的可见高度，0表示还没记录过
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                // `getWindowVisibleDisplayFrame` gives the part of the window not covered by
                // system windows such as the keyboard.
                int visibleHeight = r.height();
                // A zero baseline means no layout has been seen yet, so the first height is only
                // stored.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                //可见高度变小了，键盘弹出
                if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    // The null checks cover layouts that run before `setListener` assigns the
                    // callback.
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                //可见高度变大了，键盘收起
                if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        // The observer is added in the constructor, before the callback is assigned here.
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        //键盘弹出，height为键盘高度
        void keyBoardShow(int height);

        //键盘收起
        void keyBoardHide(int height);
    }
}
