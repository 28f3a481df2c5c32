/*
 * Holds a list response of DataDTO rows, each pairing a String carnumber with an int id120.
 * DataDTO is a non-static inner class, so outside code creates one with bean.new DataDTO().
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

public class Get120infoBean extends BaseBeanDatat {

    public List<DataDTO> data;

    public class DataDTO {
        /**
         * carnumber : 车牌
         * id120 : 120eq设备id
         */

        private String carnumber;
        /**
         * This is a primitive int, so an id120 that is never set reads as 0.
         */
        private int id120;

        public void setCarnumber(String carnumber) {
            this.carnumber = carnumber;
        }

        public String getCarnumber() {
            return carnumber;
        }

        public void setId120(int id120) {
            this.id120 = id120;
        }

        public int getId120() {
            return id120;
        }
    }
}
