/*
 * Holds a list response of DataDTO records, and both the outer and nested classes implement
 * Serializable. A record list can be serialized as long as the list object assigned to data is
 * itself serializable. Each record keeps an int id and five String fields with plain accessors.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.io.Serializable;
import java.util.List;

public class ArchivalIRecordBean extends BaseBeanDatat implements Serializable{


    public List<DataDTO> data;

    public static class DataDTO implements Serializable{
        /**
         * id : 1
         * pictureid : 缩略图地址
         * histime : 记录时间
         * spics : 完整图地址数组
         * original : 原图地址
         * hospital : 医院名称
         */

        private int id;
        private String pictureid;
        private String histime;
        /**
         * spics is a single String, not a List, so whatever it holds reaches callers as one piece
         * of text.
         */
        private String spics;
        private String original;
        private String hospital;

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getHospital() {
            return hospital;
        }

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
    }
}
