/*
 * Holds a response whose data is one DataDTO containing two lists, Blist and Alist, of small item
 * records. Unlike most beans in this package, data here is private and reached through getData and
 * setData. BlistDTO and AlistDTO declare the same five fields (onlinelink, tpurl, title, lx and
 * jd) with matching accessors. They are still distinct static classes, so a List<BlistDTO> cannot
 * be assigned to a List<AlistDTO>, and code that renders both must handle each type separately or
 * copy fields across.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

public class GetindexmklistBean extends BaseBeanDatat {


    /**
     * data : {"Blist":[{"onlinelink":"路线二在线链接","tpurl":"图片链接1","title":"功能标题2"},{"onlinelink":"路线二在线链接","tpurl":"图片链接1","title":"功能标题2"}],"Alist":[{"onlinelink":"路线一在线链接","tpurl":"图片链接1","title":"功能标题1"},{"onlinelink":"路线二在线链接","tpurl":"图片链接1","title":"功能标题2"}]}
     */

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * The fields are named Blist and Alist with capital letters, while the bean property names
         * derived from getBlist and getAlist are blist and alist. A mapper that works on fields
         * and one that works on properties would therefore expect different keys.
         */
        private List<BlistDTO> Blist;
        private List<AlistDTO> Alist;

        public List<BlistDTO> getBlist() {
            return Blist;
        }

        public void setBlist(List<BlistDTO> Blist) {
            this.Blist = Blist;
        }

        public List<AlistDTO> getAlist() {
            return Alist;
        }

        public void setAlist(List<AlistDTO> Alist) {
            this.Alist = Alist;
        }

        public static class BlistDTO {
            /**
             * onlinelink : 路线二在线链接
             * tpurl : 图片链接1
             * title : 功能标题2
             */

            private String onlinelink;
            private String tpurl;
            private String title;
            /**
             * lx is text, while jd is a primitive int, so an item that never receives jd reads as
             * 0.
             */
            private String lx;
            private int jd;

            public String getTpurl() {
                return tpurl;
            }

            public void setTpurl(String tpurl) {
                this.tpurl = tpurl;
            }

            public String getOnlinelink() {
                return onlinelink;
            }

            public void setOnlinelink(String onlinelink) {
                this.onlinelink = onlinelink;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLx() {
                return lx;
            }

            public void setLx(String lx) {
                this.lx = lx;
            }

            public int getJd() {
                return jd;
            }

            public void setJd(int jd) {
                this.jd = jd;
            }
        }

        public static class AlistDTO {
            /**
             * onlinelink : 路线一在线链接
             * tpurl : 图片链接1
             * title : 功能标题1
             */

            private String onlinelink;
            private String tpurl;
            private String title;
            /**
             * These have the same types as in BlistDTO: lx is a String and jd is an int that
             * defaults to 0.
             */
            private String lx;
            private int jd;

            public String getTpurl() {
                return tpurl;
            }

            public void setTpurl(String tpurl) {
                this.tpurl = tpurl;
            }

            public String getOnlinelink() {
                return onlinelink;
            }

            public void setOnlinelink(String onlinelink) {
                this.onlinelink = onlinelink;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLx() {
                return lx;
            }

            public void setLx(String lx) {
                this.lx = lx;
            }

            public int getJd() {
                return jd;
            }

            public void setJd(int jd) {
                this.jd = jd;
            }
        }
    }
}
