/*
 * Wraps each remote call of the service from RetrofitHelper in one void method. The method builds
 * an rx Observable by calling the matching service method on a lazily created single instance,
 * then hands it to toSubscribe with the caller's ProgressSubscriber. toSubscribe runs the request
 * on the io scheduler and delivers callbacks on the Android main thread, so results reach callers
 * only through the subscriber. The earlier methods take the session token as an argument. Most
 * later ones read the token, and often the user id or phone, from the sign-in bean held by
 * AppLication at the moment of the call, so that bean has to exist before they run. setMyContacts
 * is the only method that builds a JSON body, turning a contact list into one string before the
 * call.
 */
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
 * Holds one service object and exposes one method per remote call. No method here waits for the
 * network, because each Observable is subscribed on a background scheduler and the method returns
 * at once.
 */
public class DataManager {

    /**
     * Shared instance, built by the first getInstance call and kept afterwards. Nothing in this
     * class clears it, so the service captured by the constructor is the one every later call
     * uses.
     */
    private static DataManager manager;
    /**
     * Its methods return the Observables that every wrapper passes to toSubscribe. It is assigned
     * once, in the private constructor, and never replaced.
     */
    private RetrofitService mRetrofitService;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private DataManager() {
        // The service is fetched once, here. A different object returned later by RetrofitHelper
        // does not reach an instance that already exists.
        mRetrofitService = RetrofitHelper.getInstance().getServer();
    }

    /**
     * Lazy creation. The first call builds the instance and every later call returns that same
     * object.
     */
    public static DataManager getInstance() {

        if (manager == null) {
            manager = new DataManager();
        }
        return manager;
    }


    /**
     * The service method takes these arguments by position. The order here has to match its
     * signature, since the username and mac strings can be swapped without a compile error.
     */
    public void getSignlnBean(ProgressSubscriber<SignlnBean> subscriber, String username, String password,
                              String mac, int logintype) {
        // logintype is the only int among the four values. It goes last, after the three Strings.
        toSubscribe(mRetrofitService.getSignlnBean(username, password, mac, logintype), subscriber);
    }

    /**
     * Fetches the profile for user_id. The response is an InfoBean, the same type setInfo uses, so
     * one subscriber type serves both calls.
     */
    public void getInfo(ProgressSubscriber<InfoBean> subscriber, int user_id, String token) {
        toSubscribe(mRetrofitService.getInfo(user_id, token), subscriber);
    }

    /**
     * Sends all profile fields in one request. The thirteen values after the subscriber reach the
     * service in the order they arrive here. All of them except user_id are Strings, so two
     * swapped fields still compile.
     */
    public void setInfo(ProgressSubscriber<InfoBean> subscriber, int user_id, String realname,
                        String sex, String address, String detailaddress, String tel, String csdate, String note,
                        String tx, String idnumber, String wyid, String zycd, String token) {
        toSubscribe(mRetrofitService.setInfo(user_id, realname, sex, address,
                detailaddress, tel, csdate, note, tx, idnumber, wyid, zycd, token), subscriber);
    }

    /**
     * Reads the contact list for user_id. The response type, ContactsBean, is also the type whose
     * DataDTO entries setMyContacts takes as input.
     */
    public void getMyContacts(ProgressSubscriber<ContactsBean> subscriber, int user_id, String token) {
        toSubscribe(mRetrofitService.getMyContacts(user_id, token), subscriber);
    }

    /**
     * Turns the contact list into a JSON array string and sends it in one call. Each kept entry
     * becomes an object with only realname and tel. Entries whose name is empty are dropped, so
     * names "A", "" and "B" produce a two-element array. A null list throws at size(), and a null
     * name throws at isEmpty(), before any request is made.
     */
    public void setMyContacts(ProgressSubscriber<ContactsBean> subscriber, int user_id, List<ContactsBean.DataDTO> data, String token) {


        // A new Gson per call, so nothing carries over between calls.
        Gson gson = new Gson();
        // Collects one JsonObject per kept contact. An input with no kept entries leaves this
        // empty, and then "[]" is sent.
        List<JsonObject> contactsBeans = new ArrayList<>();
        // Walks the input by index, so the output array keeps the input order.
        for (int i = 0; i < data.size(); i++) {
            // Only the name is checked. An entry with a name but an empty tel is still sent.
            if (!data.get(i).getName().isEmpty()) {
                // A fresh JsonObject per contact. Any DataDTO fields other than name and tel are
                // not copied.
                JsonObject contactsBean = new JsonObject();
                contactsBean.addProperty("realname", data.get(i).getName());
                // Gson's addProperty stores a null tel as JSON null rather than failing.
                contactsBean.addProperty("tel", data.get(i).getTel());
                contactsBeans.add(contactsBean);
            }
        }
        // Serialises the whole list at once, for example
        // [{"realname":"A","tel":"1"},{"realname":"B","tel":"2"}].
        String json = gson.toJson(contactsBeans);
        // Writes the request body to the debug log under the tag shown.
        Log.d("联系人", json);
        // The contacts go to the service as one String argument, not as a list.
        toSubscribe(mRetrofitService.setMyContacts(user_id, json, token), subscriber);
    }

