/*
 * Detail page for the show whose id arrives as the "showtimeid" extra. initView builds two tabs:
 * an intro fragment and an IM fragment given the id. getData fetches the show info to fill the
 * title, participant count and intro, and marks it live or recorded. For status "2" it passes "3"
 * to Tool.addSaveuserjfjlinfo and starts the player with true; otherwise it passes "4" and false.
 * A second request, saveshowtimecyinfo, goes out at the same time with an ignored result.
 * Lifecycle callbacks forward pause, resume, release and back presses to the VideoView.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetshowtimeliveinfoBean;
import com.jalrovo.haitunjijiu.ui.adapter.ViewPagerAdapter;
import com.jalrovo.haitunjijiu.ui.fragment.LiveOnline_ImFragment;
import com.jalrovo.haitunjijiu.ui.fragment.LiveOnline_JianJieFagment;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.jalrovo.haitunjijiu.utils.VideoViewUtils;

import java.util.ArrayList;
import java.util.List;

public class liveOnlineActivity extends BaseActivity {

    @BindView(R.id.liveoline_table)
    TabLayout tabLayout;
    @BindView(R.id.liveoline_viewpager)
    ViewPager2 viewPager2;
    @BindView(R.id.liveoline_text_num_canyu)
    TextView textNumCanyu;
    @BindView(R.id.liveoline_videoview)
    VideoView videoView;
    @BindView(R.id.liveoline_text_title)
    TextView textTitle;
    @BindView(R.id.liveoline_but_zhibo)
    LinearLayout butZhiBo;
    @BindView(R.id.liveoline_but_text_zhibo)
    TextView textZhiBo;
    ViewPagerAdapter adapter;
    List<Fragment> fragments;
    /**
     * Tab titles, indexed in the same order as the fragments list.
     */
    private String[] strings = {"直播简介", "在线人数"};
    /**
     * -1 when the extra is missing; that value is still sent to the server and the IM fragment.
     */
    private int showtimeid;
    VideoViewUtils videoViewUtils ;
    /**
     * Kept as a field so the info response can push the description into it.
     */
    private LiveOnline_JianJieFagment liveOnline_jianJieFagment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_liveonline;
    }

    @Override
    public void initView() {
        videoViewUtils = new VideoViewUtils(this,videoView);
        showtimeid = getIntent().getIntExtra("showtimeid", -1);
        fragments = new ArrayList<>();
        liveOnline_jianJieFagment = new LiveOnline_JianJieFagment("直播");
        fragments.add(liveOnline_jianJieFagment);
        fragments.add(new LiveOnline_ImFragment(""+showtimeid));
        adapter = new ViewPagerAdapter(this, fragments);
        viewPager2.setAdapter(adapter);
        viewPager2.setCurrentItem(0);
        // TabLayoutMediator.attach removes existing tabs and creates one per adapter item, so
        // these two tabs are replaced.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // onConfigureTab sets nothing, so titles are assigned after attach; tabs the mediator
        // recreates later would have no titles.
        new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
            }
        }).attach();
        // getTabAt returns non-null here only because the adapter holds exactly two fragments.
        tabLayout.getTabAt(0).setText(strings[0]);
        tabLayout.getTabAt(1).setText(strings[1]);
    }

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this, "直播详情");
    }

    @Override
    public void initEvent() {
       getData();
    }

    /**
     * The two requests are independent; neither waits for the other's response.
     */
    public void getData() {
        DataManager.getInstance().getshowtimeliveinfo(
                new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetshowtimeliveinfoBean getshowtimeliveinfoBean = (GetshowtimeliveinfoBean) o;
                if (getshowtimeliveinfoBean == null) {
                    toast("数据异常！");
                    return;
                }
                if (getshowtimeliveinfoBean.getCode().equals("Y")) {
                    // The intro fragment created in initView receives the description.
                    liveOnline_jianJieFagment.setTextView(getshowtimeliveinfoBean.data.getDescription());
                    textTitle.setText(getshowtimeliveinfoBean.data.getTitle());
                    textNumCanyu.setText("参与人数" + getshowtimeliveinfoBean.data.getCyrs() + "人");
                    // status "2" means live, anything else is a recording
                    if(getshowtimeliveinfoBean.data.getStatus().equals("2")){
                        // Background color and label tell the user whether this is live or a
                        // recording.
                        butZhiBo.setBackground(Tool.getDrawable(getBaseContext(),R.color.me_colorText_fenghong));
                        textZhiBo.setText("直播");
                        Tool.addSaveuserjfjlinfo(liveOnlineActivity.this,"3",""+getshowtimeliveinfoBean.data.getShowtimeid());
                        // The boolean differs by branch: true for status "2", false otherwise.
                        videoViewUtils.starVideoView(getshowtimeliveinfoBean.data.getM3u8(),getshowtimeliveinfoBean.data.getTitle(),true);
                    }else {
                        butZhiBo.setBackground(Tool.getDrawable(getBaseContext(),R.color.me_colorText_lvse));
                        textZhiBo.setText("录播");
                        Tool.addSaveuserjfjlinfo(liveOnlineActivity.this,"4",""+getshowtimeliveinfoBean.data.getShowtimeid());
                        videoViewUtils.starVideoView(getshowtimeliveinfoBean.data.getM3u8(),getshowtimeliveinfoBean.data.getTitle(),false);
                    }
                } else {
                    toast(getshowtimeliveinfoBean.getMsg());
                }
            }
        }, this, "加载中..."), AppLication.getSignlnBean().data.getTel(), showtimeid,AppLication.getSignlnBean().getToken());

        // The response is ignored and the progress text is empty.
        DataManager.getInstance().saveshowtimecyinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
            }
        }, this, ""), ""+showtimeid, AppLication.getSignlnBean().data.getTel(),AppLication.getSignlnBean().getToken());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        // Pausing and resuming track the activity so playback stops while the page is hidden.
        super.onDestroy();
        // The player and its stream are let go with the page.
        videoView.release();
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself (it returns true), the activity stays open.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * The id becomes the "showtimeid" extra read in initView.
     */
    public static void starActivity(Context context, int id) {
        Intent intent = new Intent(context, liveOnlineActivity.class);
        intent.putExtra("showtimeid", id);
        context.startActivity(intent);
    }
}
