package com.jalrovo.haitunjijiu.ui.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.base.BaseFragment;

public class LiveOnline_JianJieFagment extends BaseFragment {
    String str;
    public LiveOnline_JianJieFagment(String s){
        str = s;
    }
    @BindView(R.id.liveonline_text_jianjie)
    TextView textView;

    /**
     * Only usable while the view is bound; before binding or after unbind, textView is null.
     */
    public void setTextView(String s){
        textView.setText(s);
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
        // Shows the text handed to the constructor.
        String s = str;
        textView.setText(s);
    }

    @Override
    public void initEvent() {

    }
}
