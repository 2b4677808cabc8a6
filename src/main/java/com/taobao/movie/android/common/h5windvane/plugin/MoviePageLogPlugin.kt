/*
 * Takes log events from an H5 page through the tpph5log action and forwards them to analytics. A
 * FeedPagePercent event becomes a feed progress report through OscarExtService, tagged with this
 * plugin's hashCode. Any other event name becomes a UT control hit on a fixed page and spm, with
 * each data field copied as a property. execute catches exceptions from reportPageLog and calls
 * error on the callback, otherwise success. Each method first offers its call to surgeonFlag by id
 * and uses the dispatched result when that id is supported.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.net.Uri
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.integration.common.service.RegionExtService
import com.taobao.movie.android.integration.oscar.service.OscarExtService
import com.taobao.movie.android.net.listener.MtopResultSimpleListener
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy
import com.ut.mini.UTAnalytics
import com.ut.mini.UTHitBuilders

/**
 * 上报UT数据
 */
class MoviePageLogPlugin : GalveMexApiPlugin() {

    /**
     * Both services are created once per plugin instance; oscarService is also used by onDestroy.
     */
    private var oscarService: OscarExtService? = OscarExtServiceImpl()
    private var regionService: RegionExtService<*>? = RegionExtServiceImpl()

    /**
     * Expects JSON shaped like {"name": ..., "data": {...}}. Null input, or input that fastJSONfy
     * returns as null, sends nothing and still returns true. Exceptions thrown here propagate to
     * execute.
     */
    @Throws(Exception::class)
    private fun reportPageLog(tpph5logJson: String?, wvCallBackContext: WVCallBackContext?): Boolean {
        if(InstrumentAPI.support(surgeonFlag,"3")){
            return surgeonFlag!!.`surgeon$dispatch`("3",arrayOf<Any?>(this, tpph5logJson, wvCallBackContext)) as Boolean
        }else{
            if (tpph5logJson != null) {
                val paramMap = tpph5logJson.fastJSONfy()
                if (paramMap != null) {
                    val eventName = paramMap.getString("name")
                    // A FeedPagePercent event always returns inside this branch, so it never also
                    // produces a UT hit.
                    if (TextUtils.equals("FeedPagePercent", eventName)) {
                        val params = paramMap.getJSONObject("data")
                        // If data or data.percent is missing, nothing is reported, but the method
                        // still returns true.
                        if (params != null && params!!.containsKey("percent")) {
                            val percent = params!!.getString("percent")
                            val h5Url = mWebView.url
                            val uri = Uri.parse(h5Url)
                            var feedId: String? = null
                            // feedId comes from the page URL's query, not from the event. For
                            // example, a page ending in ?feedId=42 reports "42", and a page
                            // without the parameter reports null.
                            val p = uri.queryParameterNames
                            if (p != null && p!!.contains("feedId")) {
                                feedId = uri.getQueryParameter("feedId")
                            }
                            if (oscarService != null) {
                                // The city code is null when regionService or its user region is
                                // missing. percent is sent as a string, and hashCode is the tag
                                // later passed to cancel.
                                oscarService!!.reportFeedInfo(hashCode(), regionService?.getUserRegion()?.cityCode, feedId, h5Url, null, "" + percent, MtopResultSimpleListener())
                            }
                        }
                        return true
                    }
                    // Every non-feed event shares this page and spm; the event name becomes the
                    // control name.
                    val page = "Page_MVH5View"
                    val control = eventName
                    val spm = "a2115o.11425519"
                    val controlHit = UTHitBuilders.UTControlHitBuilder(page, control)
                    controlHit.setProperty("spm", spm)
                    val params = paramMap.getJSONObject("data")
                    if (params != null) {
                        // Each value is read with getString, so numbers and nested objects are set
                        // in their string form.
                        for (key in params!!.keys) {
                            controlHit.setProperty(key, params!!.getString(key))
                        }
                    }
                    UTAnalytics.getInstance().defaultTracker.send(controlHit.build())
                }
            }
            return true
        }

    }

    protected override fun execute(action: String?, params: String?, wvCallBackContext: WVCallBackContext?): Boolean {
        var invalidJsb: Boolean
        if(InstrumentAPI.support(surgeonFlag,"1")){
            return surgeonFlag!!.`surgeon$dispatch`("1",arrayOf<Any?>(this, action, params, wvCallBackContext)) as Boolean
        }else{
            invalidJsb = false
            // Only tpph5log is handled; any other action returns false.
            if ("tpph5log" == action) {
                if(InstrumentAPI.support(surgeonFlag,"2")){
                    return surgeonFlag!!.`surgeon$dispatch`("2",arrayOf<Any?>(this, params, wvCallBackContext)) as Boolean
                }else{
                    try {
                        reportPageLog(params, wvCallBackContext)
                        wvCallBackContext?.success()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        wvCallBackContext?.error()
                    }
                    // Returns true even when reporting threw, because the page has already been
                    // answered through error().
                    invalidJsb = true
                }
            }
            return invalidJsb
        }
    }



    override fun onDestroy() {
        if(InstrumentAPI.support(surgeonFlag,"4")){
            surgeonFlag!!.`surgeon$dispatch`("4",arrayOf<Any?>(this))
        }else{
            super.onDestroy()
            // Passes the same hashCode value that reportPageLog gave to reportFeedInfo.
            if (oscarService != null) {
                oscarService!!.cancel(hashCode())
            }
        }

    }

    companion object {
        @JvmStatic
        private var surgeonFlag: ISurgeon? = null
    }
}
