/*
 * Gson target for a list of first-aid question titles.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

/**
 * 日常急救常见问题标题
 */
public class GetdaysostitlelistBean extends BaseBeanDatat {

    /**
     * Public with no accessor, so callers read the field directly; it is null when the key is
     * missing.
     */
    public List<DataDTO> data;

    public static class DataDTO {
        /**
         * title : 标题
         */

        private String title;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
