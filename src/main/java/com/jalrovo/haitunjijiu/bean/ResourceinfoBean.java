/*
 * Gson target for nearby resource points (hospitals, pharmacies, communities). Every field,
 * including type and distance, arrives as a String.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

/**
 * 资源点(医院、药店、社区)
 */
public class ResourceinfoBean extends BaseBeanDatat {

    /**
     * Null if the reply has no data; the order is whatever the server sends.
     */
    public List<DataDTO> data;

    public static class DataDTO {
        /**
         * type : 类型(1医院 2药店 3社区)
         * title : 名称
         * location : 经纬度
         * phone : 电话
         * address : 地址
         * description : 简介
         * distance : 距离(米)
         */

        private String type;
        /**
         * Display name only; nothing here ties it to an id.
         */
        private String title;
        /**
         * Both coordinates in one string; callers must split and parse it.
         */
        private String location;
        /**
         * Kept as text so that leading zeros and separators survive.
         */
        private String phone;
        private String address;
        private String description;
        /**
         * Metres stored as text. Sorting by the string goes wrong, because "950" comes after
         * "1200"; parse it with Integer.parseInt or Double.parseDouble to sort by distance.
         */
        private String distance;

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Compare the type with "1".equals(getType()) rather than parsing it, which also survives
         * a null value.
         */
        public String getType() {
            return type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLocation() {
            return location;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getDistance() {
            return distance;
        }
    }
}
