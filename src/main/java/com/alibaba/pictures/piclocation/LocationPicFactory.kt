/*
 * Keeps process-wide location settings and collaborators in one singleton and builds locators from
 * them. init calls the privacy show and agree updates of the Amap location, map and service
 * classes with true, then stores the Application, request delegate and error reporter.
 * createLocator reads these along with the business callback and interval, so init and the setters
 * should run before it: locators made earlier get a null context and no delegate. getLocator keeps
 * one shared locator, and the black list is read lazily from its callback.
 */
package com.alibaba.pictures.piclocation

import android.app.Application
import com.alibaba.pictures.piclocation.impl.AmapLocateImpl
import com.alibaba.pictures.piclocation.listener.GetBlackListInterface
import com.alibaba.pictures.piclocation.listener.GetLocationInfoInterface
import com.alibaba.pictures.piclocation.mtop.LocationRequestDelegate
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings

object LocationPicFactory {
    var enableLocation = false
        private set

    /**
     * Handed to each new locator in createLocator; nothing here changes it.
     */
    private var locateInterval: Long = 300000

    private var queueManager: LocateQueueManager? = null

    private var locationRequestDelegate: LocationRequestDelegate? = null

    private var errorReporter: LocationErrorReporter? = null

    private var locationInfoCallback: GetLocationInfoInterface? = null

    private var blackListCallback: GetBlackListInterface? = null

    /**
     * Cache for getBlackList. A null answer from the callback leaves it null, so the callback is
     * asked again next time. A non-null list is kept even if setBlackListCallback later swaps the
     * callback.
     */
    private var blackList: List<String>? = null

    private var application: Application? = null

    var autoRestart = true
        private set

    var reportEnabled = true

    fun getErrorReporter(): LocationErrorReporter? = errorReporter

    fun getBlackList(): List<String>? {
        if (blackList == null) {
            blackList = blackListCallback?.getBlackList()
        }
        return blackList
    }

    fun getApplication(): Application? = application

    /**
     * 初始化
     * @param application app应用实例
     * @param locationRequestDelegate mtop请求代理
     */
    fun init(application: Application, locationRequestDelegate: LocationRequestDelegate?, errorReporter: LocationErrorReporter? = null) {

        AMapLocationClient.updatePrivacyShow(application, true, true)
        AMapLocationClient.updatePrivacyAgree(application, true)

        MapsInitializer.updatePrivacyShow(application, true, true)
        MapsInitializer.updatePrivacyAgree(application, true)

        ServiceSettings.updatePrivacyShow(application, true, true)
        ServiceSettings.updatePrivacyAgree(application, true)

        this.application = application
        this.locationRequestDelegate = locationRequestDelegate
        this.errorReporter = errorReporter
    }

    fun setLogEnable(enableLocation: Boolean) {
        this.enableLocation = enableLocation
    }

    // 设置黑名单
    fun setBlackListCallback(blackListCallback: GetBlackListInterface?) {
        this.blackListCallback = blackListCallback
    }

    // 设置当前的创建定位后回调拿业务定位信息方法
    fun setBusinessCallback(callback: GetLocationInfoInterface?) {
        this.locationInfoCallback = callback
    }

    /**
     * 创建定位服务, 您可以通过接口中的回调方法，获取定位结果
     * @return LocationInterface 定位接口
     */
    fun createLocator(): LocationInterface {
        // The queue manager is fetched once and reused, but the delegate is set on it on every
        // call, so the delegate from the latest init reaches it.
        if (queueManager == null) {
            queueManager = LocateQueueManager.getInstance()
        }

        queueManager?.setRequestDelegate(locationRequestDelegate)

        val locateImpl: AmapLocateImpl = AmapLocateImpl
            .newInstance(application?.applicationContext, queueManager)
            .apply {
                setLocationInfoCallback(locationInfoCallback)
                setLocateInterval(locateInterval)
            }

        // Every locator made here is registered with the same queue manager, including the one
        // getLocator shares.
        queueManager?.addLocator(locateImpl)

        return locateImpl
    }

    private var sharedLocator: LocationInterface? = null

    /**
     * One locator shared by the callers that only want the last place or a one-shot request; it is
     * kept once made after init (one made before init has no context and is not kept).
     */
    fun getLocator(): LocationInterface {
        sharedLocator?.let { return it }
        val locator = createLocator()
        if (application != null) {
            sharedLocator = locator
        }
        return locator
    }

    fun getLocationProvider(): LocationInterface = getLocator()

    fun isLocating(): Boolean {
        return false
    }

    fun isOverseas(): Boolean {
        return false
    }

    fun isNetworkAvailable(): Boolean {
        return false
    }

    fun isGpsEnabled(): Boolean {
        return false
    }
}
