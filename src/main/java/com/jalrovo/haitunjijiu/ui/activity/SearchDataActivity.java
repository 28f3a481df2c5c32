/*
 * Shows a web page in an embedded AgentWeb view. The page is either the online link of a data item
 * passed as a serializable extra, or a plain url extra. For data items, the user can also toggle a
 * collected mark that is saved through DataManager. The static starters fill the intent extras.
 * initToolBar reads title and url, initView builds the web view, sets the mark and loads the page,
 * and initEvent records the view and makes pull-to-refresh reload the same address. The web view
 * follows the activity's lifecycle, and back steps through web history before the activity closes.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.Daysosinfo;
import com.jalrovo.haitunjijiu.bean.MACBean;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.jalrovo.haitunjijiu.view.TopMenuHeader;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SearchDataActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.searchdata_webview)
    CoordinatorLayout agentWebParent;
    AgentWeb agentWeb;
    @BindView(R.id.searchdata_but_biaoji)
    LinearLayout butCollection;
    //数据详情对应的实体
    Daysosinfo.DataDTO dataDTO;
    String title;
    @BindView(R.id.searchdata_but_biaoji_text)
    TextView biaojiText;


    /**
     * Used only when no dataDTO extra was given; it is read in initToolBar, so initView's fallback
     * load needs initToolBar to have run first.
     */
    String url;
    @BindView(R.id.searchdata_smar)
    RefreshLayout refreshLayout;

    @Override
    public void initToolBar() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        TopMenuHeader bar = UiUtils.showHeader(this, title == null ? "资料详情" : title);
        bar.getTopIvRight().setImageResource(R.mipmap.fenxiang);
        // The share icon gets an image and a listener but is hidden here, so its toast is not
        // shown from the header.
        bar.getTopIvRight().setVisibility(View.GONE);
        //分享
        bar.getTopIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toast("分享");
            }
        });

        bar.getTopIvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击返回上一页面而不是退出浏览器
                if (!agentWeb.back()) {
                    // Reached only when back() reports there was no earlier page to return to.
                    finish();
                }
            }
        });

    }

    @Override
    public void initView() {

        AgentWebConfig.clearDiskCache(this);//清掉之前的缓存
        initRefreshLayout(refreshLayout, false);//不需要加载功能
        butCollection.setOnClickListener(this);

        // Null when the activity was opened through the title-and-url starters; that null picks
        // the url branch everywhere below and hides the mark button.
        dataDTO = (Daysosinfo.DataDTO) getIntent().getSerializableExtra("dataDTO");
        // No address is given here; the real page is loaded with loadUrl at the end of this
        // method, once the source is known.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(agentWebParent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(null);


        if (dataDTO != null) {
            butCollection.setVisibility(View.VISIBLE);
            // An issave of "1" shows the item as already collected, and any other value shows it
            // uncollected; getIssave() is expected to be non-null here.
            if (dataDTO.getIssave().equals("1")) {
                butCollection.setSelected(true);
            } else {
                butCollection.setSelected(false);
            }
        } else {
            butCollection.setVisibility(View.GONE);
        }

        //设置初始显示标记的文字
        if (butCollection.isSelected()) {
            biaojiText.setText(Tool.getString(this, R.string.rcjjsearch_text_ybiaoji));
        } else {
            biaojiText.setText(Tool.getString(this, R.string.rcjjsearch_text_biaoji));
        }


//        加载数据
        if (dataDTO != null) {
            Log.d("网页", dataDTO.getOnlinelink());
            agentWeb.getWebCreator().getWebView().loadUrl(dataDTO.getOnlinelink());
        } else {
            Log.d("网页", url);
            agentWeb.getWebCreator().getWebView().loadUrl(url);

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The web view pauses and resumes with the activity.
        agentWeb.getWebLifeCycle().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        agentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is torn down after the activity's own onDestroy.
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void initEvent() {

        //保存查看信息
        if (dataDTO != null) {

            // Records that this item was viewed; the reply is ignored and the progress message is
            // empty. The phone number and token come from the signed-in user held by AppLication,
            // so a user must be signed in, and dataDTO must already be set by initView.
            DataManager.getInstance().savereadinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
                @Override
                public void onNext(Object o) {
                }
            }, this, ""), AppLication.getSignlnBean().data.getTel(), dataDTO.getId(), AppLication.getSignlnBean().getToken());

        }

        // Reloads the same address that initView chose, then ends the refresh indicator at once,
        // without waiting for the page to finish loading.
        setGetRefreshLayout(new GetRefreshLayout() {
            @Override
            public void setOnRefreshListener() {
                if (dataDTO != null) {
                    agentWeb.getWebCreator().getWebView().loadUrl(dataDTO.getOnlinelink());
                } else {
                    agentWeb.getWebCreator().getWebView().loadUrl(url);
                }
                finishRefresh();
            }

            // Left empty because initView set up the refresh layout with loading turned off.
            @Override
            public void setOnLoadMoreListener() {

            }
        });
    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_searchdata;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //支持返回上一页面
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            // True means AgentWeb consumed the key, for example a back press with web history
            // left; otherwise the activity's default handling runs.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the page for a data item; title stays null, so the header shows the default text, and
     * the link and collected state come from the DTO.
     */
    public static void starActivity(Context context, Daysosinfo.DataDTO dataDTO) {
        Intent intent = new Intent(context, SearchDataActivity.class);
        intent.putExtra("dataDTO", dataDTO);
        context.startActivity(intent);
    }


    /**
     * With isTiaoBan, the signed-in user's id number, real name, a fixed workplace text and phone
     * are appended as query parameters, with the text values passed through Tool.cnToUnicode. A
     * url without "?" gets "?CardNumber=...", and one that already has "?a=1" gets
     * "&CardNumber=..." instead. Without isTiaoBan, Tool.getUriTail(url) is appended.
     */
    public static void starActivity(Context context, String title, String url,boolean isTiaoBan) {
        if (isTiaoBan) {
            url = (url.contains("?")) ? url + "&" + "CardNumber=" + Tool.cnToUnicode(AppLication.getSignlnBean().data.getIdnumber())
                    + "&" + "UserName=" + Tool.cnToUnicode(AppLication.getSignlnBean().data.getRealname())
                    + "&" + "WorkPlace=" + Tool.cnToUnicode("海豚急救")
                    + "&" + "Phone=" + AppLication.getSignlnBean().data.getTel()
                    : url + "?" + "CardNumber=" + Tool.cnToUnicode(AppLication.getSignlnBean().data.getIdnumber())
                    + "&" + "UserName=" + Tool.cnToUnicode(AppLication.getSignlnBean().data.getRealname())
                    + "&" + "WorkPlace=" + Tool.cnToUnicode("海豚急救")
                    + "&" + "Phone=" + Tool.cnToUnicode(AppLication.getSignlnBean().data.getTel());
        } else {
            url = url + Tool.getUriTail(url);
        }

        Intent intent = new Intent(context, SearchDataActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Like starActivity but passes the url through unchanged.
     */
    public static void starActivity2(Context context, String title, String url) {

        Intent intent = new Intent(context, SearchDataActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.searchdata_but_biaoji) {


            int type;
            // 2 is sent when the item is currently marked and 1 when it is not; the button itself
            // flips only after the server replies.
            if (butCollection.isSelected()) {
                type = 2;
            } else {
                type = 1;
            }

            //网络保存收藏状态
            DataManager.getInstance().savesosinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
                @Override
                public void onNext(Object o) {
                    MACBean macBean = (MACBean) o;
                    // Only a reply whose code is "Y" flips the mark; any other reply leaves the
                    // button and label unchanged and shows nothing.
                    if (macBean != null && macBean.getCode().equals("Y")) {
                        shouCang();
                    }

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On failure the mark is left as it was.
                    toast("错误");
                }
            }, this, "加载中..."), AppLication.getSignlnBean().data.getTel(),
                    dataDTO.getId()
                    , type
                    , AppLication.getSignlnBean().getToken());


        }


    }

    /**
     * Flips the selected state, then sets the toast and label from the new state; it must run only
     * after the server accepted the change, or the screen and server would disagree.
     */
    public void shouCang() {


        if (butCollection.isSelected() == true) {
            butCollection.setSelected(false);
        } else {
            butCollection.setSelected(true);
        }
        if (butCollection.isSelected()) {
            toast("收藏成功");
            biaojiText.setText(Tool.getString(this, R.string.rcjjsearch_text_ybiaoji));
        } else {
            toast("取消成功");
            biaojiText.setText(Tool.getString(this, R.string.rcjjsearch_text_biaoji));
        }
    }
}
