/*
 * Shows and removes a Hong Kong/Macau H5 home page inside a host activity, and keeps track of the
 * region that page uses. attach holds the activity weakly, installs a region listener and
 * registers a local-broadcast receiver; release undoes all three. showHKTPage hides MainFragment
 * and adds a tagged GalveMexH5Fragment whose URL carries the stored region, and exitHKTPage
 * removes that fragment and shows MainFragment again. Both persist an "isHKTMainPage" flag in the
 * AB config store. The region is cached in memory and persisted under "HKT_REGION_MO", and
 * broadcasts from the H5 page either update it or leave the page.
 */
package com.taobao.movie.android.app.home.activity.hktmainpage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.taobao.windvane.WindVaneSDK
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.pictures.cornerstone.common.RegionMo
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.google.gson.Gson
import com.taobao.movie.android.app.home.activity.MainActivity
import com.taobao.movie.android.app.home.activity.MainFragment
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.home.R
import com.galvemex.android.h5container.GalveMexH5Container
import com.galvemex.android.h5container.ui.GalveMexH5Fragment

import java.lang.ref.WeakReference
import java.net.URLEncoder

import unnamed.AppEntry
import unnamed.HKTUrlConfig
import unnamed.RegionInfoProxy
import unnamed.RegionManager
import unnamed.commitSafely

object HKTManager {

    // Hot-patch hook; when a patch is installed, calls are dispatched to it instead.
    private var surgeonFlag: ISurgeon? = null

    /**
     * Held weakly so the singleton does not keep the activity alive. attach sets it and release
     * clears it; while it is empty, showHKTPage and exitHKTPage return early.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null

    /**
     * Points to the most recent H5 fragment that showHKTPage built; the back-to-home broadcast
     * passes its data through it.
     */
    private var fragmentRef: WeakReference<GalveMexH5Fragment>? = null

    /**
     * In-memory copy of the HKT region; it stays null until getRegion loads it or setRegion stores
     * one.
     */
    private var region: RegionMo? = null

    /**
     * Session-only override: when true, showHKTPage skips the persisted page-flag check and
     * isHKTPageActive reports true.
     */
    private var regionConfirmed = false

    /**
     * Read and written only through isDialogShown and setDialogShown; release resets it.
     */
    private var dialogShown = false

    private var regionService: RegionExtServiceImpl = RegionExtServiceImpl()

