/*
 * Empty JCommonService subclass; all its behaviour is inherited from the JPush library.
 */
package com.jalrovo.haitunjijiu.service;

import cn.jpush.android.service.JCommonService;

public class MyJiGuangService extends JCommonService {
}
