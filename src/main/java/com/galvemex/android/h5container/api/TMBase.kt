package com.galvemex.android.h5container.api

import android.content.Intent
import android.net.Uri
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import android.taobao.windvane.jsbridge.api.WVBase
import com.galvemex.android.h5container.utils.fastJSONfy

class TMBase:WVBase() {
    override fun execute(action: String?, params: String?, callbackContext: WVCallBackContext?): Boolean {
        when(action){
            "openBrowser"->{
                val paramsObj = if(params != null) params.fastJSONfy() else null
                if (paramsObj == null){
                    callbackContext?.c(WVResult.e)
                    return true
                }
                try {
                    val url: String? = paramsObj.getString("url")
                    if(url?.startsWith("https://") != true
                        && url?.startsWith("http://") != true
                        ){
                        callbackContext?.c(WVResult.d)
                    }else{
                        val uri = Uri.parse(paramsObj.getString("url"))
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // mContext need not be an Activity, and starting an activity from a
                        // non-Activity context requires a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        mContext.startActivity(intent);
                        callbackContext?.j(WVResult.c)
                    };
                }catch (e:Exception){
                    // Failures such as no app handling the URL are logged and reported through
                    // the error callback; true is still returned.
                    e.printStackTrace()
                    callbackContext?.c(WVResult.e)
                }
            }
            else -> {//默认还是可以找到父类相应的实现方法
                return super.execute(action, params, callbackContext)
            }
        }
        return true
    }

}
