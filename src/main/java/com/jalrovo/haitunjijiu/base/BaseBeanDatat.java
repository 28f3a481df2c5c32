/*
 * Carries the code and msg that every response bean inherits, so a caller can check the outcome
 * before reading a subclass's data.
 */
package com.jalrovo.haitunjijiu.base;

/**
 * 服务器返回数据的基类
 * code : Y 成功，L 登录失效，其他为失败
 * msg : 提示信息
 */
public class BaseBeanDatat {

    private String code;
    private String msg;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