    /**
     * Fetches family files for user_id with the caller's token.
     */
    public void getFamilyfilesBean(ProgressSubscriber<FamilyfilesBean> subscriber, int user_id, String token) {
        toSubscribe(mRetrofitService.getFamilyfiles(user_id, token), subscriber);
    }

    //getArchivalInfo
    public void getArchivalInfo(ProgressSubscriber<ArchivalIInfoBean> subscriber, String tel, String token) {
        // Looks up the archive by phone number, not by user id.
        toSubscribe(mRetrofitService.getArchivalInfo(tel, token), subscriber);
    }

    //savereusercaseinfo.
    public void savereusercaseinfo(ProgressSubscriber<SavereusercaseinfoBean> subscriber, String tel,
                                   String casename, String medicine, String history, String hospital,
                                   String note, int id, String token) {
        // id is the only int among the record values. The other six fields are Strings passed in
        // the order shown.
        toSubscribe(mRetrofitService.savereusercaseinfo(tel, casename, medicine, history, hospital, note, id, token), subscriber);
    }

    /**
     * The response is typed AddMsgTemplateListBean, the same bean the template reads use.
     */
    public void savefamilyinfo(ProgressSubscriber<AddMsgTemplateListBean> subscriber, String reuserid, String name, String tel, String token) {
        toSubscribe(mRetrofitService.savefamilyinfo(reuserid, name, tel, token), subscriber);
    }

    /**
     * History list for tel. Results arrive as ArchivalIRecordBean, the type addCase and upCase
     * also use.
     */
    public void getReuserhislist(ProgressSubscriber<ArchivalIRecordBean> subscriber, String tel, String token) {
        toSubscribe(mRetrofitService.getReuserhislist(tel, token), subscriber);
    }

    /**
     * All parameters are Strings, so a call with two of them swapped still compiles.
     */
    public void addCase(ProgressSubscriber<ArchivalIRecordBean> subscriber, String tel,String hospital, String pictureid, String histime, String note, String c120, String volunteer, String wuye, String sostel, String service, String token) {
        // addCase takes the four contact fields as c120, volunteer, wuye, sostel. savemytempinfo
        // and the equipment methods take them in the reverse order.
        toSubscribe(mRetrofitService.addCase(tel,hospital, pictureid, histime, note, c120, volunteer, wuye, sostel, service, token), subscriber);
    }
    /**
     * This has one more parameter than addCase, hisid, just after note. Keep the order in
     * step with the service signature.
     */
    public void upCase(ProgressSubscriber<ArchivalIRecordBean> subscriber,String tel,String hospital,String pictureid, String histime, String note, String hisid, String c120, String volunteer, String wuye, String sostel, String service, String token) {
        // The token still comes from the caller, in the last position.
        toSubscribe(mRetrofitService.upCase(tel,hospital, pictureid, histime, note, hisid, c120, volunteer, wuye, sostel, service, token), subscriber);
    }


    /**
     * Only tel, type, helptel and token come from the caller.
     */
    public void opCall(ProgressSubscriber<SavecallsmsginfoBean> subscriber, String tel, int type, String helptel, String token) {
        // The second service argument is the fixed literal "-999" on every call, whatever the
        // caller passes.
        toSubscribe(mRetrofitService.opCall(tel, "-999", type, helptel, token), subscriber);
    }

    //getCall
    public void getCall(ProgressSubscriber<GetrespmsgListBean> subscriber, String callmsgid, String token) {
        // callmsgid is passed as a String. The response is GetrespmsgListBean.
        toSubscribe(mRetrofitService.getCall(callmsgid, token), subscriber);
    }

    /**
     * Reads by tel. The response type is shared with saveexitcallmsginfo.
     */
    public void getRecallmsginfo(ProgressSubscriber<GetrecallmsginfoBean> subscriber, String tel, String token) {
        toSubscribe(mRetrofitService.getRecallmsginfo(tel, token), subscriber);
    }

    //saveexitcallmsginfo
    public void saveexitcallmsginfo(ProgressSubscriber<GetrecallmsginfoBean> subscriber, String callmsgid, String token) {
        // Uses GetrecallmsginfoBean like getRecallmsginfo, so a subscriber typed for one fits the
        // other.
        toSubscribe(mRetrofitService.saveexitcallmsginfo(callmsgid, token), subscriber);
    }

    //getrespmsgalllist
    public void getrespmsgalllist(ProgressSubscriber<GetrespmsgalllistBean> subscriber, String tel, String token) {
        // Full list for tel. The response type is also reused by savemytempinfo.
        toSubscribe(mRetrofitService.getrespmsgalllist(tel, token), subscriber);
    }

    /**
     * The subscriber is typed GetrespmsgalllistBean here, while getmytempinfo and getmytemplist
     * use AddMsgTemplateListBean. Pick the subscriber type by method, not by feature.
     */
    public void savemytempinfo(ProgressSubscriber<GetrespmsgalllistBean> subscriber, String id, String userid, String name, String sostel, String wuye, String volunteer, String c120, String token) {
        // id and userid come first, then name, then the contact fields in the order sostel, wuye,
        // volunteer, c120.
        toSubscribe(mRetrofitService.savemytempinfo(id, userid, name, sostel, wuye, volunteer, c120, token), subscriber);
    }
    //getmytempinfo
    public void getmytempinfo(ProgressSubscriber<AddMsgTemplateListBean> subscriber, String id, String token) {
        // Reads a single template by id.
        toSubscribe(mRetrofitService.getmytempinfo(id, token), subscriber);
    }

