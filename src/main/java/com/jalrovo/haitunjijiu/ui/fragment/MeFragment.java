/*
 * Shows the signed-in user's profile page, painting name, avatar, role label and a verification or
 * volunteer badge from the session held by AppLication.getSignlnBean(), which every method reads
 * and whose tel and token go with each request. initView and onResume paint the views; upData asks
 * Tool to reload the user info and reruns initView through the callback it registers, and both
 * pull-to-refresh and a successful real-name check route through it. For volunteers,
 * getIsZyzIsOnline loads the online status into zyzIsOnline's selected flag, and setIsZyzIsOnline
 * sends the opposite state and flips that flag only after the server accepts it. The apply button
 * branches on the application status fetched by getVolunteer.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.GetvolunteerlogtypeBean;
import com.jalrovo.haitunjijiu.bean.GetvolunteertypeBean;
import com.jalrovo.haitunjijiu.ui.activity.CallSetUpActivity;
import com.jalrovo.haitunjijiu.ui.activity.FamilyfilesActivity;
import com.jalrovo.haitunjijiu.ui.activity.UpDatePersonalActivity;
import com.jalrovo.haitunjijiu.ui.activity.UpIdActivity;
import com.jalrovo.haitunjijiu.ui.adapter.MainMeListViewAdapter;
import com.jalrovo.haitunjijiu.utils.AliyunIDUtils;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shehuan.niv.NiceImageView;

/**
 * 我的
 */

