/*
 * Offers static helpers to check for and request the location permission, with the requester given
 * fixed explanatory texts.
 */
package unnamed

import android.content.Context
import com.alibaba.pictures.picpermission.R
import com.alibaba.pictures.picpermission.custom.IPermissionListener

object LocationPermissionHelper {
    @JvmStatic
    fun hasLocationPermission(context: Context) =
        LocationPermissionUtil.hasLocationPermission(context)

    /**
     * 申请位置权限
     */
    @JvmStatic
    fun requestLocationPermission(mContext: Context, listener: IPermissionListener?) {
        // The texts are a title ("Location permission usage"), the icon, a reason (city shows and
        // venues nearby), a button label ("Enable location permission") and a further description.
        PermissionRequester.requestPermission(
            mContext,
            "位置权限使用说明",
            R.drawable.permission_location_icon,
            "用于向您提供所在城市的演出和场馆信息，帮助您找到附近的场馆。",
            "开启位置权限",
            "获取你所在城市的演出赛事信息，帮助你找到附近的演出赛事",
            listener
        )
    }
}
