package unnamed

import java.net.URLEncoder

fun buildActionUrl(action: String): String {
  return "damai://V1/$action"
}

fun buildActionUrlWithParams(action: String, params: Map<String, String>?): String {
  if (params.isNullOrEmpty()) return buildActionUrl(action)
  val paramString = buildString {
    var index = 0
    for ((key, value) in params) {
      // Pairs with an empty key or value are skipped; index counts appended pairs only, so just
      // the first lacks '&'.
      if (key.isNullOrEmpty() || value.isNullOrEmpty()) continue
      if (index == 0) {
        append("$key=${URLEncoder.encode(value, "UTF-8")}")
      } else {
        append("&$key=${URLEncoder.encode(value, "UTF-8")}")
      }
      index += 1
    }
  }
  return buildActionUrl(action) + "?$paramString"
}
