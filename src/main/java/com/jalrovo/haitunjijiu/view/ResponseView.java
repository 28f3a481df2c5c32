/*
 * Drives the response panel of a help call. It fills the time and source labels, shows a
 * one-column list fed by a response-message bean, and animates a bottom area when shown or hidden.
 * A button opens a video session for the stored call id. setData relies on initEvent having
 * already created the adapter. The button uses whatever id setCallmsgid last stored.
 */
package com.jalrovo.haitunjijiu.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseViewUtils;
import com.jalrovo.haitunjijiu.bean.GetrespmsgListBean;
import com.jalrovo.haitunjijiu.ui.activity.MyCallHuiYiActivity;
import com.jalrovo.haitunjijiu.ui.adapter.RespnoseRecylerViewAdapter;
import com.jalrovo.haitunjijiu.utils.AinmationUtils;
import com.jalrovo.haitunjijiu.utils.MapUiUtils;

public class ResponseView extends BaseViewUtils implements View.OnClickListener {

    /**
     * Stays 0 until setCallmsgid is called, and is passed on as a decimal string when the video
     * button is pressed.
     */
    private    int callmsgid;
    public ResponseView(Context context, View view, MapUiUtils mapUiUtils) {
        super(context, view, mapUiUtils);
    }
    private TextView responseTime,responseLy;
    private LinearLayout but_opVideo;
    private RecyclerView   recyclerView;
    private RelativeLayout bottmoView;
    private RespnoseRecylerViewAdapter respnoseRecylerViewAdapter;
    @Override
    public void init(View view) {
        responseTime= view.findViewById(R.id.fragment_item_yjhj_respnose_time);
        responseLy= view.findViewById(R.id.fragment_item_yjhj_respnose_ly);
        but_opVideo= view.findViewById(R.id.fragment_item_yjhj_respnose_btn_opVideo);
        recyclerView= view. findViewById(R.id.fragment_item_yjhj_respnose_recy);
        bottmoView= view.findViewById(R.id.fragment_item_yjhj_respnose_btn_bottom);
    }

    @Override
    public void initEvent() {
        respnoseRecylerViewAdapter=new RespnoseRecylerViewAdapter(context,0,mapUiUtils);
        recyclerView.setAdapter(respnoseRecylerViewAdapter);
        // A GridLayoutManager with span count 1 lays items out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(context,1));
        but_opVideo.setOnClickListener(this);
    }
    public void setVDataiew(String time,String source){
        // Longer strings keep only their last 9 characters: "abcdefghijkl" (length 12) becomes
        // substring(3,12) = "defghijkl". Strings of 8 or fewer characters pass unchanged. A null
        // time throws NullPointerException here.
        if (time.length()>8){
            time= time.substring(time.length()-9,time.length());
        }
          // Both labels get a fixed prefix before the value; source is shown exactly as given.
          responseTime.setText("呼救时间:"+time);
          responseLy.setText("呼救来源:"+source);
    }

    public void setCallmsgid(int callmsgid) {
        this.callmsgid = callmsgid;
    }

    public void setData(GetrespmsgListBean data){
        respnoseRecylerViewAdapter.setData(data);
    }
    @Override
    public void showView() {
        super.showView();
        // The base class show logic runs first, then the bottom panel animates in; gnoeView
        // mirrors this with the hide animation.
        AinmationUtils.showbottomAinm(bottmoView);
    }
    @Override
    public void gnoeView() {
        super.gnoeView();
        AinmationUtils.disbottomAinm(bottmoView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fragment_item_yjhj_respnose_btn_opVideo:
                //开启视频会话
                AppLication.helpID=AppLication.getSignlnBean().data.getId();
                MyCallHuiYiActivity.startActivity(context,callmsgid+"");
                break;
        }
    }
}