    public void getmytemplist(ProgressSubscriber<AddMsgTemplateListBean> subscriber, String userid, String token) {
        // Lists templates by userid rather than by tel.
        toSubscribe(mRetrofitService.getmytemplist(userid, token), subscriber);
    }

    public void getmycallmsglist(ProgressSubscriber<MyCallMsgListBean> subscriber, String tel, String token) {
        // Calls raised from tel, typed MyCallMsgListBean.
        toSubscribe(mRetrofitService.getmycallmsglist(tel, token), subscriber);
    }

    public void getmyrespmsglist(ProgressSubscriber<MyRespmsgListBean> subscriber, String tel, String token) {
        // Responses for tel, typed MyRespmsgListBean. saverespmsgtypeinfo uses the same type.
        toSubscribe(mRetrofitService.getmyrespmsglist(tel, token), subscriber);
    }

    public void saverespmsgtypeinfo(ProgressSubscriber<MyRespmsgListBean> subscriber, String respmsgid, String tel, String token) {
        // respmsgid comes before tel.
        toSubscribe(mRetrofitService.saverespmsgtypeinfo(respmsgid, tel, token), subscriber);
    }

    public void getmyequlist(ProgressSubscriber<GetmyequlistBean> subscriber, String tel, String token) {
        // Equipment list for tel. The update and save methods below reuse GetmyequlistBean.
        toSubscribe(mRetrofitService.getmyequlist(tel, token), subscriber);
    }

    public void updateequtempinfo(ProgressSubscriber<GetmyequlistBean> subscriber, String myequid, String tempid, String token) {
        // Sends myequid, then tempid, then the token, all as Strings.
        toSubscribe(mRetrofitService.updateequtempinfo(myequid, tempid, token), subscriber);
    }


    public void savemyequinfo(ProgressSubscriber<GetmyequlistBean> subscriber, String tel, String equid, String type, String space, String sostel, String wuye, String volunteer, String c120, String token) {
        // Uses the same sostel, wuye, volunteer, c120 order as savemytempinfo.
        toSubscribe(mRetrofitService.savemyequinfo(tel, equid, type, space, sostel, wuye, volunteer, c120, token), subscriber);
    }

    public void updatemyequinfo(ProgressSubscriber<GetmyequlistBean> subscriber, String minequid, String tel, String equid, String type, String space, String sostel, String wuye, String volunteer, String c120, String token) {
        // Same arguments as savemyequinfo with minequid added in front. All the rest keep their
        // order.
        toSubscribe(mRetrofitService.updatemyequinfo(minequid, tel, equid, type, space, sostel, wuye, volunteer, c120, token), subscriber);
    }


    public void getmycallmsginfo(ProgressSubscriber<GetMycallMsginfoBean> subscriber, String tel, String callmsgid, String token) {
        // tel comes before callmsgid here, while getCall takes callmsgid alone.
        toSubscribe(mRetrofitService.getmycallmsginfo(tel, callmsgid, token), subscriber);
    }

    public void callexitinfo(ProgressSubscriber<SavecallsmsginfoBean> subscriber, String tel, String token) {
        // Sends only tel and token. The response type is shared with opCall.
        toSubscribe(mRetrofitService.callexitinfo(tel, token), subscriber);
    }

    //getmacbytel
    public void getmacbytel(ProgressSubscriber<MACBean> subscriber, String tel, String token) {
        // Finds the mac value for a phone number and returns a MACBean.
        toSubscribe(mRetrofitService.getmacbytel(tel, token), subscriber);
    }

    //getdaysosinfo
    public void getdaysosinfo(ProgressSubscriber<Daysosinfo> subscriber, String title, String tel, String token) {
        // title is passed first, before tel.
        toSubscribe(mRetrofitService.getdaysosinfo(title, tel, token), subscriber);
    }

    public void savesosinfo(ProgressSubscriber<MACBean> subscriber, String tel, String zlid, int type, String token) {
        // type is an int and zlid stays a String. The response is typed MACBean, the type
        // getmacbytel uses.
        toSubscribe(mRetrofitService.savesosinfo(tel, zlid, type, token), subscriber);
    }

//    getmyzlinfo

    public void getmyzlinfo(ProgressSubscriber<Daysosinfo> subscriber, String tel, String token) {
        // The response is typed Daysosinfo, like getdaysosinfo.
        toSubscribe(mRetrofitService.getmyzlinfo(tel, token), subscriber);
    }

    //resourceinfo
    public void resourceinfo(ProgressSubscriber<ResourceinfoBean> subscriber, String tel, String type, String token) {
        // type is a String here, unlike the int type fields in savesosinfo and opCall.
        toSubscribe(mRetrofitService.resourceinfo(tel, type, token), subscriber);
    }

