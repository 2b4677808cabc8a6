/*
 * Keeps views inflated in the background, keyed by layout resource id, so that later code can take
 * a ready view instead of inflating one. preInflateView starts the inflation, and its callback
 * stores the result. takePreInflatedView removes the view it returns, so each view is handed out
 * at most once. A miss returns null, and the caller must inflate the view itself.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater

object PageViewPreInflater {

    /** This object, for callers that read PageViewPreInflater.instance. */
    @JvmField
    val instance: PageViewPreInflater = this

    /**
     * Holds one view per layout id; a second preinflation of the same id, done before a take,
     * replaces the first view.
     */
    private val preInflatedViews = HashMap<Int, View>()

    private fun cacheView(i: Int?, view: View?) {
        if (i != null && view != null) {
            preInflatedViews.put(i, view)
        }
    }

    fun clearCache() {
        preInflatedViews.clear()
    }

    /** The same as takePreInflatedView, under the name some callers use. */
    fun obtain(i: Int?): View? = takePreInflatedView(i)

    fun takePreInflatedView(i: Int?): View? {
        if (i == null) {
            return null
        }
        // Removing rather than reading means the same view object is never given to two screens.
        val remove = preInflatedViews.remove(i)
        Logger.log(
            "PageViewPreInflater",
            if (remove == null) "复用View失败：preInflateView + $i" else "复用View成功：preInflateView + $i"
        )
        return remove
    }

    fun preInflateView(context: Context?, i: Int?) {
        // Does nothing when the context or id is null or when the config flag is not "true".
        if (context != null && i != null && ConfigCenter2.getInstance().isExpected("view_preload_v2", "true", true)) {
            try {
                AsyncLayoutInflater(context).inflate(
                    i,
                    null as ViewGroup?
                ) { view, i2, viewGroup -> cacheView(i2, view) }
            } catch (e: Exception) {
                Logger.e("HomeConfigManager", "preInflateHomeView $e")
            }
        }
    }
}
