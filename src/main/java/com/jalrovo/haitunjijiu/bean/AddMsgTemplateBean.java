/*
 * Holds a single-object response: the inherited BaseBeanDatat fields plus one DataDTO in the
 * public data field. DataDTO's six String fields are reached only through getters and setters that
 * store or return the value unchanged, with no checks or conversion.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

public class AddMsgTemplateBean extends BaseBeanDatat {


    /**
     * data : {"id":"1","name":"模板名称","sostel":"门禁号码","wuye":"物业号码","volunteer":"社区志愿者号码","c120":"120急救号码"}
     */

    public DataDTO data;

    public static class DataDTO {
        /**
         * id : 1
         * name : 模板名称
         * sostel : 门禁号码
         * wuye : 物业号码
         * volunteer : 社区志愿者号码
         * c120 : 120急救号码
         */

        private String id;
        private String name;
        private String sostel;
        private String wuye;
        private String volunteer;
        private String c120;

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
    }
}
