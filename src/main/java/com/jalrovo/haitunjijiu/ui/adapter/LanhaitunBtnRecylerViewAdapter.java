/*
 * Builds three action rows for a dolphin-tier screen from parallel arrays, choosing texts, button
 * labels and visibility by a type code given to upData. It also turns each row's click into
 * navigation or a server check. upData must run before any rows appear, because the list starts
 * empty and only upData fills it. Binding hides rows both by a per-row flag and by the signed-in
 * user's level, which it reads from the global sign-in bean. The two network helpers ask the
 * server for the user's status and route by the type code that comes back.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.bean.GetreuserahatpinfoBean;
import com.jalrovo.haitunjijiu.bean.GetvolunteertypeBean;
import com.jalrovo.haitunjijiu.bean.LanHaiTunbtnBen;
import com.jalrovo.haitunjijiu.ui.activity.AHACandidateActivity;
import com.jalrovo.haitunjijiu.ui.activity.AddAhaZsActivity;
import com.jalrovo.haitunjijiu.ui.activity.ApplyGoldDolphinActivity;
import com.jalrovo.haitunjijiu.ui.activity.HaiTunSQActivity;
import com.jalrovo.haitunjijiu.ui.activity.SearchDataActivity;
import com.jalrovo.haitunjijiu.ui.activity.UpIdActivity;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class LanhaitunBtnRecylerViewAdapter extends RecyclerView.Adapter<LanhaitunBtnRecylerViewAdapter.LanhaitunBtnHolder> {
    /**
     * Set by upData and read later at bind and click time, so it always describes the current list
     * contents.
     */
    int type;

    /**
     * Its length of three drives every loop in upData. Each other parallel array is indexed by the
     * same i and needs at least that many entries.
     */
    int []images={R.mipmap.jiuhuyuan,R.mipmap.jiuhuzheng,R.mipmap.shenqing};
    String []lanStrings={"救护员培训","上传救护员证","申请成为银海豚"};
    String []fenStrings={"申请公费报考(0/1)","上传AHA证书","申请成为金海豚"};
    String []jinStrings={" 培训学习","上传AHA证书","申请成为金海豚"};
    /**
     * The empty label, paired with the matching false in lanBoolean, means row 1 of this set shows
     * no button.
     */
    String []lanBtnStrings={"去学习","","去申请"};
    String []fenBtnStrings={"去学习","上传","去申请"};
    boolean[]lanBoolean={true,false,true};
    boolean[]fenBoolean={true,true,true};

    /**
     * Button background chosen by position: the first two rows share one drawable and the third
     * uses another, whatever the type.
     */
    int []btnimage={R.drawable.item_fragment_jijiuhaitun_btn_yuanjiao_lan,R.drawable.item_fragment_jijiuhaitun_btn_yuanjiao_lan,R.drawable.item_fragment_jijiuhaitun_btn_yuanjiao_fen};

    List<LanHaiTunbtnBen> haiTunbtnBens=new ArrayList<>();

    Context context;
    public LanhaitunBtnRecylerViewAdapter(Context context){
        this.context=context;
    }

    /**
     * Rebuilds the list from scratch: 0 selects the first text set, 1 the second, and any other
     * value the third, which reuses the first set's button labels and flags. Example: upData(2)
     * yields three rows named from jinStrings, with rows 1 and 2 marked hidden through aBoolean.
     */
    public void upData(int type){
        this.type=type;
        haiTunbtnBens.clear();
        if (type==0){
            for (int i = 0; i < images.length; i++) {
                LanHaiTunbtnBen lanHaiTunbtnBen=new LanHaiTunbtnBen();
                lanHaiTunbtnBen.btnImage=btnimage[i];
                lanHaiTunbtnBen.btnName=lanBtnStrings[i];
                lanHaiTunbtnBen.imageID=images[i];
                lanHaiTunbtnBen.name=lanStrings[i];
                lanHaiTunbtnBen.isImage=lanBoolean[i];
                haiTunbtnBens.add(lanHaiTunbtnBen);
            }
        }else if(type==1){
            for (int i = 0; i < images.length; i++) {
                LanHaiTunbtnBen lanHaiTunbtnBen=new LanHaiTunbtnBen();
                lanHaiTunbtnBen.btnImage=btnimage[i];
                lanHaiTunbtnBen.btnName=fenBtnStrings[i];
                lanHaiTunbtnBen.imageID=images[i];
                lanHaiTunbtnBen.name=fenStrings[i];
                lanHaiTunbtnBen.isImage=fenBoolean[i];
                haiTunbtnBens.add(lanHaiTunbtnBen);
            }
        }else {
            for (int i = 0; i < images.length; i++) {
                LanHaiTunbtnBen lanHaiTunbtnBen=new LanHaiTunbtnBen();
                lanHaiTunbtnBen.btnImage=btnimage[i];
                lanHaiTunbtnBen.btnName=lanBtnStrings[i];
                lanHaiTunbtnBen.imageID=images[i];
                lanHaiTunbtnBen.name=jinStrings[i];
                lanHaiTunbtnBen.isImage=lanBoolean[i];
                // Only rows after the first have aBoolean cleared here. Other rows and the other
                // types keep whatever value the bean starts with.
                if (i>0){
                    lanHaiTunbtnBen.aBoolean=false;
                }
                haiTunbtnBens.add(lanHaiTunbtnBen);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public LanhaitunBtnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_jijiuhaitun_btn, parent, false);
        return new LanhaitunBtnHolder(view);
    }

    @Override
    public void onBindViewHolder(LanhaitunBtnHolder holder, int position) {
        holder.name.setText(haiTunbtnBens.get(position).name);
        holder.image.setImageResource(haiTunbtnBens.get(position).imageID);
        holder.btn.setText(haiTunbtnBens.get(position).btnName);
        holder.btn.setBackgroundResource(haiTunbtnBens.get(position).btnImage);
        // Both branches set visibility explicitly because holders are reused; without that, a row
        // hidden earlier would stay hidden.
        if (haiTunbtnBens.get(position).isImage){
            holder.btn.setVisibility(View.VISIBLE);
        }else {
            holder.btn.setVisibility(View.GONE);
        }
        if (haiTunbtnBens.get(position).aBoolean){
            holder.itemView.setVisibility(View.VISIBLE);
        }else {
            holder.itemView.setVisibility(View.GONE);
        }
        // These level checks run after the aBoolean check, so they can only hide a row, never
        // reveal one. The level string must parse as an integer. Example: level "1" hides rows 1
        // and 2 for type 0 but hides nothing for type 1, which needs a level above 1.
        if (type==0&&position>0){
            if (Integer.parseInt(AppLication.getSignlnBean().data.getLevel())>0){
                holder.itemView.setVisibility(View.GONE);
            }
        }
        if (type==1&&position>0){
            if (Integer.parseInt(AppLication.getSignlnBean().data.getLevel())>1){
                holder.itemView.setVisibility(View.GONE);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time picks the action. In the third type only the
                // first row does anything, and rows 1 and 2 of that type are the ones upData
                // hides.
                switch (position){
                    case 0:
                        if (type==0){
                               SearchDataActivity.starActivity(context,"救护员培训","https://training.example/hszhWX/Pages/FrameWork/AppLogin.aspx",true);
                        }else if (type==1){
                            Intent intent=new Intent(context, AHACandidateActivity.class);
                            context.startActivity(intent);
                        }else {
                            // The page address carries the user's phone number, the user id, a
                            // time value from Tool.getTime and a platform marker as query
                            // parameters.
                            SearchDataActivity.starActivity2(context,"金海豚培训","http://portal.example/htjjzl/docment/ml2.html?mlid=24&title=Goldendolphin&tel="+AppLication.getSignlnBean().data.getTel()+"&reuserid="+AppLication.getSignlnBean().data.getId()+"&sj="+Tool.getTime(context)+"&lx=Android");
                        }
                        break;
                    case 1:
                        if (type==0){
                            // Row 1 passes 0 and row 2 passes 1. This value is what reaches
                            // UpIdActivity when the returned status allows an upload.
                            getVolunteer(0);
                        }else  if (type==1){
                            context.startActivity(new Intent(context, AddAhaZsActivity.class));
                        }
                        break;
                    case 2:
                        if (type==0){
                            getVolunteer(1);
                        }else if (type==1) {
                            getJinHaiTun();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return haiTunbtnBens.size();
    }

    /**
     * The parameter shadows the type field, so inside the callbacks type means the caller's 0 or
     * 1, not the adapter mode. The request sends the signed-in phone number and token, and
     * ProgressSubscriber wraps the listener together with the context and an empty message.
     */
    public void getVolunteer(int type){
        DataManager.getInstance().getvolunteertype(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object bean) {
                GetvolunteertypeBean getvolunteertypeBean= (GetvolunteertypeBean) bean;
                // A null result is handled like a server failure and only shows a notice.
                if (getvolunteertypeBean==null){
                    UiUtils.Toast(context,"服务器异常");
                    return;
                }
                if (getvolunteertypeBean.getCode().equals("Y")){
                    // Volunteer type "1" opens the ID upload screen. Types "2", "3" and "4" each
                    // open the same volunteer dialog with the type and failure reason, and any
                    // other value does nothing.
                    if (getvolunteertypeBean.data.getVolunteertype().equals("1")){
                        UpIdActivity.statrActivity(context,type);
                    }else if (getvolunteertypeBean.data.getVolunteertype().equals("2")){
                        MyDialogUtils.showVolunteer(context,getvolunteertypeBean.data.getVolunteertype(),getvolunteertypeBean.data.getFailreason());
                    }else if (getvolunteertypeBean.data.getVolunteertype().equals("3")){
                        MyDialogUtils.showVolunteer(context,getvolunteertypeBean.data.getVolunteertype(),getvolunteertypeBean.data.getFailreason());
                    }else if (getvolunteertypeBean.data.getVolunteertype().equals("4")){
                        MyDialogUtils.showVolunteer(context,getvolunteertypeBean.data.getVolunteertype(),getvolunteertypeBean.data.getFailreason());
                    }
                }else {
                    // A code other than "Y" shows the server's message as given.
                    UiUtils.Toast(context,getvolunteertypeBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base class error handling runs first, and then a generic server error notice
                // is shown.
                super.onError(e);
                UiUtils.Toast(context,"服务器异常");
            }
        },context,""),AppLication.getSignlnBean().data.getTel(),AppLication.getSignlnBean().getToken());
    }

    /**
     * Unlike getVolunteer, this request passes no phone number or token arguments.
     */
    public void getJinHaiTun(){
        DataManager.getInstance().getreuserahatpinfo(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object bean) {
                GetreuserahatpinfoBean getreuserahatpinfoBean= (GetreuserahatpinfoBean) bean;
                if (getreuserahatpinfoBean==null){
                    UiUtils.Toast(context,"服务器异常");
                    return;
                }
                if (getreuserahatpinfoBean.getCode().equals("Y")){
                    // Volunteer type "1" opens ApplyGoldDolphinActivity; every other value opens
                    // HaiTunSQActivity with 1.
                    if (getreuserahatpinfoBean.data.getVolunteertype().equals("1")){
                        Intent intent=new Intent(context,ApplyGoldDolphinActivity.class);
                        context.startActivity(intent);
                    }else{
                        HaiTunSQActivity.starActivity(context,1);
                    }
                }else {
                    UiUtils.Toast(context,getreuserahatpinfoBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UiUtils.Toast(context,"服务器异常");
            }
        },context,""));
    }
    /**
     * Looks up the icon, title and button views once per inflated row, so binding needs no further
     * lookups.
     */
    class LanhaitunBtnHolder extends RecyclerView.ViewHolder{
        ImageView image;
        TextView name,btn;
        public LanhaitunBtnHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.item_fragment_jijiuhaitun_btn_image);
            name=itemView.findViewById(R.id.item_fragment_jijiuhaitun_btn_text_text);
            btn=itemView.findViewById(R.id.item_fragment_jijiuhaitun_btn_text_btn);

        }
    }
}
