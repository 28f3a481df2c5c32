/*
 * Holds a single-object response with one DataDTO in data. DataDTO keeps an int id and five String
 * fields behind accessors that only store or return them. Neither class implements Serializable,
 * so instances cannot be written with Java serialization as declared.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

public class ArchivalIInfoBean extends BaseBeanDatat {


    /**
     * data : {"id":1,"history":"疾病/手术","hospital":"就诊医院","medicine":"过敏药物","casename":"150","note":"150"}
     */

    public DataDTO data;

    public static class DataDTO {
        /**
         * id : 1
         * history : 疾病/手术
         * hospital : 就诊医院
         * medicine : 过敏药物
         * casename : 150
         * note : 150
         */

        private int id;
        private String history;
        private String hospital;
        private String medicine;
        /**
         * casename and note are text, even when they hold digits such as 150.
         */
        private String casename;
        private String note;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setHistory(String history) {
            this.history = history;
        }

        public String getHistory() {
            return history;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getHospital() {
            return hospital;
        }

        public void setMedicine(String medicine) {
            this.medicine = medicine;
        }

        public String getMedicine() {
            return medicine;
        }

        public void setCasename(String casename) {
            this.casename = casename;
        }

        public String getCasename() {
            return casename;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getNote() {
            return note;
        }
    }
}
