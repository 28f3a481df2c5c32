/*
 * Holds a single DataDTO with four String fields, equid, type, sbbh and sbnm, behind plain
 * accessors. The nested class is non-static, and data stays null until it is assigned.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

public class GetequinfoBean extends BaseBeanDatat {


    public DataDTO data;

    public class DataDTO {
        /**
         * type : 设备类型
         * sbbh : 设备编号
         * sbnm : 设备名称
         */

        private String equid;
        private String type;
        private String sbbh;
        private String sbnm;

        public void setEquid(String equid) {
            this.equid = equid;
        }

        public String getEquid() {
            return equid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setSbbh(String sbbh) {
            this.sbbh = sbbh;
        }

        public String getSbbh() {
            return sbbh;
        }

        public void setSbnm(String sbnm) {
            this.sbnm = sbnm;
        }

        public String getSbnm() {
            return sbnm;
        }
    }
}
