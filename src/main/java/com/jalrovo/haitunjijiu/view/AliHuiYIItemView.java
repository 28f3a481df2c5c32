/*
 * Controls one participant tile in a video meeting, wrapping an already inflated item view. The
 * constructor looks up the tile's child views and gives it a default half-width, 9:16 size.
 * setVideoView then attaches the participant's video surface and starts a user-info request whose
 * reply fills the name, offline and camera-off labels. Volume reports and camera-state changes are
 * posted as messages to a Handler, which updates the microphone icon and the camera-off overlay.
 * The setVideoView* methods resize the tile for full screen or for grid layouts, and onLine
 * animates the tile in or out with the participant's online state.
 */
package com.jalrovo.haitunjijiu.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alivc.rtc.AliRtcEngine;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.bean.ImVideoViewBean;
import com.jalrovo.haitunjijiu.bean.InfoBean;
import com.jalrovo.haitunjijiu.utils.AinmationUtils;
import com.jalrovo.haitunjijiu.utils.Tool;

/**
 * 问题视频会议
 * AliHuiYIItemView   子视频view
 */
public class AliHuiYIItemView {
    /**
     * Root of the tile; init looks up every child reference below from it.
     */
    public View view;
    //视频view
    private RelativeLayout frameLayout;
    private RelativeLayout relativeLayout;
    //名称
    private TextView name, lixian, textshexiang_guan;
    //声音
    private ImageView maiKeFeng;
    //摄像头关闭时的View
    private RelativeLayout sheXiang_Guan;

    //布局高
    int berheight;


    /**
     * While true, setStatusReport drops volume reports, so the muted icon set by setMuteAudio
     * stays.
     */
    private boolean isJingyin = false;
    /**
     * Last camera state received through message 291.
     */
    private boolean isShexiang = true;//摄像头状态


    /**
     * Participant shown by this tile; supplies the video surface and the user id used for the info
     * request and for choosing labels. Set by setVideoView or setImVideoViewBean.
     */
    private ImVideoViewBean imVideoViewBean;
    public Context context;

    /**
     * Child lookup runs immediately, so view must already contain the item layout's ids.
     */
    public AliHuiYIItemView(Context context, View view) {
        this.view = view;
        this.context = context;
        init();
    }

    public void init() {
        lixian = view.findViewById(R.id.view_im_shiping_text);
        frameLayout = view.findViewById(R.id.view_im_shiping_frame);
        relativeLayout = view.findViewById(R.id.view_im_shiping_Rel_1);
        name = view.findViewById(R.id.view_im_shiping_name);
        maiKeFeng = view.findViewById(R.id.view_im_shiping_maikefeng);
        sheXiang_Guan = view.findViewById(R.id.view_im_shiping_guan_shexiang);
        textshexiang_guan = view.findViewById(R.id.view_im_shiping_text_guan_shexiang);

        relativeLayout.setVisibility(View.GONE);
        lixian.setVisibility(View.GONE);

        // Default size: half the first Tool.getWHDP value wide, and height = width / 0.5625 for a
        // 9:16 box. With 1080, the width is 540 and the height is 540 / 0.5625 = 960.
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = Tool.getWHDP(context)[0] / 2;
        layoutParams.height = (int) (Tool.getWHDP(context)[0] / 2 / 0.5625);
        // Sum of Tool.getBarHeight plus 50dp and 54dp converted to pixels; it is only read back
        // through getBerheight.
        berheight = Tool.getBarHeight(context) + Tool.dip2px(context, 50) + Tool.dip2px(context, 54);
    }

