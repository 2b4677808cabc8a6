/*
 * Exposes the share operations of IShareManager as a single object that forwards each call to the
 * service returned by getService. Each method first asks InstrumentAPI whether surgeonFlag
 * supports that method's own id, from "1" to "8". If it does, the method dispatches an array
 * holding the facade followed by the call's arguments in order, and returns without touching the
 * service. Otherwise the call goes to the service, and when getService yields null the call does
 * nothing.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.alibaba.pictures.cornerstone.common.IShareResultCallback
import com.alibaba.pictures.cornerstone.common.ShareChannelEnum
import com.alibaba.pictures.cornerstone.protocol.IShareManager
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object ShareManagerFacade : ServiceProxy<IShareManager>(), IShareManager {

    // When set and supporting a method id, the call is dispatched to it instead of the body below.
    @Transient
    private var surgeonFlag: ISurgeon? = null

    /**
     * Takes no arguments, so the dispatch array holds only the facade itself.
     */
    override fun dismissCurrentShareWindow() {
        if (InstrumentAPI.support(surgeonFlag, "8")) {
            surgeonFlag!!.`surgeon$dispatch`("8", arrayOf<Any?>(this))
            return
        }
        getService()?.dismissCurrentShareWindow()
    }

    /**
     * This two-argument overload uses id "1", while the three-argument doShare below uses "2",
     * which keeps the two overloads apart when dispatched.
     */
    override fun doShare(shareData: Any?, bundle: Bundle?) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this,shareData, bundle))
            return
        }
        getService()?.doShare(shareData, bundle)
    }

    /**
     * When no service is available the callback is passed nowhere, so this code gives it no
     * result.
     */
    override fun doShareForResult(shareData: Any?, bundle: Bundle?, callback: IShareResultCallback?) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this,shareData, bundle, callback))
            return
        }
        getService()?.doShareForResult(shareData, bundle, callback)
    }

    /**
     * channelEnum is non-null in the signature while every other argument may be null, and all of
     * them are forwarded as given.
     */
    override fun doShareOnChannel(shareData: Any?, channelEnum: ShareChannelEnum, bundle: Bundle?, view: View?) {
        if (InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag!!.`surgeon$dispatch`("7", arrayOf<Any?>(this,shareData, channelEnum, bundle, view))
            return
        }
        getService()?.doShareOnChannel(shareData, channelEnum, bundle, view)
    }

    override fun doShareWithExtraChannelView(shareData: Any?, bundle: Bundle?, view: View?, extraChannelView: View?) {
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this,shareData, bundle, view, extraChannelView))
            return
        }
        getService()?.doShareWithExtraChannelView(shareData, bundle, view, extraChannelView)
    }

    /**
     * Takes a list of extra channel views, unlike doShareWithExtraChannelView, which takes one;
     * the two use ids "6" and "5".
     */
    override fun doShareWithExtraChannelViews(shareData: Any?, bundle: Bundle?, view: View?, extraChannelViews: List<View>?) {
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(this,shareData, bundle, view, extraChannelViews))
            return
        }
        getService()?.doShareWithExtraChannelViews(shareData, bundle, view, extraChannelViews)
    }

    override fun doShareWithReportData(shareData: Any?, bundle: Bundle?, view: View?, reportData: HashMap<String, String>?) {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this,shareData, bundle, view, reportData))
            return
        }
        getService()?.doShareWithReportData(shareData, bundle, view, reportData)
    }

    override fun doShare(shareData: Any?, bundle: Bundle?, view: View?) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, shareData, bundle, view))
            return
        }
        getService()?.doShare(shareData, bundle, view)
    }

}
