/*
 * Forwards each call unchanged to MoviePageRouter or MovieNavigator and returns the callee's
 * result, with no logic of its own. Several members are aliases of one call: open and openPage,
 * navigate and the Fragment openPage, openUrl and the url openPage, getPageType and getUrlType.
 * Callers written against either name therefore reach the same path. Members marked @JvmStatic are
 * called from Java as static methods; the others need the object instance.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.taobao.movie.android.app.trade.MoviePageRouter
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.integration.product.model.IRefundInfo
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo
import java.util.ArrayList

/**
 * Opens app pages by action name ("seatpick", "settings", ...) or by url, and a few fixed pages.
 * It hands on to [MoviePageRouter] and [MovieNavigator].
 */
object PageRouter {

    @JvmField
    val instance: PageRouter = this

    @JvmStatic
    fun openPage(context: Context?, action: String, bundle: Bundle?): Boolean =
        MoviePageRouter.gotoPage(context, action, bundle)

    /**
     * fragment.context is null while the fragment is not attached to a host, so gotoPage can
     * receive null here, as the Context? overload also allows.
     */
    @JvmStatic
    fun openPage(fragment: Fragment, action: String, bundle: Bundle?): Boolean =
        MoviePageRouter.gotoPage(fragment.context, action, bundle)

    /** Opens a url (app scheme or web). */
    @JvmStatic
    fun openPage(context: Context, url: String?): Boolean = MovieNavigator.canOpenUrl(context, url)

    @JvmStatic
    fun open(context: Context?, action: String, bundle: Bundle?): Boolean = openPage(context, action, bundle)

    @JvmStatic
    fun navigate(fragment: Fragment, action: String, bundle: Bundle?): Boolean = openPage(fragment, action, bundle)

    @JvmStatic
    fun openUrl(context: Context, url: String?): Boolean = MovieNavigator.canOpenUrl(context, url)

    @JvmStatic
    fun openWebPage(context: Context, url: String?, title: String?, rt: Boolean): Boolean =
        MovieNavigator.handleUrlWithTitleFlag(context, url, title, rt)

    /** The kind of url, one of MovieNavigator's URI_ codes. */
    @JvmStatic
    fun getUrlType(url: String?): Int = MovieNavigator.getUrlType(url)

    @JvmStatic
    fun getPageType(url: String?): Int = MovieNavigator.getUrlType(url)

    @JvmStatic
    fun gotoVipCenter(context: Context) = MoviePageRouter.gotoVipCenter(context)

    @JvmStatic
    fun gotoSaleGoodsDetail(context: Context?, orderId: String?) = MoviePageRouter.gotoSaleGoodsDetail(context, orderId)

    @JvmStatic
    fun gotoRefundResult(context: Context?, order: IRefundInfo?, data: SaleGoodsDetailMo?) =
        MoviePageRouter.gotoRefundResult(context, order, data)

    fun gotoCinemaInfo(context: Context?, bundle: Bundle?) = MoviePageRouter.gotoCinemaInfo(context, bundle)

    fun gotoMap(context: Context?, bundle: Bundle?) = MoviePageRouter.gotoMap(context, bundle)

    fun showImageViewer(
        context: Context?,
        imgUrls: ArrayList<String>?,
        noTitle: Boolean,
        source: Int,
        position: Int,
        isWaterMark: Boolean?
    ) = MoviePageRouter.gotoImageViewer(context, imgUrls, noTitle, source, position, isWaterMark)
}
