/*
 * Holds a list response of DataDTO rows, each with five String fields behind accessors that store
 * or return the value unchanged. DataDTO is a non-static inner class, so rows are created through
 * an outer instance.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

public class GethotnewslistBean extends BaseBeanDatat {

    public List<DataDTO> data;

    public class DataDTO {
        /**
         * title : 标题
         * tpurl : 标题图标
         * onlinelink : 在线链接
         * cns : 内容
         * savecs : 收藏数
         */

        private String title;
        private String tpurl;
        private String onlinelink;
        private String cns;
        /**
         * savecs is a String here but an int in Daysosinfo.DataDTO, so logic shared between the
         * two beans must parse this one. For example, Integer.parseInt("12") gives 12, and a null
         * or non-numeric value throws NumberFormatException.
         */
        private String savecs;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTpurl(String tpurl) {
            this.tpurl = tpurl;
        }

        public String getTpurl() {
            return tpurl;
        }

        public void setOnlinelink(String onlinelink) {
            this.onlinelink = onlinelink;
        }

        public String getOnlinelink() {
            return onlinelink;
        }

        public void setCns(String cns) {
            this.cns = cns;
        }

        public String getCns() {
            return cns;
        }

        public void setSavecs(String savecs) {
            this.savecs = savecs;
        }

        public String getSavecs() {
            return savecs;
        }
    }
}
