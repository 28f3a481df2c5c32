/*
 * Gson target for the reply that starts a call for help or returns the one in progress, giving its
 * id, chat room, time, source and position.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

/**
 * 发起呼救/查询进行中的呼救
 */
public class SavecallsmsginfoBean extends BaseBeanDatat {

    /**
     * Null when no call is returned, so check it before reading the id.
     */
    public DataDTO data;

    public static class DataDTO {
        /**
         * id : 呼救id(callmsgid)
         * rongtoken : 融云token
         * chatroomid : 语聊房id
         * crttime : 呼救时间
         * fromtype : 呼救来源
         * location : 经纬度
         */

        private int id;
        /**
         * Passed back as opaque text; nothing here inspects it.
         */
        private String rongtoken;
        /**
         * An int here, while SignlnBean.DataDTO holds chatroomid as a String, so comparing the two
         * needs a conversion.
         */
        private int chatroomid;
        private String crttime;
        private String fromtype;
        private String location;

        /**
         * An int: a missing key leaves 0, and a number outside the int range makes Gson throw
         * while parsing.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setRongtoken(String rongtoken) {
            this.rongtoken = rongtoken;
        }

        public String getRongtoken() {
            return rongtoken;
        }

        public void setChatroomid(int chatroomid) {
            this.chatroomid = chatroomid;
        }

        public int getChatroomid() {
            return chatroomid;
        }

        public void setCrttime(String crttime) {
            this.crttime = crttime;
        }

        public String getCrttime() {
            return crttime;
        }

        public void setFromtype(String fromtype) {
            this.fromtype = fromtype;
        }

        public String getFromtype() {
            return fromtype;
        }

        /**
         * Both coordinates in one string, just as the location fields of the other beans.
         */
        public void setLocation(String location) {
            this.location = location;
        }

        public String getLocation() {
            return location;
        }
    }
}
