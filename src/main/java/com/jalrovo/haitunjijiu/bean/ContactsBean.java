/*
 * Gson target for the contact list reply; each entry carries a name and a phone number.
 */
package com.jalrovo.haitunjijiu.bean;

import com.google.gson.annotations.SerializedName;
import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

/**
 * 我的紧急联系人
 */
public class ContactsBean extends BaseBeanDatat {

    /**
     * Stays null when the reply has no data key, for example on a failure code.
     */
    public List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * The alternate name makes Gson accept either a "name" or a "realname" key when parsing.
     * Serializing writes only "name".
     */
    public static class DataDTO {
        /**
         * name : 姓名(上传时为 realname)
         * tel : 电话
         */

        @SerializedName(value = "name", alternate = {"realname"})
        private String name;
        private String tel;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getTel() {
            return tel;
        }
    }
}
