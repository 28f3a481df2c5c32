package com.jalrovo.haitunjijiu.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.bean.AddMsgTemplateListBean;
import com.jalrovo.haitunjijiu.bean.ApplyGoldDolphinBean;
import com.jalrovo.haitunjijiu.bean.ArchivalIInfoBean;
import com.jalrovo.haitunjijiu.bean.ArchivalIRecordBean;
import com.jalrovo.haitunjijiu.bean.ContactsBean;
import com.jalrovo.haitunjijiu.bean.Daysosinfo;
import com.jalrovo.haitunjijiu.bean.FamilyfilesBean;
import com.jalrovo.haitunjijiu.bean.Get120infoBean;
import com.jalrovo.haitunjijiu.bean.GetMycallMsginfoBean;
import com.jalrovo.haitunjijiu.bean.GetShowlbtlistBean;
import com.jalrovo.haitunjijiu.bean.GetcertifyIdBean;
import com.jalrovo.haitunjijiu.bean.GetchatroominfoBean;
import com.jalrovo.haitunjijiu.bean.GetdaysostitlelistBean;
import com.jalrovo.haitunjijiu.bean.GetjfdhjllistBean;
import com.jalrovo.haitunjijiu.bean.GetjfshoplistBean;
import com.jalrovo.haitunjijiu.bean.GetequinfoBean;
import com.jalrovo.haitunjijiu.bean.GethotnewslistBean;
import com.jalrovo.haitunjijiu.bean.GetindexmklistBean;
import com.jalrovo.haitunjijiu.bean.GetmyequlistBean;
import com.jalrovo.haitunjijiu.bean.GetmypxyyinfoBean;
import com.jalrovo.haitunjijiu.bean.GetmypxyyjllistBean;
import com.jalrovo.haitunjijiu.bean.GetmypxyylistBean;
import com.jalrovo.haitunjijiu.bean.GetpxahainfoBean;
import com.jalrovo.haitunjijiu.bean.GetpxmsglistBean;
import com.jalrovo.haitunjijiu.bean.GetrecallmsginfoBean;
import com.jalrovo.haitunjijiu.bean.GetrespmsgListBean;
import com.jalrovo.haitunjijiu.bean.GetrespmsgalllistBean;
import com.jalrovo.haitunjijiu.bean.GetuserjfjllistBean;
import com.jalrovo.haitunjijiu.bean.GetreuserahatpinfoBean;
import com.jalrovo.haitunjijiu.bean.GetreuserhisinfoBean;
import com.jalrovo.haitunjijiu.bean.GetreuserpxinfoBean;
import com.jalrovo.haitunjijiu.bean.GetshowtimeliveinfoBean;
import com.jalrovo.haitunjijiu.bean.GetshowtimelivelistBean;
import com.jalrovo.haitunjijiu.bean.GetusersharejyinfoBean;
import com.jalrovo.haitunjijiu.bean.GetversioninfoBean;
import com.jalrovo.haitunjijiu.bean.GetversionlogslistBean;
import com.jalrovo.haitunjijiu.bean.GetvolunteerlogtypeBean;
import com.jalrovo.haitunjijiu.bean.GetvolunteertypeBean;
import com.jalrovo.haitunjijiu.bean.GetzomeinfoBean;
import com.jalrovo.haitunjijiu.bean.GetzylistBean;
import com.jalrovo.haitunjijiu.bean.InfoBean;
import com.jalrovo.haitunjijiu.bean.LivelistinfoBean;
import com.jalrovo.haitunjijiu.bean.MACBean;
import com.jalrovo.haitunjijiu.bean.MyCallMsgListBean;
import com.jalrovo.haitunjijiu.bean.MyRespmsgListBean;
import com.jalrovo.haitunjijiu.bean.ResourceinfoBean;
import com.jalrovo.haitunjijiu.bean.SavecallsmsginfoBean;
import com.jalrovo.haitunjijiu.bean.SavereusercaseinfoBean;
import com.jalrovo.haitunjijiu.bean.SharehflistBean;
import com.jalrovo.haitunjijiu.bean.Shareinfobean;
import com.jalrovo.haitunjijiu.bean.SharelistBean;
import com.jalrovo.haitunjijiu.bean.SignlnBean;
import com.jalrovo.haitunjijiu.bean.SostellistBean;
import com.jalrovo.haitunjijiu.bean.UpImageBean;
import com.jalrovo.haitunjijiu.bean.getwylistBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Single entry point for the app's server calls. Every method passes its request to toSubscribe,
 * so the work starts as soon as the method is called. Results reach the caller only through the
 * subscriber it passes in; nothing is returned.
 */
public class DataManager {

    private static DataManager manager;
    private RetrofitService mRetrofitService;

