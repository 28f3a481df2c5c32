/*
 * Wraps one DataDTO in the public data field over BaseBeanDatat. DataDTO keeps an int id and
 * eleven String fields, each with a getter and setter that only store or return the value. Because
 * DataDTO is an inner, non-static class, every instance is tied to an enclosing
 * GetreuserhisinfoBean.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

public class GetreuserhisinfoBean extends BaseBeanDatat {
    public DataDTO data;
    /**
     * Creating one by hand takes an outer instance, as in bean.new DataDTO(). Writing new
     * GetreuserhisinfoBean.DataDTO() from a static context does not compile.
     */
    public class DataDTO {
        /**
         * An int, so an unset id reads as 0 rather than null, and a real id of 0 cannot be told
         * apart from a missing one.
         */
        private int id;
        private String note;
        private String c120;
        private String volunteer;
        private String wuye;
        private String sostel;
        private String service;
        private String histime;
        private String spics;
        private String pictureid;
        private String original;

        /**
         * hospital is declared below these accessors. Java fields are visible throughout the class
         * body, so this order has no effect.
         */
        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        private String hospital;

        public void setPictureid(String pictureid) {
            this.pictureid = pictureid;
        }

        public String getPictureid() {
            return pictureid;
        }

        public void setHistime(String histime) {
            this.histime = histime;
        }

        public String getHistime() {
            return histime;
        }

        public void setSpics(String spics) {
            this.spics = spics;
        }

        public String getSpics() {
            return spics;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public String getOriginal() {
            return original;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getNote() {
            return note;
        }

        public void setC120(String c120) {
            this.c120 = c120;
        }

        public String getC120() {
            return c120;
        }

        public void setVolunteer(String volunteer) {
            this.volunteer = volunteer;
        }

        public String getVolunteer() {
            return volunteer;
        }

        public void setWuye(String wuye) {
            this.wuye = wuye;
        }

        public String getWuye() {
            return wuye;
        }

        public void setSostel(String sostel) {
            this.sostel = sostel;
        }

        public String getSostel() {
            return sostel;
        }

        public void setService(String service) {
            this.service = service;
        }

        public String getService() {
            return service;
        }
    }
}
