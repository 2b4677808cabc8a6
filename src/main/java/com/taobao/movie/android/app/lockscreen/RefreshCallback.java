/*
 * Picks which upcoming ticket the lock screen should show from a refreshed ticket list and reports
 * it to the mediator. Tickets inside the show window around their start time win over later ones,
 * earliest first. If no ticket is in its window, the earliest future ticket is used. If neither
 * exists, the mediator hears that there is no ticket. Refresh failures are only logged.
 */
package com.taobao.movie.android.app.lockscreen;

import android.support.annotation.NonNull;

import com.taobao.movie.android.integration.product.model.SoonTicket;
import com.taobao.movie.android.integration.product.model.SoonTickets;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.shawshank.time.ServerTime;

class RefreshCallback implements TicketHelper.RefreshListener {
    final LockScreenMediator mediator;

    RefreshCallback(LockScreenMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void onRefreshSucceeded(@NonNull SoonTickets soonTickets) {
        if (DataUtil.isEmpty(soonTickets.soonTickets)) {
            mediator.notifyNoTicket();
        } else {
            // Defaults of 15 minutes before and 10 after stay in force when the server's minute
            // strings are missing or not numeric.
            long beforeTimeInMills = 15 * 60 * 1000;
            long afterTimeInMills = 10 * 60 * 1000;
            try {
                beforeTimeInMills = 60 * 1000 * Long.parseLong(soonTickets.beforeShowMinute);
            } catch (Exception e) {
                // ignore exception
            }
            try {
                afterTimeInMills = 60 * 1000 * Long.parseLong(soonTickets.afterShowMinute);
            } catch (Exception e) {
                // ignore exception
            }

            // earliest ticket inside the show window, otherwise the earliest upcoming one
            SoonTicket satisfiedTicket = null;
            SoonTicket nearFutureTicket = null;
            long currentTime = ServerTime.currentTimeMillis();
            for (int i = 0; i < soonTickets.soonTickets.size(); i++) {
                SoonTicket soonTicket = soonTickets.soonTickets.get(i);
                // showTime is in seconds, so it is scaled to milliseconds to compare with server
                // time.
                long showTimeInMills = 1000L * soonTicket.showTime;
                // For a show at 20:00 with the default window, this matches server times from
                // 19:45 through 20:10 inclusive.
                if (currentTime >= showTimeInMills - beforeTimeInMills && currentTime <= showTimeInMills + afterTimeInMills) {
                    if (satisfiedTicket == null || soonTicket.showTime < satisfiedTicket.showTime) {
                        satisfiedTicket = soonTicket;
                    }
                } else if (showTimeInMills > currentTime) {
                    if (nearFutureTicket == null || soonTicket.showTime < nearFutureTicket.showTime) {
                        nearFutureTicket = soonTicket;
                    }
                }
            }
            if (satisfiedTicket != null) {
                // The time left until the window closes is measured on server time, then added to
                // the device clock, so the deadline is usable with System.currentTimeMillis. For
                // example, show at 20:00, after 10 minutes, server now 19:50 gives 20 minutes from
                // the local now.
                long deadLineTime = System.currentTimeMillis() + (satisfiedTicket.showTime * 1000L + afterTimeInMills - currentTime);
                mediator.notifySatisfiedTicket(satisfiedTicket, soonTickets.level, deadLineTime);
            } else if (nearFutureTicket != null) {
                // The before-window length is passed so the mediator can work out when this ticket
                // enters its window.
                mediator.notifyFutureTicket(nearFutureTicket, beforeTimeInMills);
            } else {
                mediator.notifyNoTicket();
            }
        }
    }

    @Override
    public void onRefreshFailed() {
        LogUtil.d("lst", "refresh error");
    }
}
