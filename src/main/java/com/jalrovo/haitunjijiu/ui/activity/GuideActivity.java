/*
 * Shows a full-screen image guide of five pages, and moves on to sign-in once the enter button on
 * the banner is tapped. Only initView does any work; the toolbar and event hooks stay empty.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.utils.Tool;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.banner_guide_content)
    BGABanner bgaBanner;

    @Override
    public void initView() {
        setDl(false);
        // banner的尺寸
        BGALocalImageSize size = new BGALocalImageSize(Tool.getWHDP(this)[0], Tool.getWHDP(this)[1], Tool.getWHDP(this)[0], Tool.getWHDP(this)[1]);
        // 居中显示
        bgaBanner.setData(size, ImageView.ScaleType.CENTER_CROP, R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3, R.mipmap.guide4, R.mipmap.guide5);
        // The banner uses R.id.guide_but as its enter view. Passing 0 as the skip view id gives no
        // skip view, so tapping enter is the only way forward.
        bgaBanner.setEnterSkipViewIdAndDelegate(R.id.guide_but, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                startActivity(new Intent(GuideActivity.this, SignInActivity.class));
                // Finishing takes the guide off the back stack, so pressing Back from sign-in does
                // not return here.
                finish();
            }
        });

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }
}
