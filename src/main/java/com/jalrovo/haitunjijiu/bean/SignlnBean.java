/*
 * Gson target for the login reply. The token sits on the outer object next to code and msg, while
 * the user profile sits in data.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

/**
 * 登录返回
 */
public class SignlnBean extends BaseBeanDatat {

    /**
     * token : 登录token
     */
    private String token;

    /**
     * May stay null when login fails and the server sends no profile, so check it before reading
     * it.
     */
    public DataDTO data;

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Read from the top level of the reply, not from data, so getToken works even when data is
     * null.
     */
    public String getToken() {
        return token;
    }

    public static class DataDTO {
        /**
         * id : 用户id
         * realname : 姓名
         * level : 等级
         * tel : 电话
         * role : 角色
         * tx : 头像
         * rongtoken : 融云token
         * idnumber : 身份证号
         * idstatus : 实名认证状态
         * sex : 性别
         * chatroomid : 语聊房id
         */

        private int id;
        /**
         * Kept as text, the same as the other name fields in these beans.
         */
        private String realname;
        private String level;
        private String tel;
        private String role;
        private String tx;
        private String rongtoken;
        /**
         * Held as text so that any letters and leading zeros are preserved.
         */
        private String idnumber;
        /**
         * An int: a missing key leaves 0, and non-numeric text makes Gson throw.
         */
        private int idstatus;
        private String sex;
        /**
         * A String here but an int in SavecallsmsginfoBean.DataDTO, so comparing the two means
         * converting one side, for example String.valueOf(8) against "8".
         */
        private String chatroomid;

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The id is an int while other beans carry user ids as Strings, so matching needs a
         * conversion.
         */
        public int getId() {
            return id;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getRealname() {
            return realname;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel() {
            return level;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getTel() {
            return tel;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getRole() {
            return role;
        }

        public void setTx(String tx) {
            this.tx = tx;
        }

        public String getTx() {
            return tx;
        }

        public void setRongtoken(String rongtoken) {
            this.rongtoken = rongtoken;
        }

        public String getRongtoken() {
            return rongtoken;
        }

        public void setIdnumber(String idnumber) {
            this.idnumber = idnumber;
        }

        public String getIdnumber() {
            return idnumber;
        }

        public void setIdstatus(int idstatus) {
            this.idstatus = idstatus;
        }

        public int getIdstatus() {
            return idstatus;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSex() {
            return sex;
        }

        public void setChatroomid(String chatroomid) {
            this.chatroomid = chatroomid;
        }

        public String getChatroomid() {
            return chatroomid;
        }
    }
}