public class MeFragment extends BaseFragment implements View.OnClickListener{
    @BindView(R.id.me_smar)
    SmartRefreshLayout  refreshLayout;
    @BindView(R.id.main_fragment_me_listview)
    RecyclerView listView;
    @BindView(R.id.main_fragment_me_image_sqzyz)
  ImageView  butSqzyz;
    @BindView(R.id.main_fragment_me_but_jkda)
    LinearLayout butJkda;
    @BindView(R.id.main_fragment_me_but_hjsz)
    LinearLayout butHjsz;
    @BindView(R.id.main_fragment_me_image_head)
    NiceImageView roundImageView;
    @BindView(R.id.main_fragment_me_image_shiming)
    ImageView  image_shiming;
    @BindView(R.id.main_fragment_me_nametype)
    TextView nameType;
    @BindView(R.id.main_fragment_me_name)
    TextView userName;
    @BindView(R.id.main_fragment_me_text_shiming)
    TextView textShiming;
    @BindView(R.id.main_fragment_me_zyz_level)
    ImageView imageZHY;
    @BindView(R.id.fragment_hjxy_shangxian)
    LinearLayout zyzIsOnline;
    @BindView(R.id.fragment_hjxy_shangxian_text)
    TextView zyzText;
    /**
     * Badge images for volunteer levels: levels "1" to "4" pick indices 0 to 3, and any other
     * level leaves imageZHY with whatever image it already had.
     */
    private  int[] images = {R.mipmap.v0,R.mipmap.v1,R.mipmap.v2,R.mipmap.v3};
    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_me;
    }

    @Override
    public void initToolBar() {
    }
    /**
     * Role label chosen inside initView or onResume and written to nameType at the end of the same
     * call, so only the value from the latest call is shown.
     */
    String nametype;
    @Override
    public void initView() {
        // Runs on every initView pass, so each rerun through upData, including a pull-to-refresh,
        // also reloads the online status.
        getIsZyzIsOnline();//获取自愿者在线状态
        // Each rerun through upData installs a fresh adapter and layout manager rather than
        // updating the existing ones.
        listView.setAdapter(new MainMeListViewAdapter(getContext()));
        listView.setLayoutManager(new GridLayoutManager(getContext(),1));
        butSqzyz.setOnClickListener(this);
        butJkda.setOnClickListener(this);
        butHjsz.setOnClickListener(this);
        roundImageView.setOnClickListener(this);
        image_shiming.setOnClickListener(this);
        // For role "2" the label follows the level while the badge follows images: level "1" gives
        // the second label and images[0], level "0" gives the first label and no badge change, and
        // any level other than "0" and "1" gives the third label.
        if(AppLication.getSignlnBean().data.getRole().equals("2")){//志愿者
            //等级  0 蓝海豚   1 粉海豚    其他 金海豚
            if(AppLication.getSignlnBean().data.getLevel().equals("0")){
                nametype="蓝海豚";
            }else if(AppLication.getSignlnBean().data.getLevel().equals("1")){
                nametype="粉海豚";
            }else {
                nametype="金海豚";
            }
            // Volunteers get the level badge in place of the apply button and the verification
            // text.
            butSqzyz.setVisibility(View.GONE);
            imageZHY.setVisibility(View.VISIBLE);
            textShiming.setVisibility(View.GONE);
            if (AppLication.getSignlnBean().data.getLevel().equals("1")){
                imageZHY.setImageResource(images[0]);
            }else if (AppLication.getSignlnBean().data.getLevel().equals("2")){
                imageZHY.setImageResource(images[1]);
            }else if (AppLication.getSignlnBean().data.getLevel().equals("3")){
                imageZHY.setImageResource(images[2]);
            }else if (AppLication.getSignlnBean().data.getLevel().equals("4")){
                imageZHY.setImageResource(images[3]);
            }
        }else {
            textShiming.setVisibility(View.VISIBLE);
            nametype ="蓝海豚";
            imageZHY.setVisibility(View.GONE);
            // Idstatus 0 shows the tap prompt and attaches the click listener; the listener is
            // never removed, so onClick checks the text before acting.
            if (AppLication.getSignlnBean().data.getIdstatus()==0){
                textShiming.setText("点击实名认证");
                textShiming.setOnClickListener(this);
            }else {
                textShiming.setText("已实名认证");
            }
        }
        // Name and label are written after both branches, so each role path only has to set
        // nametype.
        userName.setText(AppLication.getSignlnBean().data.getRealname());
        nameType.setText(nametype);
        // The session's avatar URL is loaded with a circular crop, and the NiceImageView is also
        // told to draw as a circle.
        Glide.with(getContext())
                .load(AppLication.getSignlnBean().data.getTx())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(roundImageView);
        roundImageView.isCircle(true);

        // Reached on every pass, including the rerun upData triggers after a pull, and the refresh
        // listener itself does not call it.
        finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
       // Both calls start asynchronous reloads; the views below are painted at once from the
       // session as it stands, and repainted by initView if Tool later calls back.
       upData();
       getIsZyzIsOnline();
        if(AppLication.getSignlnBean().data.getRole().equals("2")){//志愿者
            // Volunteers get a fixed role label here instead of the level-based one from initView;
            // whichever of the two ran last decides what nameType shows.
            nametype="志愿者";
            butSqzyz.setVisibility(View.GONE);
            imageZHY.setVisibility(View.VISIBLE);
            textShiming.setVisibility(View.GONE);
            if (AppLication.getSignlnBean().data.getLevel().equals("1")){
                imageZHY.setImageResource(images[0]);
            }else if (AppLication.getSignlnBean().data.getLevel().equals("2")){
                imageZHY.setImageResource(images[1]);
            }else if (AppLication.getSignlnBean().data.getLevel().equals("3")){
                imageZHY.setImageResource(images[2]);
            }else if (AppLication.getSignlnBean().data.getLevel().equals("4")){
                imageZHY.setImageResource(images[3]);
            }
        }else {
            textShiming.setVisibility(View.VISIBLE);
            nametype ="蓝海豚";
            // Unlike initView, this branch makes the apply button visible again, undoing the GONE
            // set while the user was a volunteer.
            butSqzyz.setVisibility(View.VISIBLE);
            imageZHY.setVisibility(View.GONE);
            if (AppLication.getSignlnBean().data.getIdstatus()==0){
                textShiming.setText("点击实名认证");
                textShiming.setOnClickListener(this);
            }else {
                textShiming.setText("已实名认证");
            }
        }
        userName.setText(AppLication.getSignlnBean().data.getRealname());
        nameType.setText(nametype);
        Glide.with(getContext())
                .load(AppLication.getSignlnBean().data.getTx())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(roundImageView);
        roundImageView.isCircle(true);
    }

    @Override
    public void initEvent() {
        initRefreshLayout(refreshLayout,false);
        // Pull-to-refresh reloads the profile through upData and load-more does nothing; a tap on
        // the online row asks the server for the opposite state.
        setGetRefreshLayout(new GetRefreshLayout() {
            @Override
            public void setOnRefreshListener() {
              upData();
            }

            @Override
            public void setOnLoadMoreListener() {
            }
        });
        //设置上线下线问题
        zyzIsOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIsZyzIsOnline();//志愿者从当前状态切换到另一个状态
            }
        });
    }
    //获取是否在线
    public void getIsZyzIsOnline(){
        // Only volunteers see the toggle, but the status request below is sent for every role.
        if (AppLication.getSignlnBean().data.getRole().equals("2")){
            zyzIsOnline.setVisibility(View.VISIBLE);
        }else {
            zyzIsOnline.setVisibility(View.GONE);
        }

        // Status type "3" maps to offline with the selection cleared, any other type to online
        // with it set; a null bean or a code other than "Y" leaves the toggle untouched.
        DataManager.getInstance().getvolunteerlogtype(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                // The cast expects the response to be a GetvolunteerlogtypeBean; any other type
                // throws ClassCastException.
                GetvolunteerlogtypeBean getvolunteerlogtypeBean = (GetvolunteerlogtypeBean) o;
               if (getvolunteerlogtypeBean!=null&&getvolunteerlogtypeBean.getCode().equals("Y")){
                   if (getvolunteerlogtypeBean.data.getType().equals("3")){
                       zyzIsOnline.setSelected(false);
                       zyzText.setText("离线");
                   }else {
                      zyzIsOnline.setSelected(true);
                       zyzText.setText("在线");
                   }
               }
            }
        },getActivity(),""), AppLication.getSignlnBean().data.getTel(),AppLication.getSignlnBean().getToken());
    }
    //设置在线离线
    public void setIsZyzIsOnline(){
        // The selected flag stands for online: online sends 3 and offline sends 1, so a tap always
        // requests the opposite of what is shown.
        int state;
        if (zyzIsOnline.isSelected()){
            state = 3 ;
        }else {
            state = 1 ;
        }
        // The flag and label change only after a "Y" reply, e.g. selected true sends "3" and on
        // success the label becomes offline and the flag false; a null reply, another code or a
        // network error only shows a toast and leaves the toggle as it was.
        DataManager.getInstance().updatevoltupe(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetvolunteerlogtypeBean getvolunteerlogtypeBean = (GetvolunteerlogtypeBean) o;
               if (getvolunteerlogtypeBean==null){
                   toast("更改状态失败，请重试！");
                   return;
               }
               if (getvolunteerlogtypeBean.getCode().equals("Y")){
                   // The label is set from the flag before it is flipped, so the negated test
                   // picks the new state's text.
                   if (!zyzIsOnline.isSelected()){
                       zyzText.setText("在线");
                    }else {
                       zyzText.setText("离线");
                   }
                   zyzIsOnline.setSelected(!zyzIsOnline.isSelected());//更改选中状态
               }else {
                   toast(getvolunteerlogtypeBean.getMsg());
               }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toast("更改状态失败，请检查网络重试！");
            }
        },getActivity(), "更改中..."),  AppLication.getSignlnBean().data.getTel(), state+"", AppLication.getSignlnBean().getToken());
    }
    //更新数据
    public void upData(){
        // Tool is asked to reload the user info and the callback registered next reruns initView,
        // which repaints every view from the session; nothing here calls initView directly.
        Tool.setIMenfo(getContext(),"");
        Tool.setGetMeInfo(new Tool.GetMeInfo() {
            @Override
            public void getMeInfo() {
              initView();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.main_fragment_me_image_head://修改个人资料
                startActivity(new Intent(getContext(), UpDatePersonalActivity.class));
                break;
            case  R.id.main_fragment_me_image_sqzyz:
                getVolunteer();
                break;
            case R.id.main_fragment_me_but_jkda://健康档案
                startActivity(new Intent(getContext(), FamilyfilesActivity.class));
                break;
            case R.id.main_fragment_me_but_hjsz://呼叫设置
                startActivity(new Intent(getActivity(), CallSetUpActivity.class));
                break;
            // Acts only while the text shows the prompt, since the listener stays attached after
            // verification; a successful ID check then reloads the profile through upData.
            case R.id.main_fragment_me_text_shiming:
                if(textShiming.getText().toString().equals("点击实名认证")){
                    AliyunIDUtils.upID(getContext());
                    AliyunIDUtils.setGetIDCallback(new AliyunIDUtils.GetIDCallback() {
                        @Override
                        public void GetIDCallback(boolean isOk) {
                         if (isOk){
                             upData();
                         }
                        }
                    });
                }
                break;
        }

    }
     //获取志愿者信息
    public void getVolunteer(){
        // Routes on volunteertype from a "Y" reply: "1" opens UpIdActivity, "2" to "4" each pass
        // the type and failreason to MyDialogUtils.showVolunteer, and any other value does
        // nothing; a null reply or a network error shows a generic toast, another code the server
        // message.
        DataManager.getInstance().getvolunteertype(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetvolunteertypeBean getvolunteertypeBean = (GetvolunteertypeBean) o;
                 if (getvolunteertypeBean==null){
                     toast("服务器异常");
                     return;
                 }
                 if (getvolunteertypeBean.getCode().equals("Y")){
                     if (getvolunteertypeBean.data.getVolunteertype().equals("1")){//去认证
                         startActivity(new Intent(getContext(), UpIdActivity.class));
                     }else if (getvolunteertypeBean.data.getVolunteertype().equals("2")){
                         MyDialogUtils.showVolunteer(getContext(),getvolunteertypeBean.data.getVolunteertype(),getvolunteertypeBean.data.getFailreason());
                     }else if (getvolunteertypeBean.data.getVolunteertype().equals("3")){
                         MyDialogUtils.showVolunteer(getContext(),getvolunteertypeBean.data.getVolunteertype(),getvolunteertypeBean.data.getFailreason());
                     }else if (getvolunteertypeBean.data.getVolunteertype().equals("4")){
                         MyDialogUtils.showVolunteer(getContext(),getvolunteertypeBean.data.getVolunteertype(),getvolunteertypeBean.data.getFailreason());
                     }
                 }else {
                     toast(getvolunteertypeBean.getMsg());
                 }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toast("服务器异常");
            }
        },getActivity(), ""), AppLication.getSignlnBean().data.getTel(), AppLication.getSignlnBean().getToken());
    }

}
