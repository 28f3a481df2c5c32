/*
 * Holds one inner DataDTO in the public data field with two String fields, isjy and jyday. Both
 * are text, so any numeric or yes/no use needs parsing by the caller.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

public class GetusersharejyinfoBean extends BaseBeanDatat {
    public DataDTO data;

    public class DataDTO {
        private String isjy;
        private String jyday;

        public void setIsjy(String isjy) {
            this.isjy = isjy;
        }

        public String getIsjy() {
            return isjy;
        }

        public void setJyday(String jyday) {
            this.jyday = jyday;
        }

        public String getJyday() {
            return jyday;
        }
    }
}