    /**
     * Requests the info of the tile's participant and sets the three labels from the reply.
     * Requires imVideoViewBean to be set, and its user id must be a numeric string, because
     * Integer.parseInt runs before the request is sent and throws otherwise. The token comes from
     * the signed-in user.
     */
    public void initEvent() {
        DataManager.getInstance().getInfo(new ProgressSubscriber<>(
                new SubscriberOnNextListenerInstance() {
                    @Override
                    public void onNext(Object o) {
                        InfoBean infoBean = (InfoBean) o;
                        if (infoBean != null) {
                            // Only a reply with code "Y" updates labels; a null reply or any other
                            // code leaves them unchanged.
                            if (infoBean.getCode().equals("Y")) {
                                Log.d("视频会议ID对比", imVideoViewBean.getUserID() + "/" + AppLication.helpID);
                                // The participant matching AppLication.helpID is labelled as the
                                // requester, in a distinct color.
                                if (imVideoViewBean.getUserID().equals("" + AppLication.helpID)) {
                                    name.setText("求援者：" + infoBean.data.getRealname());
                                    name.setTextColor(Tool.getColor(context, R.color.me_colorText_fenghong));
                                    lixian.setText("求援者：" + infoBean.data.getRealname() + " 已离线");
                                    textshexiang_guan.setText("求援者：" + infoBean.data.getRealname() + " 已关闭摄像头");
                                } else {
                                    String gongji_text = "";
                                    //文字颜色
                                    int color = R.color.white;
                                    // Roles 2 to 5 map to a fixed role title in the role color;
                                    // any other role shows the real name in white. In this branch
                                    // the offline and camera-off labels always use the real name.
                                    if (infoBean.data.getRole().equals("2")) {
                                        gongji_text = "志愿者";
                                        color = R.color.me_colorText_lvse;
                                    } else if (infoBean.data.getRole().equals("3")) {
                                        gongji_text = "救护车";
                                        color = R.color.me_colorText_lvse;
                                    } else if (infoBean.data.getRole().equals("4")) {
                                        gongji_text = "物业";
                                        color = R.color.me_colorText_lvse;
                                    } else if (infoBean.data.getRole().equals("5")) {
                                        gongji_text = "急救中心";
                                        color = R.color.me_colorText_lvse;
                                    } else {
                                        gongji_text = infoBean.data.getRealname();
                                    }


                                    name.setText(gongji_text);
                                    name.setTextColor(Tool.getColor(context, color));
                                    lixian.setText("" + infoBean.data.getRealname() + " 已离线");
                                    textshexiang_guan.setText(infoBean.data.getRealname() + " 已关闭摄像头");


                                }
                                // Checked last, so when the participant is the signed-in user
                                // these labels override whichever branch ran above.
                                if (imVideoViewBean.getUserID().equals("" + AppLication.getSignlnBean().data.getId())) {
                                    name.setText("自己");
                                    name.setTextColor(Tool.getColor(context, R.color.white));
                                    lixian.setText("自己 已离线");
                                    textshexiang_guan.setText("自己 已关闭摄像头");
                                }

                            }
                        }
                    }
                }, context, ""), Integer.parseInt(imVideoViewBean.getUserID()), AppLication.getSignlnBean().getToken());
    }


