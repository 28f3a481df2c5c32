/*
 * Shows a one-column vertical list in a PracticalScAdapter, filled from one of two server requests
 * that the isWode flag selects. The flag is stored in the fragment arguments. initView reads it
 * back and builds the adapter, and initEvent then calls upData to fetch. In the non-isWode mode,
 * initEvent also forwards the adapter's click callback to the host activity's upData. A response
 * with code "Y" is handed to the adapter together with 1 or 2 depending on the mode, and request
 * errors show a toast.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.GetmypxyyjllistBean;
import com.jalrovo.haitunjijiu.bean.GetmypxyylistBean;
import com.jalrovo.haitunjijiu.ui.activity.PracticalActivity;
import com.jalrovo.haitunjijiu.ui.adapter.PracticalScAdapter;

public class PracticalShiCaoFragment extends BaseFragment {

    @BindView(R.id.fragment_practical_shicao_rec)
    RecyclerView recyclerView;
    PracticalActivity practicalActivity;
    private PracticalScAdapter practicalScAdapter;
    /**
     * Starts false and is always reassigned in initView from the arguments, so the constructor
     * value only matters through the Bundle.
     */
    private boolean isWode = false;

    /**
     * Used when the system recreates the fragment; in that case the host and the flag are restored
     * in initView rather than set here.
     */
    public PracticalShiCaoFragment() {
    }

    public PracticalShiCaoFragment(PracticalActivity practicalActivity,boolean isWode){
        this.practicalActivity = practicalActivity;
        this.isWode = isWode;
        // Kept in the arguments, so a fragment the system recreates has it too.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isWode", isWode);
        setArguments(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_practical_shicao;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {
        // The host and the flag, also for a fragment the system recreates.
        practicalActivity = (PracticalActivity) getActivity();
        // Reads the flag stored by the two-argument constructor.
        isWode = getArguments().getBoolean("isWode");
        // The two branches differ only in the flag passed to the adapter; both use a single-column
        // vertical grid.
        if (isWode){
            practicalScAdapter = new PracticalScAdapter(practicalActivity, true);
            recyclerView.setAdapter(practicalScAdapter);
            GridLayoutManager gridLayoutManager =new GridLayoutManager(getContext(),1);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
        }else {
            practicalScAdapter = new PracticalScAdapter(practicalActivity,false);
            recyclerView.setAdapter(practicalScAdapter);
            GridLayoutManager gridLayoutManager =new GridLayoutManager(getContext(),1);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
        }

    }

    @Override
    public void initEvent() {
        // Fetches before the click listener is set; the adapter already exists from initView, so a
        // fast response still has somewhere to go.
        upData();
        // Only the non-isWode list reports clicks to the host activity, so the activity can
        // refresh after an item is acted on.
        if (!isWode){
            practicalScAdapter.setGetOnClickListener(new PracticalScAdapter.GetOnClickListener() {
                @Override
                public void getOnClickListener() {
                    practicalActivity.upData();
                }
            });
        }
    }

    /**
     * Public so it can be called again for a refresh. It chooses the request by isWode, and each
     * response is dropped unless it is non-null and its code is "Y".
     */
    public void upData(){
        if (isWode){
            DataManager.getInstance().getmypxyyjllist(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                @Override
                public void onNext(Object o) {
                    GetmypxyyjllistBean getmypxyyjllistBean = (GetmypxyyjllistBean) o;
                    if (getmypxyyjllistBean!=null&&getmypxyyjllistBean.getCode().equals("Y")){
                        if (practicalScAdapter!=null){
                            // The 2 tells the adapter this data is a GetmypxyyjllistBean, which
                            // pairs with the isWode adapter.
                            practicalScAdapter.upData(getmypxyyjllistBean,2);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The base subscriber's error handling runs first, then the fixed server-error
                    // toast.
                    super.onError(e);
                    toast("服务器异常");
                }
            }, getContext(),""));
        }else {
            DataManager.getInstance().getpxyylist(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                @Override
                public void onNext(Object o) {
                    GetmypxyylistBean getmypxyylistBean = (GetmypxyylistBean) o;
                    // 页面还没创建时(PracticalActivity 首次 onResume 就刷新)列表还没有
                    if (getmypxyylistBean!=null&&getmypxyylistBean.getCode().equals("Y")&&practicalScAdapter!=null){
                        // The 1 marks the GetmypxyylistBean data of the non-isWode list.
                        practicalScAdapter.upData(getmypxyylistBean,1);

                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    toast("服务器异常");
                }
            }, getContext(),""), "",1);
        }

    }
}
