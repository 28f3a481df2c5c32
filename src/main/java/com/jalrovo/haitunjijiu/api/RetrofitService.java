/*
 * Declares the app's HTTP calls to its backend as a Retrofit interface, grouped by path prefix:
 * user profile, contacts, records and devices under userbase; distress calls and responses under
 * callmsg; daily SOS content under daysos; live shows, sharing, points and training under live;
 * and app versions under version. Each method maps to one POST and returns an RxJava 1 Observable
 * of a response bean. Only the three endpoints under /htjj/api/public (login, savebdreuserinfo,
 * getphone) send no token, so every other call needs the caller to pass the token string it holds.
 * Several beans are shared by unrelated endpoints, so changing a bean's shape affects every method
 * that returns it.
 */
package com.jalrovo.haitunjijiu.api;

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
import com.jalrovo.haitunjijiu.bean.GetequinfoBean;
import com.jalrovo.haitunjijiu.bean.GethotnewslistBean;
import com.jalrovo.haitunjijiu.bean.GetindexmklistBean;
import com.jalrovo.haitunjijiu.bean.GetjfdhjllistBean;
import com.jalrovo.haitunjijiu.bean.GetjfshoplistBean;
import com.jalrovo.haitunjijiu.bean.GetmyequlistBean;
import com.jalrovo.haitunjijiu.bean.GetmypxyyinfoBean;
import com.jalrovo.haitunjijiu.bean.GetmypxyyjllistBean;
import com.jalrovo.haitunjijiu.bean.GetmypxyylistBean;
import com.jalrovo.haitunjijiu.bean.GetpxahainfoBean;
import com.jalrovo.haitunjijiu.bean.GetpxmsglistBean;
import com.jalrovo.haitunjijiu.bean.GetrecallmsginfoBean;
import com.jalrovo.haitunjijiu.bean.GetrespmsgListBean;
import com.jalrovo.haitunjijiu.bean.GetrespmsgalllistBean;
import com.jalrovo.haitunjijiu.bean.GetreuserahatpinfoBean;
import com.jalrovo.haitunjijiu.bean.GetreuserhisinfoBean;
import com.jalrovo.haitunjijiu.bean.GetreuserpxinfoBean;
import com.jalrovo.haitunjijiu.bean.GetuserjfjllistBean;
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

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface RetrofitService {
    @FormUrlEncoded
    @POST("/htjj/api/public/login")
    Observable<SignlnBean> getSignlnBean(@Query("uid") String name,
                                         @Field("pwd") String pwd,
                                         @Query("mac") String mac,
                                         @Query("logintype") int logintype);


    /**
     * 个人信息
     *
     * @param reuserid 用户id
     * @return
     */
    @POST("/htjj/app/userbase/getreuserinfo")
    Observable<InfoBean> getInfo(@Query("reuserid") int reuserid, @Header("token") String token);

    /**
     * 个人信息
     *
     * @param location 地址信息
     */
    @POST("/htjj/app/userbase/getwylist")
    Observable<getwylistBean> getwylist(@Query("location") String location, @Header("token") String token);


    /**
     * Saves the whole profile in one call. All twelve fields travel as URL query parameters, and
     * the request body stays empty. A null String argument drops that key from the URL rather than
     * sending an empty value, so callers that mean to clear a field must pass "" instead of null.
     * reuserid is an int and is always present. The response is parsed into InfoBean, the same
     * type getInfo returns, so both calls depend on that bean matching the server's reply for
     * either path.
     */
    @POST("/htjj/app/userbase/savenewreuserinfo")
    Observable<InfoBean> setInfo(@Query("reuserid") int reuserid,
                                 @Query("realname") String realname,
                                 @Query("sex") String sex,
                                 @Query("address") String address,
                                 @Query("detailaddress") String detailaddress,
                                 @Query("tel") String tel,
                                 @Query("csdate") String csdate,
                                 @Query("note") String note,
                                 @Query("tx") String tx,
                                 @Query("idnumber") String idnumber,
                                 @Query("wyid") String wyid,
                                 @Query("zycd") String zycd,
                                 @Header("token") String token);

    /**
     * 获取我的联系人列表
     *
     * @param reuserid
     * @return
     */
    @POST("/htjj/app/userbase/getmysostellist")
    Observable<ContactsBean> getMyContacts(@Query("reuserid") int reuserid, @Header("token") String token);


    /**
     * Identifies the volunteer by tel only, not by reuserid. The reply is read as
     * GetcertifyIdBean, which saveraliyunidcard, getcertifyId and savevolrespjsinfo also use. Any
     * field added to or removed from that bean for one of these endpoints changes how all four
     * replies are parsed.
     */
    @POST("/htjj/app/userbase/cancelvolunteer")
    Observable<GetcertifyIdBean> cancelvolunteer(@Query("tel") String tel, @Header("token") String token);

    /**
     * 保存联系人
     *
     * @param reuserid  用户id
     * @param namearray
     * @return
     */
    @POST("/htjj/app/userbase/savesostelinfo")
    Observable<ContactsBean> setMyContacts(@Query("reuserid") int reuserid,
                                           @Query("namearray") String namearray,
                                           @Header("token") String token);

    /**
     * 联系人列表接口
     *
     * @param tel
     * @return
     */
    @POST("/htjj/app/userbase/sostellist")
    Observable<SostellistBean> sostellist(@Query("tel") String tel, @Header("token") String token);


    /***
     * 单项取消
     * @param sostelid
     * @param token
     * @return
     */
    @POST("/htjj/app/userbase/cancelsostel")
    Observable<GetmypxyylistBean> cancelsostel(@Query("sostelid") String sostelid, @Header("token") String token);

    /**
     * 上传用户信息接口
     *
     * @param tel
     * @param hospital
     * @param pictureid
     * @param histime
     * @param note
     * @return
     */
    @POST("/htjj/app/userbase/savereuserhisinfo")
    Observable<ArchivalIRecordBean> addCase(@Query("tel") String tel,
                                            @Query("hospital") String hospital,
                                            @Query("pictureid") String pictureid,
                                            @Query("histime") String histime,
                                            @Query("note") String note,
                                            @Query("c120") String c120,
                                            @Query("volunteer") String volunteer,
                                            @Query("wuye") String wuye,
                                            @Query("sostel") String sostel,
                                            @Query("service") String service,
                                            @Header("token") String token);

    /**
     * 修改病例
     *
     * @param tel
     * @param hospital
     * @param pictureid
     * @param histime
     * @param note
     * @param hisid
     * @param c120
     * @param volunteer
     * @param wuye
     * @param sostel
     * @param service
     * @param token
     * @return
     */
    @POST("/htjj/app/userbase/updatereuserhisinfo")
    Observable<ArchivalIRecordBean> upCase(@Query("tel") String tel,
                                           @Query("hospital") String hospital,
                                           @Query("pictureid") String pictureid,
                                           @Query("histime") String histime,
                                           @Query("note") String note,
                                           @Query("hisid") String hisid,
                                           @Query("c120") String c120,
                                           @Query("volunteer") String volunteer,
                                           @Query("wuye") String wuye,
                                           @Query("sostel") String sostel,
                                           @Query("service") String service,
                                           @Header("token") String token);

    /**
     * 获取电子档案信息
     *
     * @param tel
     * @param token
     * @return
     */
    @POST("/htjj/app/userbase/getreusercaselist")
    Observable<ArchivalIInfoBean> getArchivalInfo(@Query("tel") String tel, @Header("token") String token);


    /**
     * 电子档案记录
     *
     * @param tel
     * @return
     */
    @POST("/htjj/app/userbase/getreuserhislist")
    Observable<ArchivalIRecordBean> getReuserhislist(@Query("tel") String tel, @Header("token") String token);


    /**
     * 上传电子档案
     *
     * @param token
     * @param tel
     * @param casename
     * @param medicine
     * @param history
     * @param hospital
     * @param note
     * @param id
     * @return
     */
    @POST("/htjj/app/userbase/savereusercaseinfo")
    Observable<SavereusercaseinfoBean> savereusercaseinfo(@Query("tel") String tel,
                                                          @Query("casename") String casename,
                                                          @Query("medicine") String medicine,
                                                          @Query("history") String history,
                                                          @Query("hospital") String hospital,
                                                          @Query("note") String note,
                                                          @Query("id") int id,
                                                          @Header("token") String token);

    /**
     * 获取志愿者类型
     *
     * @param tel
     * @param token
     * @return
     */
    @POST("/htjj/app/userbase/getvolunteertype")
    Observable<GetvolunteertypeBean> getvolunteertype(@Query("tel") String tel, @Header("token") String token);


    /**
     * 保存志愿者申请信息保存志愿者申请信息
     *
     * @param tel
     * @return
     */
    @POST("/htjj/app/userbase/applyvolunteer")
    Observable<LivelistinfoBean> applyvolunteer(@Query("tel") String tel,
                                                @Query("realname") String realname,
                                                @Query("cardnumber") String cardnumber,
                                                @Header("token") String token);


    /**
     * 新版志愿者申请，带志愿者图片
     */
    @POST("/htjj/app/userbase/newapplyvolunteer")
    Observable<GetequinfoBean> newapplyvolunteer(@Query("tel") String tel,
                                                 @Query("realname") String realname,
                                                 @Query("cardnumber") String cardnumber,
                                                 @Query("voulnteerpicid") String voulnteerpicid,
                                                 @Header("token") String token);


    /**
     * 上传志愿者身份证图片信息
     *
     * @param reuserid
     * @param realname
     * @param idnumber
     * @param token
     * @return
     */
    @POST("/htjj/app/userbase/savereuseridcardinfo")
    Observable<GetvolunteerlogtypeBean> savereuseridcardinfo(@Query("reuserid") String reuserid,
                                                             @Query("realname") String realname,
                                                             @Query("idnumber") String idnumber,
                                                             @Header("token") String token);

    /**
     * 保存登陆日志信息
     *
     * @param tel
     * @param mac
     * @return
     */
    @POST("/htjj/api/public/savebdreuserinfo")
    Observable<SignlnBean> savebdreuserinfo(@Query("uid") String name, @Query("yzm") String yzm, @Query("type") String type, @Query("mac") String mac, @Query("tel") String tel);

    /**
     * 上传人脸识别信息
     *
     * @param id
     * @param token
     * @return
     */
    @POST("/htjj/app/userbase/saveraliyunidcard")
    Observable<GetcertifyIdBean> saveraliyunidcard(@Query("reuserid") String id,
                                                   @Query("certifyid") String certifyid,
                                                   @Header("token") String token);


    /**
     * 获取志愿者日志类型
     * * @param token
     *
     * @return
     */
    @POST("/htjj/app/userbase/getvolunteerlogtype")
    Observable<GetvolunteerlogtypeBean> getvolunteerlogtype(@Query("tel") String tel, @Header("token") String token);

    /**
     * 更新志愿者类型
     *
     * @param tel
     * @param type
     * @param token
     * @return
     */
    @POST("/htjj/app/userbase/updatevoltupe")
    Observable<GetvolunteerlogtypeBean> updatevoltupe(@Query("tel") String tel, @Query("type") String type, @Header("token") String token);


    /**
     * 获取人脸匹配信息
     *
     * @param reuserid
     * @param metainfo
     * @param token
     * @return
     */
    @POST("/htjj/app/userbase/getcertifyId")
    Observable<GetcertifyIdBean> getcertifyId(@Query("reuserid") String reuserid, @Query("metainfo") String metainfo, @Header("token") String token);


    /**
     * 删除个人志愿者信息/电子档案信息
     *
     * @param tel
     * @param type
     * @param delid
     * @param token
     * @return
     */
    @POST("/htjj/app/userbase/savedeluserinfo")
    Observable<GetvolunteerlogtypeBean> savedeluserinfo(@Query("tel") String tel, @Query("type") String type, @Query("delid") String delid, @Header("token") String token);


    /**
     * 迷你急救一键呼救
     *
     * @param tel
     * @param token
     * @return
     */
    @POST("/htjj/app/callmsg/getrecallmsginfo")
    Observable<GetrecallmsginfoBean> getRecallmsginfo(@Query("tel") String tel, @Header("token") String token);


    /**
     * 呼救类型
     *
     * @param token
     * @return
     */
    @POST("/htjj/app/userbase/getzylist")
    Observable<GetzylistBean> getzylist(@Header("token") String token);


    /**
     * 保存呼救信息
     *
     * @param token
     * @param tel
     * @param equid
     * @param type
     * @param helptel
     * @return
     */
    @POST("/htjj/app/callmsg/savecallsmsginfo")
    Observable<SavecallsmsginfoBean> opCall(@Query("tel") String tel,
                                            @Query("equid") String equid,
                                            @Query("type") int type,
                                            @Query("helptel") String helptel,
                                            @Header("token") String token);


    /**
     * 发送一键医保卡
     *
     * @param reuserid
     * @param token
     * @return
     */
    @POST("/htjj/app/callmsg/get120info")
    Observable<Get120infoBean> get120info(@Query("reuserid") int reuserid, @Header("token") String token);


    /**
     * 用户信息获取
     *
     * @param hisid
     * @param token
     * @return
     */
    @POST("/htjj/app/userbase/getreuserhisinfo")
    Observable<GetreuserhisinfoBean> getreuserhisinfo(@Query("hisid") String hisid, @Header("token") String token);


    /**
     * 更新坐标位置信息
     *
     * @param tel
     * @param lnt
     * @param lat
     * @param token
     * @return
     */
    @POST("/htjj/app/callmsg/savelocationinfo")
    Observable<GetrecallmsginfoBean> savelocationinfo(@Query("tel") String tel,
                                                      @Query("lnt") double lnt,
                                                      @Query("lat") double lat,
                                                      @Header("token") String token);


    /**
     * 获取我的呼救类型
     *
     * @param tel
     * @param token
     * @return
     */
    @POST("/htjj/app/callmsg/getmycallmsglist")
    Observable<MyCallMsgListBean> getmycallmsglist(@Query("tel") String tel, @Header("token") String token);


    /**
     * 获取我的呼救新类型
     *
     * @param tel
     * @param token
     * @return
     */
    @POST("/htjj/app/callmsg/getmyrespmsglist")
    Observable<MyRespmsgListBean> getmyrespmsglist(@Query("tel") String tel, @Header("token") String token);


    /**
     * 获取全部响应信息
     */
    @POST("/htjj/app/callmsg/getrespmsgalllist")
    Observable<GetrespmsgalllistBean> getrespmsgalllist(@Query("tel") String tel, @Header("token") String token);


    /**
     * 获取我自己的相关的呼救类型
     *
     * @param tel
     * @param token
     * @return
     */
    @POST("/htjj/app/callmsg/getmycallmsginfo")
    Observable<GetMycallMsginfoBean> getmycallmsginfo(@Query("tel") String tel, @Query("callmsgid") String callmsgid, @Header("token") String token);


    /**
     * 获取呼救接口
     *
     * @param callmsgid
     * @param token
     * @return
     */
    @POST("/htjj/app/callmsg/getrespmsglist")
    Observable<GetrespmsgListBean> getCall(@Query("callmsgid") String callmsgid, @Header("token") String token);


    /***
     * 保存是否见到志愿者的状态
     * @param respmsgid
     * @param tel
     * @param token
     * @return
     */
    @POST("/htjj/app/callmsg/saverespmsgtypeinfo")
    Observable<MyRespmsgListBean> saverespmsgtypeinfo(@Query("respmsgid") String respmsgid,
                                                      @Query("tel") String tel,
                                                      @Header("token") String token);


    /**
     * 保存志愿者响应信息
     */
    @POST("/htjj/app/callmsg/savevolrespjsinfo")
    Observable<GetcertifyIdBean> savevolrespjsinfo(@Query("respmsgid") String respmsgid, @Header("token") String token);


    /**
     * 退出呼救
     */
    @POST("/htjj/app/callmsg/saveexitcallmsginfo")
    Observable<GetrecallmsginfoBean> saveexitcallmsginfo(@Query("callmsgid") String callmsgid, @Header("token") String token);


    /**
     * 获取设备详情
     *
     * @param equid
     * @param token
     * @return
     */
    @POST("/htjj/app/userbase/getequinfo")
    Observable<GetequinfoBean> getequinfo(@Query("equid") String equid, @Header("token") String token);


    /***
     * 获取我的设备列表
     * @param tel
     * @param token
     * @return
     */
    @POST("/htjj/app/userbase/getmyequlist")
    Observable<GetmyequlistBean> getmyequlist(@Query("tel") String tel, @Header("token") String token);

    /**
     * 获取上传服务器的图片路径
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("/htjj/app/fileupload/uploadimgs")
    Observable<UpImageBean> upImage(@Part() List<MultipartBody.Part> file, @Header("token") String token);


    /**
     * 获取所有温馨提示或注意事项
     *
     * @param token
     * @return
     */
    @POST("/htjj/app/daysos/getdaysostitlelist")
    Observable<GetdaysostitlelistBean> getdaysostitlelist(@Header("token") String token);


    /**
     * 添加设备
     *
     * @param token
     * @param tel
     * @param equid
     * @param type
     * @param space
     * @param sostel
     * @param wuye
     * @param volunteer
     * @param c120
     * @return
     */
    @POST("/htjj/app/userbase/savemyequinfo")
    Observable<GetmyequlistBean> savemyequinfo(@Query("tel") String tel,
                                               @Query("equid") String equid,
                                               @Query("type") String type,
                                               @Query("space") String space,
                                               @Query("sostel") String sostel,
                                               @Query("wuye") String wuye,
                                               @Query("volunteer") String volunteer,
                                               @Query("c120") String c120,
                                               @Header("token") String token);


    /***
     * 获取模板详情
     * @param id
     * @param token
     * @return
     */
    @POST("/htjj/app/userbase/getmytempinfo")
    Observable<AddMsgTemplateListBean> getmytempinfo(@Query("id") String id, @Header("token") String token);


    /**
     * 获取模板列表
     *
     * @param token
     * @param userid
     * @return
     */
    @POST("/htjj/app/userbase/getmytemplist")
    Observable<AddMsgTemplateListBean> getmytemplist(@Query("userid") String userid, @Header("token") String token);


    /***
     * 模板保存接口
     * @param id
     * @param userid
     * @param name
     * @param sostel
     * @param wuye
     * @param volunteer
     * @param c120
     * @param token
     * @return
     */
    @POST("/htjj/app/userbase/savemytempinfo")
    Observable<GetrespmsgalllistBean> savemytempinfo(@Query("id") String id,
                                                     @Query("userid") String userid,
                                                     @Query("name") String name,
                                                     @Query("sostel") String sostel,
                                                     @Query("wuye") String wuye,
                                                     @Query("volunteer") String volunteer,
                                                     @Query("c120") String c120,
                                                     @Header("token") String token);


    /***
     * 编辑设备
     * @param minequid
     * @param equid
     * @param type
     * @param space
     * @param sostel
     * @param wuye
     * @param volunteer
     * @param c120
     * @return
     */
    @POST("/htjj/app/userbase/updatemyequinfo")
    Observable<GetmyequlistBean> updatemyequinfo(@Query("id") String minequid,
                                                 @Query("tel") String tel,
                                                 @Query("equid") String equid,
                                                 @Query("type") String type,
                                                 @Query("space") String space,
                                                 @Query("sostel") String sostel,
                                                 @Query("wuye") String wuye,
                                                 @Query("volunteer") String volunteer,
                                                 @Query("c120") String c120,
                                                 @Header("token") String token);


    /**
     * 编辑设备状态
     *
     * @param pid
     * @param status
     * @param token
     * @return
     */
    @POST("/htjj/app/userbase/updatemyequstateinfo")
    Observable<GetequinfoBean> updatemyequstateinfo(@Query("pid") String pid, @Query("status") String status, @Header("token") String token);


    /***
     * 删除设备
     * @param myequid
     * @param token
     * @return
     */
    @POST("/htjj/app/userbase/updateequtempinfo")
    Observable<GetmyequlistBean> updateequtempinfo(@Query("myequid") String myequid, @Query("tempid") String tempid, @Header("token") String token);


    /**
     * 呼救天数
     *
     * @param typeID 类型id
     * @param PhoneNambe    用户Phone
     * @return
     */
    @POST("/htjj/app/daysos/getdaysosinfo")
    Observable<Daysosinfo> getdaysosinfo(@Query("title") String typeID, @Query("tel") String PhoneNambe, @Header("token") String Token);


    /**
     * 我的独自求生
     *
     * @param PhoneNambe
     * @return
     */
    @POST("/htjj/app/daysos/getmyzlinfo")
    Observable<Daysosinfo> getmyzlinfo(@Query("tel") String PhoneNambe, @Header("token") String Token);


    /**
     * 知晓详情
     *
     * @param type
     * @return
     */
    @POST("/htjj/app/daysos/resourceinfo")
    Observable<ResourceinfoBean> resourceinfo(@Query("tel") String tel, @Query("type") String type, @Header("token") String Token);


    /**
     * 坚持成功
     *
     * @param type
     * @return
     */
    @POST("/htjj/app/daysos/savesosinfo")
    Observable<MACBean> savesosinfo(@Query("tel") String tel, @Query("zlid") String zlid, @Query("type") int type, @Header("token") String Token);


    /**
     * 知晓详情
     *
     * @param token
     * @param tel
     * @return
     */
    @POST("/htjj/app/daysos/savereadinfo")
    Observable<GetvolunteertypeBean> savereadinfo(@Query("tel") String tel, @Query("zlid") String zlid, @Header("token") String token);


    /**
     * 秀一秀最新直播
     */
    @POST("/htjj/app/live/livelistinfo")
    Observable<LivelistinfoBean> livelistinfo(@Query("showtimeid") String showtimeid, @Header("token") String token);

    /**
     * 秀一秀直播列表
     */
    @POST("/htjj/app/live/getshowtimelivelist")
    Observable<GetshowtimelivelistBean> getshowtimelivelist(@Query("tel") String tel, @Query("pageindex") int pageindex, @Query("pagesize") int pagesize, @Header("token") String token);

    /**
     * 秀一秀直播兵名
     */
    @POST("/htjj/app/live/saveshowtimelivebminfo")
    Observable<GetshowtimelivelistBean> saveshowtimelivebminfo(@Query("tel") String tel, @Query("showtimeid") int showtimeid, @Query("type") int type, @Header("token") String token);

    /**
     * 秀一秀我的直播列表
     */
    @POST("/htjj/app/live/getmylivebminfo")
    Observable<GetshowtimelivelistBean> getmylivebminfo(@Query("tel") String tel, @Header("token") String token);

    /**
     * 秀一秀直播详情
     */
    @POST("/htjj/app/live/getshowtimeliveinfo")
    Observable<GetshowtimeliveinfoBean> getshowtimeliveinfo(@Query("tel") String tel, @Query("showtimeid") int showtimeid, @Header("token") String token);

    /**
     * 获取直播聊天信息
     */
    @POST("/htjj/app/callmsg/getchatroominfo")
    Observable<GetchatroominfoBean> getchatroominfo(@Query("chatroomid") String chatroomid, @Query("reuserid") int reuserid, @Header("token") String token);

    /**
     * 获取直播回播信息
     */
    @POST("/htjj/app/callmsg/getzomeinfo")
    Observable<GetzomeinfoBean> getzomeinfo(@Query("zomeid") String zomeid, @Header("token") String token);

    /**
     * 秀一秀保存评论信息
     */
    @POST("/htjj/app/live/saveshowtimecyinfo")
    Observable<LivelistinfoBean> saveshowtimecyinfo(@Query("showtimeid") String showtimeid, @Query("tel") String tel, @Header("token") String token);

    /**
     * 秀一秀保存点赞信息
     */
    @POST("/htjj/app/live/shareinfo")
    Observable<Shareinfobean> shareinfo(@Query("shareid") String shareid, @Query("userid") int userid, @Header("token") String token);

    /**
     * 秀一秀保存分享点赞信息
     */
    @POST("/htjj/app/live/saveshareisqyinfo")
    Observable<GetmypxyylistBean> saveshareisqyinfo(@Query("shareid") String shareid, @Header("token") String token);

    /**
     * 秀一秀分享
     */
    @POST("/htjj/app/live/share")
    Observable<GetequinfoBean> share(@Query("userid") int userid, @Query("content") String content, @Query("tpid") String tpid, @Header("token") String token);

    /**
     * 发送评论
     */
    @POST("/htjj/app/live/sharehf")
    Observable<GetequinfoBean> sharehf(@Query("userid") int userid, @Query("shareid") String shareid, @Query("content") String content, @Header("token") String token);

    /**
     * 获取最新分享列表
     */
    @POST("/htjj/app/live/sharelist")
    Observable<SharelistBean> sharelist(@Query("pageindex") int pageindex, @Query("pagesize") int pagesize, @Query("userid") int userid, @Header("token") String token);

    /**
     * 获取文章content
     */
    @POST("/htjj/app/live/sharehflist")
    Observable<SharehflistBean> sharehflist(@Query("pageindex") int pageindex, @Query("pagesize") int pagesize, @Query("shareid") String shareid, @Header("token") String token);

    /**
     * 删除评论
     */
    @POST("/htjj/app/live/savedelsharehfinfo")
    Observable<GetmypxyylistBean> savedelsharehfinfo(@Query("hfid") String hfid, @Header("token") String token);

    /**
     * 点赞
     */
    @POST("/htjj/app/live/sharedz")
    Observable<GetequinfoBean> sharedz(@Query("userid") int userid, @Query("shareid") String shareid, @Header("token") String token);

    /**
     * 取消点赞
     */
    @POST("/htjj/app/live/shareqxdz")
    Observable<GetequinfoBean> shareqxdz(@Query("userid") int userid, @Query("shareid") String shareid, @Header("token") String token);

    /**
     * 获取我的分享
     */
    @POST("/htjj/app/live/getusersharejyinfo")
    Observable<GetusersharejyinfoBean> getusersharejyinfo(@Query("userid") String userid, @Header("token") String token);

    /**
     * 设置我的分享记录阅读状态
     */
    @POST("/htjj/app/live/saveusersharejyinfo")
    Observable<GetusersharejyinfoBean> saveusersharejyinfo(@Query("userid") String userid, @Query("jyday") String jyday, @Header("token") String token);

    /**
     * 提交资料
     */
    @POST("/htjj/app/live/savepxqdinfo")
    Observable<GetmypxyylistBean> savepxqdinfo(@Query("userid") int userid, @Query("pxid") String pxid, @Query("dtm") String dtm, @Header("token") String token);

    /**
     * 金海丰注册/取消注册
     */
    @POST("/htjj/app/live/applyjinhaitun")
    Observable<ApplyGoldDolphinBean> applyJinHaiTun(@Query("userid") int userid, @Header("token") String token);

    /**
     * 我已阅读
     */
    @POST("/htjj/app/live/saveuserjfjlinfo")
    Observable<GetmypxyylistBean> saveuserjfjlinfo(@Query("userid") int userid, @Query("lx") String lx, @Query("lxid") String lxid, @Header("token") String token);

    /**
     * 积分记录(按月)
     */
    @POST("/htjj/app/live/getuserjfjllist")
    Observable<GetuserjfjllistBean> getuserjfjllist(@Query("userid") int userid, @Query("month") String month, @Header("token") String token);

    /**
     * 积分兑换记录
     */
    @POST("/htjj/app/live/getjfdhjllist")
    Observable<GetjfdhjllistBean> getjfdhjllist(@Query("userid") int userid, @Header("token") String token);

    /**
     * 积分商城商品列表
     */
    @POST("/htjj/app/live/getjfshoplist")
    Observable<GetjfshoplistBean> getjfshoplist(@Query("userid") int userid, @Header("token") String token);

    /**
     * 积分兑换商品
     */
    @POST("/htjj/app/live/savejfdhinfo")
    Observable<GetmypxyylistBean> savejfdhinfo(@Query("userid") int userid, @Query("shopid") String shopid, @Header("token") String token);

    /**
     * 金海丰积分
     */
    @POST("/htjj/app/live/getpxahalist")
    Observable<ApplyGoldDolphinBean> getPxahaList(@Query("userid") int userid, @Header("token") String token);

    /**
     * 获取AHA详情
     */
    @POST("/htjj/app/live/getpxahainfo")
    Observable<GetpxahainfoBean> getpxahainfo(@Query("userid") int userid, @Header("token") String token, @Query("ahaid") int ahaid);

    /**
     * 获取用户AHA报名详情
     */
    @POST("/htjj/app/live/ahaqxbminfo")
    Observable<ApplyGoldDolphinBean> ahaqxbminfo(@Query("userid") int userid, @Header("token") String token, @Query("ahaid") int ahaid);

    /**
     * 保存AHA报名详情
     */
    @POST("/htjj/app/live/saveahabminfo")
    Observable<ApplyGoldDolphinBean> saveahabminfo(@Query("userid") int userid, @Header("token") String token, @Query("ahaid") int ahaid);

    /**
     * 金海丰 热点信息
     */
    @POST("/htjj/app/live/gethotnewslist")
    Observable<GethotnewslistBean> gethotnewslist(@Query("reuserid") int reuserid, @Query("pageindex") int pageindex, @Query("pagesize") int pagesize, @Header("token") String token);

    /**
     * 金海丰 轮播图
     */
    @POST("/htjj/app/live/getshowlbtlist")
    Observable<GetShowlbtlistBean> getshowlbtlist(@Query("reuserid") int reuserid, @Header("token") String token);

    /**
     * 金海丰 模块
     */
    @POST("/htjj/app/live/getindexmklist")
    Observable<GetindexmklistBean> getindexmklist(@Query("reuserid") int reuserid, @Header("token") String token);

    /**
     * 付费预约
     */
    @POST("/htjj/app/live/uploadAHA")
    Observable<GetmypxyylistBean> uploadAHA(@Query("userid") int userid, @Query("ahanumber") String ahanumber, @Query("ahapic") String ahapic, @Header("token") String token);

    /**
     * 志愿者消息推送
     */
    @POST("/htjj/app/callmsg/getsendjpushinfo")
    Observable<GetvolunteerlogtypeBean> getsendjpushinfo(@Query("callmsgid") String callmsgid, @Query("tel") String tel, @Query("cns") String cns, @Header("token") String token);

    /**
     * 取消报名
     */
    @POST("/htjj/app/live/getmypxyylist")
    Observable<GetmypxyylistBean> getmypxyylist(@Query("userid") int userid, @Header("token") String token);

    /**
     * 我的培训信息
     */
    @POST("/htjj/app/live/getmypxyyinfo")
    Observable<GetmypxyyinfoBean> getmypxyyinfo(@Query("userid") int userid, @Query("pxid") String pxid, @Header("token") String token);


    /**
     * 保存我的培训预约
     */
    @POST("/htjj/app/live/savemyyyinfo")
    Observable<GetmypxyylistBean> savemyyyinfo(@Query("userid") int userid, @Query("pxid") String pxid, @Header("token") String token);


    /**
     * 我的培训信息
     */
    @POST("/htjj/app/live/getpxyylist")
    Observable<GetmypxyylistBean> getpxyylist(@Query("userid") int userid,
                                              @Query("pxtime") String pxtime,
                                              @Query("lx") int lx,
                                              @Header("token") String token);


    /**
     * 取消预约
     */
    @POST("/htjj/app/live/getreuserpxinfo")
    Observable<GetreuserpxinfoBean> getreuserpxinfo(@Query("userid") int userid,
                                                    @Header("token") String token);


    /**
     * 取消",隐藏
     */
    @POST("/htjj/app/live/savemydelyyinfo")
    Observable<GetmypxyylistBean> savemydelyyinfo(@Query("pxmxid") String pxmxid, @Header("token") String token);


    /**
     * 付费预约取消报名
     */
    @POST("/htjj/app/live/getreuserahatpinfo")
    Observable<GetreuserahatpinfoBean> getreuserahatpinfo(@Query("userid") int userid, @Header("token") String token);


    /**
     * "付费预约","我的证书"
     */
    @POST("/htjj/app/live/getreuserfhtinfo")
    Observable<GetreuserahatpinfoBean> getreuserfhtinfo(@Query("userid") int userid, @Header("token") String token);


    /**
     * 非电子档案
     * 坚持成功
     *
     * @param uid
     * @return
     */
    @POST("/htjj/app/callmsg/savecallsoscarinfo")
    Observable<GetchatroominfoBean> savecallsoscarinfo(@Query("callmsgid") String callmsgid, @Query("uid") String uid, @Header("token") String Token);

    /**
     * Exits the current distress call by tel alone. saveexitcallmsginfo instead targets one call
     * by callmsgid. The reply type is the same SavecallsmsginfoBean that opCall returns. The Java
     * parameter is spelled Token, but the header name comes from the annotation, so the server
     * still receives "token".
     */
    @POST("/htjj/app/callmsg/callexitinfo")
    Observable<SavecallsmsginfoBean> callexitinfo(@Query("tel") String tel, @Header("token") String Token);

    /**
     * 密集培训 密训信息
     */
    @POST("/htjj/app/live/getmypxyyjllist")
    Observable<GetmypxyyjllistBean> getmypxyyjllist(@Query("userid") int userid, @Header("token") String token);

    /**
     * 6铁志愿必答密训信息
     */
    @POST("/htjj/app/live/getpxmsglist")
    Observable<GetpxmsglistBean> getpxmsglist(@Query("userid") int userid, @Header("token") String token);

    /**
     * 6铁志愿成绩
     */
    @POST("/htjj/app/live/updatepxmsg")
    Observable<GetmypxyylistBean> updatepxmsg(@Query("userid") int userid, @Query("msgid") String msgid, @Header("token") String token);

    /**
     * 6铁志愿blm
     */
    @POST("/htjj/app/live/uploadjhy")
    Observable<GetmypxyylistBean> uploadjhy(@Query("userid") int userid, @Query("voulnteerpicid") String voulnteerpicid, @Header("token") String token);

    /**
     * 证件文件
     */
    @POST("/htjj/app/userbase/getfamilylist")
    Observable<FamilyfilesBean> getFamilyfiles(@Query("reuserid") int userid, @Header("token") String token);

    /**
     * 添加文件
     */
    @POST("/htjj/app/userbase/savefamilyinfo")
    Observable<AddMsgTemplateListBean> savefamilyinfo(@Query("reuserid") String reuserid, @Query("name") String name, @Query("tel") String tel, @Header("token") String token);

    /**
     * 版本更新
     */
    @POST("/htjj/app/version/getversioninfo")
    Observable<GetversioninfoBean> getversioninfo(@Query("vertype") String vertype, @Header("token") String token);


    /**
     * 版本更新Log
     */
    @POST("/htjj/app/version/getversionlogslist")
    Observable<GetversionlogslistBean> getversionlogslist(@Query("vertype") String vertype, @Header("token") String token);


    /**
     * Third of the public endpoints. Like login and savebdreuserinfo, it sends no token header and
     * can run before the user has one. It takes only tel as a query parameter and reuses
     * GetchatroominfoBean for the reply, the same type returned by getchatroominfo and
     * savecallsoscarinfo.
     */
    @POST("/htjj/api/public/getphone")
    Observable<GetchatroominfoBean> getphone(@Query("tel") String tel);


    /**
     * 获取静默登录mac
     */
    @POST("/htjj/app/userbase/getmacbytel")
    Observable<MACBean> getmacbytel(@Query("tel") String tel, @Header("token") String token);


}
