/*
 * Gson target for whether one feature module is paused, and the notice to show if it is.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

/**
 * 功能模块状态(1海豚圈 2急救学习 3一键呼救)
 */
public class GetzomeinfoBean extends BaseBeanDatat {

    /**
     * Holds one module object; null if the reply omits data.
     */
    public DataDTO data;

    public static class DataDTO {
        /**
         * zomeid : 模块id
         * zt : 状态(Y 暂停使用)
         * note : 暂停说明
         */

        private String zomeid;
        private String zt;
        private String note;

        /**
         * The module id arrives as text, so compare it as a string, for example
         * "3".equals(getZomeid()).
         */
        public void setZomeid(String zomeid) {
            this.zomeid = zomeid;
        }

        public String getZomeid() {
            return zomeid;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public String getZt() {
            return zt;
        }

        public void setNote(String note) {
            this.note = note;
        }

        /**
         * The notice text for a paused module; nothing here fills a default when it is absent.
         */
        public String getNote() {
            return note;
        }
    }
}
