/*
 * Nests two sub-objects under the public data field. DataDTO holds a TjDTO of counters and text
 * values and a TzDTO with a time and a message, each reached through getters and setters that
 * store or return the reference unchanged. The outer class adds getData and setData over a field
 * that is also public, so both paths read and write the same reference. Either tj or tz can be
 * null when not set, so a chain such as getData().getTj().getLevel() needs null checks.
 */
package com.jalrovo.haitunjijiu.bean;

import com.google.gson.annotations.SerializedName;
import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

public class GetreuserpxinfoBean extends BaseBeanDatat {
    public DataDTO data;
    public DataDTO getData() {
        return data;
    }
    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private TjDTO tj;
        private TzDTO tz;
        public TjDTO getTj() {
            return tj;
        }

        public void setTj(TjDTO tj) {
            this.tj = tj;
        }
        public TzDTO getTz() {
            return tz;
        }

        public void setTz(TzDTO tz) {
            this.tz = tz;
        }



        public static class TjDTO {
            /**
             * fxcns, sccns, userid and isred are ints and read as 0 when never set, whereas level,
             * xxsc and zsd stay null.
             */
            private int fxcns;
            private String level;
            private String xxsc;
            private String zsd;
            private int sccns;
            private int userid;


            public int getFxcns() {
                return fxcns;
            }
            public void setFxcns(int fxcns) {
                this.fxcns = fxcns;
            }
            public String getLevel() {
                return level;
            }
            public void setLevel(String level) {
                this.level = level;
            }
            public String getXxsc() {
                return xxsc;
            }

            public void setXxsc(String xxsc) {
                this.xxsc = xxsc;
            }

            public String getZsd() {
                return zsd;
            }

            public void setZsd(String zsd) {
                this.zsd = zsd;
            }
            public int getSccns() {
                return sccns;
            }
            public void setSccns(int sccns) {
                this.sccns = sccns;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }


            /**
             * Declared after the other accessors; field order inside the class changes nothing.
             */
            private int isred;

            public void setIsred(int isred) {
                this.isred = isred;
            }

            public int getIsred() {
                return isred;
            }
        }

        public static class TzDTO {
            private String crttime;
            /**
             * Gson reads and writes this field under the JSON key msg, not msgX. Renaming the Java
             * field therefore keeps the mapping, while changing the annotation value breaks it.
             */
            @SerializedName("msg")
            private String msgX;

            public String getMsgX() {
                return msgX;
            }

            public void setMsgX(String msgX) {
                this.msgX = msgX;
            }

            public String getCrttime() {
                return crttime;
            }

            public void setCrttime(String crttime) {
                this.crttime = crttime;
            }
        }
    }
}
