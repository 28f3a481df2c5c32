/*
 * Screen with two modes chosen by the "type" extra. Mode 0 has the user pick an album image,
 * uploads it, then submits the returned file id with uploadjhy. Any other mode hides the picker
 * and submits the typed name and number with newapplyvolunteer. The picker's result reaches
 * onActivityResult, which refills selectLis; upId later turns that list into upload files. Either
 * path closes the screen once the server answers with code "Y".
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetequinfoBean;
import com.jalrovo.haitunjijiu.bean.GetmypxyylistBean;
import com.jalrovo.haitunjijiu.bean.UpImageBean;
import com.jalrovo.haitunjijiu.utils.AlbumUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpIdActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.upid_but_up_add)
    Button but_up;
    @BindView(R.id.upid_name)
    EditText edName;
    @BindView(R.id.upid_num)
    EditText edNum;
    @BindView(R.id.upid_addimage)
    ImageView addImage;
    @BindView(R.id.upid_text_add)
    TextView upid_text_add;

    private File pathPort;
    private File pathEmblem;
    /**
     * Media chosen in the album; replaced on each successful pick and read by upId when building
     * the upload.
     */
    List<LocalMedia> selectLis;
    /**
     * Rebuilt from selectLis on every upId call, so a retry does not upload earlier files twice.
     */
    List<File> files = new ArrayList<>();
    /**
     * 0 selects image-upload mode and any other value selects name/number mode; stays 0 when the
     * extra is absent.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upid;
    }

    @Override
    public void initView() {
        selectLis = new ArrayList<>();
        // Relies on initToolBar having already read the extra; until then type holds Java's
        // default 0 and the image-upload layout is shown.
        if(type ==0){
            edName.setVisibility(View.GONE);
            edNum.setVisibility(View.GONE);
        }else {
            upid_text_add.setVisibility(View.GONE);
            addImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void initToolBar() {
        // A missing "type" extra yields 0, the image-upload mode.
        type = getIntent().getIntExtra("type",0);
        if (type == 0){
            UiUtils.showHeader(this,"上传救护员证书");
        }else {
            UiUtils.showHeader(this,"申请成为银海豚");
        }
    }

    @Override
    public void initEvent() {
        but_up.setOnClickListener(this);
        addImage.setOnClickListener(this);
    }

    /**
     * pos must be a valid index into selectLis, otherwise ArrayList throws
     * IndexOutOfBoundsException.
     */
    public void delSelectLis(int pos) {
        selectLis.remove(pos);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upid_but_up_add:
                // The single submit button runs a different flow per mode.
                if(type == 0) {
                    upId();
                }else {
                   upIDs();
                }
                break;
            case R.id.upid_addimage:
                // The chosen media come back through onActivityResult, not as a return value here.
                AlbumUtils.openAlbum(this, selectLis, 1);
                break;
        }
    }

    /**
     * First of two chained requests: the image upload's onNext starts upImage with the server's
     * file id, so the second request runs only after a successful upload.
     */
    public void upId() {
        if (files != null) {
            files.clear();
        }
        // Stops before any request when nothing was picked.
        if (selectLis.size() == 0){
            toast("志愿者图片不能为空！");
            return;
        }
        for (LocalMedia localMedia:selectLis){
            // Uploads from the real file path, while the preview in onActivityResult loads the
            // path via a Uri.
            File file = new File(localMedia.getRealPath());
            files.add(file);
        }
        DataManager.getInstance().upImage(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                UpImageBean upImageBean = (UpImageBean) o;
                if(upImageBean==null){
                    toast("上传图片失败拉，请重试");
                    return;
                }
                if (upImageBean.getCode().equals("Y")) {
                    // Only the id of the first returned item is sent on, matching the one image
                    // this screen submits.
                    upImage("" + upImageBean.data.get(0).getId() );
                } else {
                    toast(upImageBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e(TAG, "onError: "+e.toString() );
                toast("上传图片失败拉，请重试");
            }
        }, this, "上传图片中..."), Tool.filesToMultipartBodyParts(files), AppLication.getSignlnBean().getToken());
    }

    /**
     * Second step of mode 0; success tells the user and finishes the activity, and a non-"Y" code
     * shows the server's message.
     */
    public void upImage(String fileid) {
        DataManager.getInstance().uploadjhy(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetmypxyylistBean getmypxyylistBean = (GetmypxyylistBean) o;
                if(getmypxyylistBean==null){
                    toast("提交失败，请重试");
                    return;
                }
                if (getmypxyylistBean.getCode().equals("Y")) {
                    toast("上传成功，去申请银海豚吧！");
                    finish();
                } else {
                    toast(getmypxyylistBean.getMsg());
                }
            }
        }, this, "上传中..."), fileid);
    }
    /**
     * Validation uses isEmpty, so a field with only spaces passes. The request sends the signed-in
     * user's phone from AppLication, the name, the number and an empty last argument.
     */
    public void upIDs() {
        if(edName.getText().toString().isEmpty()){
            toast("姓名不能为空！");
            return;
        }
        if(edNum.getText().toString().isEmpty()){
            toast("志愿者证号不能为空！");
            return;
        }
        DataManager.getInstance().newapplyvolunteer(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetequinfoBean getequinfoBean = (GetequinfoBean) o;
                if(getequinfoBean==null){
                    toast("提交失败，请重试");
                    return;
                }
                if (getequinfoBean.getCode().equals("Y")) {
                    toast("申请成功，待审核！");
                    finish();
                } else {
                    toast(getequinfoBean.getMsg());
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toast("提交失败，请重试");
            }
        }, this, "申请中..."), AppLication.getSignlnBean().data.getTel(),edName.getText().toString(),edNum.getText().toString(),"");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker is ignored, so the previous selection and preview stay.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // request code used when the album picker was opened
                case 188:
                    // Clear then addAll replaces the selection instead of appending to it.
                    selectLis.clear();
                    selectLis.addAll(PictureSelector.obtainSelectorList(data));
                    Glide.with(this).load(Uri.parse(selectLis.get(0).getPath())).into(addImage);
                    break;
            }
        }
    }

    /**
     * Callers pass the mode here; it becomes the "type" extra read in initToolBar.
     */
    public static void statrActivity(Context context,int type){
        Intent intent = new Intent(context,UpIdActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
}
