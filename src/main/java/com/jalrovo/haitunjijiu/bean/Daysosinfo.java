/*
 * Holds a list response of DataDTO items, and both classes implement Serializable. DataDTO is a
 * non-static inner class, so plain Java code can only create one through an existing Daysosinfo
 * instance. Each item also holds a hidden reference to that outer object, which is serialized
 * along with the item. Eight item fields are Strings and savecs is an int.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.io.Serializable;
import java.util.List;

public class Daysosinfo extends BaseBeanDatat implements Serializable {

    public List<DataDTO> data;

    /**
     * Because this class is non-static, code outside it must write bean.new DataDTO(), supplying
     * an enclosing Daysosinfo.
     */
    public class DataDTO implements Serializable {
        /**
         * id : 1
         * tpurl : 缩略图地址
         * cns : 内容
         * dzcs : 点赞数
         * typetitle : 类型标题
         * title : 标题
         * onlinelink : 在线链接
         * issave : 0
         * savecs : 1
         */

        private String id;
        private String tpurl;
        private String cns;
        /**
         * dzcs is a String while savecs is an int, so the two counts need different handling. dzcs
         * must be parsed before it can be added or compared numerically, whereas an unset savecs
         * simply reads as 0.
         */
        private String dzcs;
        private String typetitle;
        private String title;
        private String onlinelink;
        /**
         * issave is text, so a value of 0 is held as "0". A check such as "0".equals(getIssave())
         * works and also handles null, whereas comparing it to the int 0 does not compile.
         */
        private String issave;
        private int savecs;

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

        public void setCns(String cns) {
            this.cns = cns;
        }

        public String getCns() {
            return cns;
        }

        public void setDzcs(String dzcs) {
            this.dzcs = dzcs;
        }

        public String getDzcs() {
            return dzcs;
        }

        public void setTypetitle(String typetitle) {
            this.typetitle = typetitle;
        }

        public String getTypetitle() {
            return typetitle;
        }

        public void setOnlinelink(String onlinelink) {
            this.onlinelink = onlinelink;
        }

        public String getOnlinelink() {
            return onlinelink;
        }

        public void setIssave(String issave) {
            this.issave = issave;
        }

        public String getIssave() {
            return issave;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setSavecs(int savecs) {
            this.savecs = savecs;
        }

        public int getSavecs() {
            return savecs;
        }
    }
}
