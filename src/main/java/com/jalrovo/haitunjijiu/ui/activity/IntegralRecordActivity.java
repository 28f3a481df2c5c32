/*
 * Screen that shows a per-period list and total for the user. initView sets the period label from
 * Tool.getTime(), builds the adapter and loads once. Pull-to-refresh reloads the same period. The
 * picker button lets the user choose another year and month, replaces the shared time field and
 * reloads. upDataJiFen sends the period to DataManager.getuserjfjllist and feeds the reply to both
 * the total TextView and the adapter.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetuserjfjllistBean;
import com.jalrovo.haitunjijiu.ui.adapter.IntegraRecordRecylerViewAdapter;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IntegralRecordActivity extends BaseActivity {

    @BindView(R.id.integrarecord_sma)
    RefreshLayout refreshLayouts;
    @BindView(R.id.integrarecord_text_jifen)
    TextView jifen;
    @BindView(R.id.integrarecord_but)
    LinearLayout but;
    @BindView(R.id.integrarecord_rec)
    RecyclerView recyclerView;
    @BindView(R.id.integrarecord_text_time)
    TextView textTime;
    private IntegraRecordRecylerViewAdapter  integraRecordRecylerViewAdapter;
    /**
     * The period currently shown, shared by the refresh listener and the picker callback. It
     * starts as Tool.getTime() and is replaced by a yyyy-MM string after each pick.
     */
    String time;
    @Override
    public void initToolBar() {
        UiUtils.showHeader(this,"积分记录");
    }

    @Override
    public void initView() {
        initRefreshLayout(refreshLayouts,false);
        time = Tool.getTime();

        textTime.setText(time);
        integraRecordRecylerViewAdapter=new IntegraRecordRecylerViewAdapter(this);
        recyclerView.setAdapter(integraRecordRecylerViewAdapter);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1  ,StaggeredGridLayoutManager.VERTICAL));

        upDataJiFen(time);
    }

    @Override
    public void initEvent() {
        setGetRefreshLayout(new GetRefreshLayout() {
            @Override
            public void setOnRefreshListener() {

                // Reloads the period stored in time, so a refresh after a pick fetches the picked
                // month again rather than the current one.
                upDataJiFen(time);

            }

            @Override
            public void setOnLoadMoreListener() {


            }
        });
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView pvTime = new TimePickerBuilder(IntegralRecordActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        // The picker shows only year and month, and the picked date is formatted
                        // as four-digit year, dash, two-digit month. That string becomes both the
                        // label and the request parameter.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                        time=formatter.format(date);
                        textTime.setText(time);

                        // Reads the value back from the label, which holds the same string just
                        // stored in time.
                        upDataJiFen(textTime.getText().toString());
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})//year and month only
                        .build();
                pvTime.show();

            }
        });
    }

    /**
     * Unlike the other two screens, nothing reloads on resume; data loads only in initView, on
     * refresh, or after a pick.
     */
    @Override
    protected void onResume() {
        super.onResume();



    }

    /**
     * The parameter shadows the field of the same name, and only the argument is sent.
     */
    public void upDataJiFen(String time){

        DataManager.getInstance().getuserjfjllist(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                // Called first so the refresh spinner stops whatever the reply contains.
                finishRefresh();
                GetuserjfjllistBean getuserjfjllistBean=(GetuserjfjllistBean) o;
                if(getuserjfjllistBean!=null){
                    if(getuserjfjllistBean.getCode().equals("Y")){


                        if(getuserjfjllistBean.data==null){
                            toast("暂无数据");
                        }else{
                            jifen.setText(""+getuserjfjllistBean.data.getAlljfinfo().getJfcount());
                        }
                        // Reached on every "Y" reply, including when data is null, so the adapter
                        // also receives beans with no rows.
                        integraRecordRecylerViewAdapter.upData(getuserjfjllistBean);
                    }else{
                        toast(getuserjfjllistBean.getMsg());
                    }

                }

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
              // On failure only the spinner is stopped; the label and list keep their earlier
              // values.
              finishRefresh();
            }
        },this,""),time);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integrarecord;
    }
}
