/*
 * Gson target for a volunteer's online state. With data absent it also serves replies that carry
 * only code and msg.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

/**
 * 志愿者在线状态(也用作只有 code/msg 的通用返回)
 */
public class GetvolunteerlogtypeBean extends BaseBeanDatat {

    /**
     * Null for the code/msg-only replies, so check it before calling getType.
     */
    public DataDTO data;

    public static class DataDTO {
        /**
         * type : 志愿者状态(3离线)
         */

        private String type;

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
