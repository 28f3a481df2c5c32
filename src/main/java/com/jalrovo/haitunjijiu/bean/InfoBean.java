/*
 * Holds one static nested DataDTO in the public data field over BaseBeanDatat, describing a user
 * record with three int fields and the rest as Strings. Each field sits behind a getter and setter
 * that store or return the value unchanged. Several fields are declared between or after their
 * accessors, which Java allows without effect. Nothing is validated or derived, so unset Strings
 * read as null and unset ints as 0.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

public class InfoBean extends BaseBeanDatat {
    public DataDTO data;

    /**
     * Static nested, so it can be built with new InfoBean.DataDTO() with no outer InfoBean, unlike
     * the inner DataDTO classes in several neighbouring beans.
     */
    public static class DataDTO {
        /**
         * reuserid and level are ints, so an absent value reads as 0, and code treating 0 as a
         * real id or level cannot tell it from a missing one.
         */
        private int reuserid;
        private String realname;
        private String sex;
        private String address;
        private String detailaddress;
        private int level;
        private String tel;
        private String note;

        /**
         * zycd and zyname are declared just below these accessors. zycd shares its name and String
         * type with the field in GetzylistBean.DataDTO.
         */
        public String getZycd() {
            return zycd;
        }

        public void setZycd(String zycd) {
            this.zycd = zycd;
        }

        public String getZyname() {
            return zyname;
        }

        public void setZyname(String zyname) {
            this.zyname = zyname;
        }

        /**
         * 专业
         */
        private String zycd;

        /**
         * 专业
         */
         private String zyname;

        /**
         * 生日
         */
        private String csdate;

        /**
         * 健康页图片1
         */
        private String ytphtop1;

        /**
         * ytphtop2 is declared after its accessors, while ytphtop1 above has its accessors further
         * down; neither order affects behaviour.
         */
        public String getYtphtop2() {
            return ytphtop2;
        }

        public void setYtphtop2(String ytphtop2) {
            this.ytphtop2 = ytphtop2;
        }

        /**
         * 健康页图片2
         */
        private String ytphtop2;
        /**
         * 首页图片1
         */
        private String sphtop1;
        /**
         * 首页图片2
         */
        private String sphtop2;
        /**
         * 头像
         */
        private String tx;

        /**
         * 身份证号
         */
        private String idnumber;

        /**
         * 救护员角色
         */
        private String role;

        /**
         * 救护员审核状态
         */
        private int idstatus;

        /**
         * 物业Id
         */
        private String wyid;

        /**
         * 物业名称
         */
        private String wyname;


        /**
         * Setters overwrite without checks, so passing null for a String clears it and any int is
         * accepted.
         */
        public void setReuserid(int reuserid) {
            this.reuserid = reuserid;
        }

        public int getReuserid() {
            return reuserid;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getRealname() {
            return realname;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSex() {
            return sex;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setDetailaddress(String detailaddress) {
            this.detailaddress = detailaddress;
        }

        public String getDetailaddress() {
            return detailaddress;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getTel() {
            return tel;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getNote() {
            return note;
        }

        public String getCsdate() {
            return csdate;
        }

        public void setCsdate(String csdate) {
            this.csdate = csdate;
        }

        public String getYtphtop1() {
            return ytphtop1;
        }

        public void setYtphtop1(String ytphtop1) {
            this.ytphtop1 = ytphtop1;
        }

        public String getSphtop1() {
            return sphtop1;
        }

        public void setSphtop1(String sphtop1) {
            this.sphtop1 = sphtop1;
        }

        public String getSphtop2() {
            return sphtop2;
        }

        public void setSphtop2(String sphtop2) {
            this.sphtop2 = sphtop2;
        }

        public String getTx() {
            return tx;
        }

        public void setTx(String tx) {
            this.tx = tx;
        }

        /**
         * idnumber is returned exactly as stored, with no format check.
         */
        public String getIdnumber() {
            return idnumber;
        }

        public void setIdnumber(String idnumber) {
            this.idnumber = idnumber;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public int getIdstatus() {
            return idstatus;
        }

        /**
         * Accepts any int, since no range of states is enforced here. 0 is also what an unset
         * value reads as.
         */
        public void setIdstatus(int idstatus) {
            this.idstatus = idstatus;
        }

        /**
         * wyid and wyname are set independently, so nothing keeps the id and its name in step.
         */
        public String getWyid() {
            return wyid;
        }

        public void setWyid(String wyid) {
            this.wyid = wyid;
        }

        public String getWyname() {
            return wyname;
        }

        public void setWyname(String wyname) {
            this.wyname = wyname;
        }

    }
}
