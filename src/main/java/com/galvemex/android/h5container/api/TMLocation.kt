/*
 * Serves the H5 bridge's getLocation and getLocationV2 actions: it gates the call on permission,
 * may show a permission prompt, gets a fix from LocationSdk and replies to every waiting bridge
 * callback. execute sets isUseOldStyle and then calls getLocation. An installed interceptor, or
 * missing permission on a call that is not user-triggered within 24 hours of the previous call,
 * ends in the no-permission reply. Once permission is granted, either the inherited
 * requestLocation or requestLocationV2 runs. The V2 path queues callbacks, builds the result on a
 * worker thread (for reverse geocoding) and answers the whole queue on the main thread. The last
 * invoke time lives in SharedPreferences, and the most recent geocoded address is cached in the
 * companion object.
 */
package com.galvemex.android.h5container.api

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import android.taobao.windvane.jsbridge.api.WVLocation
import android.text.TextUtils
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener
import com.alibaba.pictures.picpermission.custom.IPermissionListener
import com.galvemex.android.h5container.R
import java.util.LinkedList
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppEnvironment
import unnamed.LocationInfo2
import unnamed.LocationSdk
import unnamed.ErrorLogger5
import unnamed.PermissionBuilder
import unnamed.PermissionRequest2
import unnamed.RationaleInterceptor
import unnamed.RefreshConfig
import unnamed.ResultFactory
import unnamed.StringBuilderUtil2

/**
 * Acts both as the bridge plugin and as the SDK's locate listener; the two callback collections
 * are state shared between a request and the asynchronous dispatch that drains them.
 */
class TMLocation : WVLocation(), LocateGpsPicListener {
    /**
     * Set by execute before every getLocation call; getLocation copies it into a local, so a
     * delayed permission callback uses the value from its own call even if a later call changes
     * the field.
     */
    private var isUseOldStyle = false
    /**
     * Overwritten by each V2 request whose param parses; an empty param leaves the previous value
     * in place, and it only sets isAutoRefresh when a new fix must be started.
     */
    private var enableAddress = false
    /**
     * A list, so the same callback queued twice is answered twice by the next dispatch.
     */
    private val mCallbacks = ArrayList<WVCallBackContext>()
    /**
     * Kept as a subset of mCallbacks; membership decides which of the two result objects a
     * callback is handed in postResult.
     */
    private val mAddressCallbacks = HashSet<WVCallBackContext>()


