/*
 * Builds a permission request on top of the shared PermissionManager: each constructor passes
 * either a queue of requests or a single request to the manager. The fluent methods forward
 * listeners and dialog title text to the manager, and request() then starts the manager's handler.
 * Because all state lives in the manager, calls must go in this order: construct, configure, then
 * request. request() only proceeds on the main thread; on any other thread it cancels the manager
 * and logs the reason instead of throwing.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.util.Log
import com.alibaba.pictures.picpermission.custom.IPermissionListener
import com.alibaba.pictures.picpermission.exception.PicPermissionException
import java.util.LinkedList
import java.util.Queue

class PermissionBuilder {

    constructor(
        context: Context,
        list: Array<String>?,
        queue: Queue<PermissionRequest2>?,
        permission: PermissionRequest2?
    ) {
        PermissionManager.run {
            queue?.run {
                // 多条权限申请
                addRequests(this, context)
            } ?: run {
                // With no queue, the single request is wrapped in a one-element queue; if it is
                // also null, the constructor throws.
                if (permission == null) {
                    throw PicPermissionException("queue 和 list 不能都为空")
                } else {
                    // 申请一条权限
                    addRequests(LinkedList<PermissionRequest2>().apply { add(permission) }, context)
                }
            }
        }
    }

    constructor(context: Context, queue: Queue<PermissionRequest2>) : this(
        context,
        null,
        queue,
        null
    )

    constructor(context: Context, permission: PermissionRequest2) : this(
        context,
        null,
        null,
        permission
    )


    fun addPermissionListener(listener: IPermissionListener): PermissionBuilder {
        PermissionManager.addPermissionListener(listener)
        return this
    }

    // 弹窗标题信息
    @JvmOverloads
    fun withTitle(
        title: String,
        desc: String
    ): PermissionBuilder {
        return withTitleAndDesc(title, desc, null)
    }

    @JvmOverloads
    fun withTitleAndDesc(
        title: String,
        desc: String,
        interceptor: RationaleInterceptor?
    ): PermissionBuilder {
        PermissionManager.setTitleAndDesc(title, desc, interceptor)
        return this
    }

    fun request() {
        val isMainThread = Looper.myLooper() == Looper.getMainLooper()
        // Any RuntimeException, including the one thrown off the main thread, is caught below and
        // only its message is logged, so callers never see an exception.
        try {
            if (!isMainThread) {
                PermissionManager.cancel()
                throw UnsupportedOperationException("不可在子线程调用，请增加参数 toMainThread = true")
            }
            PermissionManager.requestHandler().start()
        } catch (e: RuntimeException) {
            e.message?.let {
                Log.e("Permission", it)
            }
        }
    }


    companion object {

        fun addCustomView(customView: AbstractActivityController) {
            PermissionManager.addCustomView(customView)
        }

        /** The same as addCustomView, under the name the application uses. */
        fun addPermissionListener(customView: AbstractActivityController) {
            addCustomView(customView)
        }
    }

}
