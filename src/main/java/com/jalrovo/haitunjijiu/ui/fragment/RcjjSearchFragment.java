/*
 * A search screen with one box, a clear icon (butCha), a heading (dataName) and one list. With the
 * box empty, getSearch loads a list of titles. Tapping a title writes it into the box, and the
 * TextWatcher then sends it to getdaysosinfo. Each successful reply builds a fresh adapter, so the
 * list switches between titles and results. Clearing the box, by the icon or by deleting text,
 * runs getSearch again and restores the default heading. onResume repeats the current query.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.Daysosinfo;
import com.jalrovo.haitunjijiu.bean.GetdaysostitlelistBean;
import com.jalrovo.haitunjijiu.ui.adapter.RcjjSearchRecylerViewAdapter;
import com.jalrovo.haitunjijiu.utils.Tool;

public class RcjjSearchFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.fragment_rcjjsearch_image_cha)
    ImageView butCha;
    @BindView(R.id.fragment_rcjjsearch_ed_search)
    EditText mSearchView;
    @BindView(R.id.fragment_rcjjsearch_recy_changjianwenti)
    RecyclerView recyclerChangjianwenti;
    /**
     * The heading above the list. getdaysosinfo sets it from the query, and setAdaapter sets it
     * back to the string resource.
     */
    @BindView(R.id.item_rcjjsearch_data_name)
    TextView dataName;
    /**
     * Replaced by a new instance on each successful reply. This first one, made in initView with
     * false, has no data until getSearch's reply arrives.
     */
    RcjjSearchRecylerViewAdapter rcjjSearchRecylerViewAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_rcjjsearch;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {
        butCha.setOnClickListener(this);
        // Starts hidden because the box starts empty. onTextChanged shows or hides it from then
        // on.
        butCha.setVisibility(View.GONE);
        edTextChangedListener();
        rcjjSearchRecylerViewAdapter = new RcjjSearchRecylerViewAdapter(getContext(), false);
        recyclerChangjianwenti.setAdapter(rcjjSearchRecylerViewAdapter);
        recyclerChangjianwenti.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // A tapped entry's text goes into the box, which fires onTextChanged and so runs the query
        // without any further step.
        rcjjSearchRecylerViewAdapter.setGetText(new RcjjSearchRecylerViewAdapter.GetText() {
            @Override
            public void getText(String s) {
                mSearchView.setText(s);
            }
        });


        getSearch();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_rcjjsearch_image_cha:
                // Clearing the text also reaches onTextChanged with length 0, which hides butCha.
                mSearchView.setText("");
                setAdaapter();
                break;
        }
    }

    public void setAdaapter() {
        getSearch();
        // The heading changes at once, while the list changes only when getSearch's reply comes
        // back.
        dataName.setText(Tool.getString(getContext(),R.string.rcjjsearch_text_search));
    }

    public void edTextChangedListener() {
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit that leaves text sends a query. Typing "ab" sends "a", then "ab"; a
                // reply for "a" that arrives once the box holds "ab" is dropped in getdaysosinfo.
                if (s.length() > 0) {
                    butCha.setVisibility(View.VISIBLE);
                    getdaysosinfo(mSearchView.getText().toString());
                } else {
                    butCha.setVisibility(View.GONE);
                    setAdaapter();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSearchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Enter (on its key down) searches again, even though typing has already searched;
                // an empty box only shows a toast. Returning false leaves the key to the EditText's
                // own handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Tool.noJianPan(RcjjSearchFragment.this);
                    if (!mSearchView.getText().toString().isEmpty()) {
                        getdaysosinfo(mSearchView.getText().toString());
                    } else {
                        toast("搜索内容不能为空！");
                    }
                }
                return false;
            }
        });
    }

    /**
     * The reply is shown only while the box still holds s, so a late reply to an older query does
     * not replace a newer one; the heading is built from the box text.
     */
    public void getdaysosinfo(String s) {
        DataManager.getInstance().getdaysosinfo(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                if (!s.equals(mSearchView.getText().toString())) {
                    return;
                }
                Daysosinfo daysosinfo = (Daysosinfo) o;
                if (daysosinfo == null) {
                    toast("服务器异常");
                } else {
                    // "Y" marks success. Any other code shows the server's own msg, and the
                    // current list stays.
                    if (daysosinfo.getCode().equals("Y")) {
                        dataName.setText("问题：" + mSearchView.getText().toString());
                        // The result adapter is built with true and filled through setData(true,
                        // ...). No GetText listener is set on it, so tapping a result does not
                        // write into the box.
                        rcjjSearchRecylerViewAdapter = new RcjjSearchRecylerViewAdapter(getContext(), true);
                        recyclerChangjianwenti.setAdapter(rcjjSearchRecylerViewAdapter);
                        recyclerChangjianwenti.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                        rcjjSearchRecylerViewAdapter.setData(true, daysosinfo);
                    } else {
                        toast(daysosinfo.getMsg());
                    }
                }
            }
        }, getContext(), ""), s, AppLication.getSignlnBean().data.getTel(), AppLication.getSignlnBean().getToken());
    }


    /**
     * Nothing changes when the reply is null, is not "Y" or has no entries, so the adapter already
     * shown stays in place.
     */
    public void getSearch() {
        DataManager.getInstance().getdaysostitlelist(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetdaysostitlelistBean getdaysostitlelistBean = (GetdaysostitlelistBean) o;
                if (getdaysostitlelistBean != null) {
                    if (getdaysostitlelistBean.getCode().equals("Y")) {
                        if (getdaysostitlelistBean.data != null && getdaysostitlelistBean.data.size() > 0) {
                            rcjjSearchRecylerViewAdapter = new RcjjSearchRecylerViewAdapter(getContext(), true);
                            recyclerChangjianwenti.setAdapter(rcjjSearchRecylerViewAdapter);
                            rcjjSearchRecylerViewAdapter.setData(false, getdaysostitlelistBean);
                            recyclerChangjianwenti.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                            // Each new adapter starts without a listener, so tap-to-fill has to be
                            // registered again here.
                            rcjjSearchRecylerViewAdapter.setGetText(new RcjjSearchRecylerViewAdapter.GetText() {
                                @Override
                                public void getText(String s) {
                                    mSearchView.setText(s);
                                }
                            });
                        }
                    }
                }
            }
        }, getContext(), ""));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning to the screen with text in the box fetches fresh results for it. An empty box
        // keeps whatever list was last loaded.
        if (!mSearchView.getText().toString().isEmpty()) {
            getdaysosinfo(mSearchView.getText().toString());
        }
    }
}
