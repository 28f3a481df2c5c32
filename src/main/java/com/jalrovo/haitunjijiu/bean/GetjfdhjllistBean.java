/*
 * Response holder for DataManager.getjfdhjllist: a status code and message from BaseBeanDatat plus
 * a list of DataDTO rows that ExchangeActivity hands to ExchangeRecyclerViewAdapter.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

public class GetjfdhjllistBean extends BaseBeanDatat {

    /**
     * May be null when a reply has no rows; ExchangeActivity then shows a toast but still passes
     * the whole bean to its adapter.
     */
    public List<DataDTO> data;

    /**
     * One row of six String fields; values are stored as given, with no parsing of numbers or
     * times.
     */
    public static class DataDTO {

        private String title;
        private String tpurl;
        private String jf;
        private String islq;
        private String crttime;
        private String modtime;

        public void setTpurl(String tpurl) {
            this.tpurl = tpurl;
        }

        public String getTpurl() {
            return tpurl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setJf(String jf) {
            this.jf = jf;
        }

        public String getJf() {
            return jf;
        }

        public void setIslq(String islq) {
            this.islq = islq;
        }

        public String getIslq() {
            return islq;
        }

        public void setCrttime(String crttime) {
            this.crttime = crttime;
        }

        public String getCrttime() {
            return crttime;
        }

        public void setModtime(String modtime) {
            this.modtime = modtime;
        }

        public String getModtime() {
            return modtime;
        }
    }
}
