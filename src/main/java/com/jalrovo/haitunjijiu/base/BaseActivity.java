/*
 * Base for portrait screens that share one setup sequence, refresh-layout wiring, dialogs, toasts
 * and a login check. onCreate calls the subclass hooks in a fixed order: initStar before the
 * layout is set, initToolBar after ButterKnife binding, then initView and initEvent once the
 * context and screen size are stored. On every resume it asks the server for user info using the
 * cached login bean, and it opens a login-expired dialog when the reply code is "L", unless a
 * subclass has called setDl(false). Each instance is pushed onto ActivityStack on create and
 * popped on destroy.
 */
package com.jalrovo.haitunjijiu.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.bean.InfoBean;
import com.jalrovo.haitunjijiu.utils.ActivityStack;
import com.jalrovo.haitunjijiu.utils.GpsUtil;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class BaseActivity extends AppCompatActivity {
    protected String TAG;
    public Toolbar mCommonToolbar;
    protected ProgressDialog waitingDialog;
    protected Context mContext;
    /**
     * Screen height and width in pixels, read once in onCreate.
     */
    private int zmGao;
    private int zmKuan;

    /**
     * Controls whether onResume runs the login check; true by default.
     */
    private boolean isDL = true;
    /**
     * One Toast is reused, so a new message replaces the text of the one on screen instead of
     * queueing behind it.
     */
    Toast toast = null;
    /**
     * Subclass callbacks for pull-to-refresh and load-more, set through setGetRefreshLayout.
     */
    private GetRefreshLayout getRefreshLayout;
    private RefreshLayout refreshLayouts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 竖屏

        //无标题栏

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs before setContentView; supportRequestWindowFeature above must also come first,
        // because window features cannot be requested once content is set.
        initStar();
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it must follow setContentView; initToolBar can
        // then use the bound views.
        ButterKnife.bind(this);
        initToolBar();
        onCJZT();
        ActivityStack.getScreenManager().pushActivity(this);
        // mContext and TAG are assigned only after initToolBar and onCJZT, so those hooks see them
        // as null; TAG is still null during initView and initEvent too.
        mContext = this;
        Display display = getWindowManager().getDefaultDisplay();

        Point point = new Point();
        display.getSize(point);

        // For a 1080x1920 portrait screen this gives zmGao 1920 and zmKuan 1080.
        zmGao = point.y;
        zmKuan = point.x;

        initView();
        initEvent();
        TAG = getLocalClassName() + "：";
    }

    //刷新控件
    protected void initRefreshLayout(RefreshLayout refreshLayout, boolean over) {
        // Kept so that finishRefresh and finishLoadMore can stop this layout's animations.
        this.refreshLayouts = refreshLayout;
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // The over flag decides whether load-more is offered at all.
        refreshLayout.setEnableLoadMore(over);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (Tool.isNetworkConnected(BaseActivity.this)) {
                    // setGetRefreshLayout must have been called before the user pulls, because
                    // this calls the stored callback directly.
                    getRefreshLayout.setOnRefreshListener();
                } else {
                    toast("无网络");
                    // Without a network the animation is stopped at once, so the header does not
                    // keep spinning.
                    finishRefresh();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (Tool.isNetworkConnected(BaseActivity.this)) {
                    getRefreshLayout.setOnLoadMoreListener();
                } else {
                    toast("无网络");
                    finishLoadMore( );
                }
            }
        });
    }

    protected void finishRefresh() {
        // Does nothing until initRefreshLayout has stored a layout.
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

    /**
     * 打开GPS
     */
    public void openGPS() {
        if (!GpsUtil.isOPen(this)) {
            toast("请打开GPS后使用！");
            GpsUtil.opGPS(this);
        }
    }


    protected int getZmGao() {
        return zmGao;
    }

    protected int getZmKuan() {
        return zmKuan;
    }

    /**
     * setContentView之前调用
     */
    public void initStar() {
    }

    /**
     * 弹窗
     *
     * @param msg 内容
     */
    protected void showWaitingDialog(String msg) {
        // Each call builds a new dialog and overwrites the field, so disWaitingDialog dismisses
        // only the latest one.
        waitingDialog = new ProgressDialog(this);
        waitingDialog.setMessage(msg);
        waitingDialog.show();
    }

    /**
     * 消失弹窗
     */
    protected void disWaitingDialog() {
        // Requires showWaitingDialog to have run first, because waitingDialog is null before that.
        waitingDialog.dismiss();
    }

    /**
     * 显示简单弹窗
     *
     * @param msg
     */
    protected void showMsgDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示：");
        TextView textView = new TextView(this);
        textView.setText(msg);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        builder.setView(textView);
        builder.show();
    }

    /**
     * 初始化view
     */
    public abstract void initView();

    public abstract int getLayoutId();

    public abstract void initToolBar();

    public abstract void initEvent();

    @Override
    protected void onResume() {
        super.onResume();
        //登陆状态检测

        if (!isDL) {
            return;
        }

        // The empty message passed below means ProgressSubscriber shows no progress dialog, and
        // the adapter's empty onError leaves failures silent apart from ProgressSubscriber's
        // network toasts.
        DataManager.getInstance().getInfo(new ProgressSubscriber<InfoBean>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                // The raw adapter type makes onNext receive Object, which is why the result is
                // cast.
                InfoBean infoBean = (InfoBean) o;
                if (infoBean != null) {
                    if (infoBean.getCode().equals("L")) {
                        //登陆状态失效 需要弹窗
                        MyDialogUtils.showDLSXDiglog(BaseActivity.this);
                    }
                }
            }
        }, BaseActivity.this, ""), AppLication.getSignlnBean().data.getId(), AppLication.getSignlnBean().getToken());


    }

    /**
     * Call this before onResume, for example from initView, to turn off the login check for this
     * screen.
     */
    public void setDl(boolean dl) {
        this.isDL = dl;
    }

    protected void onDestroy() {
        // The activity is removed from ActivityStack before the framework tears it down.
        ActivityStack.getScreenManager().popActivity(this);
        super.onDestroy();
    }

    /**
     * 显示Toast提示
     */
    public void toast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up button closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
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
        // Null arrays and null entries are skipped, so callers can pass views that may be absent
        // from a layout.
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

    /**
     * 初始化状态栏
     */
    public void onCJZT() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }
}
