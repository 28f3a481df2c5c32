/*
 * Holds one banner slide whose image is either a local resource id or a remote address.
 */
package com.jalrovo.haitunjijiu.bean;

/**
 * 轮播图数据(本地图片资源id或网络图片地址)
 */
public class BannerDataBean {

    /**
     * imageUrl : 图片资源id或图片地址
     * title : 标题
     * viewType : 类型
     */
    public Object imageUrl;
    public String title;
    public int viewType;

    /**
     * Storing both kinds in one Object field means readers of imageUrl must test its runtime type,
     * Integer or String.
     */
    public BannerDataBean(Integer imageRes, String title, int viewType) {
        this.imageUrl = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    public BannerDataBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }
}
