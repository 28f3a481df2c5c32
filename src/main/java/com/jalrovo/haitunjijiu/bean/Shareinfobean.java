/*
 * Gson target for one circle post in detail. Its entries add a poster id to every list field.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

/**
 * 海豚圈详情(data 只有一条)：列表的字段，另加发布人id
 */
public class Shareinfobean extends BaseBeanDatat {

    /**
     * A list even though a detail holds one post; reading get(0) on an empty or null list throws.
     */
    public List<DataDTO> data;

    /**
     * Inherits every SharelistBean.DataDTO field, which Gson fills too, so one object carries the
     * list fields plus userid.
     */
    public static class DataDTO extends SharelistBean.DataDTO {
        /**
         * userid : 发布人id
         */

        private String userid;

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUserid() {
            return userid;
        }
    }
}
