/*
 * Static helpers for home-screen widgets. trackWidgetClick reports clicks only for a fixed set of
 * widget control names. sendCustomizedWidgetBroadcast sends the city code of a RegionMo in a
 * "customizedWidget" broadcast. A null bundle, or any other or missing name, sends no tracking
 * event.
 */
package com.taobao.movie.android.common.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.pictures.ut.DogCat
import com.taobao.movie.android.integration.model.RegionMo
import com.youku.middlewareservice.provider.info.AppInfoProviderProxy

/**
 * 小组件相关：上报点击事件，发送城市广播
 */
class WidgetUtil {
    companion object {

        /**
         * 上报已知小组件控件的点击事件
         */
        @JvmStatic
        public fun trackWidgetClick(bundle: Bundle?) {
            bundle?.let {
                val widgetName = bundle.getString("widgetClickName")
                // Only these five names are reported, with the name itself as control name; null
                // or unknown names fall to the empty else.
                when (widgetName) {
                    "customizedWidgetMyticket",
                    "customizedWidgetCinema",
                    "customizedWidgetH5jump",
                    "customizedWidgetFilmPoster",
                    "customizedWidgetSecondfloor" -> {
                        DogCat.clickBuilder().setPageName("Page_MVWidget").setFlag(true).setControlName(widgetName).send()
                    }

                    else -> {}
                }
            }
        }

        /**
         * 向本应用发送带城市编码的小组件广播
         */
        @JvmStatic
        public fun sendCustomizedWidgetBroadcast(context: Context, regionMo: RegionMo) {
            val intent = Intent("customizedWidget").apply {
                putExtra("cityCode", regionMo.cityCode)
                // Setting the package restricts delivery to receivers in the package named by
                // AppInfoProviderProxy.
                setPackage(AppInfoProviderProxy.getPackageName())
            }
            // The broadcast goes through the application context, so any Context passed in works.
            context.applicationContext.sendBroadcast(intent)
        }
    }

}
