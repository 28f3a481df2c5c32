/*
 * Holds a list of DataDTO items in the public data field over BaseBeanDatat. Each item has the
 * same ten fields and pass-through accessors as GetshowtimeliveinfoBean.DataDTO. The list field is
 * not initialised here, so it is null until assigned, and callers iterating it must handle null
 * and empty as separate cases.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

public class GetshowtimelivelistBean extends BaseBeanDatat {
    public List<DataDTO> data;

    /**
     * Inner, not static: each item holds a reference to an outer GetshowtimelivelistBean and is
     * created by hand with bean.new DataDTO().
     */
    public class DataDTO {
        private int showtimeid;
        private String title;
        private String description;
        private String picture;
        private String m3u8;
        private String showtime;
        private String status;
        private String isbm;
        /**
         * cyrs and bmcns are int counts that default to 0, so a missing value and a real zero look
         * the same.
         */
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
