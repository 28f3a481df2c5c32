/*
 * Holds a list in the public data field, each inner DataDTO item carrying the same five String
 * fields as GetversioninfoBean.DataDTO plus crttime, all with pass-through getters and setters.
 * The list starts null and nothing here sorts it, so item order is whatever was stored.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

public class GetversionlogslistBean extends BaseBeanDatat {
    public List<DataDTO> data;

    public class DataDTO {
        /**
         * 版本号
         */
        private String vercode;
        /**
         * 版本地址
         */
        private String verurl;
        /**
         * 版本信息
         */
        private String vermsg;
        /**
         * 是否强制
         */
        private String isqz;
        /**
         * crttime, like vfiles, is kept as a String. Ordering entries by time therefore compares
         * text unless the caller parses it first.
         */
        private String vfiles;

        /**
         * 时间
         */
        private String crttime;
        /**
         * Setters and getters only store and return the value; nothing checks vercode or verurl.
         */
        public void setVercode(String vercode) {
            this.vercode = vercode;
        }

        public String getVercode() {
            return vercode;
        }

        public void setVerurl(String verurl) {
            this.verurl = verurl;
        }

        public String getVerurl() {
            return verurl;
        }

        public void setVermsg(String vermsg) {
            this.vermsg = vermsg;
        }

        public String getVermsg() {
            return vermsg;
        }

        public void setIsqz(String isqz) {
            this.isqz = isqz;
        }

        public String getIsqz() {
            return isqz;
        }

        public void setVfiles(String vfiles) {
            this.vfiles = vfiles;
        }

        public String getVfiles() {
            return vfiles;
        }
        public void setCrttime(String crttime) {
            this.crttime = crttime;
        }

        public String getCrttime() {
            return crttime;
        }
    }
}
