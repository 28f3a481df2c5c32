/*
 * Plain public fields; min and max default to 0 and are never checked against each other.
 */
package com.jalrovo.haitunjijiu.bean;

public class KeChengNeiRongBean {

    /**
     * 名称
     */
    public String name;
    /**
     * 路径
     */
    public String url;
    /**
     * 最大组数
     */
    public int max;
    /**
     * 最小组数
     */
    public int min;
}
