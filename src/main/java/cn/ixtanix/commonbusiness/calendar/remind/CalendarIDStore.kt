/*
 * Stores calendar event IDs and the calendar account ID as longs in the key-value store via
 * SPProviderProxy, logging every read and write through CalendarsResolver.log. Event IDs are keyed
 * by the action's genUniKey(), so get, put and remove for one action share one slot, and -1 is
 * both the read default and what removal writes.
 */
package cn.ixtanix.commonbusiness.calendar.remind

import com.youku.middlewareservice.provider.kvdata.SPProviderProxy

internal class CalendarIDStore {
    companion object {
        fun getEventId(action: CalendarAction): Long {
            val key = action.genUniKey()
            val eventId = SPProviderProxy.getLongOrDefault(key, -1L)
            CalendarsResolver.log("getEventId: key = $key eventId = $eventId")
            return eventId
        }

        fun putEventId(action: CalendarAction, eventId: Long) {
            val key = action.genUniKey()
            CalendarsResolver.log("putEventId: key = $key eventId = $eventId")
            SPProviderProxy.saveLong(key, eventId)
        }

        fun removeEventId(action: CalendarAction) {
            val key = action.genUniKey()
            CalendarsResolver.log("removeEventId: key = $key")
            // -1 is the stored marker for "no event"
            SPProviderProxy.saveLong(key, -1L)
        }

        fun getCalendarAccountID(): Long {
            // The account ID uses one fixed key, not tied to any action, and reads as -1 until
            // first stored.
            val accId = SPProviderProxy.getLongOrDefault("KEY_CALENDAR_ACC_ID", -1L)
            CalendarsResolver.log("getCalendarAccountID: accId = $accId")
            return accId
        }

        fun putCalendarAccountID(accId: Long) {
            CalendarsResolver.log("putCalendarAccountID: accId = $accId")
            SPProviderProxy.saveLong("KEY_CALENDAR_ACC_ID", accId)
        }
    }
}
