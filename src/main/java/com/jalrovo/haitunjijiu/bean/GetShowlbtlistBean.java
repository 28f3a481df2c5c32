/*
 * Holds a list response of DataDTO rows with three String fields. DataDTO is a non-static inner
 * class, so each row is created through an outer instance.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

public class GetShowlbtlistBean extends BaseBeanDatat {


    public List<DataDTO> data;

    public class DataDTO {
        /**
         * tpurl : 图片地址
         * nr :
         * lx : 3
         */

        private String tpurl;
        private String nr;
        /**
         * lx is text, so a value of 3 is stored as "3"; switch on it as a String or parse it
         * first.
         */
        private String lx;

        public void setTpurl(String tpurl) {
            this.tpurl = tpurl;
        }

        public String getTpurl() {
            return tpurl;
        }

        public void setNr(String nr) {
            this.nr = nr;
        }

        public String getNr() {
            return nr;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public String getLx() {
            return lx;
        }
    }
}
