/*
 * Holds a list response of call records, and both the outer class and the nested static class
 * implement Serializable. Each DataDTO keeps sixteen values: fourteen Strings and two primitive
 * ints, chatroomid and calluserid. The accessors only store and return values, and no field is
 * derived from another. So location and calllocation, or tel and calltel, are independent and can
 * hold different content.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.io.Serializable;
import java.util.List;

public class GetrecallmsginfoBean extends BaseBeanDatat implements Serializable {


    public List<DataDTO> data;

    public static class DataDTO implements Serializable {
        /**
         * crttime : 文本创建时间
         * tel : 报警人电话
         * calldistance : 距离
         * location : 位置
         * fromtype : 呼叫来源
         * calltel : 报警电话
         * callmsgid : 上行报文msgid
         * address : 地址
         * calllocation : 经纬度
         * respmsgid : 下行报文msgid
         * realname : 文本人名字
         * callstatus : 实时状态(也可用于判定，现场围观，志愿者，业主)
         * type : 呼救类型(日常没人可以，已与人可以)
         * chatroomid : 语聊房id
         * rongtoken : 融云token
         * calluserid : 报警人用户Id(如果是设备为设备id)
         */

        private String crttime;
        private String tel;
        /**
         * calldistance is text, so sorting records by it needs parsing first; compared as strings,
         * "10" sorts before "9".
         */
        private String calldistance;
        private String location;
        private String fromtype;
        private String calltel;
        private String callmsgid;
        private String address;
        /**
         * calllocation is a single String, and nothing in this class parses or checks its content.
         */
        private String calllocation;
        private String respmsgid;
        private String realname;
        /**
         * callstatus and type are text, so test them with equals against string values rather than
         * numbers.
         */
        private String callstatus;
        private String type;
        /**
         * chatroomid is a primitive int, so an unset value reads as 0, indistinguishable from a
         * real 0. Where a String is needed, String.valueOf(getChatroomid()) turns 0 into "0".
         */
        private int chatroomid;
        private String rongtoken;
        /**
         * calluserid is a primitive int, so it holds values from -2147483648 to 2147483647 and
         * reads as 0 when it is never set.
         */
        private int calluserid;

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getTel() {
            return tel;
        }

        public void setCrttime(String crttime) {
            this.crttime = crttime;
        }

        public String getCrttime() {
            return crttime;
        }

        public void setCalldistance(String calldistance) {
            this.calldistance = calldistance;
        }

        public String getCalldistance() {
            return calldistance;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLocation() {
            return location;
        }

        public void setFromtype(String fromtype) {
            this.fromtype = fromtype;
        }

        public String getFromtype() {
            return fromtype;
        }

        public void setCalltel(String calltel) {
            this.calltel = calltel;
        }

        public String getCalltel() {
            return calltel;
        }

        public void setCallmsgid(String callmsgid) {
            this.callmsgid = callmsgid;
        }

        public String getCallmsgid() {
            return callmsgid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setCalllocation(String calllocation) {
            this.calllocation = calllocation;
        }

        public String getCalllocation() {
            return calllocation;
        }

        public void setRespmsgid(String respmsgid) {
            this.respmsgid = respmsgid;
        }

        public String getRespmsgid() {
            return respmsgid;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getRealname() {
            return realname;
        }

        public void setCallstatus(String callstatus) {
            this.callstatus = callstatus;
        }

        public String getCallstatus() {
            return callstatus;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setChatroomid(int chatroomid) {
            this.chatroomid = chatroomid;
        }

        public int getChatroomid() {
            return chatroomid;
        }

        public void setRongtoken(String rongtoken) {
            this.rongtoken = rongtoken;
        }

        public String getRongtoken() {
            return rongtoken;
        }

        public void setCalluserid(int calluserid) {
            this.calluserid = calluserid;
        }

        public int getCalluserid() {
            return calluserid;
        }
    }
}
