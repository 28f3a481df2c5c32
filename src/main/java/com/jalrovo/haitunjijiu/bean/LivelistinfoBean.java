/*
 * Holds a list of inner DataDTO items in the public data field, each with one String realname. The
 * list stays null until assigned.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

public class LivelistinfoBean extends BaseBeanDatat {
    public List<DataDTO> data;

    public class DataDTO {
        private String realname;

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getRealname() {
            return realname;
        }
    }
}