    /**
     * The service is fetched once here. All later calls reuse it for the lifetime of the
     * singleton.
     */
    private DataManager() {
        mRetrofitService = RetrofitHelper.getInstance().getServer();
    }

    /**
     * Lazily creates the one shared instance on first use. After that, every call returns the same
     * object.
     */
    public static DataManager getInstance() {

        // There is no locking around this check, so callers should reach it from one thread, such
        // as the main thread.
        if (manager == null) {
            manager = new DataManager();
        }
        return manager;
    }


    /**
     * The service method takes these arguments by position. The order here has to match its
     * signature, since the two username strings can be swapped without a compile error.
     */
    public void getSignlnBean(ProgressSubscriber<SignlnBean> subscriber, String username, String password,
                              String username2, int version) {
        toSubscribe(mRetrofitService.getSignlnBean(username, password, username2, version), subscriber);
    }

    public void getInfo(ProgressSubscriber<InfoBean> subscriber, int user_id, String token) {
        toSubscribe(mRetrofitService.getInfo(user_id, token), subscriber);
    }

    /**
     * Thirteen positional values follow the subscriber, and all but user_id are Strings.
     * Reordering them compiles cleanly but sends each value under the wrong field.
     */
    public void setInfo(ProgressSubscriber<InfoBean> subscriber, int user_id, String token,
                        String cardno, String birthday, String nichengs, String name, String tel, String sex,
                        String nation, String village, String rural, String lng, String lat) {
        toSubscribe(mRetrofitService.setInfo(user_id, token, cardno, birthday,
                nichengs, name, tel, sex, nation, village, rural, lng, lat), subscriber);
    }

    public void getMyContacts(ProgressSubscriber<ContactsBean> subscriber, int user_id, String token) {
        toSubscribe(mRetrofitService.getMyContacts(user_id, token), subscriber);
    }

