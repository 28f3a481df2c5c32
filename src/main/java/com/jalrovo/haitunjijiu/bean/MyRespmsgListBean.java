/*
 * Holds a list of static DataDTO items in the public data field over BaseBeanDatat. Each item has
 * two int ids and four Strings, including separate crttime and resptime values, with getters and
 * setters that pass values through.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

public class MyRespmsgListBean extends BaseBeanDatat {
    public List<DataDTO> data;

    public static class DataDTO {
        /**
         * respmsgid and callmsgid are ints, both 0 when unset, while GetrespmsgalllistBean.DataDTO
         * holds the same names as Strings. Comparing across them needs a conversion such as
         * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
         */
        private int respmsgid;
        private int callmsgid;
        private String realname;
        private String crttime;
        private String resptime;
        private String equ;

        public void setRespmsgid(int respmsgid) {
            this.respmsgid = respmsgid;
        }

        public int getRespmsgid() {
            return respmsgid;
        }

        public void setCallmsgid(int callmsgid) {
            this.callmsgid = callmsgid;
        }

        public int getCallmsgid() {
            return callmsgid;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getRealname() {
            return realname;
        }

        public void setCrttime(String crttime) {
            this.crttime = crttime;
        }

        public String getCrttime() {
            return crttime;
        }

        public void setResptime(String resptime) {
            this.resptime = resptime;
        }

        public String getResptime() {
            return resptime;
        }

        public void setEqu(String equ) {
            this.equ = equ;
        }

        public String getEqu() {
            return equ;
        }
    }
}
