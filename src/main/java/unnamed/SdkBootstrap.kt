/*
 * Starts AppContextHolder2 with mode 1, an empty module list, the current Login user id and
 * oversea set, then registers AnalyticsPlugin.
 */
package unnamed

import android.app.Application

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.login4android.Login

object SdkBootstrap {
	private var surgeonFlag: ISurgeon? = null
    fun init(application: Application) {
		if(InstrumentAPI.support(surgeonFlag, "1")) {
			surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, application) )
			return
		}
        val initParams: AppContextHolder2.InitParams = InitParamsBuilder2.builder {
            mode = 1
            modules = ArrayList()
            userId = Login.getUserId()
			oversea = true
        }
        // Any Exception is dropped silently; if start throws, AnalyticsPlugin.register is skipped.
        try {
            AppContextHolder2.Starter.start(application, initParams)
            AnalyticsPlugin.register()
        } catch (ex : Exception) {
        }
    }

}
