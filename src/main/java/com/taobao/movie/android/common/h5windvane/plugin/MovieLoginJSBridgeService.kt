/*
 * Blocks the getUserInfo bridge call for pages whose URL is not on ConfigUpdater's API white list,
 * and passes every other call to JSBridgeService. When surgeonFlag reports support for id "1", the
 * whole call and its result go through the dispatch instead.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.taobao.windvane.jsbridge.WVCallBackContext
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.login4android.jsbridge.JSBridgeService
import com.galvemex.android.h5container.config.ConfigUpdater

class MovieLoginJSBridgeService : JSBridgeService() {
    /**
     * 适配getUserInfo的jsb协议，getUserInfo属于jsb权限控制范围
     * @return 无权限的jsb直接返回true，不再执行
     */
    override fun execute(action: String?, params: String?, wvCallBackContext: WVCallBackContext?): Boolean {
        var invalidJsb: Boolean
        if(InstrumentAPI.support(surgeonFlag,"1")){
            return surgeonFlag!!.`surgeon$dispatch`("1",arrayOf<Any?>(this, action, params, wvCallBackContext)) as Boolean
        }else{
            invalidJsb = false
            //JSB权限控制
            if ("getUserInfo" == action){
                //仅白名单内的页面允许调用getUserInfo的方法
                invalidJsb = !ConfigUpdater.inApiWhiteList(mWebView.url)
            }
            //若为无权限的jsb，则不执行
            return invalidJsb || super.execute(action, params, wvCallBackContext)
        }
    }

    companion object {
        @JvmStatic
        private var surgeonFlag: ISurgeon? = null

    }
}
