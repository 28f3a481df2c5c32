/*
 * Fragment where the user edits contacts as rows of name and phone fields in a RecyclerView.
 * initEvent attaches the adapter, sets both button listeners and loads saved contacts from
 * DataManager.getMyContacts into the adapter. Each button handler rebuilds the shared
 * contactsBeans list through getEditTextText, which reads the EditText values straight out of the
 * attached row views. The upid_but_up button passes that list to MyDialogUtils.showContactsDiglog.
 * The upid_but_add_ed button passes it to the adapter's addItem and then empties it.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.ContactsBean;
import com.jalrovo.haitunjijiu.ui.adapter.MyContactsRecylerViewAdapter;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyContactsActivity extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.contacts_recy)
    RecyclerView recyclerView;
    @BindView(R.id.upid_but_up)
    Button butUp;
    @BindView(R.id.upid_but_add_ed)
    Button butAdd;
    MyContactsRecylerViewAdapter myContactsRecylerViewAdapter;
    /**
     * Shared scratch list: getEditTextText fills it and the click handler that called it reads it,
     * and each handler clears it before filling.
     */
    List<ContactsBean.DataDTO> contactsBeans = new ArrayList<>();

    ContactsBean mycontactsBean;

    @Override
    public void initView() {
        myContactsRecylerViewAdapter = new MyContactsRecylerViewAdapter(getContext());
        mycontactsBean = new ContactsBean();
    }

    @Override
    public void initEvent() {
        // The adapter is attached here rather than in initView, so it must exist before initEvent
        // runs, which initView ensures.
        recyclerView.setAdapter(myContactsRecylerViewAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        butUp.setOnClickListener(this);
        butAdd.setOnClickListener(this);
        // The fetch is started last, after the listeners are set; its rows are the views
        // getEditTextText later reads.
        getContacts();
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upid_but_up:
                // The rows are read into contactsBeans, and that list is what the dialog receives.
                // Cleared first, so a save after a cancelled dialog does not send the rows twice.
                contactsBeans.clear();
                getEditTextText();
                MyDialogUtils.showContactsDiglog(getContext(), contactsBeans);
                break;
            case R.id.upid_but_add_ed:
                contactsBeans.clear();
                getEditTextText();
                Log.d("联系人", contactsBeans.size() + "");
                myContactsRecylerViewAdapter.addItem(contactsBeans);
                // Emptied after addItem so the list is empty again between clicks.
                contactsBeans.clear();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts;
    }


    public void getContacts() {
        // This request uses the signed-in user's id and token, where the other list screens pass
        // tel and token.
        DataManager.getInstance().getMyContacts(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object object) {
                ContactsBean contactsBean = (ContactsBean) object;
                // A null data list gets a toast asking for at least one entry; the code check
                // below still runs on its own.
                if (contactsBean != null) {
                    if (contactsBean.getData() == null) {
                        toast("请最少设置一条");
                    }
                }
                // Only code "Y" updates the adapter; any other code or a null response is dropped
                // without a message.
                if (contactsBean != null) {
                    if (contactsBean.getCode().equals("Y")) {
                        myContactsRecylerViewAdapter.setData(contactsBean.getData());
                    }
                }

            }
        }, getContext(), "获取中..."), AppLication.getSignlnBean().data.getId(), AppLication.getSignlnBean().getToken());
    }


    /**
     * Builds one DataDTO per row by reading two EditTexts. It follows RelativeLayout, then its
     * first LinearLayout, then child container number column, then that container's second child.
     * The row layout must keep exactly this nesting, or the casts fail.
     */
    public void getEditTextText() {
        // Fields per row: column 0 is read as the name and column 1 as the phone.
        int MAXNUM = 2;
        // fieldIndex runs on across rows and is never reset, so its parity follows the column: row
        // 0 gives 0 and 1, row 1 gives 2 and 3; even values set the name and odd values set the
        // tel. This pairing depends on MAXNUM being even.
        int fieldIndex = 0;
        for (int position = 0; position < myContactsRecylerViewAdapter.getItemNum(); position++) {
            // getChildAt indexes the RecyclerView's attached children, so every one of getItemNum
            // rows has to be laid out; the layout keeps the list in a scroll view at its full
            // height, so all rows are attached in order.
            RelativeLayout rl = (RelativeLayout) recyclerView.getChildAt(position);
            ContactsBean.DataDTO contactsBean = new ContactsBean.DataDTO();
            // 通过一个内部for循环对RelativeLayout布局里的子元素获值
            for (int column = 0; column < MAXNUM; column++) {
                // 因为RL中只有一个LL，所以可以这样取
                LinearLayout ll = (LinearLayout) rl.getChildAt(0);
                // 获取转递container
                LinearLayout container = (LinearLayout) ll.getChildAt(column);
                // 获取转递editText 值
                EditText et = (EditText) container.getChildAt(1);
                Log.d(TAG, "getEditTextText: " + et.getText().toString());
                if (fieldIndex % 2 != 0) {
                    contactsBean.setTel(et.getText().toString());
                } else {
                    contactsBean.setName(et.getText().toString());
                }
                fieldIndex++;
            }
            // Rows with an empty name are skipped even if a phone was typed; getName is not null
            // here because setName always ran for column 0.
            if (!contactsBean.getName().isEmpty())
                contactsBeans.add(contactsBean);
        }
    }

    /**
     * Shows a one-page NewbieGuide overlay that highlights the RecyclerView, using
     * activity_contacts as the page layout and guide1 as the label.
     */
    public void addNewbieGuide() {
        NewbieGuide.with(this)
                .setLabel("guide1")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(recyclerView)
                        .setLayoutRes(R.layout.activity_contacts))
                .show();
    }




}
