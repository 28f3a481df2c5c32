/*
 * Holds a list of static DataDTO items in the public data field, each pairing zycd with cdname as
 * plain Strings. InfoBean.DataDTO also keeps a String zycd, alongside zyname.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

public class GetzylistBean extends BaseBeanDatat {
    public List<DataDTO> data;

    public static class DataDTO {
        private String zycd;
        private String cdname;

        public void setZycd(String zycd) {
            this.zycd = zycd;
        }

        public String getZycd() {
            return zycd;
        }

        public void setCdname(String cdname) {
            this.cdname = cdname;
        }

        public String getCdname() {
            return cdname;
        }
    }
}
