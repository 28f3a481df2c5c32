/*
 * Holds a single DataDTO carrying seven values, a long timestamp and six Strings, behind accessors
 * that only store or return them. The nested class is non-static, so it is created through an
 * outer instance, and data is null until it is assigned.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

public class GetchatroominfoBean extends BaseBeanDatat {


    public DataDTO data;

    public class DataDTO {
        /**
         * timestamp : 时间戳
         * token : 加密后的字符串
         * nonce : 加密所用的随机数
         * userid : 用户身份自定字符串
         * ChannelId : 语聊房的id
         * appid : 建立应用id
         * GSLB : 服务地址
         */

        private long timestamp;
        private String token;
        private String nonce;
        private String userid;
        private String ChannelId;
        private String appid;
        private String GSLB;

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }

        public void setNonce(String nonce) {
            this.nonce = nonce;
        }

        public String getNonce() {
            return nonce;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUserid() {
            return userid;
        }

        /**
         * The accessors are spelled setChannelid and getChannelid, but the field is ChannelId.
         * Anything that maps by field name sees ChannelId, while anything that maps by bean
         * property sees channelid, so renaming either side changes which key matches.
         */
        public void setChannelid(String s) {
            this.ChannelId = s;
        }

        public String getChannelid() {
            return ChannelId;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getAppid() {
            return appid;
        }

        /**
         * The same split applies here: getGslb and setGslb read and write the field GSLB, whose
         * bean property name is gslb.
         */
        public void setGslb(String s) {
            this.GSLB = s;
        }

        public String getGslb() {
            return GSLB;
        }
    }
}
