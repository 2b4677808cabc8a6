package unnamed

import android.content.Context

object ContextActionHelper {
  /**
   * A null link is passed on as an empty string. The removed flag picks the handler.
   */
  fun openLink(link: String?, removed: Boolean, context: Context) {
    if (!removed) {
      LinkHandler.handleLink(link ?: "", context)
    } else {
      LinkHandler.handleRemovedLink(link ?: "", context)
    }
  }
}