    /**
     * Sends the whole contact list as one JSON string rather than as separate fields. Each entry
     * must have a non-null name, because isEmpty() is called on it.
     */
    public void setMyContacts(ProgressSubscriber<ContactsBean> subscriber, int user_id, List<ContactsBean.DataDTO> data, String token) {


        Gson gson = new Gson();
        List<JsonObject> contactsBeans = new ArrayList<>();
        // Entries with an empty name are dropped, so blank rows never reach the server. With
        // entries ("A","111") and ("","222"), only the first is kept.
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).getName().isEmpty()) {
                JsonObject contactsBean = new JsonObject();
                contactsBean.addProperty("realname", data.get(i).getName());
                contactsBean.addProperty("tel", data.get(i).getTel());
                contactsBeans.add(contactsBean);
            }
        }
        // Produces a JSON array of objects with "realname" and "tel" keys. For the example above
        // this is [{"realname":"A","tel":"111"}]. If every entry is dropped, or data is empty, the
        // string is "[]" and the request is still sent.
        String json = gson.toJson(contactsBeans);
        Log.d("联系人", json);
        toSubscribe(mRetrofitService.setMyContacts(user_id, json, token), subscriber);
    }

    public void getFamilyfilesBean(ProgressSubscriber<FamilyfilesBean> subscriber, int user_id, String token) {
        toSubscribe(mRetrofitService.getFamilyfiles(user_id, token), subscriber);
    }

    //getArchivalInfo
    public void getArchivalInfo(ProgressSubscriber<ArchivalIInfoBean> subscriber, String id, String token) {
        toSubscribe(mRetrofitService.getArchivalInfo(id, token), subscriber);
    }

    //savereusercaseinfo.
    public void savereusercaseinfo(ProgressSubscriber<SavereusercaseinfoBean> subscriber, String id,
                                   String realname, String idcard, String tel, String address,
                                   String remark, int pid, String token) {
        toSubscribe(mRetrofitService.savereusercaseinfo(id, realname, idcard, tel, address, remark, pid, token), subscriber);
    }

    public void savefamilyinfo(ProgressSubscriber<AddMsgTemplateListBean> subscriber, String id, String resp_id, String resp_type, String token) {
        toSubscribe(mRetrofitService.savefamilyinfo(id, resp_id, resp_type, token), subscriber);
    }

    public void getReuserhislist(ProgressSubscriber<ArchivalIRecordBean> subscriber, String id, String token) {
        toSubscribe(mRetrofitService.getReuserhislist(id, token), subscriber);
    }

    /**
     * Here user_id comes before id. upCase takes them the other way round, id before user_id. Both
     * are Strings, so a swapped call still compiles.
     */
    public void addCase(ProgressSubscriber<ArchivalIRecordBean> subscriber, String user_id,String id, String name, String pid, String fina_id, String allow_number, String khyh, String yxkh, String zhtz, String extra_remark, String token) {
        toSubscribe(mRetrofitService.addCase(user_id,id, name, pid, fina_id, allow_number, khyh, yxkh, zhtz, extra_remark, token), subscriber);
    }
    /**
     * This has one more parameter than addCase, extra, just before the token. Keep the order in
     * step with the service signature.
     */
    public void upCase(ProgressSubscriber<ArchivalIRecordBean> subscriber,String id,String user_id,String name, String pid, String fina_id, String allow_number, String khyh, String yxkh, String zhtz, String extra_remark, String extra, String token) {
        toSubscribe(mRetrofitService.upCase(id,user_id, name, pid, fina_id, allow_number, khyh, yxkh, zhtz, extra_remark, extra, token), subscriber);
    }


    public void opCall(ProgressSubscriber<SavecallsmsginfoBean> subscriber, String id, int pid, String address, String token) {
        // The second argument is always the fixed string "-999". Callers cannot supply it.
        toSubscribe(mRetrofitService.opCall(id, "-999", pid, address, token), subscriber);
    }

    //getCall
    public void getCall(ProgressSubscriber<GetrespmsgListBean> subscriber, String id, String token) {
        toSubscribe(mRetrofitService.getCall(id, token), subscriber);
    }

    public void getRecallmsginfo(ProgressSubscriber<GetrecallmsginfoBean> subscriber, String id, String token) {
        toSubscribe(mRetrofitService.getRecallmsginfo(id, token), subscriber);
    }

    //saveexitcallmsginfo
    public void saveexitcallmsginfo(ProgressSubscriber<GetrecallmsginfoBean> subscriber, String id, String token) {
        toSubscribe(mRetrofitService.saveexitcallmsginfo(id, token), subscriber);
    }

    //getrespmsgalllist
    public void getrespmsgalllist(ProgressSubscriber<GetrespmsgalllistBean> subscriber, String id, String token) {
        toSubscribe(mRetrofitService.getrespmsgalllist(id, token), subscriber);
    }

    public void savemytempinfo(ProgressSubscriber<GetrespmsgalllistBean> subscriber, String invoke_user, String title, String type, String add_reason, String add_desc, String add_goods, String remark, String token) {
        toSubscribe(mRetrofitService.savemytempinfo(invoke_user, title, type, add_reason, add_desc, add_goods, remark, token), subscriber);
    }
    //getmytempinfo
    public void getmytempinfo(ProgressSubscriber<AddMsgTemplateListBean> subscriber, String id, String token) {
        toSubscribe(mRetrofitService.getmytempinfo(id, token), subscriber);
    }

    public void getmytemplist(ProgressSubscriber<AddMsgTemplateListBean> subscriber, String id, String token) {
        toSubscribe(mRetrofitService.getmytemplist(id, token), subscriber);
    }

    public void getmycallmsglist(ProgressSubscriber<MyCallMsgListBean> subscriber, String id, String token) {
        toSubscribe(mRetrofitService.getmycallmsglist(id, token), subscriber);
    }

    public void getmyrespmsglist(ProgressSubscriber<MyRespmsgListBean> subscriber, String id, String token) {
        toSubscribe(mRetrofitService.getmyrespmsglist(id, token), subscriber);
    }

    public void saverespmsgtypeinfo(ProgressSubscriber<MyRespmsgListBean> subscriber, String id, String resp_id, String token) {
        toSubscribe(mRetrofitService.saverespmsgtypeinfo(id, resp_id, token), subscriber);
    }

    public void getmyequlist(ProgressSubscriber<GetmyequlistBean> subscriber, String id, String token) {
        toSubscribe(mRetrofitService.getmyequlist(id, token), subscriber);
    }

    public void updateequtempinfo(ProgressSubscriber<GetmyequlistBean> subscriber, String id, String user_id, String token) {
        toSubscribe(mRetrofitService.updateequtempinfo(id, user_id, token), subscriber);
    }


    public void savemyequinfo(ProgressSubscriber<GetmyequlistBean> subscriber, String name, String user_id, String pcsnumber, String sender, String sender_tel, String linktime, String desc, String remark, String token) {
        toSubscribe(mRetrofitService.savemyequinfo(name, user_id, pcsnumber, sender, sender_tel, linktime, desc, remark, token), subscriber);
    }

    public void updatemyequinfo(ProgressSubscriber<GetmyequlistBean> subscriber, String emege_name, String number, String sender, String sender_tel, String linktime, String desc, String user_id, String remark, String equId, String token) {
        toSubscribe(mRetrofitService.updatemyequinfo(emege_name, number, sender, sender_tel, linktime, desc, user_id, remark, equId, token), subscriber);
    }


    public void getmycallmsginfo(ProgressSubscriber<GetMycallMsginfoBean> subscriber, String call_id, String id, String token) {
        toSubscribe(mRetrofitService.getmycallmsginfo(call_id, id, token), subscriber);
    }

    public void callexitinfo(ProgressSubscriber<SavecallsmsginfoBean> subscriber, String id, String token) {
        toSubscribe(mRetrofitService.callexitinfo(id, token), subscriber);
    }

    //getmacbytel
    public void getmacbytel(ProgressSubscriber<MACBean> subscriber, String tel, String token) {
        toSubscribe(mRetrofitService.getmacbytel(tel, token), subscriber);
    }

    //getdaysosinfo
    public void getdaysosinfo(ProgressSubscriber<Daysosinfo> subscriber, String day, String state, String token) {
        toSubscribe(mRetrofitService.getdaysosinfo(day, state, token), subscriber);
    }

    public void savesosinfo(ProgressSubscriber<MACBean> subscriber, String title, String name, int id, String token) {
        toSubscribe(mRetrofitService.savesosinfo(title, name, id, token), subscriber);
    }

