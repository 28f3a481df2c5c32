/*
 * Gson target for the property list, one id and title per entry.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

/**
 * 物业列表
 */
public class getwylistBean extends BaseBeanDatat {

    /**
     * Null if the reply omits data; the entries keep server order.
     */
    public List<DataDTO> data;

    public static class DataDTO {
        /**
         * id : 物业id
         * title : 物业名称
         */

        private String id;
        /**
         * Display text only.
         */
        private String title;

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The id is kept as a String, so send it back exactly as received.
         */
        public String getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
