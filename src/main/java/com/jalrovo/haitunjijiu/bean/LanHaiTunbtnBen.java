/*
 * Plain public-field holder for a button. aBoolean starts true while isImage starts false, and
 * imageID, btnType and btnImage default to 0 until assigned.
 */
package com.jalrovo.haitunjijiu.bean;

public class LanHaiTunbtnBen {

    /**
     * 按钮名称
     */
    public String name;
    /**
     * 按钮图片
     */
    public int imageID;

    /**
     * 按钮事件
     */
    public int btnType;
    /**
     * 按钮文字信息
     */
    public String btnName;

    /**
     * 是否是播放视频的按钮
     */
    public boolean aBoolean = true;
    /**
     * 按钮是图文还是文字
     */
    public boolean isImage;

    /**
     * Btn显示的文字图
     */
    public int btnImage;

}