//    getmyzlinfo

    public void getmyzlinfo(ProgressSubscriber<Daysosinfo> subscriber, String id, String token) {
        toSubscribe(mRetrofitService.getmyzlinfo(id, token), subscriber);
    }

    //resourceinfo
    public void resourceinfo(ProgressSubscriber<ResourceinfoBean> subscriber, String keywords, String address, String token) {
        toSubscribe(mRetrofitService.resourceinfo(keywords, address, token), subscriber);
    }

    public void getshowtimelivelist(ProgressSubscriber<GetshowtimelivelistBean> subscriber, String nameKeys, int state, int type, String token) {
        toSubscribe(mRetrofitService.getshowtimelivelist(nameKeys, state, type, token), subscriber);
    }


//getmylivebminfo

    public void getmylivebminfo(ProgressSubscriber<GetshowtimelivelistBean> subscriber, String state, String token) {
        toSubscribe(mRetrofitService.getmylivebminfo(state, token), subscriber);
    }

//saveshowtimelivebminfo

    public void saveshowtimelivebminfo(ProgressSubscriber<GetshowtimelivelistBean> subscriber, String keyword, int state, int type, String token) {
        toSubscribe(mRetrofitService.saveshowtimelivebminfo(keyword, state, type, token), subscriber);
    }


//getshowtimeliveinfo

    public void getshowtimeliveinfo(ProgressSubscriber<GetshowtimeliveinfoBean> subscriber, String id, int live_id, String token) {
        toSubscribe(mRetrofitService.getshowtimeliveinfo(id, live_id, token), subscriber);
    }

//getchatroominfo

    public void getchatroominfo(ProgressSubscriber<GetchatroominfoBean> subscriber, String keyword, int state, String token) {
        toSubscribe(mRetrofitService.getchatroominfo(keyword, state, token), subscriber);
    }

    public void livelistinfo(ProgressSubscriber<LivelistinfoBean> subscriber, String keyword, String token) {
        toSubscribe(mRetrofitService.livelistinfo(keyword, token), subscriber);
    }

//saveshowtimecyinfo


    public void saveshowtimecyinfo(ProgressSubscriber<LivelistinfoBean> subscriber, String keyword, String state, String token) {
        toSubscribe(mRetrofitService.saveshowtimecyinfo(keyword, state, token), subscriber);
    }


    public void applyvolunteer(ProgressSubscriber<LivelistinfoBean> subscriber, String user_id, String mem_type, String relname, String token) {
        toSubscribe(mRetrofitService.applyvolunteer(user_id, mem_type, relname, token), subscriber);
    }

//getvolunteertype

    public void getvolunteertype(ProgressSubscriber<GetvolunteertypeBean> subscriber, String keyword, String token) {
        toSubscribe(mRetrofitService.getvolunteertype(keyword, token), subscriber);
    }


//savereadinfo

    public void savereadinfo(ProgressSubscriber<GetvolunteertypeBean> subscriber, String readerId, String keyword, String token) {
        toSubscribe(mRetrofitService.savereadinfo(readerId, keyword, token), subscriber);
    }


//getversioninfo
    public void getversioninfo(ProgressSubscriber<GetversioninfoBean> subscriber, String key) {
        // The platform is sent as "ANDROID" in upper case, while getversionlogslist sends
        // "Android". Keep each literal as written when editing either method. No token is sent
        // with this request.
        toSubscribe(mRetrofitService.getversioninfo("ANDROID", key), subscriber);
    }

//getvolunteerlogtype

    public void getvolunteerlogtype(ProgressSubscriber<GetvolunteerlogtypeBean> subscriber, String keyword, String token) {
        toSubscribe(mRetrofitService.getvolunteerlogtype(keyword, token), subscriber);
    }

