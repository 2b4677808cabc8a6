/*
 * Dispatches bridge calls by action name to IWVAPIPlugin handlers kept in a static HashMap, which
 * other code fills through getCommonPluginMap before calls arrive. An unregistered or null action
 * sends an error result and returns false.
 */
package com.galvemex.android.h5container.api

import android.taobao.windvane.jsbridge.WVCallBackContext
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import unnamed.BridgeResultUtil

/**
 * @Description 自定义的jsbridge,将jsbridge通过分发的模式在具体的模块中注册
 */
class TMActionPlugin: GalveMexApiPlugin() {

    interface IWVAPIPlugin{
        fun execute(action:String?, params:String?, callbackContext: WVCallBackContext?): Boolean
    }

    override fun execute(action: String?, params: String?, callbackContext: WVCallBackContext?): Boolean {
        var execute = false
        commonPluginMap[action]?.apply {
            // The handler's own Boolean is ignored, so any registered action returns true.
            this.execute(action, params, callbackContext)
            execute = true
        }?:let {
            callbackContext?.let {
                BridgeResultUtil.sendResult("error", "bridge method not exist",it)
            }
        }
        return execute
    }

    /**
     * 通过不同的模块在这里注册不同的api
     */
    companion object{
        private val commonPluginMap = HashMap<String,IWVAPIPlugin>()

        public fun getCommonPluginMap() = commonPluginMap
    }
}
