package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.pictures.picpermission.custom.IPermissionListener
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

/**
 * Runs the permission requests that a [PermissionBuilder] queued. Permissions already held are not
 * asked again; the rest are asked of the user, all at once, from the page in front (through a
 * fragment without a view). When all are granted the listeners hear onPermissionGranted. When some
 * are refused, the rationale interceptor may take the refusal (the listeners then hear
 * onPermissionDenied); otherwise the custom view, when one is set, explains them and the listeners
 * hear onShowRationale, and without a custom view they hear onPermissionDenied. Each run ends by
 * clearing the queue, the listeners and the texts.
 */
class PermissionManager private constructor() {

    /** The requests not yet asked. */
    val pendingRequests: Queue<PermissionRequest2> = LinkedList()

    /**
     * The page of the request. Requests run in a fragment on the caller's page, so there is no
     * page of its own to hold; this stays null.
     */
    var activityRef: WeakReference<Activity>? = null

    private val listeners = ArrayList<IPermissionListener>()
    private var context: Context? = null
    private var rationaleTitle: String? = null
    private var rationaleDesc: String? = null
    private var interceptor: RationaleInterceptor? = null
    private var customView: AbstractActivityController? = null

    /** Forgets the run: queue, listeners, texts and interceptor. The custom view stays set. */
    fun release() {
        pendingRequests.clear()
        listeners.clear()
        context = null
        rationaleTitle = null
        rationaleDesc = null
        interceptor = null
        activityRef = null
    }

    inner class RequestHandler {
        fun start() {
            val permissions = LinkedHashSet<String>()
            while (pendingRequests.isNotEmpty()) {
                permissions.addAll(pendingRequests.poll().permissions)
            }
            val app = context ?: AppEnvironment.getApplication()
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(app, it) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) {
                finish(emptyList())
                return
            }
            val activity = (context as? FragmentActivity) ?: (AppEnvironment.topActivity as? FragmentActivity)
            if (activity == null || activity.isFinishing) {
                finish(missing)
                return
            }
            val fragment = PermissionFragment()
            fragment.permissions = missing.toTypedArray()
            activity.supportFragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG)
                .commitAllowingStateLoss()
        }
    }

    /** Tells the listeners how the run ended; denied holds the permissions refused. */
    internal fun finish(denied: List<String>, activity: FragmentActivity? = null) {
        val callbacks = ArrayList(listeners)
        val deniedArray = denied.toTypedArray()
        if (denied.isEmpty()) {
            release()
            callbacks.forEach { it.onPermissionGranted() }
            return
        }
        val deniedSet = HashSet(denied)
        val view = customView
        val intercepted = interceptor?.interceptRationale(deniedSet) == true
        release()
        if (!intercepted && view != null && activity != null && !activity.isFinishing) {
            view.setupWith(activity, deniedSet)
            callbacks.forEach { it.onShowRationale(deniedArray) }
        } else {
            callbacks.forEach { it.onPermissionDenied(deniedArray) }
        }
    }

    /** Asks for its permissions once it is added, then removes itself. */
    class PermissionFragment : Fragment() {
        var permissions: Array<String>? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            val asked = permissions
            if (asked == null) {
                // Recreated after the process died: the run is gone.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(asked, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) {
                return
            }
            val denied = permissions.filterIndexed { index, _ ->
                index >= grantResults.size || grantResults[index] != PackageManager.PERMISSION_GRANTED
            }
            val activity = activity
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            instance.finish(denied, activity)
        }

        companion object {
            const val TAG = "unnamed.PermissionFragment"
            private const val REQUEST_CODE = 0x5051
        }
    }

    companion object {
        val instance: PermissionManager = PermissionManager()

        fun addRequests(queue: Queue<PermissionRequest2>, context: Context) {
            instance.pendingRequests.addAll(queue)
            instance.context = context
        }

        fun addPermissionListener(listener: IPermissionListener) {
            instance.listeners.add(listener)
        }

        fun setTitleAndDesc(title: String?, desc: String?, interceptor: RationaleInterceptor?) {
            instance.rationaleTitle = title
            instance.rationaleDesc = desc
            instance.interceptor = interceptor
        }

        /** Drops the run without telling the listeners. */
        fun cancel() {
            instance.release()
        }

        fun requestHandler(): RequestHandler = instance.RequestHandler()

        /** The view that explains refused permissions, for every later run. */
        fun addCustomView(customView: AbstractActivityController) {
            instance.customView = customView
        }

        /** The user gave up the request from the explanation: the run is dropped. */
        @JvmStatic
        fun handleCancel(activity: Activity?) {
            instance.release()
        }
    }
}
