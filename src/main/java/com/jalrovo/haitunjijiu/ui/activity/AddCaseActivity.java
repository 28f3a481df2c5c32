/*
 * Collects a case record (hospital, date, note, images and three yes/no flags) and submits it as a
 * new case or as an update to an existing one. Launch extras choose the mode: type -1 creates a
 * case, and type 1 loads the stored case by hisid through getData and later updates it. A submit
 * runs in this order. isData validates the form and turns the checkboxes into Y/N strings. upImage
 * uploads newly picked images and gathers all image ids. addCase then sends the form. selectLis is
 * the shared image list; picker results, getData and delSelectLis change it, and each change is
 * pushed to mAdapter.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.ArchivalIRecordBean;
import com.jalrovo.haitunjijiu.bean.GetreuserhisinfoBean;
import com.jalrovo.haitunjijiu.bean.UpImageBean;
import com.jalrovo.haitunjijiu.listener.DragListener;
import com.jalrovo.haitunjijiu.ui.adapter.AddCaseRecylerViewAdapte;
import com.jalrovo.haitunjijiu.utils.FullyGridLayoutManager;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DensityUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddCaseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.addcase_recy)
    RecyclerView recyclerView;
    AddCaseRecylerViewAdapte mAdapter;
    @BindView(R.id.addcase_ed_yiyuan)
    EditText yiyuan;
    @BindView(R.id.addcase_text_but_time)
    TextView time;
    @BindView(R.id.addcase_text_time)
    RelativeLayout butTime;
    @BindView(R.id.addcase_ed_msg)
    EditText msg;
    @BindView(R.id.addcase_checkbox_zhiyuanzhe)
    CheckBox zhiyuanzhe;
    @BindView(R.id.addcase_checkbox_shequ)
    CheckBox shequ;
    @BindView(R.id.addcase_checkbox_wuye)
    CheckBox wuye;
    @BindView(R.id.addcase_but_up)
    Button butUp;
    @BindView(R.id.tv_delete_text)
    TextView tvDeleteText;
    /**
     * Files to upload on the current submit; upImage rebuilds this list from selectLis each time
     * it runs.
     */
    List<File> files = new ArrayList<>();
    /**
     * Image ids for the current submit, built up as "id," pieces; the trailing comma is cut off
     * before the ids are sent.
     */
    StringBuffer imageId = new StringBuffer();
    /**
     * Images shown in the grid, in display order. It is created in initView, so it is null until
     * then.
     */
    ArrayList<LocalMedia> selectLis;
    /**
     * is120 and isSostel are never reassigned in this class, so both are always sent as "Y".
     */
    String is120 = "Y";
    /**
     * Only isSostel has a start value here; the other three stay null until isData sets each one
     * to "Y" or "N" from its checkbox.
     */
    String isZhiYuanZhe, isShequ, isWuye, isSostel = "Y";
    /**
     * -1 means create and 1 means update. It is read from the "type" extra in initToolBar.
     */
    int type = -1;
    /**
     * Both come from launch extras; hisid is null when the screen is opened through the
     * one-argument statrActivity.
     */
    String hisid, tel;
    @Override
    public int getLayoutId() {
        return R.layout.activity_addcase;
    }

    @Override
    public void initToolBar() {
        // initView relies on this value. If initView ran before this line, type would still be -1
        // and an existing case would not be loaded.
        type = getIntent().getIntExtra("type", -1);
        // Any value other than -1 gets the edit title, but only 1 loads data or sends an update.
        if (type == -1) {
            UiUtils.showHeader(this, "添加病例");
        } else {
            UiUtils.showHeader(this, "修改病例");
        }

    }

    private boolean isUpward;
    private ItemTouchHelper mItemTouchHelper;
    private DragListener mDragListener;
    private int maxSelectNum = 3;
    private boolean needScaleBig = true;
    private boolean needScaleSmall = true;
    @Override
    public void initView() {
        mAdapter = new AddCaseRecylerViewAdapte(this, 3);
        recyclerView.setAdapter(mAdapter);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false);

        // Three columns to match the layout manager, with 1dp gaps converted to pixels.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 1), false));
        recyclerView.setLayoutManager(manager);
        selectLis = new ArrayList<>();
        tel = getIntent().getStringExtra("tel");
        hisid = getIntent().getStringExtra("hisid");
        // Edit mode only: fills the form from the stored case. The images it adds are appended to
        // the selectLis created just above.
        if (type == 1) {
            getData();
        }
    }

    @Override
    public void initEvent() {
        butTime.setOnClickListener(this);
        butUp.setOnClickListener(this);
    }


    /**
     * Removes the image at a grid position and redraws the grid from the updated list; position
     * must be a valid index into selectLis.
     */
    public void delSelectLis(int position) {
        selectLis.remove(position);
        mAdapter.setData(selectLis);
    }

    /**
     * Fetches the stored case for hisid and copies its fields into the form. Only a response with
     * code "Y" changes anything, and a flag checkbox is only ever checked here, never unchecked.
     */
    public void getData() {
        DataManager.getInstance().getreuserhisinfo(new ProgressSubscriber(new SubscriberOnNextListenerInstance<GetreuserhisinfoBean>() {
            @Override
            public void onNext(GetreuserhisinfoBean getreuserhisinfoBean) {
                if (getreuserhisinfoBean != null) {
                    if (getreuserhisinfoBean.getCode().equals("Y")) {
                        yiyuan.setText(getreuserhisinfoBean.data.getHospital());
                        time.setText(getreuserhisinfoBean.data.getHistime());
                        msg.setText(getreuserhisinfoBean.data.getNote());
                        // spics is a comma-separated list. Each entry becomes a LocalMedia with
                        // only its id (the picture id from pictureid, in the same order) and path
                        // set. The entries are appended to selectLis, not used to replace it.
                        String[] img = getreuserhisinfoBean.data.getSpics().split(",");
                        String[] imgId = getreuserhisinfoBean.data.getPictureid().split(",");
                        for (int i = 0; i < img.length; i++) {
                            LocalMedia localMedia = new LocalMedia();
                            // These entries get a path but no real path, and upImage relies on
                            // that to keep them on the server and send only their ids.
                            localMedia.setId(Long.parseLong(imgId[i]));
                            localMedia.setPath(img[i]);
                            selectLis.add(localMedia);
                        }
                        mAdapter.setData(selectLis);
                        if (getreuserhisinfoBean.data.getVolunteer().equals("Y")) {
                            zhiyuanzhe.setChecked(true);
                        }
                        if (getreuserhisinfoBean.data.getService().equals("Y")) {
                            shequ.setChecked(true);
                        }
                        if (getreuserhisinfoBean.data.getWuye().equals("Y")) {
                            wuye.setChecked(true);
                        }
                    }
                }
            }
        }, this, ""), hisid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker leaves the selection as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The picker's list replaces the whole selection instead of being appended to
                    // it.
                    selectLis.clear();
                    selectLis.addAll(PictureSelector.obtainSelectorList(data));
                    mAdapter.setData(selectLis);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addcase_text_time:
                Tool.noJianPan(this);
                TimePickerView timeDaoView = new TimePickerBuilder(AddCaseActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Stored as year-month-day text. isData only checks that this text is not
                        // empty, and addCase sends it as it is.
                        time.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                    }
                }).build();
                timeDaoView.show();
                break;

            case R.id.addcase_but_up:
                isData();
                break;
        }
    }


    /**
     * Uploads every selected image from its real path (images already on the server only add their
     * ids). It then joins the ids with commas and passes them to addCase.
     */
    public void upImage() {
        // Cleared so that a repeat submit does not upload earlier files or send earlier ids a
        // second time.
        if (files != null) {
            files.clear();
        }
        imageId.setLength(0);
        if (selectLis.size() == 0) {
            toast("病例图片不能为空！");
            return;
        }
        for (LocalMedia media : selectLis) {
            // 修改时带出的原有图片已在服务器上，没有本地路径：不再上传，只带上它的图片 id
            if (media.getRealPath() == null) {
                imageId.append(media.getId() + ",");
                continue;
            }
            File file = new File(media.getRealPath());
            files.add(file);
        }
        // When every image is already on the server, nothing is uploaded and the ids go straight
        // to addCase. Example: server images 12 and 15 give "12,15,", which is cut to "12,15".
        if (files.isEmpty()) {
            addCase(imageId.toString().substring(0, imageId.toString().length() - 1));
            return;
        }
        // Uploads all new files in one multipart request with the signed-in user's token.
        DataManager.getInstance().upImage(new ProgressSubscriber(new SubscriberOnNextListenerInstance<UpImageBean>() {

            @Override
            public void onNext(UpImageBean response) {
                if (response != null) {
                    if (response.getCode().equals("Y")) {
                        for (UpImageBean.DataDTO datum : response.data) {
                            // Ids returned by the upload are appended after the server-held ids
                            // gathered above. Example: kept image 12 plus uploads returning 30 and
                            // 31 give "12,30,31,", which is sent as "12,30,31".
                            imageId.append(datum.getId() + ",");
                        }
                        addCase(imageId.toString().substring(0,imageId.toString().length()-1));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e(TAG, "onError: " + e.toString());
                toast("出错拉");
            }
        }, AddCaseActivity.this, "上传中..."), Tool.filesToMultipartBodyParts(files), AppLication.getSignlnBean().getToken());
    }

    /**
     * Sends the form with the given comma-joined ids. Type -1 calls addCase to create a case, type
     * 1 calls upCase with hisid to update it, and any other type sends nothing. It reads the Y/N
     * flag fields that isData sets, so it must run after isData. On a "Y" code it shows a success
     * toast and closes the screen.
     */
    public void addCase(String imageIds) {
        if (type == -1) {
            DataManager.getInstance().addCase(new ProgressSubscriber(new SubscriberOnNextListenerInstance<ArchivalIRecordBean>() {

                @Override
                public void onNext(ArchivalIRecordBean addCaseBean) {
                    if (addCaseBean.getCode().equals("Y")) {
                        toast("保存成功！");
                        finish();
                    }
                }
            }, AddCaseActivity.this, "上传中..."), tel, yiyuan.getText().toString(), imageIds, time.getText().toString(), msg.getText().toString(),
                    is120, isZhiYuanZhe, isWuye, isSostel, isShequ,
                    AppLication.getSignlnBean().getToken());
        } else if (type == 1) {
            DataManager.getInstance().upCase(new ProgressSubscriber(new SubscriberOnNextListenerInstance<ArchivalIRecordBean>() {

                @Override
                public void onNext(ArchivalIRecordBean addCaseBean) {
                    if (addCaseBean.getCode().equals("Y")) {
                        toast("保存成功！");
                        finish();
                    }
                }
            }, AddCaseActivity.this, "上传中..."), tel, yiyuan.getText().toString(), imageIds, time.getText().toString(), msg.getText().toString(),
                    hisid, is120, isZhiYuanZhe, isWuye, isSostel, isShequ,
                    AppLication.getSignlnBean().getToken());
        }


    }


    /**
     * Checks hospital, date, note and images in that order and stops at the first empty one with a
     * toast. Only when all four pass are the checkboxes turned into "Y"/"N" strings and upImage
     * started.
     */
    public void isData() {
        if (yiyuan.getText().toString().isEmpty()) {
            toast("医院不能为空！");
            return;
        }
        if (time.getText().toString().isEmpty()) {
            toast("病例时间不能为空！");
            return;
        }
        if (msg.getText().toString().isEmpty()) {
            toast("备注描述不能为空！");
            return;
        }

        if (selectLis.size() == 0) {
            toast("病例图片不能为空！");
            return;
        }
        if (zhiyuanzhe.isChecked()) {
            isZhiYuanZhe = "Y";
        } else isZhiYuanZhe = "N";
        if (wuye.isChecked()) {
            isWuye = "Y";
        } else isWuye = "N";
        if (shequ.isChecked()) {
            isShequ = "Y";
        } else isShequ = "N";
        upImage();
    }

    /**
     * Opens the form in create mode: with no type extra, type reads as -1, and hisid is null.
     */
    public static void statrActivity(Context context, String tel) {
        Intent intent = new Intent(context, AddCaseActivity.class);
        intent.putExtra("tel", tel);
        context.startActivity(intent);
    }

    /**
     * Opens the form with an explicit type; pass 1 together with the case's hisid to edit an
     * existing case.
     */
    public static void statrActivity(Context context,String tel, String hisid, int type) {
        Intent intent = new Intent(context, AddCaseActivity.class);
        intent.putExtra("tel", tel);
        intent.putExtra("hisid", hisid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
