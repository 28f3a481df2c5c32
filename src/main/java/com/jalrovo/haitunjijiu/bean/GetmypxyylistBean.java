/*
 * Gson target for the bookable training list. With data absent it also serves replies that carry
 * only code and msg.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

/**
 * 实操预约列表(也用作只有 code/msg 的通用返回)
 */
public class GetmypxyylistBean extends BaseBeanDatat {

    /**
     * Left null for the code/msg-only replies, so callers must check it before iterating.
     */
    public List<DataDTO> data;

    public static class DataDTO {
        /**
         * pxid : 培训id
         * title : 培训名称
         * picture : 图片
         * pxtime : 培训时间
         * pxaddress : 培训地址
         * bmrs : 报名人数
         * status : 状态(1可预约 2已满)
         * qd : 签到(Y已签到)
         */

        private String pxid;
        private String title;
        private String picture;
        private String pxtime;
        private String pxaddress;
        /**
         * Kept as text; parse it before adding to it or comparing it by size.
         */
        private String bmrs;
        /**
         * An int, unlike the String status in the record beans. Gson accepts 2 or "2" from JSON,
         * throws on non-numeric text, and leaves 0 if the key is missing, which matches no listed
         * state.
         */
        private int status;
        private String qd;

        public void setPxid(String pxid) {
            this.pxid = pxid;
        }

        public String getPxid() {
            return pxid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getPicture() {
            return picture;
        }

        public void setPxtime(String pxtime) {
            this.pxtime = pxtime;
        }

        public String getPxtime() {
            return pxtime;
        }

        public void setPxaddress(String pxaddress) {
            this.pxaddress = pxaddress;
        }

        public String getPxaddress() {
            return pxaddress;
        }

        public void setBmrs(String bmrs) {
            this.bmrs = bmrs;
        }

        public String getBmrs() {
            return bmrs;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setQd(String qd) {
            this.qd = qd;
        }

        public String getQd() {
            return qd;
        }
    }
}
