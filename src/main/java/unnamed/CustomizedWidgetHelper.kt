/*
 * Links the movie app to its customized home-screen widget: one call broadcasts the chosen city
 * code to the widget, and the other turns widget click names carried in a Bundle into tracking
 * events. Both static methods first read the shared surgeonFlag. When InstrumentAPI.support
 * accepts it with that method's id, they hand the whole call to it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.integration.model.RegionMo

class CustomizedWidgetHelper {

    companion object {
        /**
         * 发送广播
         */
        @JvmStatic
        public fun sendWidgetBroadcast(context: Context, regionMo: RegionMo) {
            val iSurgeon = surgeonFlag
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon!!.`surgeon$dispatch`(
                    "1",
                    arrayOf<Any>(this, context, regionMo)
                )
                return
            }
            // The broadcast uses action "customizedWidget" and sets the package, so only receivers
            // in this app's own package get the city code.
            val intent = Intent("customizedWidget")
            intent.putExtra("cityCode", regionMo.cityCode)
            intent.setPackage(AppContext2.appPackageName())
            context.applicationContext.sendBroadcast(intent)
        }

        /**
         * 上报点击事件
         *
         * type eg:
         * customizedWidgetSecondfloor
         * customizedWidgetCinema
         * customizedWidgetFilmPoster
         * customizedWidgetMyticket
         * customizedWidgetH5jump
         */
        @JvmStatic
        fun reportWidgetClick(bundle: Bundle?) {
            val iSurgeon = surgeonFlag
            if (InstrumentAPI.support(iSurgeon, "2")) {
                iSurgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, bundle))
                return
            }
            if (bundle == null) {
                return
            }
            // Only the five listed names send an event, for page "Page_MVWidget" with the name as
            // control. A null bundle, a missing "widgetClickName" or any other value sends
            // nothing.
            when (val type = bundle.getString("widgetClickName")) {
                "customizedWidgetSecondfloor", "customizedWidgetCinema", "customizedWidgetFilmPoster", "customizedWidgetMyticket", "customizedWidgetH5jump" -> {
                    UtTracker.getInstance().builder("Page_MVWidget")
                        .clickable(true).control(type).send()
                }
            }
        }

        /**
         * Both methods read this first; their plain code path runs only when InstrumentAPI.support
         * rejects it for the method's id.
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null


    }


}
