/*
 * Wires the SOS panel: four contact images and an end button all go to one click handler, and a
 * text view shows the time. Only the end button does anything in that handler. If a fragment has
 * been supplied through setYjhjFragment, pressing it sets that fragment's type to 2 and asks it to
 * rebuild its view through setView. Without a fragment the click does nothing.
 */
package com.jalrovo.haitunjijiu.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.base.BaseViewUtils;
import com.jalrovo.haitunjijiu.ui.fragment.YjhjFragment;
import com.jalrovo.haitunjijiu.utils.MapUiUtils;

public class SosViewBut extends BaseViewUtils implements View.OnClickListener {
    private Button  butJieShu;
    private ImageView imageWuye,imageShequ,image120,imageJianHuRen;
    private TextView time;
    /**
     * Null until setYjhjFragment is called; onClick checks for null before using it.
     */
    private  YjhjFragment  yjhjFragment;

    public SosViewBut(Context context, View view, MapUiUtils mapUiUtils) {
        super(context, view, mapUiUtils);
    }
    public void setYjhjFragment(YjhjFragment yjhjFragment){
        this.yjhjFragment=yjhjFragment;
    }

    @Override
    public void init(View view) {
         imageWuye=view.findViewById(R.id.fragment_item_yjhj_wuye);
         imageShequ=view.findViewById(R.id.fragment_item_yjhj_shequ);
         image120=view.findViewById(R.id.fragment_item_yjhj_120);
         imageJianHuRen=view.findViewById(R.id.fragment_item_yjhj_jianhuren);
         time= view.findViewById(R.id.fragment_item_yjhj_text_time);
         butJieShu= view.findViewById(R.id.fragment_item_yjhj_btn_jieshu);
    }

    @Override
    public void initEvent() {
        imageWuye.setOnClickListener(this);
        imageShequ.setOnClickListener(this);
        image120.setOnClickListener(this);
        imageJianHuRen.setOnClickListener(this);
        butJieShu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fragment_item_yjhj_btn_jieshu:
                if (yjhjFragment!=null){
                    // type must be set before setView, so the fragment redraws for the new state.
                    yjhjFragment.type=2;
                    yjhjFragment.setView();
                }
                break;
        }
    }
    /**
     * Writes the string exactly as given; init must have run first so the time view is bound.
     */
    public void setTime(String timeStr){
        time.setText(timeStr);
    }
}
