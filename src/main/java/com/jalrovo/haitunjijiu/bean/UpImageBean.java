/*
 * Gson target for an image upload reply, with one entry per stored picture.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

/**
 * 图片上传返回
 */
public class UpImageBean extends BaseBeanDatat {

    /**
     * Null when the upload reply has no data; read it only after checking the code.
     */
    public List<DataDTO> data;

    public static class DataDTO {
        /**
         * id : 图片id
         * spic : 图片地址
         */

        private String id;
        /**
         * The stored picture's address, kept as text.
         */
        private String spic;

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The id is a String even when it looks numeric.
         */
        public String getId() {
            return id;
        }

        public void setSpic(String spic) {
            this.spic = spic;
        }

        public String getSpic() {
            return spic;
        }
    }
}