//updatevoltupe
    public void updatevoltupe(ProgressSubscriber<GetvolunteerlogtypeBean> subscriber, String keyword, String vol, String id) {
        // This request carries no token. The three Strings are passed straight through in the
        // order given.
        toSubscribe(mRetrofitService.updatevoltupe(keyword, vol, id), subscriber);
    }





//getshowlbtlist
    public void getshowlbtlist(ProgressSubscriber<GetShowlbtlistBean> subscriber, int state) {
        // From here on, many methods read the token, and often the user id, from
        // AppLication.getSignlnBean() instead of taking them as parameters. They must only be
        // called once a signed-in bean, with its data, has been stored there. Otherwise the call
        // throws NullPointerException before any request is made.
        toSubscribe(mRetrofitService.getshowlbtlist(state, AppLication.getSignlnBean().getToken()), subscriber);
    }

//getindexmklist
    public void getindexmklist(ProgressSubscriber<GetindexmklistBean> subscriber, int state) {
        toSubscribe(mRetrofitService.getindexmklist(state, AppLication.getSignlnBean().getToken()), subscriber);
    }
    //gethotnewslist
    public void gethotnewslist(ProgressSubscriber<GethotnewslistBean> subscriber, int state ,int pid,int light_case) {
        toSubscribe(mRetrofitService.gethotnewslist(state  ,pid,light_case ,AppLication.getSignlnBean().getToken()), subscriber);
    }

//savedeluserinfo

    public void savedeluserinfo(ProgressSubscriber<GetvolunteerlogtypeBean> subscriber, String find_id, String resp_id, String token) {
        // Two tokens are sent: the caller's token parameter goes in the third slot and the stored
        // session token in the fourth.
        toSubscribe(mRetrofitService.savedeluserinfo(find_id, resp_id, token, AppLication.getSignlnBean().getToken()), subscriber);
    }

//getsendjpushinfo
    public void getsendjpushinfo(ProgressSubscriber<GetvolunteerlogtypeBean> subscriber, String keyword, String key2, String keyword3) {
        toSubscribe(mRetrofitService.getsendjpushinfo(keyword, key2, keyword3, AppLication.getSignlnBean().getToken()), subscriber);
    }


    public void savereuseridcardinfo(ProgressSubscriber<GetvolunteerlogtypeBean> subscriber, String realname, String number) {
        // The numeric id is turned into a String by concatenating it with "". The service receives
        // the id as text here, while methods such as get120info pass it directly.
        toSubscribe(mRetrofitService.savereuseridcardinfo(""+AppLication.getSignlnBean().data.getId(),
                realname, number, AppLication.getSignlnBean().getToken()), subscriber);
    }
//getdaysostitlelist

    public void getdaysostitlelist(ProgressSubscriber<GetdaysostitlelistBean> subscriber) {
        toSubscribe(mRetrofitService.getdaysostitlelist(AppLication.getSignlnBean().getToken()), subscriber);
    }

//savecallsoscarinfo
    public void savecallsoscarinfo(ProgressSubscriber<GetchatroominfoBean> subscriber, String state, String type) {
        toSubscribe(mRetrofitService.savecallsoscarinfo(state, type, AppLication.getSignlnBean().getToken()), subscriber);
    }

//getcertifyId

    public void getcertifyId(ProgressSubscriber<GetcertifyIdBean> subscriber, String key1) {
        toSubscribe(mRetrofitService.getcertifyId(""+AppLication.getSignlnBean().data.getId(), key1, AppLication.getSignlnBean().getToken()), subscriber);
    }

//    saveraliyunidcard

    public void saveraliyunidcard(ProgressSubscriber<GetcertifyIdBean> subscriber, String key1) {
        toSubscribe(mRetrofitService.saveraliyunidcard(""+AppLication.getSignlnBean().data.getId(), key1, AppLication.getSignlnBean().getToken()), subscriber);
    }
//savevolrespjsinfo

    public void savevolrespjsinfo(ProgressSubscriber<GetcertifyIdBean> subscriber, String questions) {
        toSubscribe(mRetrofitService.savevolrespjsinfo(questions, AppLication.getSignlnBean().getToken()), subscriber);
    }

//getreuserhisinfo
    public void getreuserhisinfo(ProgressSubscriber<GetreuserhisinfoBean> subscriber, String questions) {
        toSubscribe(mRetrofitService.getreuserhisinfo(questions, AppLication.getSignlnBean().getToken()), subscriber);
    }


//cancelvolunteer

    public void cancelvolunteer(ProgressSubscriber<GetcertifyIdBean> subscriber, String questions) {
        toSubscribe(mRetrofitService.cancelvolunteer(questions, AppLication.getSignlnBean().getToken()), subscriber);
    }

