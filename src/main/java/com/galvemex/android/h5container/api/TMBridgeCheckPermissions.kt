/*
 * Answers a web page's query about runtime permission state. For each name in the request's
 * "permissions" array it builds a one-key object holding a status block, then sends the whole list
 * through the callback. LOCATION reports the grant, whether a GPS or network provider is on, and
 * precise versus approximate accuracy, branching on API level and target SDK. CAMERA reports only
 * the grant, and any other name is marked unsupported. All checks read from AppEntry.application,
 * and only the current state is read; nothing is requested from the user.
 */
package com.galvemex.android.h5container.api

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import androidx.core.content.ContextCompat
import org.json.JSONObject
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy
import org.json.JSONArray
import unnamed.AppEntry

class TMBridgeCheckPermissions :GalveMexApiPlugin(){
    override fun execute(action: String?, params: String?, callbackContext: WVCallBackContext?): Boolean {
        // Only the checkPermissions action is handled; any other action returns false and leaves
        // the callback untouched.
        return when (action) {
            ACTION_CHECK_PERMISSIONS -> {
                checkPermissions(params,callbackContext)
            }
            else -> {
                false
            }
        }
    }

    /**
     * 查询本机权限状态
     * {"ret":"HY_SUCCESS","result":[{"CAMERA":{"status":"deny"}},{"LOCATION":{"status":"deny","isEnableLocationService":"true","accuracyAuthorization":"fullAccuracy"}}],"status":"SUCCESS"}

     */
    private fun checkPermissions(params:String?, callbackContext: WVCallBackContext?):Boolean{
        // 调用权限查询接口
        val requestParamEntity = if (params != null) params.fastJSONfy() else null
        // A null params string or an absent "permissions" key leaves this null and takes the early
        // exit below, which sends only a msg field and still returns true.
        val permissionList = requestParamEntity?.getJSONArray("permissions")
        val result = WVResult()
        if(permissionList == null){
            result.b("msg", "permissionList is null")
            callbackContext?.c(result)
            return true
        }
        result.b("ret", "HY_SUCCESS")
        result.b("status", "SUCCESS")

        val resultPermissionList = JSONArray()
        // Entries are handled in request order, and each duplicate gets its own result entry; an
        // empty array yields an empty result list.
        for(permission in permissionList){
            if(permission == "LOCATION"){
                val jsonPermission = JSONObject()
                val status = JSONObject()
                val isAuthorized = let {
                    when {
                        // On Android 12+ with target SDK 31+, either coarse or fine location
                        // counts as granted. Otherwise fine is required from API 23, and below
                        // that install-time grants are assumed. Example: on API 33 with target 33
                        // and only coarse granted, the result is allow; the same grant with target
                        // 30 gives deny.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                && AppEntry.application.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.S -> {
                            ContextCompat.checkSelfPermission(
                                AppEntry.application, Manifest.permission.ACCESS_COARSE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                                    || ContextCompat.checkSelfPermission(
                                AppEntry.application, Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        }
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                            ContextCompat.checkSelfPermission(
                                AppEntry.application,Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        }
                        else -> true
                    }
                }
                // Location switch is's on.
                val isEnabledLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // getSystemService(Class) exists only from API 23, hence the version gate;
                    // below it the service is reported as on. Either the GPS or the network
                    // provider being enabled counts as on.
                    val locationManager = AppEntry.application.getSystemService(LocationManager::class.java)

                    locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
                            || locationManager?.isProviderEnabled(
                        LocationManager.NETWORK_PROVIDER
                    ) == true
                } else {
                    true
                }

                // Reduced accuracy is reported only on Android 12+ with target 31+ when fine
                // location is not granted. So API 28 with no location grant still reports
                // fullAccuracy, while API 31 with nothing granted reports reducedAccuracy
                // alongside deny.
                val isEnabledAccurateLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && AppEntry.application.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.S
                    && ContextCompat.checkSelfPermission(AppEntry.application, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ){
                    // Without fine location only reduced accuracy is available
                    ContextCompat.checkSelfPermission(AppEntry.application, Manifest.permission.ACCESS_COARSE_LOCATION)
                    false
                } else {
                    true
                }

                status.put("status", if(isAuthorized) "allow" else "deny")
                status.put("isEnableLocationService", if(isEnabledLocation) "true" else "false")
                status.put("accuracyAuthorization", if(isEnabledAccurateLocation) "fullAccuracy" else "reducedAccuracy")
                jsonPermission.put("LOCATION", status)
                resultPermissionList.put(jsonPermission)
            }else if(permission == "CAMERA"){
                val jsonPermission = JSONObject()
                val status = JSONObject()
                val isAuthorized = ContextCompat.checkSelfPermission(AppEntry.application, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                status.put("status", if(isAuthorized) "allow" else "deny")
                jsonPermission.put("CAMERA", status)
                resultPermissionList.put(jsonPermission)
            }else{
                // An unknown name is echoed back as the key through the entry's toString, with
                // status unsupported.
                val jsonPermission = JSONObject()
                val status = JSONObject()
                status.put("status", "unsupported")
                jsonPermission.put(permission.toString(), status)
                resultPermissionList.put(jsonPermission)
            }
        }

        result.c("result",resultPermissionList)
        callbackContext?.j(result)
        return true
    }

    companion object{
        const val BRIDGE_NAME = "TMCheckPermissions"
        const val ACTION_CHECK_PERMISSIONS = "checkPermissions"
    }
}
