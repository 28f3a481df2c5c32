/*
 * A standalone holder for a single String lx, null until setLx is called.
 */
package com.jalrovo.haitunjijiu.bean;

public class JiGuangBean {
    /**
     * 推送点击标识
     */
    private String lx;

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }
}
