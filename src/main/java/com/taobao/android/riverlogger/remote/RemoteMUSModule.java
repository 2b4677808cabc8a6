/*
 * Declares a Weex MUSModule subclass that adds no members.
 */
package com.taobao.android.riverlogger.remote;

import com.taobao.android.weex_framework.module.MUSModule;

public class RemoteMUSModule extends MUSModule {

}
