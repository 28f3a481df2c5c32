/*
 * Drives a four-tab bottom navigation bar plus a tip view. Each tab has a button, an icon and a
 * label. The lists imageViews and textVeiws and the arrays images_qian and images_hou are all
 * indexed by the same tab number, 0 to 3, matching the numbers onClick assigns. A click on a new
 * tab stores it, reports it through the bottomOnClick callback, then redraws all four tabs so that
 * only the selected one uses the app color and its second icon. setItem selects a tab the same way
 * without a callback.
 */
package com.jalrovo.haitunjijiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页，个人中心，。。。等底部Menu
 * BottomMenu
 */
public class BottomMenu implements View.OnClickListener {
    /**
     * Receives the newly selected tab index, 0 to 3.
     */
    public interface bottomOnClick {
        public void bottomOnClick(int i);
    }

    private bottomOnClick bottomonclick;

    public void setBottomonclick(bottomOnClick bottomonclick) {
        this.bottomonclick = bottomonclick;
    }

    /**
     * type is the selected tab; lastType is the last one reported, used to ignore repeat clicks.
     */
    private int type = 0;
    private int lastType = 0;
    //bottom内容

    private LinearLayout but_htq, but_jijiu, but_me;
    private ImageView image_htq, image_yjhj, iamge_me, image_jijiu;
    private TextView text_htq, text_yjhj, text_jijiu, text_me;
    private RelativeLayout but_yjhj;
    private View tipeView;


    private List<ImageView> imageViews;
    private List<TextView> textVeiws;
    /**
     * Icons for unselected tabs, in tab order; images_hou holds the selected-style icons in the
     * same order.
     */
    private int[] images_qian = {
            R.mipmap.nav_haitunquan1,
            R.mipmap.nav_yijianhujiu,
            R.mipmap.nav_richangjijiu1,
            R.mipmap.nav_wode1};
    private int[] images_hou = {
            R.mipmap.nav_haitunquan2,
            R.mipmap.nav_yijianhujiu2,
            R.mipmap.nav_jijiuxuexi2,
            R.mipmap.nav_wode2,
    };
    private int xiangying_qian = R.mipmap.nav_hujiaoxiangying1;
    private int xiangying_hou = R.mipmap.nav_hujiaoxiangying2;

    private BaseActivity context;

    public BottomMenu(View view, BaseActivity context) {
        this.context = context;
        initView(view);
    }


    private void initView(View view) {
        image_htq = view.findViewById(R.id.item_main_image_htq);
        image_yjhj = view.findViewById(R.id.item_main_image_yjhj);
        iamge_me = view.findViewById(R.id.item_main_image_me);
        image_jijiu = view.findViewById(R.id.item_main_image_jijiu);

        text_htq = view.findViewById(R.id.item_main_text_htq);
        text_yjhj = view.findViewById(R.id.item_main_text_yjhj);
        text_jijiu = view.findViewById(R.id.item_main_text_jijiu);
        text_me = view.findViewById(R.id.item_main_text_me);

        but_htq = view.findViewById(R.id.item_main_bottom_htq);
        but_yjhj = view.findViewById(R.id.item_main_bottom_yjhj);
        but_jijiu = view.findViewById(R.id.item_main_bottom_jijiu);
        but_me = view.findViewById(R.id.item_main_bottom_me);

        tipeView = view.findViewById(R.id.item_main_hjxy_tipsview);

        but_htq.setOnClickListener(this);
        but_yjhj.setOnClickListener(this);
        but_jijiu.setOnClickListener(this);
        but_me.setOnClickListener(this);

        imageViews = new ArrayList<>();
        imageViews.add(image_htq);
        imageViews.add(image_yjhj);
        imageViews.add(image_jijiu);
        imageViews.add(iamge_me);

        textVeiws = new ArrayList<>();
        textVeiws.add(text_htq);
        textVeiws.add(text_yjhj);
        textVeiws.add(text_jijiu);
        textVeiws.add(text_me);
        // Only the initially selected tab (0) is drawn here; the other three keep the images and
        // colors from the layout until the first redraw.
        setimageText(type);

        tipeView.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        // Only the four buttons registered above use this listener, so each click sets type to a
        // value from 0 to 3.
        switch (v.getId()) {
            case R.id.item_main_bottom_htq:
                type = 0;
                break;
            case R.id.item_main_bottom_yjhj:
                type = 1;
                break;
            case R.id.item_main_bottom_jijiu:
                type = 2;
                break;
            case R.id.item_main_bottom_me:
                type = 3;
                break;
        }
        // lastType holds the last tab reported. Clicking the current tab again neither calls back
        // nor redraws.
        if (lastType == type) {
            return;
        }
        lastType = type;
        // bottomonclick is called without a null check, so setBottomonclick must run before the
        // first tab change.
        bottomonclick.bottomOnClick(type);
        for (int i = 0; i < 4; i++) {
            setimageText(i);
        }
    }

    /**
     * Resets the tab to the unselected style first, then overrides it when it is the selected tab;
     * reversing these steps would leave every tab unselected.
     */
    private void setimageText(int position) {
        textVeiws.get(position).setTextColor(context.getResources().getColor(R.color.maincolorText_qianse));
        imageViews.get(position).setImageResource(images_qian[position]);
        if (position == type) {
            textVeiws.get(position).setTextColor(context.getResources().getColor(R.color.colorApp));
            imageViews.get(position).setImageResource(images_hou[position]);
        }
    }


    /**
     * Selects a tab without calling back; because lastType is set too, a later click on that same
     * tab is ignored. An i outside 0 to 3 leaves all four tabs in the unselected style.
     */
    public void setItem(int i) {
        type = i;
        lastType = i;
        for (int j = 0; j < 4; j++) {
            setimageText(j);
        }
    }


    /**
     * The tip view starts hidden from initView; these two methods only toggle its visibility.
     */
    public void showHjxyTipsView() {
        tipeView.setVisibility(View.VISIBLE);
    }

    public void disHjxyTipsView() {
        tipeView.setVisibility(View.GONE);
    }


}