//getequinfo
    public void getequinfo(ProgressSubscriber<GetequinfoBean> subscriber, String security) {
        toSubscribe(mRetrofitService.getequinfo(  security, AppLication.getSignlnBean().getToken()), subscriber);
    }

//updatemyequstateinfo
    public void updatemyequstateinfo(ProgressSubscriber<GetequinfoBean> subscriber, String state,String eq_id) {
        toSubscribe(mRetrofitService.updatemyequstateinfo(  state,eq_id, AppLication.getSignlnBean().getToken()), subscriber);
    }
//newapplyvolunteer
    public void newapplyvolunteer(ProgressSubscriber<GetequinfoBean> subscriber, String name,String tel,String security,String descs) {
        toSubscribe(mRetrofitService.newapplyvolunteer(name,tel,security,descs, AppLication.getSignlnBean().getToken()), subscriber);
    }
//get120info
    public void get120info(ProgressSubscriber<Get120infoBean> subscriber) {
        // The stored id is passed as is, not converted to a String. The type must match what the
        // service method declares.
        toSubscribe(mRetrofitService.get120info(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }

//getwylist
    public void getwylist(ProgressSubscriber<getwylistBean> subscriber, String name) {
        toSubscribe(mRetrofitService.getwylist(name,AppLication.getSignlnBean().getToken()), subscriber);
    }

//sharelist
    public void sharelist(ProgressSubscriber<SharelistBean> subscriber, int page,int st_id) {
        // page and st_id are forwarded unchanged. No range check is made here, so the paging base
        // (0 or 1) is whatever the caller supplies.
        toSubscribe(mRetrofitService.sharelist(page,st_id,AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }

//shareinfo
    public void shareinfo(ProgressSubscriber<Shareinfobean> subscriber, String id) {
        toSubscribe(mRetrofitService.shareinfo(id,AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }

//share
    public void share(ProgressSubscriber<GetequinfoBean> subscriber, String desc ,String picarr) {
        toSubscribe(mRetrofitService.share(AppLication.getSignlnBean().data.getId(), desc,  picarr,AppLication.getSignlnBean().getToken()), subscriber);
    }

//sharedz
    public void sharedz(ProgressSubscriber<GetequinfoBean> subscriber, String id ) {
        toSubscribe(mRetrofitService.sharedz(AppLication.getSignlnBean().data.getId(), id, AppLication.getSignlnBean().getToken()), subscriber);
    }
    //shareqxdz
    public void shareqxdz(ProgressSubscriber<GetequinfoBean> subscriber, String id ) {
        toSubscribe(mRetrofitService.shareqxdz(AppLication.getSignlnBean().data.getId(), id, AppLication.getSignlnBean().getToken()), subscriber);
    }

    //sharehf
    public void sharehf(ProgressSubscriber<GetequinfoBean> subscriber, String id ,String desc) {
        toSubscribe(mRetrofitService.sharehf(AppLication.getSignlnBean().data.getId(), id, desc,AppLication.getSignlnBean().getToken()), subscriber);
    }

//sharehflist
    public void sharehflist(ProgressSubscriber<SharehflistBean> subscriber, int page,int id ,String shkeep) {
        toSubscribe(mRetrofitService.sharehflist(page,id, shkeep,AppLication.getSignlnBean().getToken()), subscriber);
    }
//getmypxyylist
    public void getmypxyylist(ProgressSubscriber<GetmypxyylistBean> subscriber) {
        toSubscribe(mRetrofitService.getmypxyylist(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }
//getmypxyyinfo
    public void getmypxyyinfo(ProgressSubscriber<GetmypxyyinfoBean> subscriber, String pieces_id) {
        toSubscribe(mRetrofitService.getmypxyyinfo(AppLication.getSignlnBean().data.getId(), pieces_id,AppLication.getSignlnBean().getToken()), subscriber);
    }

//savemyyyinfo
    public void savemyyyinfo(ProgressSubscriber<GetmypxyylistBean> subscriber, String contr) {
        toSubscribe(mRetrofitService.savemyyyinfo(AppLication.getSignlnBean().data.getId(), contr,AppLication.getSignlnBean().getToken()), subscriber);
    }
    //uploadjhy
    public void uploadjhy(ProgressSubscriber<GetmypxyylistBean> subscriber, String tag) {
        toSubscribe(mRetrofitService.uploadjhy(AppLication.getSignlnBean().data.getId(), tag,AppLication.getSignlnBean().getToken()), subscriber);
    }
//getreuserahatpinfo

    public void getreuserahatpinfo(ProgressSubscriber<GetreuserahatpinfoBean> subscriber) {
        toSubscribe(mRetrofitService.getreuserahatpinfo(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }
    //getreuserfhtinfo
    public void getreuserfhtinfo(ProgressSubscriber<GetreuserahatpinfoBean> subscriber) {
        toSubscribe(mRetrofitService.getreuserfhtinfo(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }
//uploadAHA
    public void uploadAHA(ProgressSubscriber<GetmypxyylistBean> subscriber, String pic, String con) {
        toSubscribe(mRetrofitService.uploadAHA(AppLication.getSignlnBean().data.getId(),pic,con,AppLication.getSignlnBean().getToken()), subscriber);
    }
    //getpxyylist
    public void getpxyylist(ProgressSubscriber<GetmypxyylistBean> subscriber, String key, int m) {
        toSubscribe(mRetrofitService.getpxyylist(AppLication.getSignlnBean().data.getId(),key, m,AppLication.getSignlnBean().getToken()), subscriber);
    }
    //getmypxyyjllist
    public void getmypxyyjllist(ProgressSubscriber<GetmypxyyjllistBean> subscriber) {
        toSubscribe(mRetrofitService.getmypxyyjllist(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }
//sostellist
    public void sostellist(ProgressSubscriber<SostellistBean> subscriber) {
        // Sends the stored phone number rather than the user id as the key.
        toSubscribe(mRetrofitService.sostellist(AppLication.getSignlnBean().data.getTel(),AppLication.getSignlnBean().getToken()), subscriber);
    }
//cancelsostel
    public void cancelsostel(ProgressSubscriber<GetmypxyylistBean> subscriber, String question) {
        toSubscribe(mRetrofitService.cancelsostel(question,AppLication.getSignlnBean().getToken()), subscriber);
    }
//getzylist
    public void getzylist(ProgressSubscriber<GetzylistBean> subscriber) {
        toSubscribe(mRetrofitService.getzylist(AppLication.getSignlnBean().getToken()), subscriber);
    }
//getpxmsglist
    public void getpxmsglist(ProgressSubscriber<GetpxmsglistBean> subscriber) {
        toSubscribe(mRetrofitService.getpxmsglist(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }

    //savemydelyyinfo
    public void savemydelyyinfo(ProgressSubscriber<GetmypxyylistBean> subscriber, String keywords) {
        toSubscribe(mRetrofitService.savemydelyyinfo(keywords,AppLication.getSignlnBean().getToken()), subscriber);
    }


//updatepxmsg
    public void updatepxmsg(ProgressSubscriber<GetmypxyylistBean> subscriber, String questions) {
        toSubscribe(mRetrofitService.updatepxmsg(AppLication.getSignlnBean().data.getId(), questions,AppLication.getSignlnBean().getToken()), subscriber);
    }
//saveuserjfjlinfo
    public void saveuserjfjlinfo(ProgressSubscriber<GetmypxyylistBean> subscriber, String jf_id,String pice_id) {
        toSubscribe(mRetrofitService.saveuserjfjlinfo(AppLication.getSignlnBean().data.getId(), jf_id,pice_id,AppLication.getSignlnBean().getToken()), subscriber);
    }
//getuserjfjllist
    public void getuserjfjllist(ProgressSubscriber<GetuserjfjllistBean> subscriber, String month) {
        toSubscribe(mRetrofitService.getuserjfjllist(AppLication.getSignlnBean().data.getId(), month,AppLication.getSignlnBean().getToken()), subscriber);
    }
//getjfdhjllist
    public void getjfdhjllist(ProgressSubscriber<GetjfdhjllistBean> subscriber) {
        toSubscribe(mRetrofitService.getjfdhjllist(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }
//getjfshoplist
    public void getjfshoplist(ProgressSubscriber<GetjfshoplistBean> subscriber) {
        toSubscribe(mRetrofitService.getjfshoplist(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }
//savejfdhinfo
    public void savejfdhinfo(ProgressSubscriber<GetmypxyylistBean> subscriber, String shopid) {
        toSubscribe(mRetrofitService.savejfdhinfo(AppLication.getSignlnBean().data.getId(), shopid,AppLication.getSignlnBean().getToken()), subscriber);
    }
    //savepxqdinfo

    public void savepxqdinfo(ProgressSubscriber<GetmypxyylistBean> subscriber, String question,String lat) {
        toSubscribe(mRetrofitService.savepxqdinfo(AppLication.getSignlnBean().data.getId(), question, lat,AppLication.getSignlnBean().getToken()), subscriber);
    }
//saveshareisqyinfo
    public void saveshareisqyinfo(ProgressSubscriber<GetmypxyylistBean> subscriber, String share_id ) {
        toSubscribe(mRetrofitService.saveshareisqyinfo(  share_id,AppLication.getSignlnBean().getToken()), subscriber);
    }
//savedelsharehfinfo
    public void savedelsharehfinfo(ProgressSubscriber<GetmypxyylistBean> subscriber, String hf_id ) {
        toSubscribe(mRetrofitService.savedelsharehfinfo(  hf_id,AppLication.getSignlnBean().getToken()), subscriber);
    }
//getzomeinfo
    public void getzomeinfo(ProgressSubscriber<GetzomeinfoBean> subscriber, String choice ) {
        toSubscribe(mRetrofitService.getzomeinfo(  choice,AppLication.getSignlnBean().getToken()), subscriber);
    }
//getusersharejyinfo
    public void getusersharejyinfo(ProgressSubscriber<GetusersharejyinfoBean> subscriber, String share_id ) {
        toSubscribe(mRetrofitService.getusersharejyinfo(  share_id,AppLication.getSignlnBean().getToken()), subscriber);
    }
//saveusersharejyinfo
    public void saveusersharejyinfo(ProgressSubscriber<GetusersharejyinfoBean> subscriber, String share_id ,String jy_content) {
        toSubscribe(mRetrofitService.saveusersharejyinfo(  share_id,jy_content,AppLication.getSignlnBean().getToken()), subscriber);
    }
//getversionlogslist
    public void getversionlogslist(ProgressSubscriber<GetversionlogslistBean> subscriber ) {
        // Sends "Android" in mixed case, unlike the "ANDROID" used by getversioninfo.
        toSubscribe(mRetrofitService.getversionlogslist("Android" ,AppLication.getSignlnBean().getToken()), subscriber);
    }


    //getphone
    public void getphone(ProgressSubscriber<GetchatroominfoBean> subscriber, String userPhone) {
        // This request carries no token, so it can be made before sign-in.
        toSubscribe(mRetrofitService.getphone(userPhone), subscriber);
    }

    /**
     * No token is sent, and the user id comes from the caller rather than the stored session, so
     * this can run before a session bean exists.
     */
    public void savebdreuserinfo(ProgressSubscriber<SignlnBean> subscriber, String user_id, String devid, String ch, String brank, String id) {
        toSubscribe(mRetrofitService.savebdreuserinfo(user_id, devid, ch, brank, id), subscriber);
    }

/**
 * longitude is a String while latitude and altitude are doubles. A caller holding numeric
 * coordinates has to format longitude itself. No token is sent.
 */
public void savelocationinfo(ProgressSubscriber<GetrecallmsginfoBean> subscriber,  String longitude,double latitude,double altitude,String no   ){
    toSubscribe(mRetrofitService.savelocationinfo( longitude,latitude,altitude,no), subscriber);
}


    /**
     * The image parts are built by the caller and passed through unchanged. This method does not
     * check the list for null or emptiness.
     */
    public void upImage(ProgressSubscriber<UpImageBean> subscriber, List<MultipartBody.Part> parts, String token) {
        toSubscribe(mRetrofitService.upImage(parts,token), subscriber);
    }
//getPxahaList
    public void getPxAhaList(ProgressSubscriber<ApplyGoldDolphinBean> subscriber) {
        toSubscribe(mRetrofitService.getPxahaList(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }
//applyJinHaiTun
      public void applyJinHaiTun(ProgressSubscriber<ApplyGoldDolphinBean> subscriber) {
          toSubscribe(mRetrofitService.applyJinHaiTun(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
      }
      public void   getpxahainfo(ProgressSubscriber<GetpxahainfoBean> subscriber,int type) {
          // The stored token comes before type here, not last as in most other methods. This order
          // must match the service signature.
          toSubscribe(mRetrofitService.getpxahainfo(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken(),type), subscriber);
      }
      public void saveahabminfo(ProgressSubscriber<ApplyGoldDolphinBean> subscriber,int pid) {
          // Same order as getpxahainfo: id, token, then pid.
          toSubscribe(mRetrofitService.saveahabminfo(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken(), pid), subscriber);
      }
      public void ahaqxbminfo(ProgressSubscriber<ApplyGoldDolphinBean> subscriber,int pid) {
          toSubscribe(mRetrofitService.ahaqxbminfo(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken(), pid), subscriber);
      }

      public void getreuserpxinfo(ProgressSubscriber<GetreuserpxinfoBean> subscriber) {
          toSubscribe(mRetrofitService.getreuserpxinfo(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
      }


    //订阅
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // subscribeOn(io) runs the network request off the main thread. unsubscribeOn(io) makes
        // sure a cancelled request is also torn down off the main thread. observeOn(mainThread)
        // delivers onNext, onError and onCompleted on the main thread, so the subscriber can touch
        // views directly. observeOn has to stay before subscribe for callbacks to switch threads.
        // The subscription is not kept here, so cancelling is up to the subscriber.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
