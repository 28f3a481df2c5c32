/*
 * Lets the user write a post, optionally with images, and publish it. Picker results and
 * delSelectLis keep selectLis, the grid's image list, in step with mAdapter. The header's right
 * text button is enabled only while the text field has content. Tapping it runs upData, which
 * checks the text length and uploads any selected images. upData then hands the joined ids to
 * addForum, which publishes the post and closes the screen on success.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetequinfoBean;
import com.jalrovo.haitunjijiu.bean.UpImageBean;
import com.jalrovo.haitunjijiu.ui.adapter.AddCaseRecylerViewAdapte;
import com.jalrovo.haitunjijiu.utils.FullyGridLayoutManager;
import com.jalrovo.haitunjijiu.utils.RecyclerViewsetAttachTo;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.jalrovo.haitunjijiu.view.TopMenuHeader;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddForumActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_addforum_rec)
    RecyclerView recyclerView;
    @BindView(R.id.activity_addforum_ed)
    EditText editText;
    AddCaseRecylerViewAdapte mAdapter;
    @BindView(R.id.tv_delete_text)
    TextView tvDeleteText;
    /**
     * Rebuilt from selectLis on every upData call.
     */
    List<File> files = new ArrayList<>();
    /**
     * Comma-joined upload ids; cleared at the start of each upData call.
     */
    StringBuffer imageId = new StringBuffer();
    ArrayList<LocalMedia> selectLis;
    TopMenuHeader topMenuHeader;
    @Override
    public int getLayoutId() {
        return R.layout.activity_addforum;
    }

    @Override
    public void initToolBar() {
        // The right text button is shown here, but initEvent keeps it unclickable until text is
        // typed.
        topMenuHeader = UiUtils.showHeader(this, "发布圈子");
        topMenuHeader.getTopIvRight2_text().setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        selectLis = new ArrayList<>();
        mAdapter = new AddCaseRecylerViewAdapte(this, 12);
        recyclerView.setAdapter(mAdapter);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        // Four columns, matching the layout manager, with 2dp gaps.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 2), false));
        recyclerView.setLayoutManager(manager);
        RecyclerViewsetAttachTo.setAttachToRecyclerView(recyclerView, mAdapter, tvDeleteText, this);
    }

    @Override
    public void initEvent() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the button and switches its background, and clearing
                // the text disables it again. A single character enables it, but upData still
                // rejects text shorter than two characters.
                if (s.length() > 0) {
                    topMenuHeader.getTopIvRight2_text().setClickable(true);
                    topMenuHeader.getTopIvRight2_text().setBackgroundResource(R.drawable.public_header_right_text_2);
                } else {
                    topMenuHeader.getTopIvRight2_text().setClickable(false);
                    topMenuHeader.getTopIvRight2_text().setBackgroundResource(R.drawable.public_header_right_text_1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        topMenuHeader.getTopIvRight2_text().setOnClickListener(this);
        // Starts unclickable until onTextChanged sees some text.
        topMenuHeader.getTopIvRight2_text().setClickable(false);
    }

    public void delSelectLis(int position) {
        selectLis.remove(position);
        mAdapter.setData(selectLis);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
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
            // Only this id is handled; initEvent attaches this listener to the header's right text
            // view.
            case R.id.top_iv_right_text:
                upData();
                break;
        }
    }

    public void upData() {
        if (files != null) {
            files.clear();
        }
        imageId.setLength(0);
        // The text must have at least two characters; this check runs before the images are looked
        // at.
        if(editText.getText().toString().length()<2){
            toast("内容不能少于两个字哟~");
            return;
        }
        // A post with no images is published at once with an empty id string, and nothing is
        // uploaded.
        if (selectLis.size() == 0) {
            addForum("");
            return;
        }
        for (LocalMedia media : selectLis) {
            // Every selected image is uploaded from its real path, since selectLis here is filled
            // only from the picker.
            File file = new File(media.getRealPath());
            files.add(file);
        }
        DataManager.getInstance().upImage(new ProgressSubscriber(new SubscriberOnNextListenerInstance<UpImageBean>() {

            @Override
            public void onNext(UpImageBean response) {
                if (response != null) {
                    if (response.getCode().equals("Y")) {
                        for (UpImageBean.DataDTO datum : response.data) {
                            // Example: uploads returning ids 7 and 8 build "7,8,", which is sent
                            // as "7,8".
                            imageId.append(datum.getId() + ",");
                        }
                        addForum(imageId.toString().substring(0,imageId.toString().length()-1));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e(TAG, "onError: " + e.toString());
                toast("出错拉");
            }
        }, AddForumActivity.this, "上传中..."), Tool.filesToMultipartBodyParts(files), AppLication.getSignlnBean().getToken());

    }

    /**
     * Publishes the text with the given ids. A "Y" code shows success and closes the screen, and
     * any other code shows the server's message. A null response or a request error shows a
     * server-error toast, and the form stays open.
     */
    public void addForum(String imageIds) {
        DataManager.getInstance().share(new ProgressSubscriber(new SubscriberOnNextListenerInstance<GetequinfoBean>() {

            @Override
            public void onNext(GetequinfoBean getequinfoBean) {
                if (getequinfoBean != null) {
                    if (getequinfoBean.getCode().equals("Y")) {
                        toast("发布成功");
                        finish();
                    } else {
                        toast(getequinfoBean.getMsg());
                    }
                } else {
                    toast("服务器异常");
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toast("服务器异常");
            }
        }, AddForumActivity.this, "发布中..."), editText.getText().toString(), imageIds);

    }

    /**
     * Starts the screen with no extras.
     */
    public static void starActivity(Context context) {
        context.startActivity(new Intent(context, AddForumActivity.class));
    }
}
