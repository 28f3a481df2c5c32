package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

/**
 * 保存电子档案返回(只用 code/msg)
 */
public class SavereusercaseinfoBean extends BaseBeanDatat {
}
