/*
 * Keeps, for each calendar action, the event id tied to it, plus a single calendar account id. It
 * does this by passing keys and values to CalendarUtils2 and logging each step through
 * CalendarsResolver.
 */
package cn.ixtanix.commonbusiness.calendar.remind

import unnamed.CalendarUtils2

class CalendarRemind {
    
    companion object CalendarEventStore {
        
        ///////////////////////////////////////////////////////////////////////////
        // Calendar Event Id
        ///////////////////////////////////////////////////////////////////////////
        
        /**
         * 存入处理该事件的事件Id
         */
        fun putEventId(action: CalendarAction, eventId: Long) {
            // The key comes only from action.genUniKey(), so put, get and remove reach the same
            // entry only while that method returns the same string for an action.
            val keyUni = action.genUniKey()
            CalendarsResolver.h("putEventId: key = $keyUni eventId = $eventId")
            CalendarUtils2.i(keyUni, eventId)
        }
        
        /**
         * 恢复处理该事件的事件Id
         */
        fun getEventId(action: CalendarAction): Long {
            val keyUni = action.genUniKey()
            val prevEventId = CalendarUtils2.d(keyUni, -1L)
            CalendarsResolver.h("getEventId: key = $keyUni eventId = $prevEventId")
            return prevEventId
        }
        
        /**
         * 清理该事件的事件Id
         */
        fun removeEventId(action: CalendarAction) {
            val keyUni = action.genUniKey()
            CalendarsResolver.h("removeEventId: key = $keyUni")
            // Clearing writes -1L through the same call putEventId uses, rather than removing the
            // key. This -1L is also the value getEventId passes to CalendarUtils2.d.
            CalendarUtils2.i(keyUni, -1L)
        }
        
        
        ///////////////////////////////////////////////////////////////////////////
        // Calendar Account Id
        ///////////////////////////////////////////////////////////////////////////
        
        /**
         * 存储 Account Id
         */
        fun putCalendarAccountId(accId: Long) {
            CalendarsResolver.h("putCalendarAccountID: accId = $accId")
            // Every account id goes under the one fixed CALENDAR_ACC_ID_KEY, unlike event ids,
            // which are keyed per action.
            CalendarUtils2.i(CALENDAR_ACC_ID_KEY, accId)
        }
        
        /**
         * 获取 Account Id
         */
        fun getCalendarAccountId(): Long {
            val accountID = CalendarUtils2.d(CALENDAR_ACC_ID_KEY, -1L)
            CalendarsResolver.h("getCalendarAccountID: accId = $accountID")
            return accountID
        }
        
        /**
         * 存入账号Id key
         */
        private const val CALENDAR_ACC_ID_KEY = "KEY_CALENDAR_ACC_ID"
    }
}