    public void getshowtimelivelist(ProgressSubscriber<GetshowtimelivelistBean> subscriber, String tel, int pageindex, int pagesize, String token) {
        // pageindex and pagesize are ints forwarded unchanged.
        toSubscribe(mRetrofitService.getshowtimelivelist(tel, pageindex, pagesize, token), subscriber);
    }


//getmylivebminfo

    public void getmylivebminfo(ProgressSubscriber<GetshowtimelivelistBean> subscriber, String tel, String token) {
        // Only tel and token are sent. The response reuses the list bean of getshowtimelivelist.
        toSubscribe(mRetrofitService.getmylivebminfo(tel, token), subscriber);
    }

//saveshowtimelivebminfo

    public void saveshowtimelivebminfo(ProgressSubscriber<GetshowtimelivelistBean> subscriber, String tel, int showtimeid, int type, String token) {
        // showtimeid and type are ints here, while livelistinfo and saveshowtimecyinfo take
        // showtimeid as a String.
        toSubscribe(mRetrofitService.saveshowtimelivebminfo(tel, showtimeid, type, token), subscriber);
    }


//getshowtimeliveinfo

    public void getshowtimeliveinfo(ProgressSubscriber<GetshowtimeliveinfoBean> subscriber, String tel, int showtimeid, String token) {
        // tel comes before the int showtimeid.
        toSubscribe(mRetrofitService.getshowtimeliveinfo(tel, showtimeid, token), subscriber);
    }

//getchatroominfo

    public void getchatroominfo(ProgressSubscriber<GetchatroominfoBean> subscriber, String chatroomid, int reuserid, String token) {
        // chatroomid is a String and reuserid an int. savecallsoscarinfo reuses the response type.
        toSubscribe(mRetrofitService.getchatroominfo(chatroomid, reuserid, token), subscriber);
    }

    public void livelistinfo(ProgressSubscriber<LivelistinfoBean> subscriber, String showtimeid, String token) {
        // showtimeid goes in as a String, with the caller's token.
        toSubscribe(mRetrofitService.livelistinfo(showtimeid, token), subscriber);
    }

//saveshowtimecyinfo


    public void saveshowtimecyinfo(ProgressSubscriber<LivelistinfoBean> subscriber, String showtimeid, String tel, String token) {
        // showtimeid comes before tel.
        toSubscribe(mRetrofitService.saveshowtimecyinfo(showtimeid, tel, token), subscriber);
    }


    public void applyvolunteer(ProgressSubscriber<LivelistinfoBean> subscriber, String tel, String realname, String cardnumber, String token) {
        // Caller supplies the token. newapplyvolunteer adds voulnteerpicid and reads the token
        // from the stored session instead.
        toSubscribe(mRetrofitService.applyvolunteer(tel, realname, cardnumber, token), subscriber);
    }

//getvolunteertype

    public void getvolunteertype(ProgressSubscriber<GetvolunteertypeBean> subscriber, String tel, String token) {
        // Reads by tel. The result is GetvolunteertypeBean, which savereadinfo also uses.
        toSubscribe(mRetrofitService.getvolunteertype(tel, token), subscriber);
    }


//savereadinfo

    public void savereadinfo(ProgressSubscriber<GetvolunteertypeBean> subscriber, String tel, String zlid, String token) {
        // tel, then zlid, then the token.
        toSubscribe(mRetrofitService.savereadinfo(tel, zlid, token), subscriber);
    }


//getversioninfo
    public void getversioninfo(ProgressSubscriber<GetversioninfoBean> subscriber, String token) {
        // The platform is sent as "ANDROID" in upper case, while getversionlogslist sends
        // "Android". Keep each literal as written when editing either method.
        toSubscribe(mRetrofitService.getversioninfo("ANDROID", token), subscriber);
    }

//getvolunteerlogtype

    public void getvolunteerlogtype(ProgressSubscriber<GetvolunteerlogtypeBean> subscriber, String tel, String token) {
        // Typed GetvolunteerlogtypeBean, the response type shared by several write methods below.
        toSubscribe(mRetrofitService.getvolunteerlogtype(tel, token), subscriber);
    }

//updatevoltupe
    public void updatevoltupe(ProgressSubscriber<GetvolunteerlogtypeBean> subscriber, String tel, String type, String token) {
        // The token comes from the caller here. The three Strings are passed straight through in
        // the order given.
        toSubscribe(mRetrofitService.updatevoltupe(tel, type, token), subscriber);
    }





//getshowlbtlist
    public void getshowlbtlist(ProgressSubscriber<GetShowlbtlistBean> subscriber, int reuserid) {
        // From here on most methods read the token from AppLication.getSignlnBean() at the moment
        // of the call. That result is dereferenced directly, so if it is null a
        // NullPointerException is thrown on the caller's thread before any request starts.
        toSubscribe(mRetrofitService.getshowlbtlist(reuserid, AppLication.getSignlnBean().getToken()), subscriber);
    }

//getindexmklist
    public void getindexmklist(ProgressSubscriber<GetindexmklistBean> subscriber, int reuserid) {
        // Only reuserid and the stored token are sent.
        toSubscribe(mRetrofitService.getindexmklist(reuserid, AppLication.getSignlnBean().getToken()), subscriber);
    }
    //gethotnewslist
    public void gethotnewslist(ProgressSubscriber<GethotnewslistBean> subscriber, int reuserid ,int pageindex,int pagesize) {
        // reuserid first, then the two paging ints, then the stored token.
        toSubscribe(mRetrofitService.gethotnewslist(reuserid  ,pageindex,pagesize ,AppLication.getSignlnBean().getToken()), subscriber);
    }

//savedeluserinfo

