/*
 * Opens souvenir album pages through the session's URL router. The default list and detail URLs
 * are built once when the file loads and passed through DamaiDomainConverter. Each open call lets
 * a config-center value override its default URL before navigating.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.pictures.kit.utils.isMovieApp
import com.taobao.movie.android.integration.orange.ConfigUtil

// 纪念影集页面的跳转

private var souvenirDetailUrl = DamaiDomainConverter.convertDomain("https://m.ixtanix.cn/tickets/moviemine/pages/souvenir/detail.html")
private var souvenirListUrl = DamaiDomainConverter.convertDomain("https://m.ixtanix.cn/tickets/moviemine/pages/souvenir/list.html")

object SouvenirNavigator {
@JvmStatic
fun getSouvenirDetailUrl() = souvenirDetailUrl

@JvmStatic
fun openSouvenirAlbum(context: Context) {
    // The list URL is used only when the config center has no value for
    // "souvenir_album_page_config".
    val configUrl = ConfigUtil.getConfigCenterString("souvenir_album_page_config", souvenirListUrl)
    AppEntry.getSession().handleUrl(context, configUrl)
}

@JvmStatic
fun openSouvenirTicket(context: Context, url: String?) {
    // A null url opens nothing; a non-null url is only the default for the config lookup.
    url?.let {
        val configUrl = ConfigUtil.getConfigCenterString("souvenir_ticket_page_config", it)
        AppEntry.getSession().handleUrl(context, configUrl)
    }
}

@JvmStatic
fun openSouvenirTicketByOrderId(context: Context, tbOrderId: String) {
    // The order id and, in the movie app only, bizType "Movie" are sent as bundle params rather
    // than in the URL.
    val url = ConfigUtil.getConfigCenterString("souvenir_ticket_page_config", souvenirDetailUrl)
    val params = Bundle().apply {
        putString("tbOrderId", tbOrderId)
        if (isMovieApp()) { putString("bizType", "Movie") }
    }
    AppEntry.getSession().from(context)
        .withUrl(url)
        .withParams(params)
        .toPage()
}
}
