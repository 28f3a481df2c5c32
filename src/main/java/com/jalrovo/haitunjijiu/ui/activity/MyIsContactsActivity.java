/*
 * Fragment that lists, through DataManager.sostellist, the people who have set the current user as
 * their contact. initView attaches the adapter. initEvent registers an UpData callback so the
 * adapter can ask for a reload, and onResume reloads as well. Both paths run the same setData
 * request, whose onNext passes a "Y" response to the adapter and shows a toast otherwise.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.SostellistBean;
import com.jalrovo.haitunjijiu.ui.adapter.MyIsContactsRecylerViewAdapter;

public class MyIsContactsActivity extends BaseFragment
{
    @BindView(R.id.myiscontacts_rec)
    RecyclerView recyclerView;

    MyIsContactsRecylerViewAdapter myIsContactsRecylerViewAdapter;
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_myiscontacts;
    }
    @Override
    public void initToolBar()
    {

    }

    @Override
    public void initView()
    {
        myIsContactsRecylerViewAdapter=new MyIsContactsRecylerViewAdapter(getContext());
        recyclerView.setAdapter(myIsContactsRecylerViewAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
    }

    @Override
    public void initEvent()
    {
        // Whenever the adapter calls upData, the whole list is requested again rather than changed
        // locally.
        myIsContactsRecylerViewAdapter.setUpData(new MyIsContactsRecylerViewAdapter.UpData()
        {
            @Override
            public void upData()
            {
                setData();
            }
        });
    }


    @Override
    public void onResume()
    {
        super.onResume();
        setData();
    }

    public void setData()
    {
        // No tel or token is passed to this request, and the progress text is empty.
        DataManager.getInstance().sostellist(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance()
        {
            @Override
            public void onNext(Object object)
            {
                SostellistBean bean= (SostellistBean) object;
                if (bean!=null)
                {
                    if (bean.getCode().equals("Y"))
                    {
                       myIsContactsRecylerViewAdapter.setData(bean);
                    }else
                    {
                        toast(bean.getMsg());
                    }
                }else
                {
                    // A null response is treated as an empty result, so the toast says nobody has
                    // set you yet rather than showing an error.
                    toast("暂时无人将您设为紧急联系人呢！");
                }

            }

            // Failures arrive here instead of onNext; super.onError runs first, then a
            // server-error toast is shown.
            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                toast("服务器异常");
            }
        },getContext(),""));
    }

}