    public void savedeluserinfo(ProgressSubscriber<GetvolunteerlogtypeBean> subscriber, String tel, String type, String delid) {
        // The caller's delid goes in the third slot and the stored session token in the
        // fourth.
        toSubscribe(mRetrofitService.savedeluserinfo(tel, type, delid, AppLication.getSignlnBean().getToken()), subscriber);
    }

//getsendjpushinfo
    public void getsendjpushinfo(ProgressSubscriber<GetvolunteerlogtypeBean> subscriber, String callmsgid, String tel, String cns) {
        // cns is passed through as given, between tel and the stored token.
        toSubscribe(mRetrofitService.getsendjpushinfo(callmsgid, tel, cns, AppLication.getSignlnBean().getToken()), subscriber);
    }


    /**
     * The caller supplies only the two card fields. The user id and token come from the stored
     * session.
     */
    public void savereuseridcardinfo(ProgressSubscriber<GetvolunteerlogtypeBean> subscriber, String realname, String idnumber) {
        // The stored id is turned into a String by concatenation before it is sent.
        // getSignlnBean() is called twice, once for the id and once for the token.
        toSubscribe(mRetrofitService.savereuseridcardinfo(""+AppLication.getSignlnBean().data.getId(),
                realname, idnumber, AppLication.getSignlnBean().getToken()), subscriber);
    }
//getdaysostitlelist

    public void getdaysostitlelist(ProgressSubscriber<GetdaysostitlelistBean> subscriber) {
        // Takes no caller data. Only the stored token is sent.
        toSubscribe(mRetrofitService.getdaysostitlelist(AppLication.getSignlnBean().getToken()), subscriber);
    }

//savecallsoscarinfo
    public void savecallsoscarinfo(ProgressSubscriber<GetchatroominfoBean> subscriber, String callmsgid, String uid) {
        // callmsgid, then uid, then the stored token.
        toSubscribe(mRetrofitService.savecallsoscarinfo(callmsgid, uid, AppLication.getSignlnBean().getToken()), subscriber);
    }

//getcertifyId

    public void getcertifyId(ProgressSubscriber<GetcertifyIdBean> subscriber, String metainfo) {
        // The stored id is converted to a String as in savereuseridcardinfo, and metainfo sits
        // between the id and the token.
        toSubscribe(mRetrofitService.getcertifyId(""+AppLication.getSignlnBean().data.getId(), metainfo, AppLication.getSignlnBean().getToken()), subscriber);
    }

//    saveraliyunidcard

    public void saveraliyunidcard(ProgressSubscriber<GetcertifyIdBean> subscriber, String certifyid) {
        // Same layout as getcertifyId, with certifyid in the middle.
        toSubscribe(mRetrofitService.saveraliyunidcard(""+AppLication.getSignlnBean().data.getId(), certifyid, AppLication.getSignlnBean().getToken()), subscriber);
    }
//savevolrespjsinfo

    public void savevolrespjsinfo(ProgressSubscriber<GetcertifyIdBean> subscriber, String respmsgid) {
        // Sends respmsgid and the stored token only.
        toSubscribe(mRetrofitService.savevolrespjsinfo(respmsgid, AppLication.getSignlnBean().getToken()), subscriber);
    }

//getreuserhisinfo
    public void getreuserhisinfo(ProgressSubscriber<GetreuserhisinfoBean> subscriber, String hisid) {
        // hisid and the stored token only.
        toSubscribe(mRetrofitService.getreuserhisinfo(hisid, AppLication.getSignlnBean().getToken()), subscriber);
    }


//cancelvolunteer

