package unnamed

import android.app.Activity
import android.os.Bundle
import com.alibaba.pictures.picturesbiz.NavUri

/** Opens the sku page for a scenic-spot ticket, for a result, as the show detail page does. */
object SightNavigator {

    /**
     * from names the caller's source ("TravelSightTicket"); sellStartTime and rcdt (server time)
     * give the sale countdown the sku page reminds of, 0 when either is missing.
     */
    @JvmStatic
    fun openSkuPage(activity: Activity?, from: String, requestCode: Int, itemId: String, title: String?, sellStartTime: Long?, rcdt: Long?, atomSplit: String?) {
        if (activity == null) return
        val bundle = Bundle()
        bundle.putString("itemId", itemId)
        bundle.putString("atomSplit", atomSplit)
        bundle.putString("fromSource", from)
        bundle.putString("remindTitle", title)
        val start = sellStartTime ?: 0L
        val now = rcdt ?: 0L
        bundle.putLong("remindSaleTime", start)
        bundle.putLong("remindCountDown", if (start > 0 && now > 0 && start > now) start - now else 0L)
        NavigatorProxy.handleUri(activity, NavUri.fromHost("sku").build(), bundle, requestCode)
    }
}
