/*
 * Shows a map with the device location and polls a server about every 20 seconds for a list of
 * items, passing the signed-in user's phone number and token, and shows the items in a horizontal
 * list under the map. initView sets up the map helper, the list adapter that shares it, and the
 * first timer. initEvent routes located addresses into the marquee text. Each fetch either slides
 * the list in and raises the map's bottom edge by 261 dp, or hides the list, drops the margin and
 * clears the map. onResume and onPause start and stop the polling and forward lifecycle calls to
 * the map view.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.TextureMapView;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.GetrecallmsginfoBean;
import com.jalrovo.haitunjijiu.ui.activity.SignInActivity;
import com.jalrovo.haitunjijiu.ui.adapter.HjxyRecylerViewAdapter;
import com.jalrovo.haitunjijiu.utils.AinmationUtils;
import com.jalrovo.haitunjijiu.utils.MapUiUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.view.MarqueeTextView;

public class HjxyFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.fragment_hjxy_mapview)
    TextureMapView mMapView;
    @BindView(R.id.fragment_hjxy_zidongdingwei)
    CardView cardView_zddw;
    @BindView(R.id.fragment_hjxy_text_dingwei)
    MarqueeTextView address;
    @BindView(R.id.fragment_hjxy_response)
    View responseView;
    @BindView(R.id.fragment_item_hjxy_recy_response)
    RecyclerView respnseRecyclerView;
    @BindView(R.id.fragment_hjxy_logo)
    ImageView butLogo;
    @BindView(R.id.fragment_hjxy_but_dingwei)
    CardView butGps;
    @BindView(R.id.fragment_hjxy_but_shuaxin)
    CardView butMapShuaxin;
    @BindView(R.id.fragment_hjxy_but_tuichu)
    TextView butTuiChu;
    /**
     * Map helper built in initView; the same instance is handed to the list adapter, so both act
     * on one map.
     */
    MapUiUtils mapUiUtils;
    CountDownTimer countDownTimer;
    HjxyRecylerViewAdapter hjxyRecylerViewAdapter;
    /**
     * Last reply whose code was "Y" with non-null data; replaced on each such fetch and left as is
     * when a fetch fails or returns nothing.
     */
    GetrecallmsginfoBean getrecallmsginfo;
    /**
     * Item count of the last successful fetch; starts at 0.
     */
    int num = 0;
    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_hjxy;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {

        mapUiUtils = new MapUiUtils(getContext(), butGps);
        // The map view gets the saved state so it can restore itself after the fragment is
        // recreated.
        mapUiUtils.initMapVeiw(mMapView, getSavedInstanceState(), 15);

        hjxyRecylerViewAdapter = new HjxyRecylerViewAdapter(getActivity().getSupportFragmentManager(), getContext(), mapUiUtils);

        respnseRecyclerView.setAdapter(hjxyRecylerViewAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        respnseRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts the first 20 s timer; onResume replaces it with a fresh one.
        statrTime();
        // The logout button is made visible only for role "3", "4" or "5"; for any other role it
        // keeps the visibility the layout gives it.
        if (AppLication.getSignlnBean().data.getRole().equals("3") || AppLication.getSignlnBean().data.getRole().equals("4") || AppLication.getSignlnBean().data.getRole().equals("5")) {
            butTuiChu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initEvent() {
        Tool.isDingwei(getContext());
        // Each location the helper reports replaces the marquee text with that location's address;
        // map touches are ignored.
        mapUiUtils.setAmapLocaton(new MapUiUtils.getAmapLocation() {
            @Override
            public void getAmapLocation(AMapLocation location) {
                address.setText(location.getAddress());
            }

            @Override
            public void getOnTouch() {
            }
        });
        butTuiChu.setOnClickListener(this);
        butMapShuaxin.setOnClickListener(this);
    }

    /**
     * Builds a 20 s timer whose 1 s ticks do nothing; when it ends it fetches, cancels itself and
     * starts a new timer, so a fetch runs about every 20 s. Each restart overwrites
     * countDownTimer, which is why onPause and onDestroy can stop the chain by cancelling only the
     * current one.
     */
    public void statrTime() {
        countDownTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                getHjData();
                cancel();
                statrTime();
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the polling so no timer fires after the fragment is gone.
        countDownTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view belongs to the fragment's view, so it is destroyed with the view and not
        // with the fragment.
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches at once on resume, without waiting for the first 20 s tick, and starts the
        // 20 s polling again that onPause stopped (in place of the timer initView started).
        getHjData();
        countDownTimer.cancel();
        statrTime();
        mMapView.onResume();
        mapUiUtils.setMyLocationStyle();
        openGPS();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops polling while the fragment is not in front; onResume starts it again.
        countDownTimer.cancel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view add its own state to the bundle that later comes back through
        // getSavedInstanceState.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_hjxy_but_shuaxin:
                getHjData();
                break;
            case R.id.fragment_hjxy_but_tuichu:
                // Deletes the stored token, opens the sign-in screen and finishes the host
                // activity so going back does not return here.
                Tool.delToken(getActivity());
                startActivity(new Intent(getActivity(), SignInActivity.class));
                getActivity().finish();
                break;
        }
    }

    public void getHjData() {
        // With no network nothing is sent or changed, so the list and map keep their last state.
        if (!Tool.isNetworkConnected(getContext())) {

        } else {
            DataManager.getInstance().getRecallmsginfo(
                    new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                        @Override
                        public void onNext(Object o) {
                            GetrecallmsginfoBean getrecallmsginfoBean = (GetrecallmsginfoBean) o;
                            // A null body, null data or a code other than "Y" counts as no items.
                            // Example: code "N" while the list is showing slides the list out,
                            // hides the refresh button, sets the map's bottom margin back to 0 dp,
                            // empties the adapter and clears the map; if the list is already
                            // hidden nothing happens.
                            if (getrecallmsginfoBean == null || getrecallmsginfoBean.data == null || !getrecallmsginfoBean.getCode().equals("Y")) {
                                if (respnseRecyclerView.getVisibility() == View.VISIBLE) {
                                    AinmationUtils.disbottomAinm(respnseRecyclerView);
                                    butMapShuaxin.setVisibility(View.GONE);
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();
                                    layoutParams.bottomMargin = Tool.dip2px(getContext(), 0);
                                    mMapView.setLayoutParams(layoutParams);
                                    hjxyRecylerViewAdapter.setData(null);
                                    mapUiUtils.clearMap();
                                }
                            } else {
                                getrecallmsginfo = getrecallmsginfoBean;
                                // The list slides in, the refresh button appears and the map's
                                // bottom margin grows to 261 dp only when the list is hidden, so
                                // later polls that return items just swap the data.
                                if (respnseRecyclerView.getVisibility() == View.GONE) {
                                    AinmationUtils.showbottomAinm(respnseRecyclerView);
                                    butMapShuaxin.setVisibility(View.VISIBLE);
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();
                                    layoutParams.bottomMargin = Tool.dip2px(getContext(), 261);
                                    mMapView.setLayoutParams(layoutParams);
                                }
                                num = getrecallmsginfo.data.size();
                                hjxyRecylerViewAdapter.setData(getrecallmsginfo);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                            // On a failed request the map is cleared every time, but the list is
                            // collapsed the same way as for an empty reply only when it is
                            // showing.
                            mapUiUtils.clearMap();
                            if (respnseRecyclerView.getVisibility() == View.VISIBLE) {
                                AinmationUtils.disbottomAinm(respnseRecyclerView);
                                butMapShuaxin.setVisibility(View.GONE);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();
                                layoutParams.bottomMargin = Tool.dip2px(getContext(), 0);
                                mMapView.setLayoutParams(layoutParams);
                                hjxyRecylerViewAdapter.setData(null);
                            }
                        }
                    }, getActivity(), "")
                    , AppLication.getSignlnBean().data.getTel(), AppLication.getSignlnBean().getToken());
        }
    }
}
