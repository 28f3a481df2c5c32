/*
 * Holds a single DataDTO in the public data field over BaseBeanDatat. DataDTO has three int fields
 * and seven String fields, each with a getter and setter that pass the value straight through.
 * DataDTO is an inner class, so each instance belongs to an outer GetshowtimeliveinfoBean.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

public class GetshowtimeliveinfoBean extends BaseBeanDatat {
    public DataDTO data;

    /**
     * It has the same fields as GetshowtimelivelistBean.DataDTO but is a separate type. An item
     * from that list cannot be assigned here and must be copied field by field.
     */
    public class DataDTO {
        /**
         * showtimeid, cyrs and bmcns read as 0 when never set. The String fields read as null,
         * including status and isbm, which are kept as text rather than flags or numbers.
         */
        private int showtimeid;
        private String title;
        private String description;
        private String picture;
        private String m3u8;
        private String showtime;
        private String status;
        private String isbm;
        private int cyrs;
        private int bmcns;

        public void setShowtimeid(int showtimeid) {
            this.showtimeid = showtimeid;
        }

        public int getShowtimeid() {
            return showtimeid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getPicture() {
            return picture;
        }

        public void setM3u8(String m3u8) {
            this.m3u8 = m3u8;
        }

        public String getM3u8() {
            return m3u8;
        }

        public void setShowtime(String showtime) {
            this.showtime = showtime;
        }

        public String getShowtime() {
            return showtime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setIsbm(String isbm) {
            this.isbm = isbm;
        }

        public String getIsbm() {
            return isbm;
        }

        public void setCyrs(int cyrs) {
            this.cyrs = cyrs;
        }

        public int getCyrs() {
            return cyrs;
        }

        public void setBmcns(int bmcns) {
            this.bmcns = bmcns;
        }

        public int getBmcns() {
            return bmcns;
        }
    }
}
