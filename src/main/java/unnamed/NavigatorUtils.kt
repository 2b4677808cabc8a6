package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import java.util.Collections

object NavigatorUtils {

  fun buildH5Url(action: String) = buildString {
    append("https://")
    append("h5.service.example").append("/h5/m/").append(action)
        .append("?productId=").append("279")
        .append("&source=Wireless&networkType=").append(NetworkUtils.getNetworkType())
  }

  /**
   * Opens the URI in the scheme.
   * @param url scheme.
   * @return true if components are instantiated and started correctly
   */
  fun open(url: String?): Boolean {
    return openUrl(url, null)
  }

  /**
   * Opens the URI in the scheme. Also, if query params exist, all their keys will be put into a
   * [Bundle], one field one key-val pair.
   * @param url
   * @param packageName
   * @return true if components are instantiated and started correctly
   */
  fun openUrl(url: String?, packageName: String?): Boolean {
    Logger.log("NavigatorUtils", "url=$url")
    // A null, empty or unparseable url yields no intent, so the method returns false.
    val intent = url.getIntent()
    intent?.let {
      if (!TextUtils.isEmpty(packageName)) {
        it.setPackage(packageName)
      }
      // Starting from the application context requires a new task.
      it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      // A failure to start, such as no matching activity, is logged and reported as false.
      try {
        AppEntry.getApplication().startActivity(it)
        return true
      } catch (e: Exception) {
        Logger.logException("NavigatorUtils", e)
      }
    }
    return false
  }

  private fun String?.getIntent(): Intent? {
    if (this.isNullOrEmpty())
      return null
    val uri = try {
      Uri.parse(this)
    } catch (e: Exception) {
      Logger.logException("NavigatorUtils", e)
      return null
    }
    return Intent(Intent.ACTION_VIEW, uri).apply {
      uri.getBundle()?.let { putExtras(it) }
    }
  }

  private fun Uri?.getBundle(): Bundle? {
    if (this == null) {
      return null
    }
    return Bundle().also { bundle ->
      parseQueryParameterNames(this).takeIf { it.isNotEmpty() }?.forEach { key ->
        getQueryParameter(key)?.takeIf { !TextUtils.isEmpty(it) }?.let {
          bundle.putString(key, it)
        }
      }
    }
  }

  // Collects the decoded names of all query parameters, in order of appearance.
  private fun parseQueryParameterNames(uri: Uri): Set<String> {
    val encodedQuery = uri.encodedQuery ?: return emptySet()
    val names = LinkedHashSet<String>()
    var start = 0
    do {
      val next = encodedQuery.indexOf('&', start)
      val end = if (next == -1) encodedQuery.length else next
      var separator = encodedQuery.indexOf('=', start)
      // An '=' found after the next '&' belongs to a later pair, so this name runs to the end of
      // its segment. For example, "a=1&b&c=3" gives a, b, c.
      if (separator > end || separator == -1) {
        separator = end
      }
      // An empty segment, as in "a&&b", adds an empty name.
      val name = encodedQuery.substring(start, separator)
      names.add(Uri.decode(name))
      start = end + 1
    } while (start < encodedQuery.length)
    return Collections.unmodifiableSet(names)
  }
}
