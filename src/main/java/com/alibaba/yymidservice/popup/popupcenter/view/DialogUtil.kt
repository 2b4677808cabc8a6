/*
 * Inflates a shared layout, renders a template into its frame container through GaiaXBuilder, and
 * returns the unattached root view.
 */
package com.alibaba.yymidservice.popup.popupcenter.view

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.alibaba.fastjson.JSONObject
import com.alibaba.yymidservice.R
import com.velnotor.gaiax.container.gaiax.GaiaXBuilder
import com.velnotor.gaiax.container.gaiax.PictureGaiaXDelegate
import com.velnotor.gaiax.container.gaiax.PictureGaiaXEventProvider
import com.youku.middlewareservice.provider.info.DeviceInfoProviderProxy

class DialogUtil {
    companion object{
        /**
         * Scale defaults to device density and event handling to a provider bound to the activity.
         */
        fun createCommonView(activity: Activity, moduleName: String?, templateId: String, rawData: String?, jsonData: JSONObject?, scale: Float = DeviceInfoProviderProxy.getDensity(),yyDelegate:PictureGaiaXDelegate = PictureGaiaXEventProvider(activity), isHorizontal: Boolean = true, openFlexibility: Boolean = true):View{
            // Inflated without a parent, so the root's layout params apply only once the caller
            // attaches it.
            val view = activity.layoutInflater.inflate(R.layout.component_common_gaiax,null)
            val gaiaxLayout = view.findViewById<View>(R.id.component_common_gaiax_layout) as FrameLayout
            // Null or empty module name and raw data are sent as empty strings.
            GaiaXBuilder().renderGaiaX(gaiaxLayout,activity,
                if(moduleName.isNullOrEmpty()) "" else moduleName,templateId, if(rawData.isNullOrEmpty()) "" else rawData,null,jsonData,scale,0,yyDelegate,isHorizontal,openFlexibility)
            return view
        }
    }
}
