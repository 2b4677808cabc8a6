/*
 * Answers Cornerstone's app-info queries for this app: the config provider, the top activity,
 * whether the app was opened from inside and whether the home page is in front. It also has a
 * string-keyed getValueByType switch that reaches the activity stack, a QR bitmap helper and the
 * current sqm. Each override first offers its call to the companion surgeonFlag through
 * InstrumentAPI.support and surgeon$dispatch under its own id. Only when that is not taken does it
 * use MovieAppInfo, DmActivityManager or the other helpers. Keys that getValueByType does not
 * match go to the base AppInfoImpl.
 */
package com.taobao.movie.android.app.cornerstoneimpl

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.common.IAppConfigProvider
import com.alibaba.pictures.cornerstone.impl.AppInfoImpl
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.oneservice.config.ConfigProviderProxy
import com.taobao.movie.android.app.home.activity.MainActivity
import com.taobao.movie.android.commonui.utils.SqmKeeper
import com.taobao.movie.android.utils.QrUtil
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.movie.damai.impl.DmActivityManager

/**
 * Cornerstone appInfo导出类，一般包含的方法都是各个模块surfuse的公共需求，例如activity，activity堆栈等
 */
@StabilityInferred(parameters = 0)
class MovieAppInfoImpl : AppInfoImpl() {
    /**
     * A fresh MovieAppConfigProvider is built on every call; its only per-instance field is a
     * constant string.
     */
    override fun getAppConfigProvider(): IAppConfigProvider? {
        val surgeon = surgeonFlag
        return if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf<Any>(this)) as IAppConfigProvider?
        } else MovieAppConfigProvider()
    }

    override fun getTopActivity(): Activity {
        val surgeon = surgeonFlag
        return if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as Activity
        } else MovieAppInfo.getInstance().getTopActivity()!!
    }

    override fun getValueByType(type: String, param: Any?): Any? {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, type, param))
        }
        // The three Activity keys also require param to be an Activity. With any other param the
        // branch is skipped and the key reaches the base class. Handled branches return null.
        if ("BizKey_GET_RecommendAvailability" == type) {
            return ConfigProviderProxy.isDMRecommendAvailability()
        } else if ("BizKey_SAVE_Activity2Stack" == type && param is Activity) {
            (param as? Activity)?.let {
                DmActivityManager.getInstance().addActivity(it)
            }
            return null
        } else if ("BizKey_REMOVE_Activity2Stack" == type && param is Activity) {
            (param as? Activity)?.let {
                DmActivityManager.getInstance().removeActivity(it)
            }
            return null
        } else if ("BizKey_NAV_CLEARTOP" == type && param is Activity) {
            (param as? Activity)?.let {
                // clearTop() takes no argument, so the passed activity only decides whether this
                // branch is taken.
                DmActivityManager.getInstance().clearTop()
            }
            return null
        } else if ("BizKey_SAVE_UTAppLaunchManager" == type) {
            // do nothing;
            return null
        } else if (type == "BizKey_GET_DecodeToBitmap" && param is Bundle) {
            try {
                // The Bundle carries "url" and "size", and a missing size reads as 0. If bitmap
                // creation throws, the trace is printed and the key falls through to the base
                // class instead of returning null.
                val url = param.getString("url")
                val size = param.getInt("size")
                return QrUtil.createQrBitmap(url, size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (TextUtils.equals("currentSqm", type)) {
            return SqmKeeper.getInstance().getCurrentSqm()
        }
        return super.getValueByType(type, param)!!
    }

    override fun isFromInside(): Boolean? {
        val surgeon = surgeonFlag
        return if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any>(this)) as Boolean?
        } else MovieAppInfo.getInstance().isFromInside()
    }

    override fun isHomePageFront(isIncludingPage: Boolean?): Boolean {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "5")) {
            return surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, isIncludingPage)) as Boolean
        }
        // The top activity is read through Cornerstone's app-info proxy, not MovieAppInfo. With
        // MainActivity on top and isIncludingPage true, the answer is its isMainPageFront(). With
        // false or null the answer is true. Any other top activity gives false.
        val topActivity = Cornerstone.getAppInfoProxy().topActivity
        if ((topActivity is MainActivity)) {
            return if (isIncludingPage == true) {
                topActivity.isMainPageFront()
            } else true
        }
        return false
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}
