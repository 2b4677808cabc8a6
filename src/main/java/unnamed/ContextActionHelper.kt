package unnamed

import android.content.Context

object ContextActionHelper {
  /**
   * Records (register) or removes the project's sale reminder, which the strategy item reads
   * through ReservationStore.isCalendarReserved. A null project id is passed on as an empty string.
   */
  fun openLink(projectId: String?, register: Boolean, context: Context) {
    if (register) {
      ReservationStore.saveCalendar(projectId ?: "", context)
    } else {
      ReservationStore.removeCalendar(projectId ?: "", context)
    }
  }
}
