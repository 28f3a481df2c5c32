/*
 * Holds a list response of device rows, and both the outer and nested classes implement
 * Serializable. A row, or the whole bean, can be serialized when the assigned list is
 * serializable. Each DataDTO keeps eleven String fields and one int, dianliang, behind accessors
 * that only store or return the value. The fields sostel, wuye, volunteer and c120 reuse names
 * from AddMsgTemplateBean.DataDTO, but nothing here links a row to a template object; tempid is
 * just a String.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.io.Serializable;
import java.util.List;

public class GetmyequlistBean extends BaseBeanDatat implements Serializable {


    public List<DataDTO> data;

    public static class DataDTO implements Serializable {
        /**
         * equid : eqid
         * type : 设备类型
         * tempid : 模板id
         * space : 所在区域
         * name : 个人(电梯)名字
         * id : 设备id
         * sostel : 门禁SOS号码
         * wuye : 门禁物业号码
         * volunteer : 门禁志愿者号码
         * c120 : 门禁120号码
         * dianliang : 设备电量
         */

        private String equid;
        private String type;
        private String tempid;
        private String space;
        private String name;
        /**
         * equid and id are separate String values, and nothing in this class keeps them in step.
         */
        private String id;
        private String sostel;
        private String wuye;
        private String volunteer;
        private String c120;
        /**
         * status is text, so compare it with equals against a string rather than numerically.
         */
        private String status;

        /**
         * This is a primitive int, so a dianliang that is never set reads as 0, the same as a real
         * 0. Code that displays it cannot tell a missing value apart from zero.
         */
        private int dianliang;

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

        public void setTempid(String tempid) {
            this.tempid = tempid;
        }

        public String getTempid() {
            return tempid;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        public String getSpace() {
            return space;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setSostel(String sostel) {
            this.sostel = sostel;
        }

        public String getSostel() {
            return sostel;
        }

        public void setWuye(String wuye) {
            this.wuye = wuye;
        }

        public String getWuye() {
            return wuye;
        }

        public void setVolunteer(String volunteer) {
            this.volunteer = volunteer;
        }

        public String getVolunteer() {
            return volunteer;
        }

        public void setC120(String c120) {
            this.c120 = c120;
        }

        public String getC120() {
            return c120;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setDianliang(int dianliang) {
            this.dianliang = dianliang;
        }

        public int getDianliang() {
            return dianliang;
        }
    }
}
