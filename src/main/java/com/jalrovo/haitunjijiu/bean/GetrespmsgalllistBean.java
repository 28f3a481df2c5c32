/*
 * Holds one record in the public data field, a static nested DataDTO with nine String fields. Each
 * field has a getter and setter pair that stores or returns the value unchanged. The class extends
 * BaseBeanDatat and adds only this field. Nothing is checked or converted, so a field never set
 * reads as null.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

public class GetrespmsgalllistBean extends BaseBeanDatat {
    public DataDTO data;

    /**
     * Because it is static nested, it can be built with new GetrespmsgalllistBean.DataDTO()
     * without an outer instance. Distances, ids and times are all kept as text. callmsgid and
     * respmsgid are Strings here, while MyCallMsgListBean and MyRespmsgListBean hold the same
     * names as int, so matching across them needs a parse or String.valueOf.
     */
    public static class DataDTO {
        private String address;
        private String calltel;
        private String fromtype;
        private String crttime;
        private String location;
        private String calllocation;
        private String calldistance;
        private String callmsgid;
        private String respmsgid;

        public void setCrttime(String crttime) {
            this.crttime = crttime;
        }

        public String getCrttime() {
            return crttime;
        }

        public void setCalldistance(String calldistance) {
            this.calldistance = calldistance;
        }

        public String getCalldistance() {
            return calldistance;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLocation() {
            return location;
        }

        public void setFromtype(String fromtype) {
            this.fromtype = fromtype;
        }

        public String getFromtype() {
            return fromtype;
        }

        public void setCalltel(String calltel) {
            this.calltel = calltel;
        }

        public String getCalltel() {
            return calltel;
        }

        public void setCallmsgid(String callmsgid) {
            this.callmsgid = callmsgid;
        }

        public String getCallmsgid() {
            return callmsgid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setCalllocation(String calllocation) {
            this.calllocation = calllocation;
        }

        public String getCalllocation() {
            return calllocation;
        }

        public void setRespmsgid(String respmsgid) {
            this.respmsgid = respmsgid;
        }

        public String getRespmsgid() {
            return respmsgid;
        }
    }
}
