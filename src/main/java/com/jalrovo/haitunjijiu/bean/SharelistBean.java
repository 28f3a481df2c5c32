/*
 * Gson target for the circle feed. Each entry carries the poster, the content, the like and
 * comment counts and the picture lists, mostly as Strings.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

/**
 * 海豚圈列表
 */
public class SharelistBean extends BaseBeanDatat {

    /**
     * Null when the reply omits data; the order is whatever the server sends.
     */
    public List<DataDTO> data;

    public static class DataDTO {
        /**
         * shareid : 圈子id
         * tx : 头像
         * realname : 发布人名字
         * level : 发布人等级(1粉海豚 2金海豚)
         * content : 内容
         * crttime : 发布时间
         * hf : 评论数
         * isdz : 是否已点赞(Y/N)
         * dzcns : 点赞数
         * spics : 缩略图(逗号分隔)
         * original : 原图(逗号分隔)
         * iszd : 是否置顶(Y)
         */

        private String shareid;
        private String tx;
        private String realname;
        private String level;
        private String content;
        private String crttime;
        /**
         * The comment count is a String while dzcns is an int, so only dzcns can be changed
         * directly, for example 4 to 5; hf must be parsed first.
         */
        private String hf;
        /**
         * Compare with "Y".equals(getIsdz()), so that a missing value counts as not liked instead
         * of throwing.
         */
        private String isdz;
        /**
         * A missing key leaves 0; a non-numeric value makes Gson throw while parsing.
         */
        private int dzcns;
        /**
         * One string holding several addresses; split on "," to get each picture.
         */
        private String spics;
        /**
         * Also comma-separated, and kept separately from spics.
         */
        private String original;
        /**
         * Only "Y" marks a pinned post; test it with "Y".equals(...).
         */
        private String iszd;

        public void setShareid(String shareid) {
            this.shareid = shareid;
        }

        public String getShareid() {
            return shareid;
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

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel() {
            return level;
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

        public void setHf(String hf) {
            this.hf = hf;
        }

        public String getHf() {
            return hf;
        }

        public void setIsdz(String isdz) {
            this.isdz = isdz;
        }

        public String getIsdz() {
            return isdz;
        }

        public void setDzcns(int dzcns) {
            this.dzcns = dzcns;
        }

        public int getDzcns() {
            return dzcns;
        }

        public void setSpics(String spics) {
            this.spics = spics;
        }

        public String getSpics() {
            return spics;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public String getOriginal() {
            return original;
        }

        public void setIszd(String iszd) {
            this.iszd = iszd;
        }

        public String getIszd() {
            return iszd;
        }
    }
}
