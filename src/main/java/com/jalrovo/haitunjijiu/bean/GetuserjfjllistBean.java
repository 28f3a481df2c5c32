/*
 * Response holder for DataManager.getuserjfjllist, used by both IntegralRecordActivity and
 * IntegralmallActivity. Beyond the code and message from BaseBeanDatat, it nests one AlljfinfoDTO
 * summary and a list of JflistDTO rows inside a single DataDTO. Both activities read the summary's
 * jfcount for their header text. Only IntegralRecordActivity passes the whole bean on to a list
 * adapter.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

public class GetuserjfjllistBean extends BaseBeanDatat {

    /**
     * A single object rather than a list; both callers null-check it before reading alljfinfo.
     */
    public DataDTO data;
        public static class DataDTO {

            private AlljfinfoDTO alljfinfo;
            private List<JflistDTO> jflist;

            public AlljfinfoDTO getAlljfinfo() {
                return alljfinfo;
            }

            public void setAlljfinfo(AlljfinfoDTO alljfinfo) {
                this.alljfinfo = alljfinfo;
            }

            public List<JflistDTO> getJflist() {
                return jflist;
            }

            public void setJflist(List<JflistDTO> jflist) {
                this.jflist = jflist;
            }

            public static class AlljfinfoDTO {

                private int id;
                /**
                 * An int that both activities turn into text by prefixing an empty string, so 120
                 * is shown as "120".
                 */
                private int jfcount;

                public int getJfcount() {
                    return jfcount;
                }

                public void setJfcount(int jfcount) {
                    this.jfcount = jfcount;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }

            public static class JflistDTO {

                private int lx;
                private int jlid;
                private String crttime;
                /**
                 * Kept as a String, unlike the int fields beside it, so it is shown exactly as
                 * sent.
                 */
                private String jf;
                private String jflxname;

                public String getJflxname() {
                    return jflxname;
                }

                public void setJflxname(String jflxname) {
                    this.jflxname = jflxname;
                }

                public String getCrttime() {
                    return crttime;
                }

                public void setCrttime(String crttime) {
                    this.crttime = crttime;
                }

                public int getJlid() {
                    return jlid;
                }

                public void setJlid(int jlid) {
                    this.jlid = jlid;
                }

                public String getJf() {
                    return jf;
                }

                public void setJf(String jf) {
                    this.jf = jf;
                }

                public int getLx() {
                    return lx;
                }

                public void setLx(int lx) {
                    this.lx = lx;
                }
            }
        }
    }