    //设置数据
    public void setVideoView(ImVideoViewBean imVideoViewBean) {
        // The bean is stored before the checks, so initEvent below runs with it even when no video
        // surface is attached.
        this.imVideoViewBean = imVideoViewBean;
        if (frameLayout != null && imVideoViewBean.getAliView() != null) {
            if (this.imVideoViewBean.getAliView() == null) {
                return;
            }
            // A surface that already has a parent is left where it is. A detached one is added
            // after removeAllViews, which leaves it as the frame's only child.
            ViewGroup parent = (ViewGroup) this.imVideoViewBean.getAliView().getParent();
            //判空
            if (parent == null) {
                frameLayout.removeAllViews();
                // MATCH_PARENT on both sides, so the video fills the frame.
                frameLayout.addView(this.imVideoViewBean.getAliView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        initEvent();
    }

    public ImVideoViewBean getImVideoViewBean() {
        return imVideoViewBean;
    }

    //回调流
    public void setStatusReport(AliRtcEngine.AliRtcAudioVolume aliRtcAudioVolume) {
        // Posted through the Handler rather than applied directly, so the icon update runs on the
        // Handler's looper thread, whichever thread calls this.
        if (isJingyin == false) {
            if (aliRtcAudioVolume != null) {
                Message message = new Message();
                message.what = 546;
                message.obj = aliRtcAudioVolume.mVolume;
                handler.sendMessage(message);
            }
        }

    }


    /**
     * Full-screen mode: both the container and the video frame take the full first Tool.getWHDP
     * value as width and the given height. A height of 0 shows a toast and changes nothing.
     */
    public void setVideoViewQuanPing(int height) {
        if (height == 0) {
            Toast.makeText(context, "未获得高", Toast.LENGTH_LONG).show();
            return;
        }
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = Tool.getWHDP(context)[0];
        layoutParams.height = height;

        ViewGroup.LayoutParams frameLayoutParams = frameLayout.getLayoutParams();
        frameLayoutParams.width = Tool.getWHDP(context)[0];
        frameLayoutParams.height = height;
    }


    /**
     * Two-up layout: full width and half the given height. Here and in the grid methods below, a
     * height of 0 is ignored, and only the container is resized, not the frame.
     */
    public void setVideoView2(int height) {
        if (height == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = Tool.getWHDP(context)[0];
        layoutParams.height = height / 2;
    }

    /**
     * 2x2 grid: half the width and half the height.
     */
    public void setVideoView14(int height) {
        if (height == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = Tool.getWHDP(context)[0] / 2;
        layoutParams.height = height / 2;
    }

    /**
     * 3x3 grid: a third of each; integer division truncates, so a height of 1000 gives 333.
     */
    public void setVideoView9(int height) {
        if (height == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = Tool.getWHDP(context)[0] / 3;
        layoutParams.height = height / 3;
    }

    /**
     * 4x4 grid: a quarter of each.
     */
    public void setVideoView16(int height) {
        if (height == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = Tool.getWHDP(context)[0] / 4;
        layoutParams.height = height / 4;

    }


    /**
     * Animates only on a change: the tile is shown when online and currently GONE, and hidden when
     * offline and currently VISIBLE. An INVISIBLE view matches neither branch and stays as it is.
     */
    public void onLine(ImVideoViewBean imVideoViewBean) {
        if (imVideoViewBean.isON() == true) {
            if (view.getVisibility() == View.GONE) {
                AinmationUtils.showbottomAinm(view);
            }
        } else {
            if (view.getVisibility() == View.VISIBLE) {
                AinmationUtils.disbottomAinm(view);
            }
        }

    }

    //摄像头
    public void setVideoViewImage(boolean shexiangtou) {
        // Routed through message 291, so the overlay change happens on the Handler's thread.
        Message message = new Message();
        message.what = 291;
        message.obj = shexiangtou;
        handler.sendMessage(message);
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs this object, and both message kinds update views there. Code 546 carries a volume
     * int; code 291 carries the camera boolean.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 546:
                    int geshengbumen = (int) msg.obj;
                    //音量档位最大为4
                    if (geshengbumen > 4) {
                        geshengbumen = 4;
                    }
                    // The clamped level indexes the five icons; for example, a volume of 7 becomes
                    // 4 and shows the last icon.
                    maiKeFeng.setImageResource(images_maikefengs[geshengbumen]);
                    break;
                case 291:
                    isShexiang = (boolean) msg.obj;
                    // true shows the overlay and false hides it; the state is also kept in
                    // isShexiang.
                    if (isShexiang == true) {
                        sheXiang_Guan.setVisibility(View.VISIBLE);
                    } else {
                        sheXiang_Guan.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    //麦克风
    public void setMuteAudio(boolean isJingyin) {
        this.isJingyin = isJingyin;
        if (isJingyin) {
            maiKeFeng.setImageResource(imageMaiKefengJingyin);
        } else {
            maiKeFeng.setImageResource(images_maikefengs[0]);
        }
    }

    //麦克风数组
    private int[] images_maikefengs = {
            R.mipmap.maikefeng2,
            R.mipmap.maikefeng3,
            R.mipmap.maikefeng4,
            R.mipmap.maikefeng5,
            R.mipmap.maikefeng6,
    };
    /**
     * Icon shown while muted; the five volume icons above are indexed 0 to 4 by the clamped level.
     */
    private int imageMaiKefengJingyin = R.mipmap.maikefeng1;

    public RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }

    public RelativeLayout getFrameLayout() {
        return frameLayout;
    }

    public View getMyView() {
        return view;
    }

    public View getView() {
        return view;
    }

    /**
     * Replaces only the root; the child references from init still point into the previous view.
     */
    public void setView(View view) {
        this.view = view;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public TextView getLixian() {
        return lixian;
    }

    public void setLixian(TextView lixian) {
        this.lixian = lixian;
    }

    public TextView getTextshexiang_guan() {
        return textshexiang_guan;
    }

    public void setTextshexiang_guan(TextView textshexiang_guan) {
        this.textshexiang_guan = textshexiang_guan;
    }

    public void setFrameLayout(RelativeLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    public void setRelativeLayout(RelativeLayout relativeLayout) {
        this.relativeLayout = relativeLayout;
    }

    public TextView getName() {
        return name;
    }

    public void setName(TextView name) {
        this.name = name;
    }

    /**
     * Stores the bean without attaching its video or refreshing labels, unlike setVideoView.
     */
    public void setImVideoViewBean(ImVideoViewBean imVideoViewBean) {
        this.imVideoViewBean = imVideoViewBean;
    }

    public ImageView getMaiKeFeng() {
        return maiKeFeng;
    }

    public void setMaiKeFeng(ImageView maiKeFeng) {
        this.maiKeFeng = maiKeFeng;
    }

    public RelativeLayout getSheXiang_Guan() {
        return sheXiang_Guan;
    }

    public void setSheXiang_Guan(RelativeLayout sheXiang_Guan) {
        this.sheXiang_Guan = sheXiang_Guan;
    }


    public boolean isJingyin() {
        return isJingyin;
    }

    public void setJingyin(boolean jingyin) {
        isJingyin = jingyin;
    }


    public boolean isShexiang() {
        return isShexiang;
    }

    public void setShexiang(boolean shexiang) {
        isShexiang = shexiang;
    }

    public int[] getImages_maikefengs() {
        return images_maikefengs;
    }

    /**
     * Any replacement needs at least five entries, since the Handler indexes up to 4.
     */
    public void setImages_maikefengs(int[] images_maikefengs) {
        this.images_maikefengs = images_maikefengs;
    }

    public int getImageMaiKefengJingyin() {
        return imageMaiKefengJingyin;
    }

    public void setImageMaiKefengJingyin(int imageMaiKefengJingyin) {
        this.imageMaiKefengJingyin = imageMaiKefengJingyin;
    }

    public int getBerheight() {
        return berheight;
    }

    public void setBerheight(int berheight) {
        this.berheight = berheight;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * setStatusReport and setVideoViewImage post to whichever Handler is current when they are
     * called.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
