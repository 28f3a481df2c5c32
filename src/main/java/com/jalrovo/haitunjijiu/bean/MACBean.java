/*
 * Holds one inner DataDTO in the public data field whose only value is the String mac, null until
 * set.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

public class MACBean extends BaseBeanDatat {
    public DataDTO data;

    public class DataDTO {
        private String mac;

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getMac() {
            return mac;
        }
    }
}
