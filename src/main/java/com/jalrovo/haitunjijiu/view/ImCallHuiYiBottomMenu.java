/*
 * Drives the bottom control bar of a call screen with four buttons: speaker, microphone, camera
 * on/off and camera switch. Each tap flips a local flag, passes the new value to AliyunUtils or
 * AliRtcEngine, and swaps the button icon from one of two parallel icon arrays. Camera on/off and
 * lens changes are also written to static AppLication fields. When the bar is rebuilt with isFirst
 * false, it reads those fields back so the icons and flags match the call's current state.
 */
package com.jalrovo.haitunjijiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alivc.rtc.AliRtcEngine;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.utils.AliyunUtils;

public class ImCallHuiYiBottomMenu implements View.OnClickListener {

    private ImageView imageMjingyin;
    private ImageView imgaeShiping;
    private ImageView imageJingtou;
    private ImageView imageJingyin;
    private TextView tingtong;

    private LinearLayout butMjingyin;
    private LinearLayout butShiping;
    private LinearLayout butJingtou;
    private LinearLayout butJingyin;

    public boolean isMaikengfeng = false;   //是否麦克风静音状态      //true：是  false：否
    public boolean isShiping = true;        //是否视频      //true：是  false：否
    /**
     * Tracks the speakerphone; true means the speaker is on, which is why init shows the "扬声器"
     * label at first.
     */
    boolean isJingYing = true;

    /**
     * Icons indexed by button: 0 microphone, 1 camera, 2 camera switch, 3 speaker; this array
     * holds the "on" icons and images_hou holds the "off" ones at the same indexes.
     */
    private int[] images_qian = {R.mipmap.maikefeng, R.mipmap.shexiang, R.mipmap.qiehuanjingtou, R.mipmap.yinliang};
    private int[] images_hou  = {R.mipmap.maikefeng_guan, R.mipmap.shexiang_guan, R.mipmap.qiehuanjingtou, R.mipmap.jingyin};

    /**
     * When false, init restores icons and flags from AppLication instead of keeping the field
     * defaults.
     */
    boolean isFirst = true;

    BaseActivity baseActivity;
    AliyunUtils aliyunUtil;

    public ImCallHuiYiBottomMenu(AliyunUtils aliyunUtil, View itemView, BaseActivity baseActivity, boolean isFirst) {
        this.baseActivity = baseActivity;
        this.aliyunUtil = aliyunUtil;
        this.isFirst = isFirst;
        init(itemView);
    }

    public void init(View itemView) {
        imageMjingyin = itemView.findViewById(R.id.item_im_bottom_image_mjingyin);
        imgaeShiping = itemView.findViewById(R.id.item_im_bottom_image_shiping);
        imageJingtou = itemView.findViewById(R.id.item_im_bottom_image_shexiangtou);
        imageJingyin = itemView.findViewById(R.id.item_im_bottom_image_jingyin);
        tingtong = itemView.findViewById(R.id.item_im_bottom_text_jingyin);

        butMjingyin = itemView.findViewById(R.id.item_im_bottom_mjingyin);
        butShiping = itemView.findViewById(R.id.item_im_bottom_shiping);
        butJingtou = itemView.findViewById(R.id.item_im_bottom_shexiangtou);
        butJingyin = itemView.findViewById(R.id.item_im_bottom_jingyin);

        butMjingyin.setOnClickListener(this);
        butShiping.setOnClickListener(this);
        butJingtou.setOnClickListener(this);
        butJingyin.setOnClickListener(this);

        // The starting label matches the starting value of isJingYing (true); the two must change
        // together.
        tingtong.setText("扬声器");
        // Runs after every findViewById above, because isShiPing sets images on those views.
        if (!isFirst) {
            isShiPing();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_im_bottom_jingyin:   //静音按钮
                // The flag is flipped before the engine call so the speakerphone gets the new
                // value, and the label and icon follow it.
                isJingYing = !isJingYing;
                aliyunUtil.enableSpeakerphone(isJingYing);
                if (isJingYing) {
                    tingtong.setText("扬声器");
                    imageJingyin.setImageResource(images_qian[3]);
                } else {
                    tingtong.setText("静音");
                    imageJingyin.setImageResource(images_hou[3]);
                }
                break;
            case R.id.item_im_bottom_mjingyin:  //麦键风静音键
                setMaikengfeng();
                break;
            case R.id.item_im_bottom_shiping:
                setShiping();
                break;
            case R.id.item_im_bottom_shexiangtou:
                // Only the engine switches the camera; the global isCamera flag is flipped on each
                // tap so other code can tell which lens is active.
                AliRtcEngine.getInstance(baseActivity).switchCamera();
                AppLication.isCamera = !AppLication.isCamera;
                break;

            default:
                break;
        }
    }

    /**
     * Flips the microphone flag and passes the new value straight to configLocalAudioPublish; when
     * the flag is true the "off" icon is shown.
     */
    public void setMaikengfeng(){
        isMaikengfeng = !isMaikengfeng;
        aliyunUtil.configLocalAudioPublish(isMaikengfeng);
        if (isMaikengfeng) {
            imageMjingyin.setImageResource(images_hou[0]);
        } else {
            imageMjingyin.setImageResource(images_qian[0]);
        }
    }

    /**
     * Both branches make the same engine and AliyunUtils calls with the negated flag; only the
     * icon differs, so the engine mute state is always the opposite of isShiping.
     */
    public void setShiping(){
        isShiping = !isShiping;
        if (isShiping) {
            //打开
            AliRtcEngine.getInstance(baseActivity).muteLocalCamera(!isShiping, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            aliyunUtil.setMeVideo(!isShiping);
            imgaeShiping.setImageResource(images_qian[1]);
        } else {
            //关闭
            AliRtcEngine.getInstance(baseActivity).muteLocalCamera(!isShiping, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            aliyunUtil.setMeVideo(!isShiping);
            imgaeShiping.setImageResource(images_hou[1]);
        }
        // Saves the camera state globally so that a later instance built with isFirst false can
        // restore it in isShiPing.
        AppLication.Camera = isShiping;
    }

    /**
     * Restores only the icons and flags, with no engine calls. The microphone counts as unmuted
     * only when recordingVolume is exactly 100, so a value of 0 or 50 shows the muted icon and
     * sets isMaikengfeng true.
     */
    public void isShiPing() {
        if (AppLication.Camera) {
            imgaeShiping.setImageResource(images_qian[1]);
            isShiping = true;
        } else {
            imgaeShiping.setImageResource(images_hou[1]);
            isShiping = false;
        }

        if (AppLication.recordingVolume == 100) {
            imageMjingyin.setImageResource(images_qian[0]);
            isMaikengfeng = false;
        } else {
            imageMjingyin.setImageResource(images_hou[0]);
            isMaikengfeng = true;
        }
    }
}
