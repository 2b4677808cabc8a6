/*
 * Chooses which storage permissions to check and request, and wraps the request flow. The init
 * block picks readPermissions from the device SDK and, on API 33 and up, the app's
 * targetSdkVersion; writePermissions holds only write external storage. The public helpers pass a
 * reason and one of these arrays to requestStoragePermission, which builds one PermissionModel,
 * attaches rationale and listener, then starts the request. Each method first asks InstrumentAPI
 * with its own key and, if supported, hands its arguments to surgeonFlag and skips its body.
 */
package com.taobao.movie.android.common.util

import android.content.Context
import android.os.Build
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.picpermission.Permission
import com.alibaba.pictures.picpermission.custom.IPermissionListener
import com.alibaba.pictures.picpermission.manage.PermissionModel
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.authority60.PermissionUtil
import com.taobao.movie.android.component.R
import com.taobao.movie.android.utils.ResHelper
import java.util.LinkedList
import kotlin.jvm.JvmStatic

/**
 * 存储权限相关
 */
object StoragePermission {
    @Transient
    private var surgeonFlag: ISurgeon? = null
    /**
     * Fixed once in init; used both to check and to request read access.
     */
    private val readPermissions: Array<String>
    private val writePermissions: Array<String>

    @JvmStatic
    fun hasStoragePermission(context: Context?): Boolean {
        val instrument = InstrumentAPI.support(surgeonFlag, "1")
        if (instrument) {
            return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(context)) as Boolean
        }
        // A null context returns false; only readPermissions are checked, which below API 30 also
        // include write external storage.
        return if (context == null) false else PermissionUtil.hasPermissions(context, *readPermissions)
    }

    /**
     * 请求储存权限
     */
    @JvmStatic
    fun requestStoragePermission(
        context: Context?,
        request: IPermissionListener?,
        reason: String?,
        permissionList: Array<String>
    ) {
        val instrument = InstrumentAPI.support(surgeonFlag, "4")
        if (instrument) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(context, request, reason, permissionList))
            return
        }
        // Without a context or listener nothing is requested and no callback fires.
        if (context == null || request == null) return
        //申请相应权限
        val p = PermissionModel(
            permissionList,
            ResHelper.getString(R.string.permission_request_title_storage),
            R.drawable.permission_store_pic,
            reason
        )
        // The list holds exactly one model, so its title, icon and reason apply to the whole
        // permissionList.
        val list1 = LinkedList<PermissionModel>()
        list1.add(p)
        // The rationale and listener must be set before request, otherwise a denial could go unhandled.
        Permission(context, list1).run {
            // Each run takes the previous call's result as its receiver.
            setRationale("未获取您的存储权限", "请开启您的存储权限，设置路径：设置→应用→示例应用→权限", null)
        }.run {
            setListener(request)
        }.run {
            request()
        }
    }

    /**
     * 保存图片所需权限
     */
    @JvmStatic
    fun requestSavePicPermission(context: Context?, request: IPermissionListener?, ) {
        val instrument = InstrumentAPI.support(surgeonFlag, "3")
        if (instrument) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(context, request))
            return
        }
        // Example: on API 29 or higher the first branch calls onPermissionGranted at once with no
        // prompt, and a null request makes it a no-op; on API 28 the else branch asks for
        // writePermissions with the save-picture reason.
        when (Build.VERSION.SDK_INT) {
            // Android 10（API 29）及以上不需要权限（作用域存储）
            in Build.VERSION_CODES.Q .. Int.MAX_VALUE -> {
                request?.onPermissionGranted()
            }
            // Android 10（API 29）以下需要权限
            else -> requestStoragePermission(context, request,
                ResHelper.getString(R.string.permission_request_des_storage_savepic),
                writePermissions)
        }
    }

    /**
     * 从图片库挑选图片所需权限
     */
    @JvmStatic
    @JvmOverloads
    fun requestSelectedPicPermission(context: Context?, request: IPermissionListener?) {
        val instrument = InstrumentAPI.support(surgeonFlag, "5")
        if (instrument) {
            surgeonFlag!!.`surgeon$dispatch`("5", arrayOf(context, request))
            return
        }
        // Goes through requestReadStoragePermission, so it requests readPermissions with the
        // selected-picture reason.
        requestReadStoragePermission(
            context,
            request,
            ResHelper.getString(R.string.permission_request_des_storage_selectedpic)
        )
    }

    /**
     * 读取图片所需权限
     */
    @JvmStatic
    @JvmOverloads
    fun requestReadStoragePermission(
        context: Context?,
        request: IPermissionListener?,
        reason: String? = null
    ) {
        val instrument = InstrumentAPI.support(surgeonFlag, "2")
        if (instrument) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(context, request, reason))
            return
        }
        // A null reason is passed through unchanged to the PermissionModel.
        StoragePermission.requestStoragePermission(context, request, reason, readPermissions)
    }

    const val DEFAULT_FLAG = 0

    /**
     * Runs on first access of the object and looks up the application through AppInfoProxy at that
     * moment. The outer when takes the first matching range, so API 33 and up never reach the R
     * branch even though its range also covers them.
     */
    init {
        // Android 13（API 33）及以上且 targetSdkVersion 不低于 33 时使用细分的媒体读取权限
        readPermissions = when (Build.VERSION.SDK_INT) {
            in Build.VERSION_CODES.TIRAMISU .. Int.MAX_VALUE -> {
                when {
                    // Example: an API 34 device with an app whose targetSdkVersion is 32 still
                    // gets READ_EXTERNAL_STORAGE only.
                    AppInfoProxy.instance.getApplication().applicationInfo.targetSdkVersion < Build.VERSION_CODES.TIRAMISU -> {
                        arrayOf(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        )
                    }
                    else -> {
                        // With targetSdkVersion 33 or more, image and video read permissions
                        // replace the general read permission.
                        arrayOf(
                            android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.READ_MEDIA_VIDEO,
                        )
                    }
                }
            }
            // Android 11（API 30）及以上只需读取权限
            in Build.VERSION_CODES.R .. Int.MAX_VALUE -> {
                arrayOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            }
            // Android 11（API 30）以下
            else -> {
                // Below API 30 the read array also includes write access, so read requests and
                // hasStoragePermission cover both.
                arrayOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            }
        }

        // 保存图片所需的写入权限
        writePermissions = arrayOf(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    }

}
