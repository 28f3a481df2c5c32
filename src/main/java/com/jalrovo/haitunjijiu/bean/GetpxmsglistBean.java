/*
 * Holds a list response of message rows, and both classes implement Serializable. DataDTO is a
 * non-static inner class, so each row holds a hidden reference to its enclosing GetpxmsglistBean.
 * Serializing a single row therefore also writes that outer bean, list included. Each row keeps
 * five String fields.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.io.Serializable;
import java.util.List;

public class GetpxmsglistBean extends BaseBeanDatat implements Serializable{


    public List<DataDTO> data;

    public class DataDTO implements Serializable{
        /**
         * msg : 文本内容
         * crttime : 创建时间
         * id : id
         * isread : 是否已读 1:已读 2:未读
         * modtime : 修改时间
         */

        private String msg;
        private String crttime;
        private String id;
        /**
         * isread is text, so test it with "1".equals(getIsread()) rather than a numeric
         * comparison; this form also avoids a NullPointerException when the value is unset.
         */
        private String isread;
        private String modtime;

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }

        public void setCrttime(String crttime) {
            this.crttime = crttime;
        }

        public String getCrttime() {
            return crttime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setIsread(String isread) {
            this.isread = isread;
        }

        public String getIsread() {
            return isread;
        }

        public void setModtime(String modtime) {
            this.modtime = modtime;
        }

        public String getModtime() {
            return modtime;
        }
    }
}
