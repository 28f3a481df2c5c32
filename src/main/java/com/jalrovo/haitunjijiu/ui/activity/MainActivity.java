/*
 * Hosts the main screen: a ViewPager2 of five fragments with swiping disabled, switched by a
 * BottomMenu, plus a bound LocationService. The signed-in user's role sets the starting page,
 * whether the bottom menu shows and whether the screen stays on. On every resume, getHjData calls
 * getRecallmsginfo. Its answer moves the pager between page 1 and page 4 through showHjxyTipsView
 * and disHjxyTipsView, which share isXY and viewpageCurrentItem with the bottom-menu handler.
 * initView also checks the app version once and the activity handles exit by double Back.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetrecallmsginfoBean;
import com.jalrovo.haitunjijiu.bean.GetversioninfoBean;
import com.jalrovo.haitunjijiu.service.LocationService;
import com.jalrovo.haitunjijiu.ui.adapter.ViewPagerAdapter;
import com.jalrovo.haitunjijiu.ui.fragment.HaiTunQuanFragment;
import com.jalrovo.haitunjijiu.ui.fragment.HjxyFragment;
import com.jalrovo.haitunjijiu.ui.fragment.Jijiu_HaiTunFragment;
import com.jalrovo.haitunjijiu.ui.fragment.MeFragment;
import com.jalrovo.haitunjijiu.ui.fragment.RcjjFragment;
import com.jalrovo.haitunjijiu.ui.fragment.YjhjFragment;
import com.jalrovo.haitunjijiu.utils.ActivityStack;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.view.BottomMenu;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Holds the "type" extra read in onResume, and is null when the extra is absent.
     */
    String type = "";
    @BindView(R.id.main_bottom_menu)
    View bottom_menu;
    @BindView(R.id.main_viewpagaer)
    public ViewPager2 viewPager2;
    @BindView(R.id.main_rel)
    RelativeLayout mainRel;
    private ViewPagerAdapter adapter;
    private List<Fragment> fragments;
    private BottomMenu bottomMenu;
    private PowerManager.WakeLock wakeLock;
    /**
     * While true, onResume adds FLAG_KEEP_SCREEN_ON and onPause clears it. initView sets it from
     * the role.
     */
    private boolean iswakeLock = true;
    /**
     * The last page index stored by initView, the bottom menu, onResume and the tips methods.
     * showHjxyTipsView and disHjxyTipsView read it to pick the page.
     */
    private int viewpageCurrentItem = 0;
    LocationService.MyBind myBind;
    /**
     * True while the tips view from showHjxyTipsView is shown. During that time, bottom item 1
     * opens page 4 instead of page 1.
     */
    private boolean isXY = false;
    RcjjFragment rcjjFragment;
    HaiTunQuanFragment haiTunQuanFragment;
    YjhjFragment yjhjFragment;
    HjxyFragment hjxyFragment;

    @Override
    public void initToolBar() {

    }


    @Override
    public void initView() {
        viewpageCurrentItem = 0;
        hjxyFragment = new HjxyFragment();
        yjhjFragment = new YjhjFragment();
        // BIND_AUTO_CREATE starts the service if it is not running. The binding lasts until
        // unbindService in onDestroy.
        bindService(new Intent(MainActivity.this, LocationService.class), connection, Service.BIND_AUTO_CREATE);
        bottomMenu = new BottomMenu(bottom_menu, this);
        fragments = new ArrayList<>();
        fragments.add(new RcjjFragment());
        fragments.add(yjhjFragment);
        fragments.add(new Jijiu_HaiTunFragment());
        fragments.add(new MeFragment());
        // hjxyFragment is reassigned here, so the field refers to page 4, not the instance
        // created in the first lines of this method.
        fragments.add(hjxyFragment = new HjxyFragment());
        adapter = new ViewPagerAdapter(this, fragments);
        viewPager2.setAdapter(adapter);
        // With swiping off, pages change only through setCurrentItem calls.
        viewPager2.setUserInputEnabled(false);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainRel.getLayoutParams();

        // Roles "3", "4" and "5" open on page 4 (HjxyFragment, with their 退出 button), hide the
        // bottom menu with no bottom margin, and keep the screen on while resumed. All other roles
        // start on page 0.
        if (AppLication.getSignlnBean().data.getRole().equals("3") || AppLication.getSignlnBean().data.getRole().equals("4") || AppLication.getSignlnBean().data.getRole().equals("5")) {
            // 记下当前页，showHjxyTipsView 切页时才留在第4页
            viewpageCurrentItem = 4;
            viewPager2.setCurrentItem(4, false);
            layoutParams.bottomMargin = 0;
            bottom_menu.setVisibility(View.GONE);
            iswakeLock = true;
        } else {
            // viewpageCurrentItem was just reset to 0, so all other roles open on page 0.
            viewPager2.setCurrentItem(viewpageCurrentItem, false);
            iswakeLock = false;
        }
        // Applies the margin change. For other roles, the params are set back unchanged.
        mainRel.setLayoutParams(layoutParams);
        Tool.isGrantExternalRW(this);
        // 角色3、4、5以外且未填写姓名时，进入个人资料页
        if (!(AppLication.getSignlnBean().data.getRole().equals("3") || AppLication.getSignlnBean().data.getRole().equals("4") || AppLication.getSignlnBean().data.getRole().equals("5"))
                && (AppLication.getSignlnBean().data.getRealname() == null || AppLication.getSignlnBean().data.getRealname().equals(""))) {
            Intent intent = new Intent(this, UpDatePersonalActivity.class);
            startActivity(intent);
        }
        // Logs only whether getRongtoken returns non-null, never the token itself.
        Log.d("ImUtils", "IMToken loaded: " + (Tool.getToken(this).data.getRongtoken() != null));

        // The version check runs once per initView call; see UpApp.
        UpApp();
    }

    @Override
    public void initEvent() {
        bottomMenuOnClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: the first Back at time t shows the toast and stores t. A second Back before
            // t + 2000 ms clears every activity in ActivityStack, while one at t + 2500 ms shows
            // the toast again. Both paths return true, so Back never reaches the default handler.
            if ((System.currentTimeMillis() - exitTime) > 2000) {// 如果两次按键时间间隔大于2秒，则不退出
                toast("再按一次退出程序");
                exitTime = System.currentTimeMillis();// 更新exitTime
            } else {
                ActivityStack.getScreenManager().clearAllActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void bottomMenuOnClick() {
        bottomMenu.setBottomonclick(new BottomMenu.bottomOnClick() {
            @Override
            public void bottomOnClick(int position) {
                // Bottom item 1 goes to page 1 normally and to page 4 while isXY is set, and the
                // page it goes to is stored in viewpageCurrentItem. Every other position goes
                // straight to the page with the same index.
                if (position == 1) {
                    if (!isXY) {
                        position = 1;
                    } else {
                        position = 4;
                    }
                }
                viewPager2.setCurrentItem(position, false);
                viewpageCurrentItem = position;
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The lock is released only if one exists and the role branch in initView set iswakeLock.
        if (wakeLock != null && iswakeLock) {
            wakeLock.release();
        }

        // Pairs with bindService in initView, so the connection ends with the activity.
        unbindService(connection);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (iswakeLock)
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {

        // The flag is added before super.onResume and cleared in onPause, so the screen is kept on
        // only while this activity is in the foreground.
        if (iswakeLock)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onResume();
        // Runs the status request on each resume, so the page can move between 1 and 4 whenever
        // the user comes back.
        getHjData();
        type = getIntent().getStringExtra("type");
        // The "响应" extra moves to page 4 (HjxyFragment) and marks bottom item 1. This runs on every resume while
        // that extra stays on the intent.
        if (type != null && type.equals("响应")) {
            viewpageCurrentItem = 4;
            viewPager2.setCurrentItem(4, false);
            bottomMenu.setItem(1);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment in the list receives each result, whatever its request code, so each
        // fragment has to check requestCode itself.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Changes the page without updating viewpageCurrentItem, so a later showHjxyTipsView or
     * disHjxyTipsView returns to the last stored page.
     */
    public void setCurrentItem(int i) {
        viewPager2.setCurrentItem(i, false);
    }

    public void UpApp() {
        DataManager.getInstance().getversioninfo(new ProgressSubscriber<GetversioninfoBean>(new SubscriberOnNextListenerInstance<GetversioninfoBean>() {
            @Override
            public void onNext(GetversioninfoBean bean) {
                if (bean == null) {
                    return;
                }
                if (bean.getCode().equals("Y")) {
                    boolean isqz = false;
                    // isqz becomes true only for "Y", and it is passed to the dialog as the last
                    // argument.
                    if (bean.data.getIsqz().equals("Y")) {
                        isqz = true;
                    }
                    // Any difference from the local version name shows the dialog, whether the
                    // server's version is older or newer. The strings are compared as text, not as
                    // numbers.
                    if (!Tool.getVerName(MainActivity.this).equals(bean.data.getVercode())) {
                        MyDialogUtils.showUpApp(MainActivity.this, bean.data.getVfiles(), bean.data.getVermsg(), bean.data.getVerurl(), bean.data.getVercode(), isqz);
                    }
                }

            }
        }, this, ""), AppLication.getSignlnBean().getToken());
    }

    FragmentActivity context = this;
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is used as LocationService.MyBind. An exception from setLocation is
            // printed and the activity carries on.
            myBind = (LocationService.MyBind) service;
            try {

                myBind.setLocation();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void showHjxyTipsView() {

        // While AppLication.isHJ is set, nothing changes: neither the tips view nor the page.
        if (AppLication.isHJ) {
            return;
        }
        bottomMenu.showHjxyTipsView();
        // Only the first call while isXY is false moves the page. For example, with
        // viewpageCurrentItem at 1, the pager moves to page 4 and isXY turns true, so a second
        // call leaves the page as it is. Any other page is selected again unchanged.
        if (!isXY) {
            if (viewpageCurrentItem == 1) {
                viewpageCurrentItem = 4;
            }
            viewPager2.setCurrentItem(viewpageCurrentItem, false);
            isXY = !isXY;
        }


    }

    /**
     * Reverse of showHjxyTipsView. Page 4 returns to page 1 only when isXY was set and the bottom
     * menu shows (roles 3, 4 and 5 have page 4 alone), so repeated calls change nothing.
     */
    public void disHjxyTipsView() {
        bottomMenu.disHjxyTipsView();
        if (isXY) {
            if (viewpageCurrentItem == 4 && bottom_menu.getVisibility() == View.VISIBLE) {
                viewpageCurrentItem = 1;
            }
            viewPager2.setCurrentItem(viewpageCurrentItem, false);
            isXY = !isXY;
        }


    }

    public void getHjData() {
        // Without a network connection the request is skipped, and the current page and tips stay
        // as they were.
        if (!Tool.isNetworkConnected(this)) {
            return;
        }
        DataManager.getInstance().getRecallmsginfo(new ProgressSubscriber<GetrecallmsginfoBean>(new SubscriberOnNextListenerInstance<GetrecallmsginfoBean>() {
            @Override
            public void onNext(GetrecallmsginfoBean bean) {
                // A missing bean or data, a code other than "Y" and a request error all end in
                // disHjxyTipsView. Only a "Y" response with data shows the tips.
                if (bean == null || bean.data == null) {
                    disHjxyTipsView();
                    return;
                }
                if (bean.getCode().equals("Y")) {
                    showHjxyTipsView();
                } else {
                    disHjxyTipsView();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                disHjxyTipsView();
            }
        }, this, ""), AppLication.getSignlnBean().data.getTel(), AppLication.getSignlnBean().getToken());
    }
}
