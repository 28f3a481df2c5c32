/*
 * Wraps one participant tile in a multi-person video meeting. init looks up the tile's views,
 * hides the tile and its offline label, and gives it a starting half-screen-width portrait size.
 * setVideoView stores the participant bean, starts a user-info request that fills the name,
 * offline and camera-off labels, and clears the frame so a new video view can be added. The
 * setVideoView* methods resize the tile for layouts of one, two, four or nine people. onLine
 * animates between the tile and its offline label, and two toggles switch the camera-off overlay
 * and the microphone icon.
 */
package com.jalrovo.haitunjijiu.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.bean.ImVideoViewBean;
import com.jalrovo.haitunjijiu.bean.InfoBean;
import com.jalrovo.haitunjijiu.utils.AinmationUtils;
import com.jalrovo.haitunjijiu.utils.Tool;

public class ImShiPingHuiYiItemView {

    private View view;
    private Context context;
    private RelativeLayout relativeLayout; //父container
    private FrameLayout frameLayout; //videoContainer
    private RelativeLayout sheXiang_Guan;

    private TextView name;
    private TextView textshexiang_guan;
    private ImageView maiKeFeng;

    int berheight;

    private TextView lixian;

    private boolean isJingyin = false;
    private boolean isShexiang = false;

    /**
     * Microphone level icons; in this code only index 0 is shown, as the unmuted icon.
     */
    private int[] images_maikefengs = {R.mipmap.maikefeng2, R.mipmap.maikefeng3, R.mipmap.maikefeng4, R.mipmap.maikefeng5,R.mipmap.maikefeng6};
    private int imageMaiKefengJingyin = R.mipmap.maikefeng1;

    private ImVideoViewBean imVideoViewBean;

    public ImShiPingHuiYiItemView(Context context, View view) {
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

        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        // Width is half of Tool.getWHDP's first value and height is that width divided by 0.5625;
        // for example, 1080 gives a 540 by 960 tile.
        layoutParams.width = Tool.getWHDP(context)[0] / 2;
        layoutParams.height = (int) (Tool.getWHDP(context)[0] / 2/ 0.5625);

        //计算底部高度
        berheight = Tool.getBarHeight(context) + Tool.dip2px(context, 50) + Tool.dip2px(context, 54);
    }

    public void initEvent() {
        // Needs imVideoViewBean to be set first; the user ID is parsed with Integer.parseInt, so a
        // non-numeric ID throws NumberFormatException before any request is sent.
        DataManager.getInstance().getInfo(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {

            @Override
            public void onNext(Object o) {
                InfoBean infoBean = (InfoBean) o;
                if (infoBean != null) {
                    // The labels are filled only when the response code equals "Y"; any other code
                    // leaves them unchanged.
                    if (infoBean.getCode().equals("Y")) {
                        //信息加载完毕
                        name.setText(infoBean.data.getRealname());
                        //离线
                        lixian.setText(infoBean.data.getRealname() + " 已离线");
                        //摄像头状态
                        textshexiang_guan.setText(infoBean.data.getRealname() + " 已关闭摄像头");
                    }
                }
            }
        }, context, ""), Integer.parseInt(imVideoViewBean.getUserID()), AppLication.getSignlnBean().getToken());
    }


    public void setVideoView(ImVideoViewBean imVideoViewBean) {
        // The bean must be stored before initEvent, which reads its user ID.
        this.imVideoViewBean = imVideoViewBean;
        initEvent();
        // Clears any earlier renderer so the frame holds only the video view added next for this
        // participant.
        if (frameLayout != null)
            frameLayout.removeAllViews();
    }


    public void setVideoViewQuanPing(int height) {
        // A zero height is reported with a toast and nothing is resized; otherwise both the tile
        // and its video frame take the full width and the given height.
        if (height == 0) {
            Toast.makeText(context, "未获得高", Toast.LENGTH_LONG).show();
            return;
        }

        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = Tool.getWHDP(context)[0];
        layoutParams.height = height;

        ViewGroup.LayoutParams layoutParamsFrame = frameLayout.getLayoutParams();
        layoutParamsFrame.width = Tool.getWHDP(context)[0];
        layoutParamsFrame.height = height;
    }

    /**
     * 两人时 1:2
     *
     * @param height
     */
    public void setVideoView2(int height) {
        // Zero height returns silently; for example, 1200 gives a tile of full width by 600.
        if (height == 0) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = Tool.getWHDP(context)[0];
        layoutParams.height = height / 2;
    }

    /**
     * 1:4
     *
     * @param height
     */
    public void setVideoView14(int height) {
        // For example, height 1200 gives half the width by 600, so two tiles fit per row in a
        // two-by-two grid.
        if (height == 0) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = Tool.getWHDP(context)[0] / 2;
        layoutParams.height = height / 2;
    }

    /**
     * 1:9
     *
     * @param height
     */
    public void setVideoView9(int height) {
        // For example, height 1200 gives a third of the width by 400, a three-by-three grid.
        if (height == 0) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = Tool.getWHDP(context)[0] / 3;
        layoutParams.height = height / 3;
    }


    public void onLine(ImVideoViewBean imVideoViewBean) {
        // Online hides the offline label and shows the tile; offline does the reverse, both
        // through AinmationUtils bottom animations.
        if (imVideoViewBean.isON()) {
            // 上线
            AinmationUtils.disbottomAinm(lixian);
            AinmationUtils.showbottomAinm(view);
        } else {
            // 下线
            AinmationUtils.disbottomAinm(view);
            AinmationUtils.showbottomAinm(lixian);
        }
    }

    //摄像头
    public void setVideoViewImage() {
        // The overlay state comes from a local toggle, not from the participant bean; isShexiang
        // starts false, so the first call shows the camera-off overlay.
        isShexiang = !isShexiang;
        if (isShexiang) {
            sheXiang_Guan.setVisibility(View.VISIBLE);
        } else {
            sheXiang_Guan.setVisibility(View.GONE);
        }
    }

    //音麦
    public void setMuteAudio() {
        // isJingyin starts false, so the first call shows the muted icon and the next one restores
        // the first level icon.
        isJingyin = !isJingyin;
        if (isJingyin) {
            maiKeFeng.setImageResource(imageMaiKefengJingyin);
        } else {
            maiKeFeng.setImageResource(images_maikefengs[0]);
        }
    }


    public RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    public View getMyView() {
        return view;
    }
}
