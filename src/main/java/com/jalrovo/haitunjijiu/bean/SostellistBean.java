/*
 * Gson target for the users who have set the current user as an emergency contact.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

/**
 * 将我设为紧急联系人的用户列表
 */
public class SostellistBean extends BaseBeanDatat {

    /**
     * Null if the reply omits data, otherwise one entry per such user.
     */
    public List<DataDTO> data;

    public static class DataDTO {
        /**
         * tx : 头像
         * name : 姓名
         * crttime : 设置时间
         * isenable : 是否可取消(Y 显示取消按钮)
         * userid : 用户id
         */

        private String tx;
        private String name;
        /**
         * The setting time is kept as raw text.
         */
        private String crttime;
        /**
         * Test it with "Y".equals(getIsenable()), so that null or any other value just hides the
         * action.
         */
        private String isenable;
        /**
         * Kept as a String; an int id has to be converted before comparing.
         */
        private String userid;

        public void setTx(String tx) {
            this.tx = tx;
        }

        public String getTx() {
            return tx;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setCrttime(String crttime) {
            this.crttime = crttime;
        }

        public String getCrttime() {
            return crttime;
        }

        public void setIsenable(String isenable) {
            this.isenable = isenable;
        }

        public String getIsenable() {
            return isenable;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUserid() {
            return userid;
        }
    }
}