    /**
     * The lock covers only this call; permission callbacks that arrive later and the posted
     * dispatches run without it.
     */
    @Synchronized
    override fun getLocation(callback: WVCallBackContext?, param: String?) {
        // Shared failure path for the interceptor, the 24-hour gate, rationale, denial and any
        // exception; with a null callback it does nothing.
        val callNoPermission = Runnable {
            val result = ResultFactory.createResult("msg", "no permission")
            callback?.c(result)
        }
        //外部业务层可拦截location功能，不允许调用时直接回调失败
        if (null != mInterceptor && !mInterceptor!!.isCanInvokeGetLocation) {
            callNoPermission.run()
            return
        }
        try {
            val useOldStyle = isUseOldStyle
            val hasPermission = hasLocationPermission()
            if (AppEnvironment.config.debugable()) {
                printLog(
                    "getLocation invoked hasPermission=$hasPermission requestByUser=${
                        isRequestByUser(param)
                    } invokeOver24Hours=${isApiInvokedOver24Hours()}"
                )
            }
            // 无权限 & 非用户主动调用 & 距离上次调用未超过24小时  ->  直接回调失败
            if (!hasPermission && !isRequestByUser(param) && !isApiInvokedOver24Hours()) {
                callNoPermission.run()
                printLog("无权限 && 非用户主动调用 && 距离上次调用未超过24小时 -> 直接回调失败")
            } else {
                // Also reached when permission is already held; requestPermission then calls
                // onPermissionGranted at once, so the location request starts inside this
                // synchronized call.
                requestPermission(
                    context,
                    "位置权限使用说明",
                    R.drawable.permission_location_icon,
                    "用于为你提供所在城市观演信息和场馆信息及帮助你找到附近的项目",
                    "",
                    "",
                    listener = object : IPermissionListener {
                        override fun onPermissionGranted() {
                            printLog("onPermissionGranted")
                            if (useOldStyle) {
                                printLog("使用原WVLocation.requestLocation ");
                                requestLocation(callback, param)
                            } else {
                                printLog("使用原本次合规改动的 requestLocationV2");
                                requestLocationV2(callback, param)
                            }
                        }

                        // Rationale and denial both end in the no-permission reply;
                        // requestPermission has already turned a partial denial into a grant
                        // before these are reached.
                        override fun onShowRationale(deniedPermissions: Array<String>) {
                            printLog("onShowRationale")
                            callNoPermission.run()
                        }

                        override fun onPermissionDenied(permission: Array<String>) {
                            printLog("onPermissionDenied")
                            callNoPermission.run()
                        }
                    },
                    runnable = callNoPermission
                )
            }
            // Runs after both branches, including the immediate failure, so every non-intercepted
            // call restarts the 24-hour window; it is skipped if an exception is thrown earlier.
            updateApiInvokeTime()
        } catch (e: Exception) {
            e.printStackTrace()
            callNoPermission.run()
        }
    }


    /**
     * Whether location permission is granted; always true below API 23.
     */
    private fun hasLocationPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Lower than  android api 23.
            return true
        }
        // Android API >= 31 && targetVersion >= 31
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.S) {
            // On API 31+ with target 31+, either coarse or fine is enough, since the user may
            // grant approximate location alone; otherwise fine location is required.
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
        } else ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for both location permissions in one PermissionBuilder request and reports a grant to
     * listener whenever at least one of the two ends up granted.
     */
    private fun requestPermission(
        context: Context,
        title: String,
        @DrawableRes icon: Int,
        desc: String,
        rTitle: String,
        rDesc: String,
        listener: IPermissionListener? = null,
        runnable: Runnable
    ) {
        // The prompt is never shown when permission is already held.
        if (hasLocationPermission()) {
            listener?.onPermissionGranted()
            return
        }
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val req = PermissionRequest2(
            permissions,
            title, icon, desc
        )
        val list = LinkedList<PermissionRequest2>()
        list.add(req)
        PermissionBuilder(context, list)
            .withTitleAndDesc(rTitle, rDesc, object : RationaleInterceptor {
                // Runs the supplied runnable on every call, which here is the caller's
                // no-permission reply, and intercepts only when fewer than both permissions were
                // denied.
                override fun interceptRationale(deniedPermissions: HashSet<String>): Boolean {
                    // return true=拦截
                    runnable.run()
                    return deniedPermissions.size < permissions.size
                }
            })
            .addPermissionListener(object : IPermissionListener {
                override fun onPermissionGranted() {
                    //权限通过
                    listener?.onPermissionGranted()
                }

                override fun onShowRationale(deniedPermissions: Array<String>) {
                    // Example: denied = [ACCESS_FINE_LOCATION] has size 1 < 2, so coarse was
                    // granted and the caller hears onPermissionGranted; with both denied (size 2)
                    // the rationale is passed on.
                    if (deniedPermissions.size < permissions.size) {
                        listener?.onPermissionGranted()
                    } else {
                        listener?.onShowRationale(deniedPermissions)
                    }
                }

                override fun onPermissionDenied(permission: Array<String>) {
                    // Same partial-grant rule as onShowRationale above.
                    if (permission.size < permissions.size) {
                        listener?.onPermissionGranted()
                    } else {
                        //权限拒绝
                        listener?.onPermissionDenied(permission)
                    }
                }
            })
            .request()
    }


    /**
     * A null callback is ignored. A param that is not valid JSON ends the call before the callback
     * is queued, so that callback takes no part in any dispatch.
     */
    fun requestLocationV2(context: WVCallBackContext?, param: String?) {
        if (context == null) {
            return
        }
        if (!TextUtils.isEmpty(param)) {
            try {
                val json = JSONObject(param)
                json.optBoolean("enableHighAcuracy")
                // The latest request's value decides auto refresh; whether each caller gets an
                // address is kept per callback.
                enableAddress = json.optBoolean("address")
                if (enableAddress) mAddressCallbacks.add(context)
            } catch (e: Exception) {
                val result = WVResult()
                result.g("HY_PARAM_ERR")
                context.c(result)
                return
            }
        }
        // All queued callbacks are answered by the next dispatch, so requests made while a fix is
        // pending share that one fix.
        mCallbacks.add(context)

        // A cached fix skips starting the SDK; auto refresh is requested only when the latest
        // request asked for an address.
        val locationInfo = LocationSdk.locationClient.lastKnownLocation
        if (locationInfo != null) {
            dispatchResult(locationInfo)
        } else {
            val config = RefreshConfig()
            config.isAutoRefresh = enableAddress
            LocationSdk.locationClient.startLocation(this, config)
        }
    }


    /**
     * The info argument is not read; the fix is re-read from lastKnownLocation, and if it is
     * absent the queue is failed with code -1.
     */
    override fun onLocationSuccess(info: LocationInfo2?) {
        LocationSdk.locationClient.let { locationClient ->
            val loc = locationClient.lastKnownLocation
            if (loc == null) {
                dispatchFailed(-1, "-1")
                return
            }
            dispatchResult(loc)
        }
    }

    /**
     * A null description becomes "-1"; code and description only reach the log.
     */
    override fun onFailed(errorCode: Int, errorInfo: String?) {
        dispatchFailed(errorCode, errorInfo ?: "-1")
    }


    /**
     * Posted to the main thread like postResult, so both queues are cleared there; each queued
     * callback's c is called with a new WVResult that has nothing added.
     */
    private fun dispatchFailed(code: Int, desc: String) {
        Handler(Looper.getMainLooper()).post {
            try {
                for (callback in mCallbacks) {
                    printLog("dispatchResult fail: code=$code desc=$desc")
                    callback.c(WVResult())
                }
                // Callbacks queued after this clear wait for the next fix.
                mCallbacks.clear()
                mAddressCallbacks.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun dispatchResult(location: Location) {
        // Reverse geocoding may block on the network, so it runs on a worker thread and the
        // result is then posted to the main thread.
        Thread {
            // Whether to geocode is decided when the thread runs, from whether any queued callback
            // asked for an address.
            val address = if (mAddressCallbacks.isNotEmpty()) getAddress(location.latitude, location.longitude) else null
            postResult(location, address)
        }.start()
    }

    /**
     * Builds two results from the same coords, one plain and one that also carries an address
     * object, and passes each queued callback the one that matches its membership in
     * mAddressCallbacks.
     */
    private fun postResult(location: Location, address: Address?) {
        Handler(Looper.getMainLooper()).post {
            try {
                val result = WVResult()
                val addressResult = WVResult()
                val coords = JSONObject()
                val longitude = location.longitude
                val latitude = location.latitude
                try {
                    coords.put("longitude", longitude)
                    coords.put("latitude", latitude)
                    coords.put("altitude", location.altitude)
                    // JSONObject.put has no Float overload, so float fields are widened to Double
                    // to be stored as numbers.
                    coords.put("accuracy", location.accuracy.toDouble())
                    coords.put("heading", location.bearing.toDouble())
                    coords.put("speed", location.speed.toDouble())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                result.d("coords", coords)
                addressResult.d("coords", coords)
                if (mAddressCallbacks.isNotEmpty()) {
                    val addressJson = JSONObject()
                    try {
                        // When geocoding returned null the address key is still added, holding an
                        // empty object.
                        if (address != null) {
                            addressJson.put("country", address.countryName)
                            addressJson.put("province", address.adminArea)
                            addressJson.put("city", address.locality)
                            addressJson.put("cityCode", address.postalCode)
                            addressJson.put("area", address.subLocality)
                            addressJson.put("road", address.thoroughfare)
                            val builder = StringBuilder()
                            // address lines 1 and 2 are joined
                            for (i in 1 until 3) {
                                if (!TextUtils.isEmpty(address.getAddressLine(i))) {
                                    builder.append(address.getAddressLine(i))
                                }
                            }
                            addressJson.put("addressLine", builder.toString())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    addressResult.d("address", addressJson)
                }
                printLog("dispatchResult success:" + result.i())
                for (callback in mCallbacks) {
                    callback.j(if (mAddressCallbacks.contains(callback)) addressResult else result)
                }
                mCallbacks.clear()
                mAddressCallbacks.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reuses the cached address only when both coordinates match exactly by Double equality;
     * otherwise it asks Geocoder for one result and caches it. An empty or null list, or any
     * exception (which is logged), yields null.
     */
    private fun getAddress(latitude: Double, longitude: Double): Address? {
        try {
            if (mLastAddress != null && mLastAddress!!.latitude == latitude && mLastAddress!!.longitude == longitude) {
                printLog("getAddress ：使用了cache address对象")
                return mLastAddress!!.address
            }
            val geocoder = Geocoder(mContext)
            // Requests at most one result. The call is synchronous and here runs on a worker
            // thread.
            val list = geocoder.getFromLocation(latitude, longitude, 1)
            if (list != null && list.size > 0) {
                mLastAddress = LastAddress(latitude, longitude, list[0])
                printLog("getAddress ：使用了Geocoder  getFromLocation address对象")
                return list[0]
            }
        } catch (e: Exception) {
            ErrorLogger5.logException(e, StringBuilderUtil2.newBuilder("getAddress: getFromLocation error. "), "WVLocation")
        }
        return null
    }


    /**
     * Stores the current time in milliseconds; a null context skips the write.
     */
    private fun updateApiInvokeTime() {
        context?.let {
            val sp = it.getSharedPreferences(SP_H5_INVOKE_NAME, Context.MODE_PRIVATE)
                ?: return
            val editor = sp.edit() ?: return
            editor.putLong(KEY_H5_INVOKE_NAME, System.currentTimeMillis())?.apply()
        }
    }

    private fun isApiInvokedOver24Hours(): Boolean {
        try {
            var lastInvokeTime = -1L
            context?.let {
                val sp = it.getSharedPreferences(SP_H5_INVOKE_NAME, Context.MODE_PRIVATE)
                if (sp != null) {
                    lastInvokeTime = sp.getLong(KEY_H5_INVOKE_NAME, -1)
                }
            }
            // Example: last call at T and now T + 25 h gives 90,000,000 ms > 86,400,000, so true.
            // A missing or non-positive stored value also counts as over 24 hours, while a read
            // error returns false and keeps the gate closed.
            return if (lastInvokeTime <= 0) true else System.currentTimeMillis() - lastInvokeTime > 24 * 60 * 60 * 1000
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * A null, empty or unparsable param, or one without isByUser, counts as not user-triggered.
     */
    private fun isRequestByUser(param: String?): Boolean {
        // 是否用户主动触发WVLocation API
        try {
            return if (param.isNullOrEmpty()) false else JSONObject(param).optBoolean("isByUser")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * Logs only in debuggable builds, at error level under one fixed tag.
     */
    private fun printLog(msg: String?) {
        if (AppEnvironment.config.debugable() && msg != null) {
            Log.e("TMLocationTag", msg)
        }
    }

    /**
     * Returns false for any other action, leaving isUseOldStyle unchanged.
     */
    override fun execute(action: String?, param: String?, context: WVCallBackContext?): Boolean {
        if ("getLocation" == action) {
            isUseOldStyle = false
            getLocation(context, param)
            return true
        }

        if ("getLocationV2" == action) {
            // getLocationV2 uses requestLocation; a plain getLocation call clears the flag again.
            isUseOldStyle = true
            getLocation(context, param)
            return true
        }
        return false
    }


    companion object {
        private val SP_H5_INVOKE_NAME = "sp_h5_invoke_time"
        private val KEY_H5_INVOKE_NAME = "key_h5_last_invoke_time"

        /**
         * Static, so one interceptor applies to every TMLocation instance; null means calls are
         * not intercepted.
         */
        private var mInterceptor: InvokeInterceptor? = null

        fun setInvokeInterceptor(interceptor: InvokeInterceptor?) {
            mInterceptor = interceptor
        }

        /**
         * Static single-entry cache shared by all instances; it is written from the geocoding
         * worker thread and replaced on each successful lookup.
         */
        var mLastAddress: LastAddress? = null

    }
}
