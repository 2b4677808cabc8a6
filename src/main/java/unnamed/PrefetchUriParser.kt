/*
 * Derives a prefetch page name and extras from a navigation: web URIs are named by their address,
 * other navigations by the intent action.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.pictures.dolores.prefetch.page.PrefetchPageParser

class PrefetchUriParser : PrefetchPageParser {

    override fun parse(uri: Uri?, intent: Intent?): Pair<String?, Bundle?> {
        val pageName = if (uri?.scheme == "http" || uri?.scheme == "https") {
            // Clearing the query gives web URIs that differ only in parameters the same page name.
            uri.buildUpon()?.clearQuery()?.toString()
        } else {
            intent?.action
        }
        return Pair(pageName, intent?.extras)
    }

}
