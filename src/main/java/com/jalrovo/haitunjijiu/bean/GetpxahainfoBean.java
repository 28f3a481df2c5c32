/*
 * Holds a single DataDTO with ten String fields behind plain accessors, and data stays null until
 * it is assigned. Every value, counts and status codes included, is text, so any arithmetic or
 * numeric comparison requires parsing first.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

public class GetpxahainfoBean extends BaseBeanDatat {


    public DataDTO data;

    public static class DataDTO {
        /**
         * title : 标题
         * id : 114
         * zt : 申请状态 1:可以申请 2:取消申请 3:申请截止 4:申请已满 5:报名成功 6:初审未通过7:复审未通过
         * bmrs : 50
         * ybmrs : 30
         * note : 申请备注
         * isbm : 是否已报名 1:已报名 2:未报名
         */

        private String title;
        private String id;
        /**
         * zt is a String here but an int in ApplyGoldDolphinBean.DataDTO, so a status of 5 is "5"
         * here and 5 there. Shared code must convert one side, for example with
         * Integer.parseInt(getZt()), which throws NumberFormatException on null or non-numeric
         * text.
         */
        private String zt;
        private String endtime;
        private String kstime;
        private String bmsj;
        private String bmrs;
        /**
         * Arithmetic on bmrs and ybmrs needs both parsed first. With the values "50" and "30",
         * Integer.parseInt gives 50 and 30, and 50 - 30 = 20.
         */
        private String ybmrs;
        private String note;
        /**
         * isbm is text, so match it with equals against a string code, as in
         * "1".equals(getIsbm()), which also handles null.
         */
        private String isbm;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public String getZt() {
            return zt;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setKstime(String kstime) {
            this.kstime = kstime;
        }

        public String getKstime() {
            return kstime;
        }

        public void setBmsj(String bmsj) {
            this.bmsj = bmsj;
        }

        public String getBmsj() {
            return bmsj;
        }

        public void setBmrs(String bmrs) {
            this.bmrs = bmrs;
        }

        public String getBmrs() {
            return bmrs;
        }

        public void setYbmrs(String ybmrs) {
            this.ybmrs = ybmrs;
        }

        public String getYbmrs() {
            return ybmrs;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getNote() {
            return note;
        }

        public void setIsbm(String isbm) {
            this.isbm = isbm;
        }

        public String getIsbm() {
            return isbm;
        }
    }
}
