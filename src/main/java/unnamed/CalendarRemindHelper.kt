package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import cn.ixtanix.commonbusiness.calendar.remind.CalendarAction
import cn.ixtanix.commonbusiness.calendar.remind.CalendarRemind
import cn.ixtanix.commonbusiness.calendar.remind.CalendarsResolver

/**
 * A sale reminder in the system calendar (written through CalendarContract by CalendarUtil): one
 * event per item title and sale start time, alarming ten minutes before the start. The event id
 * is kept by CalendarRemind under the action's key.
 */
object CalendarRemindHelper {
    private const val LEAD_SECONDS = 10 * 60
    private const val REQUEST_CALENDAR = 4121

    /**
     * Adds the reminder, or removes it when one is already there (the button toggles). Without
     * calendar permission the permission is asked for and nothing is written.
     */
    @JvmStatic
    fun addRemind(activity: Activity?, title: String, sellTime: Long, listener: CalendarsResolver.RemindMeListener?) {
        activity ?: return
        if (!PermissionChecker2.hasPermissions(PermissionGroups.calendarPermissions)) {
            ActivityCompat.requestPermissions(activity, PermissionGroups.calendarPermissions, REQUEST_CALENDAR)
            return
        }
        val action = CalendarAction(title, sellTime)
        if (hasEvent(activity, action)) {
            if (deleteEvent(activity, action)) listener?.candelRemindmeSuccess()
            return
        }
        val event = CalendarEvent()
        event.title = title
        event.description = action.description
        event.startTime = sellTime
        event.endTime = sellTime
        event.remindMinutes = LEAD_SECONDS
        event.updateTime = -1L
        val eventId = CalendarUtil.insertEvent(activity, event)
        if (eventId >= 0) {
            CalendarRemind.putEventId(action, eventId)
            listener?.addRemindmeSuccess()
        }
    }

    @JvmStatic
    fun hasRemind(activity: Activity?, title: String, sellTime: Long): Boolean {
        activity ?: return false
        return hasEvent(activity, CalendarAction(title, sellTime))
    }

    /** Removes the reminder and the project's reserved mark (a cancelled project). */
    @JvmStatic
    fun cancelRemind(activity: Activity?, title: String, sellTime: Long, projectId: Long) {
        activity ?: return
        if (PermissionChecker2.hasPermissions(PermissionGroups.calendarPermissions)) {
            val action = CalendarAction(title, sellTime)
            if (hasEvent(activity, action)) deleteEvent(activity, action)
        }
        ReservationStore.removeCalendar(projectId.toString(), activity)
    }

    @JvmStatic
    fun showTipDialog(activity: Activity?, title: String, message: String) {
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton("知道了", null).show()
    }

    private fun hasEvent(context: Context, action: CalendarAction): Boolean {
        val eventId = CalendarRemind.getEventId(action)
        if (eventId < 0) return false
        return try {
            context.contentResolver.query(
                CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events._ID),
                CalendarContract.Events._ID + " = ? AND " + CalendarContract.Events.DELETED + " = 0",
                arrayOf(eventId.toString()), null
            )?.use { it.count > 0 } ?: false
        } catch (e: Exception) {
            false
        }
    }

    private fun deleteEvent(context: Context, action: CalendarAction): Boolean {
        val event = CalendarEvent()
        event.updateTime = CalendarRemind.getEventId(action)
        val deleted = try { CalendarUtil.deleteEvent(context, event) > 0 } catch (e: Exception) { false }
        if (deleted) CalendarRemind.removeEventId(action)
        return deleted
    }
}
