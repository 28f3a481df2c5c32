/*
 * Holds a single DataDTO with one String field, certifyid. The nested class is non-static, and
 * data stays null until it is assigned.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

public class GetcertifyIdBean extends BaseBeanDatat {


    public DataDTO data;

    public class DataDTO {
        /**
         * certifyid : 身份认证Id
         */

        private String certifyid;

        public void setCertifyid(String certifyid) {
            this.certifyid = certifyid;
        }

        public String getCertifyid() {
            return certifyid;
        }
    }
}
