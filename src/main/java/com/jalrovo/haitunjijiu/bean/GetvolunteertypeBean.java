/*
 * Holds one inner DataDTO in the public data field with two String fields, volunteertype and
 * failreason. Its setters and getters pass values through unchanged, and either field reads as
 * null when unset.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

public class GetvolunteertypeBean extends BaseBeanDatat {
    public DataDTO data;
    public class DataDTO {
        private String volunteertype;

        /**
         * 原因
         */
        private String failreason;

        public void setVolunteertype(String volunteertype) {
            this.volunteertype = volunteertype;
        }

        public String getVolunteertype() {
            return volunteertype;
        }

        public void setFailreason(String failreason) {
            this.failreason = failreason;
        }

        public String getFailreason() {
            return failreason;
        }
    }
}
