/*
 * Holds a list of static DataDTO items in the public data field over BaseBeanDatat. Each item has
 * an int callmsgid and three Strings, all behind pass-through accessors.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

public class MyCallMsgListBean extends BaseBeanDatat {
    public List<DataDTO> data;

    public static class DataDTO {
        /**
         * callmsgid is an int here but a String in GetrespmsgalllistBean.DataDTO, so linking the
         * two needs String.valueOf or Integer.parseInt. When unset, it reads 0.
         */
        private int callmsgid;
        private String realname;
        private String crttime;
        private String equ;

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

        public void setEqu(String equ) {
            this.equ = equ;
        }

        public String getEqu() {
            return equ;
        }
    }
}
