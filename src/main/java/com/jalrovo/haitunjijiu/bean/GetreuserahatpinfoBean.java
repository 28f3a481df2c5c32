/*
 * Carries one DataDTO in the public data field on top of BaseBeanDatat. DataDTO is a static nested
 * class of eight String fields with pass-through getters and setters. No value is parsed, trimmed
 * or validated, and an unset field stays null.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

public class GetreuserahatpinfoBean extends BaseBeanDatat {
    public DataDTO data;

    /**
     * Static nested, so instances need no enclosing GetreuserahatpinfoBean. userid is a String
     * here but an int in GetreuserpxinfoBean.DataDTO.TjDTO, so comparing the two needs a
     * conversion first.
     */
    public static class DataDTO {
        private String realname;
        private String userid;
        private String ahanumber;
        private String volunteertype;
        private String ahapic;
        private String spics;
        private String original;
        /**
         * failreason sits beside volunteertype, the same pair held by
         * GetvolunteertypeBean.DataDTO. The two classes are separate types, so values must be
         * copied field by field to move between them.
         */
        private String failreason;

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUserid() {
            return userid;
        }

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

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getRealname() {
            return realname;
        }

        public void setAhanumber(String ahanumber) {
            this.ahanumber = ahanumber;
        }

        public String getAhanumber() {
            return ahanumber;
        }

        public void setAhapic(String ahapic) {
            this.ahapic = ahapic;
        }

        public String getAhapic() {
            return ahapic;
        }

        public void setSpics(String spics) {
            this.spics = spics;
        }

        public String getSpics() {
            return spics;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public String getOriginal() {
            return original;
        }
    }
}