    // Handles city change, exit and back-to-home notifications sent by the H5 module.
    private val exchangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val surgeonFlag = surgeonFlag
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                surgeonFlag!!.`surgeon$dispatch`(
                    "1",
                    arrayOf<Any?>(this, context, intent)
                )
                return
            }
            // A Hong Kong/Macau city code becomes the stored HKT region and the page stays open.
            // Any other city with both code and name present becomes the app's user region, and
            // the page is left. If either extra is missing and the code is not an HKT city,
            // nothing happens.
            if (intent.action == "NEBULANOTIFY_HKAndMacauH5ModuleChangeCityNotification") {
                val cityCode = intent.getStringExtra("cityCode")
                val cityName = intent.getStringExtra("cityName")
                if (isHKTCity(cityCode)) {
                    val mo = RegionMo()
                    mo.cityCode = cityCode
                    mo.regionName = cityName
                    setRegion(mo)
                } else if (cityCode.isNullOrEmpty().not() && cityName.isNullOrEmpty().not()) {
                    // A city outside Hong Kong / Macau was picked: switch the user region and leave the page.
                    val mo = com.taobao.movie.android.integration.model.RegionMo()
                    mo.cityCode = cityCode
                    mo.regionName = cityName
                    getRegionService().setUserRegion(mo)
                    exitHKTPage()
                }
            } else if (intent.action == "NEBULANOTIFY_HKAndMacauH5ModuleExit") {
                exitHKTPage()
            } else if (intent.action == "NEBULANOTIFY_PopToHKAndMacauHomeNotification") {
                // Navigates home first, then passes the raw "data" extra to the referenced H5
                // fragment if it still exists.
                MovieNavigator.gotoHome(getActivityRef()?.get(), null)
                val data = intent.getStringExtra("data")
                getFragmentRef()?.get()?.onPageBackResult(data)
            }
        }
    }

    private fun showMainFragment(fragmentManager: FragmentManager) {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "21")) {
            surgeonFlag!!.`surgeon$dispatch`("21", arrayOf<Any?>(fragmentManager))
            return
        }
        // Only the first MainFragment found is shown; if none is attached, nothing changes.
        val mainFragment = fragmentManager.fragments.find { it is MainFragment }
        if (mainFragment != null) {
            fragmentManager.beginTransaction().show(mainFragment).commitSafely()
        }
    }

    /**
     * Has the shape of a dialog click listener so it can be passed by reference as the cancel
     * action.
     */
    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "20")) {
            surgeonFlag!!.`surgeon$dispatch`("20", arrayOf<Any?>(dialog, which))
            return
        }
        dialog.dismiss()
    }

    private fun onAlertConfirmClick(
        listener: HKTRegionAlertListener?,
        activity: BaseActivity,
        dialog: DialogInterface,
        which: Int
    ) {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "19")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "19",
                arrayOf<Any?>(
                    listener,
                    activity,
                    dialog,
                    which
                )
            )
            return
        }
        // forceShow is true here, so the page opens even if the persisted flag is off and the
        // region is not confirmed.
        dialog.dismiss()
        listener?.onAlertConfirm()
        showHKTPage(activity, true)
    }

    fun getActivityRef(): WeakReference<FragmentActivity>? {
        return activityRef
    }

    fun getFragmentRef(): WeakReference<GalveMexH5Fragment>? {
        return fragmentRef
    }

    fun getRegionService(): RegionExtServiceImpl {
        return regionService
    }

    /**
     * Undoes attach. The cached region and the persisted page flag are kept.
     */
    fun release() {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "12")) {
            surgeonFlag!!.`surgeon$dispatch`("12", arrayOf<Any?>(this))
            return
        }
        activityRef?.clear()
        activityRef = null
        fragmentRef?.clear()
        fragmentRef = null
        regionConfirmed = false
        dialogShown = false
        LocalBroadcastManager.getInstance(AppEntry.getApplication())
            .unregisterReceiver(exchangeReceiver)
        RegionManager.clearRegionListener()
    }

    fun getRegion(): RegionMo? {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as RegionMo?
        }
        // Loads lazily. If the config store returns null, region stays null and the lookup runs
        // again on the next call.
        if (region == null) {
            // The current user region serves as the default when nothing has been stored yet.
            val attachInfo: String? = try {
                // A serialization failure leaves attachInfo null instead of aborting the lookup.
                Gson().toJson(RegionInfoProxy.getInstance().getUserRegion())
            } catch (e: Exception) {
                null
            }
            region = AppEntry.getAbGroups()
                .getConfigObj("HKT_REGION_MO", RegionMo::class.java, attachInfo)
        }
        return region
    }

    fun isDialogShown(): Boolean {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            return surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this)) as Boolean
        }
        return dialogShown
    }

    fun isHKTCity(cityCode: String?): Boolean {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "17")) {
            return surgeonFlag!!.`surgeon$dispatch`(
                "17",
                arrayOf<Any?>(this, cityCode)
            ) as Boolean
        }
        // Uses TextUtils.equals, so a null cityCode returns false unless some HKTCityInfo entry
        // also has a null code.
        return HKTCityInfo.values().any { TextUtils.equals(cityCode, it.cityCode) }
    }

    fun hasGalveMexH5Fragment(): Boolean {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "13")) {
            return surgeonFlag!!.`surgeon$dispatch`("13", arrayOf<Any?>(this)) as Boolean
        }
        // Matches on both type and tag, so a GalveMexH5Fragment added under another tag does not
        // count. Returns false when no activity is attached.
        val fragment = (activityRef?.get()?.supportFragmentManager
            ?.fragments?.find { it is GalveMexH5Fragment && it.tag == "TaoMaiH5FragmentHKTManager" }
                )
        return fragment != null
    }

    fun isHKTPageActive(): Boolean {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "14")) {
            return surgeonFlag!!.`surgeon$dispatch`("14", arrayOf<Any?>(this)) as Boolean
        }
        // True if the persisted flag is set or the region was confirmed in this session.
        return AppEntry.getAbGroups().getBoolean("isHKTMainPage", false) || regionConfirmed
    }

    fun exitHKTPage() {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "15")) {
            surgeonFlag!!.`surgeon$dispatch`("15", arrayOf<Any?>(this))
            return
        }
        // With no attached activity, nothing happens, not even the navigation home.
        val activity = activityRef?.get() ?: return
        MovieNavigator.gotoHome(activity, null)
        val fragmentManager = activity.supportFragmentManager
        // If the tagged fragment is absent, the method returns after navigating home and leaves
        // isHKTMainPage unchanged.
        val hktFragment =
            fragmentManager.fragments.find { it is GalveMexH5Fragment && it.tag == "TaoMaiH5FragmentHKTManager" }
                ?: return
        val transaction = activityRef?.get()?.supportFragmentManager?.beginTransaction()

        transaction?.remove(hktFragment)?.commitAllowingStateLoss()
        // Clearing the flag means a later showHKTPage call without forceShow or confirmation will
        // not add the page back.
        AppEntry.getAbGroups().putBoolean("isHKTMainPage", false)
        // Shows the MainFragment that showHKTPage hid, once the removal has been committed.
        transaction?.runOnCommit { showMainFragment(fragmentManager) }
    }

    fun setRegion(e: RegionMo?) {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, e))
            return
        }
        // Stores first, then caches. A null region is passed to the store as it is and clears the
        // cache, so the next getRegion reads from the store again.
        AppEntry.getAbGroups().putConfigObj("HKT_REGION_MO", e)
        region = e
    }

    fun attach(activity: FragmentActivity) {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "10")) {
            surgeonFlag!!.`surgeon$dispatch`("10", arrayOf<Any?>(this, activity))
            return
        }
        // Replaces any activity attached earlier.
        activityRef = WeakReference(activity)
        val surgeonFlag1 = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag1, "18")) {
            surgeonFlag1!!.`surgeon$dispatch`("18", arrayOf<Any?>(this))
        } else {
            // The listener stores each new region and forces the page to show.
            RegionManager.setRegionListener(HKTRegionChangeListener())
        }
        val filter = IntentFilter("NEBULANOTIFY_HKAndMacauH5ModuleChangeCityNotification").apply {
            addAction("NEBULANOTIFY_HKAndMacauH5ModuleExit")
            addAction("NEBULANOTIFY_PopToHKAndMacauHomeNotification")
        }
        // Unregistering first keeps repeated attach calls from registering the receiver twice.
        LocalBroadcastManager.getInstance(AppEntry.getApplication())
            .unregisterReceiver(exchangeReceiver)
        LocalBroadcastManager.getInstance(AppEntry.getApplication())
            .registerReceiver(exchangeReceiver, filter)
    }

    fun setDialogShown(shown: Boolean) {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, shown))
            return
        }
        dialogShown = shown
    }

    fun setRegionConfirmed(confirmed: Boolean) {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, confirmed))
            return
        }
        regionConfirmed = confirmed
    }

    fun showRegionAlert(activity: BaseActivity, listener: HKTRegionAlertListener?) {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, activity, listener))
            return
        }
        // Cancel only dismisses. Confirm dismisses, notifies the listener, then forces the page
        // open.
        activity.alert(
            "确认切换城市？", "切换后将进入「港澳电影票首页」", "确定",
            { dialog, which -> onAlertConfirmClick(listener, activity, dialog, which) },
            "取消", ::dismissDialog, true
        )
    }

    fun showHKTPage(activity: FragmentActivity, forceShow: Boolean) {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "9")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "9",
                arrayOf<Any?>(
                    this,
                    activity,
                    forceShow
                )
            )
            return
        }
        // Without confirmation, the page opens only if the persisted flag is set or forceShow is
        // true. For example, flag false and forceShow false returns here, and no fragment is
        // touched.
        if (!regionConfirmed) {
            val surgeonFlag1 = surgeonFlag
            val isHKTPage = if (InstrumentAPI.support(surgeonFlag1, "16")) {
                surgeonFlag1!!.`surgeon$dispatch`("16", arrayOf<Any?>(this)) as Boolean
            } else {
                AppEntry.getAbGroups().getBoolean("isHKTMainPage", false)
            }
            if (!isHKTPage && !forceShow) {
                return
            }
        }
        // Keeps a second tagged H5 fragment from being added.
        if (hasGalveMexH5Fragment()) return
        // After this navigation, the fragment manager comes from activityRef, not from the
        // activity passed in, so the page always goes into the attached activity.
        if (activity !is MainActivity) {
            MovieNavigator.gotoHome(activity, null)
        }
        val fragmentManager = activityRef?.get()?.supportFragmentManager ?: return
        val mainFragment = fragmentManager.fragments.find { it is MainFragment }
        // Hides MainFragment in its own transaction, committed before the H5 fragment is added.
        mainFragment?.let { fragmentManager.beginTransaction().hide(it).commitSafely() }
        val transaction = fragmentManager.beginTransaction()
        val h5Fragment: GalveMexH5Fragment? = if (InstrumentAPI.support(surgeonFlag, "8")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "8",
                arrayOf<Any?>(this, null)
            ) as GalveMexH5Fragment?
        } else {
            // Runs the container's deferred initialization when a handler is registered and
            // WindVaneSDK.b() returns false.
            val handler = GalveMexH5Container.lateInitHandler
            if (handler != null && !WindVaneSDK.b()) {
                handler.lateInit()
            }
            val bundle = Bundle()
            // Appends the region to the home URL. For example, cityCode "X1" and regionName "A B"
            // add "&cityCode=X1&cityName=A+B", because URLEncoder turns spaces into "+". With no
            // region, the URL is left as it is.
            bundle.putString(
                "url",
                HKTUrlConfig.getHomeUrl() + if (getRegion() != null) "&cityCode=${getRegion()?.cityCode}&cityName=${
                    URLEncoder.encode(
                        getRegion()?.regionName.orEmpty(), "UTF-8"
                    )
                }" else ""
            )
            GalveMexH5Fragment().apply {
                arguments = bundle
                // The reference is set when the fragment is built, before it is added.
                fragmentRef = WeakReference(this)
            }
        }
        // Returns without adding a fragment or setting the flag, and MainFragment stays hidden.
        if (h5Fragment == null) return
        transaction.add(R.id.cl_container, h5Fragment, "TaoMaiH5FragmentHKTManager")
        transaction.commitSafely()
        // With the flag persisted, later showHKTPage calls and isHKTPageActive treat the page as
        // active even without confirmation.
        AppEntry.getAbGroups().putBoolean("isHKTMainPage", true)
    }

}
