/*
 * Holds a list response: the inherited BaseBeanDatat fields plus a public List of DataDTO rows.
 * Each row carries the same six String fields as AddMsgTemplateBean.DataDTO, plus temptype and
 * equnames. Every accessor only stores or returns its field, with no validation.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

public class AddMsgTemplateListBean extends BaseBeanDatat {


    /**
     * This field is null until it is assigned. A null list and an empty list are different states,
     * so code that iterates it should handle both.
     */
    public List<DataDTO> data;

    public static class DataDTO {
        /**
         * id : 1
         * name : 模板名称
         * sostel : 门禁号码
         * wuye : 物业号码
         * volunteer : 社区志愿者号码
         * c120 : 120急救号码
         * temptype : 1
         * equnames : abc
         */

        private String id;
        private String name;
        private String sostel;
        private String wuye;
        private String volunteer;
        private String c120;
        /**
         * temptype is text, so a value of 1 is stored as "1" and must be compared as a string or
         * parsed first.
         */
        private String temptype;
        private String equnames;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setSostel(String sostel) {
            this.sostel = sostel;
        }

        public String getSostel() {
            return sostel;
        }

        public void setWuye(String wuye) {
            this.wuye = wuye;
        }

        public String getWuye() {
            return wuye;
        }

        public void setVolunteer(String volunteer) {
            this.volunteer = volunteer;
        }

        public String getVolunteer() {
            return volunteer;
        }

        public void setC120(String c120) {
            this.c120 = c120;
        }

        public String getC120() {
            return c120;
        }

        public void setTemptype(String temptype) {
            this.temptype = temptype;
        }

        public String getTemptype() {
            return temptype;
        }

        public void setEqunames(String equnames) {
            this.equnames = equnames;
        }

        public String getEqunames() {
            return equnames;
        }
    }
}
