/*
 * Empty subclass of JPush's JCommonService; all of its behaviour is inherited from that library
 * class.
 */
package com.cytevia.desktopdatecountdown.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
