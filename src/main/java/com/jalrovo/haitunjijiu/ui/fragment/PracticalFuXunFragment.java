/*
 * Shows a calendar with a Sunday-first weekday header and, below it, a list of bookable entries
 * for the chosen date. Changes reported by the calendar's listener, attached in onResume, format
 * the date, update the year.month header and call upData, which fetches the list and hands it to
 * PracticalFxAdapter. The arrow buttons page the calendar and tapping the header returns to today,
 * while the list is reloaded only through that listener. When the adapter reports a click, the
 * host PracticalActivity is refreshed too, so the fragment must be hosted by that activity.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.GetmypxyylistBean;
import com.jalrovo.haitunjijiu.ui.activity.PracticalActivity;
import com.jalrovo.haitunjijiu.ui.adapter.PracticalFxAdapter;
import com.jalrovo.haitunjijiu.view.MyLnnerPainter;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

/**
 * 志愿服训
 */

public class PracticalFuXunFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.fragment_practical_btn_qian)
    ImageView btnQian;
    @BindView(R.id.fragment_practical_btn_hou)
    ImageView btnHou;
    @BindView(R.id.fragment_practical_text_time)
    TextView textTime;
    @BindView(R.id.fragment_practical_rec_time)
    GridView recTime;
    @BindView(R.id.fragment_practical_recyclerView2)
    RecyclerView recyclerView;
    /**
     * Weekday header labels, Sunday first, shown one per cell in recTime through a plain
     * ArrayAdapter.
     */
    String[] times = {"日", "一", "二", "三", "四", "五", "六"};
    MyLnnerPainter myLnnerPainter;
    PracticalFxAdapter practicalFxAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_practical_fuxun;
    }

    @Override
    public void initToolBar() {

    }
    int index=0;
    @Override
    public void initView() {
        // The host, also for a fragment the system recreates.
        practicalActivity = (PracticalActivity) getActivity();
        ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.me_simple_list_item, times);
        recTime.setAdapter(adapter);
        // The painter is given the calendar it draws for and is then installed on that same
        // calendar.
        myLnnerPainter = new MyLnnerPainter(getContext(), miui10Calendar);
        miui10Calendar.setCalendarPainter(myLnnerPainter);
        practicalFxAdapter = new PracticalFxAdapter(getContext());
        recyclerView.setAdapter(practicalFxAdapter);
        // A one-column vertical grid, which lays the entries out as a plain list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void initEvent() {
        btnQian.setOnClickListener(this);
        btnHou.setOnClickListener(this);
        textTime.setOnClickListener(this);
        // The first request goes out here with an empty date, before any calendar change has
        // produced a formatted one.
        upData("");
         practicalFxAdapter.setGetOnClickListener(new PracticalFxAdapter.GetOnClickListener() {
             @Override
             public void getOnClickListener() {
                 // This also refreshes the hosting activity.
                 practicalActivity.upData();//主页也刷新
             }
         });
    }

    @Override
    public void onResume() {
        super.onResume();
        upDataTime();
    }

    PracticalActivity practicalActivity;

    /**
     * No-argument form for the system to recreate the fragment; initView sets the host from
     * getActivity either way, and that cast throws if the host is not a PracticalActivity.
     */
    public PracticalFuXunFragment() {
    }

    public PracticalFuXunFragment(PracticalActivity practicalActivity) {
        this.practicalActivity = practicalActivity;
    }

    /**
     * Guards against a calendar that is not bound yet; onResume calls this on every resume,
     * setting the listener again each time.
     */
    public void upDataTime() {
        if (miui10Calendar != null) {
            miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
                @Override
                public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior) {
                // Month is padded to two digits and day is not: month 3, day 7 gives yyyy-03-7 for
                // the query, while the header shows yyyy.3 built from the listener's own year and
                // month.
                String paddedMonth = localDate.getMonthOfYear()<10?"0"+localDate.getMonthOfYear():localDate.getMonthOfYear()+"";
                    String time = localDate.getYear() + "-" + paddedMonth+ "-" + localDate.getDayOfMonth();//时间查询
                    textTime.setText(year + "." + month);
                    upData(time);

                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // None of these cases loads data; they only move the calendar, and the listener from
        // upDataTime reloads when it reports the change.
        switch (v.getId()) {
            case R.id.fragment_practical_btn_qian:
                miui10Calendar.toLastPager();
                break;
            case R.id.fragment_practical_btn_hou:
                miui10Calendar.toNextPager();
                break;
            case R.id.fragment_practical_text_time:
                miui10Calendar.toToday();
                break;
        }
    }

    /**
     * A "Y" reply goes to the adapter even when its data is null, and then a toast says nothing is
     * available; other codes show the server message, a null reply is ignored, and a network error
     * shows a generic toast. The adapter check skips replies that arrive while no adapter exists.
     */
    public void upData(String time) {
        DataManager.getInstance().getpxyylist(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetmypxyylistBean getmypxyylistBean = (GetmypxyylistBean) o;
                if (getmypxyylistBean != null) {
                    if (getmypxyylistBean.getCode().equals("Y")) {
                        if (practicalFxAdapter != null) {
                            practicalFxAdapter.upData(getmypxyylistBean);
                            if(getmypxyylistBean.data==null){
                                toast("当前时间没有可预约信息");
                            }
                        }
                    } else {
                        toast(getmypxyylistBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toast("服务器异常");
            }
        }, getContext(), ""), time, 2);
    }



}
