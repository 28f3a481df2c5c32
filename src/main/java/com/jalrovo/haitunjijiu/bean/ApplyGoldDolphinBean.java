/*
 * Holds a list response of DataDTO rows, and both the outer class and the nested static class
 * implement Serializable. A whole bean can be written with Java serialization as long as the list
 * object assigned to data is itself serializable. Each row keeps six Strings, a primitive int and
 * a boxed Integer behind plain accessors.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.io.Serializable;
import java.util.List;

public class ApplyGoldDolphinBean extends BaseBeanDatat implements Serializable {

    public List<DataDTO> data;

    public static class DataDTO implements Serializable{


        /**
         * The counts and times in this class are stored as Strings, so any arithmetic or ordering
         * needs them parsed first.
         */
        private String bmrs;
        private String kstime;
        private String isbm;
        private String endtime;
        /**
         * zt is a primitive int, so a value that was never set reads as 0. By contrast, id below
         * is a boxed Integer that stays null when unset, and unboxing a null id into an int throws
         * NullPointerException.
         */
        private int zt;
        private Integer id;
        private String title;
        private String note;

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getBmrs() {
            return bmrs;
        }

        public void setBmrs(String bmrs) {
            this.bmrs = bmrs;
        }

        public String getKstime() {
            return kstime;
        }

        public void setKstime(String kstime) {
            this.kstime = kstime;
        }

        public String getIsbm() {
            return isbm;
        }

        public void setIsbm(String isbm) {
            this.isbm = isbm;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public int getZt() {
            return zt;
        }

        public void setZt(int zt) {
            this.zt = zt;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
