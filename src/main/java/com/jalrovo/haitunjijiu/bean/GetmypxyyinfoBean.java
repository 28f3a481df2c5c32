/*
 * Gson target for one practical-training booking detail. Every field arrives as a String, so
 * numbers, states and times need parsing or string comparison before use.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

/**
 * 实操预约详情
 */
public class GetmypxyyinfoBean extends BaseBeanDatat {

    /**
     * A single object, not a list; it stays null if the reply lacks data.
     */
    public DataDTO data;

    /**
     * Gson fills these private fields directly by JSON key name. A renamed field silently stays
     * null instead of failing.
     */
    public static class DataDTO {
        /**
         * id : 预约id
         * title : 培训名称
         * picture : 图片
         * pxtime : 培训时间
         * pxaddress : 培训地址
         * bmrs : 报名人数
         * status : 状态(1可预约 2已满 3已结束)
         * qd : 签到(Y已签到)
         * note : 简介
         * crttime : 创建时间
         * modtime : 签到时间
         */

        private String id;
        /**
         * Kept as raw text; nothing here trims or checks it.
         */
        private String title;
        private String picture;
        /**
         * A String, not a date type, so ordering or formatting needs parsing first.
         */
        private String pxtime;
        private String pxaddress;
        /**
         * A count held as text: compute with it only after parsing, for example
         * Integer.parseInt("12") + 1 gives 13.
         */
        private String bmrs;
        /**
         * A String here, unlike the int status in GetmypxyylistBean. Test it with
         * "3".equals(getStatus()), since a null value must not be dereferenced.
         */
        private String status;
        private String qd;
        private String note;
        /**
         * Creation time as text, in whatever format the server sends.
         */
        private String crttime;
        /**
         * Kept alongside crttime as a separate string; neither is converted.
         */
        private String modtime;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getPicture() {
            return picture;
        }

        public void setPxtime(String pxtime) {
            this.pxtime = pxtime;
        }

        public String getPxtime() {
            return pxtime;
        }

        public void setPxaddress(String pxaddress) {
            this.pxaddress = pxaddress;
        }

        public String getPxaddress() {
            return pxaddress;
        }

        public void setBmrs(String bmrs) {
            this.bmrs = bmrs;
        }

        public String getBmrs() {
            return bmrs;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setQd(String qd) {
            this.qd = qd;
        }

        public String getQd() {
            return qd;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getNote() {
            return note;
        }

        public void setCrttime(String crttime) {
            this.crttime = crttime;
        }

        public String getCrttime() {
            return crttime;
        }

        public void setModtime(String modtime) {
            this.modtime = modtime;
        }

        public String getModtime() {
            return modtime;
        }
    }
}
