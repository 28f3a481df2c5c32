/*
 * Shows one notice from Intent extras and reports its id to DataManager.updatepxmsg. starActivity
 * puts id, time and msg into the Intent. initView reads them back and shows time in the title view
 * and msg in the body. initEvent then sends the id with an empty onNext.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class NoticeInfoActivity extends BaseActivity
{
    @BindView(R.id.noticeinfo_text_title)
    TextView title;
    @BindView(R.id.noticeinfo_text_msg)
    TextView msg;
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_noticeinfo;
    }

    @Override
    public void initToolBar()
    {
        UiUtils.showHeader(this,"公告详情");
    }
    String id,time,msgs;
    @Override
    public void initView()
    {
        id=getIntent().getStringExtra("id");
        time=getIntent().getStringExtra("time");
        msgs=getIntent().getStringExtra("msg");
        // The title view shows the time extra, not a title.
        title.setText(time);
        msg.setText(msgs);
    }

    @Override
    public void initEvent()
    {

        // Runs after initView has read id; the response is ignored, and if the extra was absent
        // getStringExtra returned null, which is passed on.
        DataManager.getInstance().updatepxmsg(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance()
        {
            @Override
            public void onNext(Object object)
            {
            }
        },this,""),id);
    }
    /**
     * Callers should open this screen through here, because initView reads exactly these three
     * extra keys.
     */
    public static void starActivity(Context context,String id,String time,String msg)
    {
        Intent intent=new Intent(context,NoticeInfoActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("time",time);
        intent.putExtra("msg",msg);
        context.startActivity(intent);
    }
}
