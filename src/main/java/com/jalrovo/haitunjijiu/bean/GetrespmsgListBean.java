/*
 * Gson target for the people answering a call for help, each with a role, a response state, a
 * name, a time, a position and a phone number.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

/**
 * 呼救的响应人列表
 */
public class GetrespmsgListBean extends BaseBeanDatat {

    /**
     * Null if the reply has no data, otherwise one entry per responder in server order.
     */
    public List<DataDTO> data;

    public static class DataDTO {
        /**
         * reusertype : 响应人类型(1物业 2联系人 3志愿者 4 120 5 120车)
         * type : 响应状态(1待响应 2已响应 3已取消 4 120)
         * name : 响应人名字
         * resptime : 响应时间
         * location : 经纬度
         * tel : 响应人电话
         */

        private String reusertype;
        /**
         * This is a separate code from reusertype: one tells who responds, the other the state of
         * the response.
         */
        private String type;
        private String name;
        /**
         * The time is kept as raw text, not parsed.
         */
        private String resptime;
        /**
         * A single string holding both coordinates; callers split it themselves.
         */
        private String location;
        private String tel;

        public void setReusertype(String reusertype) {
            this.reusertype = reusertype;
        }

        public String getReusertype() {
            return reusertype;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setResptime(String resptime) {
            this.resptime = resptime;
        }

        public String getResptime() {
            return resptime;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLocation() {
            return location;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getTel() {
            return tel;
        }
    }
}
