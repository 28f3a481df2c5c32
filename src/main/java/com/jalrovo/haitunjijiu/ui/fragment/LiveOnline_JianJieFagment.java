package com.jalrovo.haitunjijiu.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.base.BaseFragment;

public class LiveOnline_JianJieFagment extends BaseFragment {
    String text;
    public LiveOnline_JianJieFagment() {
    }

    public LiveOnline_JianJieFagment(String text){
        // Kept in the arguments, so a fragment the system recreates has the text too.
        Bundle bundle = new Bundle();
        bundle.putString("str", text);
        setArguments(bundle);
    }
    @BindView(R.id.liveonline_text_jianjie)
    TextView textView;

    /**
     * Keeps the text in the arguments, and shows it at once while the view is bound; otherwise
     * initView shows it.
     */
    public void setTextView(String text){
        getArguments().putString("str", text);
        if (textView != null) {
            textView.setText(text);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_liveonline_jianjie;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {
        // Shows the text handed to the constructor, or the last one set through setTextView.
        text = getArguments().getString("str");
        textView.setText(text);
    }

    @Override
    public void initEvent() {

    }
}
