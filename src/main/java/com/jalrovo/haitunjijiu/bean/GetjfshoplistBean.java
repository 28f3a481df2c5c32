/*
 * Response holder for DataManager.getjfshoplist, read by IntegralmallActivity: a status code and
 * message from BaseBeanDatat plus a list of DataDTO rows that feed the two-column grid adapter.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

import java.util.List;

public class GetjfshoplistBean extends BaseBeanDatat {

    /**
     * Public and unchecked here; IntegralmallActivity passes the bean to its adapter on every "Y"
     * reply, even when this list is null.
     */
    public List<DataDTO> data;

    public static class DataDTO {

        private String shopid;
        private String tpurl;
        private String title;
        private String jf;
        private String cns;

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getShopid() {
            return shopid;
        }

        public void setTpurl(String tpurl) {
            this.tpurl = tpurl;
        }

        public String getTpurl() {
            return tpurl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setJf(String jf) {
            this.jf = jf;
        }

        public String getJf() {
            return jf;
        }

        public void setCns(String cns) {
            this.cns = cns;
        }

        public String getCns() {
            return cns;
        }
    }
}
