/*
 * Holds one inner DataDTO in the public data field over BaseBeanDatat, with five String fields and
 * plain getters and setters. GetversionlogslistBean.DataDTO repeats these fields and adds crttime,
 * but the two are unrelated types.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

public class GetversioninfoBean extends BaseBeanDatat {
    public DataDTO data;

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
         * vfiles has no comment of its own. Like every field here, isqz included, it is a String,
         * so isqz must be compared as text rather than tested as a boolean.
         */
        private String vfiles;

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
    }
}
