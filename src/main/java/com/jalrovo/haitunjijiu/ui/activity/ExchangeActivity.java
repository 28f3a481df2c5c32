/*
 * Screen that lists exchange records. On every resume it asks DataManager for the record list and
 * hands the result to ExchangeRecyclerViewAdapter. The overridden hooks supply the header, adapter
 * and layout, and initView must have created the adapter before the first reply reaches upData's
 * callback.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetjfdhjllistBean;
import com.jalrovo.haitunjijiu.ui.adapter.ExchangeRecyclerViewAdapter;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class ExchangeActivity extends BaseActivity {

    @BindView(R.id.exchange_rec)
    RecyclerView recyclerView;
    private ExchangeRecyclerViewAdapter exchangeRecyclerViewAdapter;

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this,"商品兑换记录");
    }

    @Override
    public void initView() {
         exchangeRecyclerViewAdapter = new ExchangeRecyclerViewAdapter(this);
         recyclerView.setAdapter(exchangeRecyclerViewAdapter);
         // One span in vertical orientation, so the staggered grid acts as a single-column list.
         recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1  ,StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    public void initEvent() {


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than once in initView, keeps the list current after returning
        // from another screen.
        upData();
    }
    public void upData(){

        DataManager.getInstance().getjfdhjllist(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetjfdhjllistBean getjfdhjllistBean = (GetjfdhjllistBean) o;
                if (getjfdhjllistBean != null) {
                    if (getjfdhjllistBean.getCode().equals("Y")) {
                        if (getjfdhjllistBean.data==null) {
                            toast("当前暂无兑换记录");
                        }
                    } else {
                        toast(getjfdhjllistBean.getMsg());
                    }
                } else {
                    toast("异常");
                }
                // Reached on every onNext outcome, including a null bean or a non-"Y" code, so the
                // adapter receives whatever arrived, null included.
                exchangeRecyclerViewAdapter.upData(getjfdhjllistBean);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only a toast is shown, and the adapter keeps its earlier contents.
                toast("异常，请检查网络！");
            }
        },this,""));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange;
    }
}
