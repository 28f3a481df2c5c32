/*
 * Gson target for the comments under one circle post, each with its author id, display data, text
 * and time.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

/**
 * 圈子评论列表
 */
public class SharehflistBean extends BaseBeanDatat {

    /**
     * Null if the reply omits data, otherwise the comments in server order.
     */
    public List<DataDTO> data;

    public static class DataDTO {
        /**
         * hfid : 评论id
         * userid : 评论人id
         * tx : 头像
         * realname : 名字
         * content : 评论内容
         * crttime : 评论时间
         */

        private String hfid;
        /**
         * A String, whereas SignlnBean.DataDTO keeps the user id as an int; to match them compare
         * String.valueOf(id) with this, so id 15 equals "15".
         */
        private String userid;
        private String tx;
        private String realname;
        /**
         * The comment text is kept as raw text; nothing here escapes or trims it.
         */
        private String content;
        /**
         * Stored as sent; it is not parsed into a date.
         */
        private String crttime;

        public void setHfid(String hfid) {
            this.hfid = hfid;
        }

        public String getHfid() {
            return hfid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUserid() {
            return userid;
        }

        public void setTx(String tx) {
            this.tx = tx;
        }

        public String getTx() {
            return tx;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getRealname() {
            return realname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setCrttime(String crttime) {
            this.crttime = crttime;
        }

        public String getCrttime() {
            return crttime;
        }
    }
}
