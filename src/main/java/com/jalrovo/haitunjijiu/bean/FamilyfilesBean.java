/*
 * Holds a list response of DataDTO rows, each with five String fields behind accessors that only
 * store or return them. Neither class implements Serializable.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

public class FamilyfilesBean extends BaseBeanDatat {

    /**
     * This list is null until it is assigned, so check it before iterating.
     */
    public List<DataDTO> data;

    public static class DataDTO {
        /**
         * name : 姓名
         * tel : 电话
         * files : 档案链接
         * uptime : 更新时间
         * id : id
         */

        private String name;
        private String tel;
        private String files;
        private String uptime;
        /**
         * id is a String here, so it cannot be compared directly with the int id in
         * ArchivalIInfoBean.DataDTO; one side must be converted first.
         */
        private String id;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getTel() {
            return tel;
        }

        public void setFiles(String files) {
            this.files = files;
        }

        public String getFiles() {
            return files;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getUptime() {
            return uptime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
