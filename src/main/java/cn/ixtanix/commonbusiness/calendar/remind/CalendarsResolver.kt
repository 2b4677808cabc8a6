package cn.ixtanix.commonbusiness.calendar.remind

import android.util.Log

/**
 * Calendar reminders of a sale: the callback a reminder button gets, and the log of the event-id
 * store.
 */
object CalendarsResolver {
    private const val TAG = "CalendarsResolver"

    interface RemindMeListener {
        /** A reminder was written to the system calendar. */
        fun addRemindmeSuccess()

        /** The reminder was removed from the system calendar. */
        fun candelRemindmeSuccess()
    }

    @JvmStatic
    fun h(msg: String) {
        Log.d(TAG, msg)
    }
}
