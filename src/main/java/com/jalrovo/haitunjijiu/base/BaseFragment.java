/*
 * Base for fragments, offering the same refresh, dialog, toast and visibility helpers as
 * BaseActivity. onCreateView calls initToolBar first and then inflates getLayoutId without
 * attaching it. Next it binds ButterKnife to the inflated view and stores the host activity as
 * context along with the saved state. Finally it runs initView and initEvent. Unlike BaseActivity,
 * it does no login check and no ActivityStack bookkeeping.
 */
package com.jalrovo.haitunjijiu.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.jalrovo.haitunjijiu.utils.GpsUtil;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class BaseFragment extends Fragment {
    /**
     * A single Toast is reused, so repeated messages replace the visible text.
     */
    Toast toast = null;
    protected String TAG;
    protected Context mContext;
    protected ProgressDialog waitingDialog;
    private GetRefreshLayout getRefreshLayout;
    private RefreshLayout refreshLayouts;

    /**
     * Uses getContext(), so it must be called while the fragment is attached, for example from
     * initView.
     */
    protected void initRefreshLayout(RefreshLayout refreshLayout, boolean over) {
        this.refreshLayouts = refreshLayout;
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableLoadMore(over);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (Tool.isNetworkConnected(getContext())) {
                    // The callback must be registered through setGetRefreshLayout before the first
                    // pull; the network check uses the attached context.
                    getRefreshLayout.setOnRefreshListener();
                } else {
                    toast("无网络");
                    // Stopping the animation right away keeps the header from spinning when no
                    // request was made.
                    finishRefresh();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (Tool.isNetworkConnected(getContext())) {
                    getRefreshLayout.setOnLoadMoreListener();
                } else {
                    toast("无网络");
                    finishLoadMore();
                }
            }
        });
    }

    /**
     * 打开GPS
     */
    public void openGPS() {
        if (!GpsUtil.isOPen(getContext())) {
            toast("请打开GPS后使用！");
            GpsUtil.opGPS(getContext());
        }
    }

    /**
     * Does nothing until initRefreshLayout has stored a layout.
     */
    protected void finishRefresh() {
        if (refreshLayouts != null) {
            refreshLayouts.finishRefresh();
        }
    }

    protected void finishLoadMore() {
        if (refreshLayouts != null) {
            refreshLayouts.finishLoadMore();
        }
    }

    /**
     * 刷新接口
     */
    public interface GetRefreshLayout {
        void setOnRefreshListener();

        void setOnLoadMoreListener();
    }

    protected void setGetRefreshLayout(GetRefreshLayout getRefreshLayout) {
        this.getRefreshLayout = getRefreshLayout;
    }

    protected void showWaitingDialog(String msg) {
        // One dialog is reused, so overlapping calls show the same dialog. disWaitingDialog needs
        // this method to have run first.
        if (waitingDialog == null) {
            // The dialog is bound to the host activity that was current at the first call.
            waitingDialog = new ProgressDialog(getActivity());
        }
        waitingDialog.setMessage(msg);

        waitingDialog.show();
    }

    protected void disWaitingDialog() {
        waitingDialog.dismiss();
    }

    /**
     * Saved state from the latest onCreateView; null when the fragment is created fresh.
     */
    Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the layout is inflated and bound, so toolbar setup cannot rely on this
        // fragment's ButterKnife fields.
        initToolBar();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding targets the inflated view, because the fragment's own view is not yet set at
        // this point.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        this.bundle = savedInstanceState;
        initView();
        initEvent();
        // TAG names the host activity, not the fragment, and is assigned after initView and
        // initEvent, so it is null inside them.
        TAG = getActivity().getLocalClassName() + "：";
        return view;
    }

    /**
     * 获取保存的数据
     *
     * @return
     */
    public Bundle getSavedInstanceState() {
        // Returns null until onCreateView has run.
        return bundle;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 显示Toast提示
     */
    public void toast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public void initStar() {
    }

    public abstract int getLayoutId();

    public abstract void initToolBar();

    public abstract void initView();

    public abstract void initEvent();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home/up closes the whole host activity, not just this fragment.
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 将View设置为gone
     *
     * @param views
     */

    protected void gone(View... views) {
        // Null arrays and null views are ignored.
        if (null != views && views.length > 0) {
            for (View view : views) {
                if (null != view) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }


    protected void visible(View... views) {
        if (null != views && views.length > 0) {
            for (View view : views) {
                if (null != view) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