    public void cancelvolunteer(ProgressSubscriber<GetcertifyIdBean> subscriber, String tel) {
        // tel comes from the caller, not from the stored bean.
        toSubscribe(mRetrofitService.cancelvolunteer(tel, AppLication.getSignlnBean().getToken()), subscriber);
    }

//getequinfo
    public void getequinfo(ProgressSubscriber<GetequinfoBean> subscriber, String equid) {
        // equid and the stored token only.
        toSubscribe(mRetrofitService.getequinfo(  equid, AppLication.getSignlnBean().getToken()), subscriber);
    }

//updatemyequstateinfo
    public void updatemyequstateinfo(ProgressSubscriber<GetequinfoBean> subscriber, String pid,String status) {
        // pid, then status, both Strings.
        toSubscribe(mRetrofitService.updatemyequstateinfo(  pid,status, AppLication.getSignlnBean().getToken()), subscriber);
    }
//newapplyvolunteer
    public void newapplyvolunteer(ProgressSubscriber<GetequinfoBean> subscriber, String tel,String realname,String cardnumber,String voulnteerpicid) {
        // The four caller values keep the order of applyvolunteer, with voulnteerpicid added
        // before the stored token.
        toSubscribe(mRetrofitService.newapplyvolunteer(tel,realname,cardnumber,voulnteerpicid, AppLication.getSignlnBean().getToken()), subscriber);
    }
//get120info
    public void get120info(ProgressSubscriber<Get120infoBean> subscriber) {
        // The stored id goes to the service as read, without the String conversion used by
        // savereuseridcardinfo and getcertifyId.
        toSubscribe(mRetrofitService.get120info(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }

//getwylist
    public void getwylist(ProgressSubscriber<getwylistBean> subscriber, String location) {
        // location is forwarded as one String. No stored id is sent.
        toSubscribe(mRetrofitService.getwylist(location,AppLication.getSignlnBean().getToken()), subscriber);
    }

//sharelist
    public void sharelist(ProgressSubscriber<SharelistBean> subscriber, int pageindex,int pagesize) {
        // pageindex and pagesize are forwarded unchanged. No range check is made here, so the paging base
        // (0 or 1) is whatever the caller supplies.
        toSubscribe(mRetrofitService.sharelist(pageindex,pagesize,AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }

//shareinfo
    public void shareinfo(ProgressSubscriber<Shareinfobean> subscriber, String id) {
        // The caller's id comes first, then the stored user id, then the token.
        toSubscribe(mRetrofitService.shareinfo(id,AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }

//share
    public void share(ProgressSubscriber<GetequinfoBean> subscriber, String desc ,String picarr) {
        // The stored user id comes first here, ahead of desc and picarr.
        toSubscribe(mRetrofitService.share(AppLication.getSignlnBean().data.getId(), desc,  picarr,AppLication.getSignlnBean().getToken()), subscriber);
    }

//sharedz
    public void sharedz(ProgressSubscriber<GetequinfoBean> subscriber, String id ) {
        // sharedz and shareqxdz send identical argument lists. Only the service method differs.
        toSubscribe(mRetrofitService.sharedz(AppLication.getSignlnBean().data.getId(), id, AppLication.getSignlnBean().getToken()), subscriber);
    }
    //shareqxdz
    public void shareqxdz(ProgressSubscriber<GetequinfoBean> subscriber, String id ) {
        // Same arguments as sharedz: stored id, item id, stored token.
        toSubscribe(mRetrofitService.shareqxdz(AppLication.getSignlnBean().data.getId(), id, AppLication.getSignlnBean().getToken()), subscriber);
    }

    //sharehf
    public void sharehf(ProgressSubscriber<GetequinfoBean> subscriber, String id ,String desc) {
        // Stored id, then the caller's id and desc, then the token.
        toSubscribe(mRetrofitService.sharehf(AppLication.getSignlnBean().data.getId(), id, desc,AppLication.getSignlnBean().getToken()), subscriber);
    }

//sharehflist
    public void sharehflist(ProgressSubscriber<SharehflistBean> subscriber, int pageindex,int pagesize ,String shareid) {
        // Unlike sharelist, no stored user id is sent. shareid follows the paging values.
        toSubscribe(mRetrofitService.sharehflist(pageindex,pagesize, shareid,AppLication.getSignlnBean().getToken()), subscriber);
    }
//getmypxyylist
    public void getmypxyylist(ProgressSubscriber<GetmypxyylistBean> subscriber) {
        // Sends only the stored id and token.
        toSubscribe(mRetrofitService.getmypxyylist(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }
//getmypxyyinfo
    public void getmypxyyinfo(ProgressSubscriber<GetmypxyyinfoBean> subscriber, String pxid) {
        // Stored id first, then pxid.
        toSubscribe(mRetrofitService.getmypxyyinfo(AppLication.getSignlnBean().data.getId(), pxid,AppLication.getSignlnBean().getToken()), subscriber);
    }

//savemyyyinfo
    public void savemyyyinfo(ProgressSubscriber<GetmypxyylistBean> subscriber, String pxid) {
        // Same argument layout as getmypxyyinfo, with the response typed GetmypxyylistBean.
        toSubscribe(mRetrofitService.savemyyyinfo(AppLication.getSignlnBean().data.getId(), pxid,AppLication.getSignlnBean().getToken()), subscriber);
    }
    //uploadjhy
    public void uploadjhy(ProgressSubscriber<GetmypxyylistBean> subscriber, String voulnteerpicid) {
        // Stored id, then voulnteerpicid, then the token.
        toSubscribe(mRetrofitService.uploadjhy(AppLication.getSignlnBean().data.getId(), voulnteerpicid,AppLication.getSignlnBean().getToken()), subscriber);
    }
//getreuserahatpinfo

    public void getreuserahatpinfo(ProgressSubscriber<GetreuserahatpinfoBean> subscriber) {
        // getreuserahatpinfo and getreuserfhtinfo send the same arguments and share a response
        // type.
        toSubscribe(mRetrofitService.getreuserahatpinfo(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }
    //getreuserfhtinfo
    public void getreuserfhtinfo(ProgressSubscriber<GetreuserahatpinfoBean> subscriber) {
        // Same layout as getreuserahatpinfo, but calls a different service method.
        toSubscribe(mRetrofitService.getreuserfhtinfo(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }
//uploadAHA
    public void uploadAHA(ProgressSubscriber<GetmypxyylistBean> subscriber, String ahanumber, String ahapic) {
        // ahanumber comes before ahapic, and both sit between the stored id and the token.
        toSubscribe(mRetrofitService.uploadAHA(AppLication.getSignlnBean().data.getId(),ahanumber,ahapic,AppLication.getSignlnBean().getToken()), subscriber);
    }
    //getpxyylist
    public void getpxyylist(ProgressSubscriber<GetmypxyylistBean> subscriber, String pxtime, int lx) {
        // pxtime is a String and lx an int, after the stored id.
        toSubscribe(mRetrofitService.getpxyylist(AppLication.getSignlnBean().data.getId(),pxtime, lx,AppLication.getSignlnBean().getToken()), subscriber);
    }
    //getmypxyyjllist
    public void getmypxyyjllist(ProgressSubscriber<GetmypxyyjllistBean> subscriber) {
        // Stored id and token only.
        toSubscribe(mRetrofitService.getmypxyyjllist(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }
//sostellist
    public void sostellist(ProgressSubscriber<SostellistBean> subscriber) {
        // The only method in this class that sends the stored phone (getTel) instead of the stored
        // id.
        toSubscribe(mRetrofitService.sostellist(AppLication.getSignlnBean().data.getTel(),AppLication.getSignlnBean().getToken()), subscriber);
    }
//cancelsostel
    public void cancelsostel(ProgressSubscriber<GetmypxyylistBean> subscriber, String sostelid) {
        // sostelid and the stored token, with no user id.
        toSubscribe(mRetrofitService.cancelsostel(sostelid,AppLication.getSignlnBean().getToken()), subscriber);
    }
//getzylist
    public void getzylist(ProgressSubscriber<GetzylistBean> subscriber) {
        // Takes no caller data. Only the stored token is sent.
        toSubscribe(mRetrofitService.getzylist(AppLication.getSignlnBean().getToken()), subscriber);
    }
//getpxmsglist
    public void getpxmsglist(ProgressSubscriber<GetpxmsglistBean> subscriber) {
        // Stored id and token only.
        toSubscribe(mRetrofitService.getpxmsglist(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }

    //savemydelyyinfo
    public void savemydelyyinfo(ProgressSubscriber<GetmypxyylistBean> subscriber, String pxmxid) {
        // pxmxid alone with the token, no stored id.
        toSubscribe(mRetrofitService.savemydelyyinfo(pxmxid,AppLication.getSignlnBean().getToken()), subscriber);
    }


//updatepxmsg
    public void updatepxmsg(ProgressSubscriber<GetmypxyylistBean> subscriber, String msgid) {
        // Stored id, then msgid.
        toSubscribe(mRetrofitService.updatepxmsg(AppLication.getSignlnBean().data.getId(), msgid,AppLication.getSignlnBean().getToken()), subscriber);
    }
//saveuserjfjlinfo
    public void saveuserjfjlinfo(ProgressSubscriber<GetmypxyylistBean> subscriber, String lx,String lxid) {
        // lx comes before lxid. Both are Strings.
        toSubscribe(mRetrofitService.saveuserjfjlinfo(AppLication.getSignlnBean().data.getId(), lx,lxid,AppLication.getSignlnBean().getToken()), subscriber);
    }
//getuserjfjllist
    public void getuserjfjllist(ProgressSubscriber<GetuserjfjllistBean> subscriber, String month) {
        // month is forwarded as the String the caller gives.
        toSubscribe(mRetrofitService.getuserjfjllist(AppLication.getSignlnBean().data.getId(), month,AppLication.getSignlnBean().getToken()), subscriber);
    }
//getjfdhjllist
    public void getjfdhjllist(ProgressSubscriber<GetjfdhjllistBean> subscriber) {
        // Stored id and token only.
        toSubscribe(mRetrofitService.getjfdhjllist(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }
//getjfshoplist
    public void getjfshoplist(ProgressSubscriber<GetjfshoplistBean> subscriber) {
        // Same layout as getjfdhjllist, with a different response type.
        toSubscribe(mRetrofitService.getjfshoplist(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }
//savejfdhinfo
    public void savejfdhinfo(ProgressSubscriber<GetmypxyylistBean> subscriber, String shopid) {
        // Stored id, then shopid.
        toSubscribe(mRetrofitService.savejfdhinfo(AppLication.getSignlnBean().data.getId(), shopid,AppLication.getSignlnBean().getToken()), subscriber);
    }
    //savepxqdinfo

    public void savepxqdinfo(ProgressSubscriber<GetmypxyylistBean> subscriber, String pxid,String dtm) {
        // pxid, then dtm, between the stored id and the token.
        toSubscribe(mRetrofitService.savepxqdinfo(AppLication.getSignlnBean().data.getId(), pxid, dtm,AppLication.getSignlnBean().getToken()), subscriber);
    }
//saveshareisqyinfo
    public void saveshareisqyinfo(ProgressSubscriber<GetmypxyylistBean> subscriber, String share_id ) {
        // share_id and the stored token only.
        toSubscribe(mRetrofitService.saveshareisqyinfo(  share_id,AppLication.getSignlnBean().getToken()), subscriber);
    }
//savedelsharehfinfo
    public void savedelsharehfinfo(ProgressSubscriber<GetmypxyylistBean> subscriber, String hf_id ) {
        // hf_id and the stored token only.
        toSubscribe(mRetrofitService.savedelsharehfinfo(  hf_id,AppLication.getSignlnBean().getToken()), subscriber);
    }
//getzomeinfo
    public void getzomeinfo(ProgressSubscriber<GetzomeinfoBean> subscriber, String zomeid ) {
        // zomeid and the stored token only.
        toSubscribe(mRetrofitService.getzomeinfo(  zomeid,AppLication.getSignlnBean().getToken()), subscriber);
    }
//getusersharejyinfo
    public void getusersharejyinfo(ProgressSubscriber<GetusersharejyinfoBean> subscriber, String userid ) {
        // userid is the caller's argument here, not the stored id.
        toSubscribe(mRetrofitService.getusersharejyinfo(  userid,AppLication.getSignlnBean().getToken()), subscriber);
    }
//saveusersharejyinfo
    public void saveusersharejyinfo(ProgressSubscriber<GetusersharejyinfoBean> subscriber, String userid ,String jyday) {
        // userid, then jyday, then the stored token.
        toSubscribe(mRetrofitService.saveusersharejyinfo(  userid,jyday,AppLication.getSignlnBean().getToken()), subscriber);
    }
//getversionlogslist
    public void getversionlogslist(ProgressSubscriber<GetversionlogslistBean> subscriber ) {
        // Takes no caller data beyond the subscriber.
        toSubscribe(mRetrofitService.getversionlogslist("Android" ,AppLication.getSignlnBean().getToken()), subscriber);
    }


    //getphone
    public void getphone(ProgressSubscriber<GetchatroominfoBean> subscriber, String userPhone) {
        // Sends userPhone alone, with no token from either source.
        toSubscribe(mRetrofitService.getphone(userPhone), subscriber);
    }

    /**
     * Five Strings and no token. The result is a SignlnBean, the same type getSignlnBean returns.
     */
    public void savebdreuserinfo(ProgressSubscriber<SignlnBean> subscriber, String uid, String yzm, String type, String mac, String tel) {
        // uid, yzm, type, mac and tel are passed in that order, so a swapped pair still compiles.
        toSubscribe(mRetrofitService.savebdreuserinfo(uid, yzm, type, mac, tel), subscriber);
    }

/**
 * tel is a String while lnt and lat are doubles. The token comes from the caller, not from the
 * stored session.
 */
public void savelocationinfo(ProgressSubscriber<GetrecallmsginfoBean> subscriber,  String tel,double lnt,double lat,String token   ){
    // lnt is passed before lat.
    toSubscribe(mRetrofitService.savelocationinfo( tel,lnt,lat,token), subscriber);
}


    /**
     * The caller builds the multipart parts. This method adds only the token it is given.
     */
    public void upImage(ProgressSubscriber<UpImageBean> subscriber, List<MultipartBody.Part> parts, String token) {
        // The list is handed over as received.
        toSubscribe(mRetrofitService.upImage(parts,token), subscriber);
    }
//getPxahaList
    public void getPxAhaList(ProgressSubscriber<ApplyGoldDolphinBean> subscriber) {
        // Stored id and token, typed ApplyGoldDolphinBean.
        toSubscribe(mRetrofitService.getPxahaList(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
    }
//applyJinHaiTun
      public void applyJinHaiTun(ProgressSubscriber<ApplyGoldDolphinBean> subscriber) {
          // Same arguments and response type as getPxAhaList, but calls a different service
          // method.
          toSubscribe(mRetrofitService.applyJinHaiTun(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
      }
      public void   getpxahainfo(ProgressSubscriber<GetpxahainfoBean> subscriber,int ahaid) {
          // The stored token comes before ahaid here, not last as in most other methods. This order
          // must match the service signature.
          toSubscribe(mRetrofitService.getpxahainfo(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken(),ahaid), subscriber);
      }
      public void saveahabminfo(ProgressSubscriber<ApplyGoldDolphinBean> subscriber,int ahaid) {
          // Same order as getpxahainfo: id, token, then ahaid.
          toSubscribe(mRetrofitService.saveahabminfo(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken(), ahaid), subscriber);
      }
      /**
       * Same id, token, ahaid order as getpxahainfo and saveahabminfo.
       */
      public void ahaqxbminfo(ProgressSubscriber<ApplyGoldDolphinBean> subscriber,int ahaid) {
          toSubscribe(mRetrofitService.ahaqxbminfo(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken(), ahaid), subscriber);
      }

      /**
       * Stored id and token only.
       */
      public void getreuserpxinfo(ProgressSubscriber<GetreuserpxinfoBean> subscriber) {
          toSubscribe(mRetrofitService.getreuserpxinfo(AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken()), subscriber);
      }


    //订阅
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // Every wrapper ends here. The request runs on the io scheduler and each callback moves to
        // the Android main thread, so subscribers can touch views directly. unsubscribeOn(io)
        // keeps teardown off the main thread when a subscriber unsubscribes. Nothing is returned,
        // so cancelling goes through the Subscriber itself, which implements Subscription. A
        // ProgressSubscriber fits this parameter only as a Subscriber subtype.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
