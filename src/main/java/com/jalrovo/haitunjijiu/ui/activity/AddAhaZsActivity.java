/*
 * Collects a certificate number and one or more certificate images, uploads any local images, then
 * submits the number together with the image ids. Images picked under request code 188 replace
 * selectLis. Images loaded by getImage enter it with no real path and their index as id. upImage
 * validates the input, then splits selectLis into stored ids and local files. It either uploads
 * the files through Tool or submits at once; the Tool callback later joins the stored ids with the
 * new one and calls upData, which closes the screen on a "Y" answer.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetmypxyylistBean;
import com.jalrovo.haitunjijiu.bean.GetreuserahatpinfoBean;
import com.jalrovo.haitunjijiu.ui.adapter.AddCaseRecylerViewAdapte;
import com.jalrovo.haitunjijiu.utils.FullyGridLayoutManager;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddAhaZsActivity extends BaseActivity {

    @BindView(R.id.addaha_zhengshu)
    EditText zhengshu;
    @BindView(R.id.addaha_rec)
    RecyclerView recyclerView;
    @BindView(R.id.addaha_but_up_add)
    Button button;

    AddCaseRecylerViewAdapte mAdapter;
    /**
     * Holds the images shown in the grid, in grid order. delSelectLis removes from it by position.
     */
    ArrayList<LocalMedia> selectLis;

    /**
     * Both are rebuilt on each attempt. imageIds collects ids of already stored images, each
     * followed by a comma, for example "0,1,".
     */
    List<File> files = new ArrayList<>();
    StringBuffer imageIds = new StringBuffer();


    @Override
    public int getLayoutId() {
        return R.layout.activity_addahazs;
    }

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this,"上传AHA证书");
    }

    @Override
    public void initView() {
        selectLis=new ArrayList<>();
        mAdapter=new AddCaseRecylerViewAdapte(this,2);
        recyclerView.setAdapter(mAdapter);
        // A vertical grid of three columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false);
        // The span of 3 matches the column count. The spacing of 2 dp is converted to pixels, and
        // false leaves no spacing at the outer edges.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 2), false));
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void initEvent() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upImage();
            }
        });
    }

    public void upImage(){
        if(files!=null){
            files.clear();
        }
        // Resetting both collections stops a retry after a failed check from sending ids or files
        // twice.
        imageIds.setLength(0);

        if(selectLis.size()==0){
            toast("证书图片至少为一张！");
            return;
        }
        // Numbers shorter than three characters are rejected. For example, "12" fails and "123"
        // passes.
        if(zhengshu.getText().toString().length()<3){
            toast("请正确输入证书编号");
            return;
        }

        //已有的图片记录id，本地图片加入待上传列表
        for(LocalMedia media:selectLis){
            // A null real path marks an image that came from the server through getImage, so its
            // index id is recorded instead of uploading it again. For example, two server images
            // plus one picked photo give imageIds "0,1," and one file.
            if(media.getRealPath()==null){
                imageIds.append(media.getId()+",");
            }else{
                File file = new File(media.getRealPath());
                files.add(file);
            }
        }

        if(files.size()>0){
            // The upload result does not come back here. The new id arrives later through the
            // GetImageID callback registered below.
            Tool.upImage(this,files);
        }else{
            upData(imageIds.toString());
        }

        // The callback prefixes the stored ids. If Tool reports "7" and imageIds holds "0,1,",
        // upData receives "0,1,7". With no stored ids, it receives Tool's value alone.
        Tool.setGetImageID(new Tool.GetImageID() {
            @Override
            public void getImageID(String imageId) {
                String allIds=imageId;
                if(imageIds!=null && imageIds.length()>0){
                    allIds = imageIds.toString()+imageId;
                }
                upData(allIds);
            }
        });
    }

    public void upData(String imageIds){

        // The certificate number is read again here, at submit time, rather than taken from the
        // earlier check.
        DataManager.getInstance().uploadAHA(new ProgressSubscriber<GetmypxyylistBean>(new SubscriberOnNextListenerInstance<GetmypxyylistBean>() {
            @Override
            public void onNext(GetmypxyylistBean getmypxyylistBean) {
                if(getmypxyylistBean!=null){
                    if(getmypxyylistBean.getCode().equals("Y")){
                        // Success closes the screen. A null response does nothing, and non-"Y"
                        // codes only show the server message.
                        toast("上传证书成功,去申请金海豚吧！");
                        finish();
                    }else{
                        toast(getmypxyylistBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The generic server-error toast is shown after the base error handling has run.
                super.onError(e);
                toast("服务器异常");
            }
        },this,""),zhengshu.getText().toString(),imageIds);

    }

    public void getImage(){
        DataManager.getInstance().getreuserahatpinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance<GetreuserahatpinfoBean>() {
            @Override
            public void onNext(GetreuserahatpinfoBean getreuserahatpinfoBean) {
                if(getreuserahatpinfoBean!=null){
                    if(getreuserahatpinfoBean.getCode().equals("Y")){
                        zhengshu.setText(getreuserahatpinfoBean.data.getAhanumber());
                        // The server returns the stored images as comma-separated paths. Each
                        // becomes a LocalMedia with its index as id and no real path, which
                        // upImage treats as already stored. The loop appends to selectLis without
                        // clearing it first.
                        String [] originals=getreuserahatpinfoBean.data.getOriginal().split(",");
                        for(int i=0;i<originals.length;i++){
                            LocalMedia media=new LocalMedia();
                            media.setId(i);
                            media.setPath(originals[i]);
                            selectLis.add(media);
                        }
                        mAdapter.setData(selectLis);
                    }
                }
            }
        },this,""));
    }

    /**
     * id is a list position, not a media id. Removing it shifts every later image down by one.
     */
    public void delSelectLis(int id){
        selectLis.remove(id);
        mAdapter.setData(selectLis);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK and leaves the current
        // selection unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 188:
                    // The picker result replaces the whole selection, including images loaded from
                    // the server.
                    selectLis.clear();
                    selectLis.addAll(PictureSelector.obtainSelectorList(data));
                    mAdapter.setData(selectLis);
                    break;
            }
        }
    }
}
