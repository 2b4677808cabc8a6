/*
 * Decides whether to show a lock-screen ticket view by loading upcoming tickets and comparing
 * their show times with the server-synced clock. The lifecycle, screen-on, login, user-change and
 * alarm hooks all funnel into refreshTickets. That method checks the setting switches, asks the
 * ticket helper for tickets, and then takes one of three outcomes: start the lock-screen service
 * for a ticket inside its window, set an alarm for when the next ticket's window opens, or stop
 * the service. Tickets are only loaded after start has created the helper, and the helper and the
 * shown flag are shared by every caller of the instance.
 */
package com.taobao.movie.android.app.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.taobao.movie.android.app.lockscreen.alarm.AlarmReceiver;
import com.taobao.movie.android.app.lockscreen.service.LockScreenService;
import com.taobao.movie.android.app.settings.ui.LockScreenSettingActivity;
import com.taobao.movie.android.app.settings.ui.settings.SettingLabItem;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.product.model.SoonTicket;
import com.taobao.movie.android.integration.product.model.SoonTickets;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.time.TimeSyncer;
import com.taobao.movie.shawshank.utils.ShawshankLog;

public class LockScreenMediator {

    private TicketHelper ticketHelper;
    private boolean lockScreenShown = false;

    /**
     * The holder class is initialised on the first getInstance call, so the JVM creates the
     * instance lazily and only once.
     */
    private static final class InstanceHolder {
        private static LockScreenMediator instance = new LockScreenMediator();

        static LockScreenMediator getInstance() {
            return instance;
        }
    }

    public static LockScreenMediator getInstance() {
        return InstanceHolder.getInstance();
    }


    private void refreshTickets() {
        ShawshankLog.log("lst", "mediator refresh");
        // Both the user's lock-screen switch and the lab item must be on; otherwise a lock screen
        // this object started is stopped.
        boolean isLockScreenOn = LockScreenSettingActivity.isLockScreenOn() && SettingLabItem.needShow();

        UTFacade.trackCustomEvent("Page_All_LockScreenEnabled", "enabled", String.valueOf(isLockScreenOn));
        if (!isLockScreenOn) {
            if (lockScreenShown) {
                stopLockScreen();
            }
            ShawshankLog.log("lst", "return back");
            return;
        }

        // Before start runs, the helper is null, so a refresh only tracks the setting and may stop
        // the lock screen.
        if (ticketHelper == null) return;

        ticketHelper.loadSoonTickets(new TicketHelper.RefreshListener() {
            @Override
            public void onError() {
                ShawshankLog.log("lst", "refresh error");
            }

            @Override
            public void onSuccess(@NonNull SoonTickets tickets) {
                if (DataUtil.isListEmpty(tickets.soonTickets)) {
                    notifyNoTicket();
                    return;
                }

                // Defaults to 60 minutes before the show when beforeShowMinute is missing or not a
                // number; "30" gives 1,800,000 ms.
                long beforeMinute = 60 * 60 * 1000L;
                try {
                    beforeMinute = Long.parseLong(tickets.beforeShowMinute) * 60L * 1000L;
                } catch (Exception e) {
                    // use default
                }

                // Defaults to 10 minutes after the show; afterShowMinute is parsed the same way.
                long afterMinute = 10 * 60 * 1000L;
                try {
                    afterMinute = Long.parseLong(tickets.afterShowMinute) * 60L * 1000L;
                } catch (Exception e) {
                    // use default
                }

                long now = TimeSyncer.getSyncedTime();

                SoonTicket nearestValidTicket = null;
                SoonTicket nearestFutureTicket = null;
                for (int i = 0; i < tickets.soonTickets.size(); i++) {
                    SoonTicket ticket = tickets.soonTickets.get(i);
                    // showTime is in seconds, while the synced clock and the window bounds are in
                    // milliseconds.
                    long ticketShowTime = ticket.showTime * 1000L;
                    // The window is inclusive at both ends, so with the defaults a show at 20:00
                    // is valid from 19:00 through 20:10.
                    boolean isValid =
                            (now >= ticketShowTime - beforeMinute) && (now <= ticketShowTime + afterMinute);
                    if (isValid) {
                        if (nearestValidTicket == null) {
                            nearestValidTicket = ticket;
                        } else if (ticket.showTime < nearestValidTicket.showTime) {
                            nearestValidTicket = ticket;
                        }
                    } else {
                        // Tickets whose show time has already passed and whose window has closed
                        // are ignored.
                        if (ticketShowTime > now) {
                            if (nearestFutureTicket == null) {
                                nearestFutureTicket = ticket;
                            } else if (ticket.showTime < nearestFutureTicket.showTime) {
                                nearestFutureTicket = ticket;
                            }
                        }
                    }
                }

                if (nearestValidTicket != null) {
                    long now2 = System.currentTimeMillis();
                    // The time left until the window closes is measured on the synced clock and
                    // added to the device clock. For example, a synced now of 19:50 and a window
                    // end of 20:10 give 20 minutes, which are added to local time even if the
                    // device clock is off.
                    long userActionDeadline = now2 + (nearestValidTicket.showTime * 1000L + afterMinute - now);
                    notifySatisfiedTicket(nearestValidTicket, tickets.unionMemberLevel, userActionDeadline);
                } else if (nearestFutureTicket != null) {
                    notifyFutureTicket(nearestFutureTicket, beforeMinute);
                } else {
                    notifyNoTicket();
                }
            }


        });
    }

    private void notifyFutureTicket(SoonTicket ticket, long beforeShowTime) {
        ShawshankLog.log("lst", "notifyFutureTicket");
        UTFacade.trackCustomEvent("Page_All_NotifyFutureTicket");

        stopLockScreen();

        long now = TimeSyncer.getSyncedTime();
        // This is the delay until the ticket's window opens. One extra second lets the next
        // refresh land inside the window, and no alarm is set if the window has already opened.
        long targetTime = ticket.showTime * 1000L - beforeShowTime - now;
        if (targetTime > 0) {
            AlarmReceiver.setAlarm(targetTime + 1000L);
        }
    }

    private void notifyNoTicket() {
        ShawshankLog.log("lst", "notifyNoTicket");
        UTFacade.trackCustomEvent("Page_All_NotifyNoTicket");

        stopLockScreen();
    }

    private void notifySatisfiedTicket(SoonTicket ticket, int unionMemberLevel, long userActionDeadline) {
        ShawshankLog.log("lst", "notifySatisfiedTicket");
        UTFacade.trackCustomEvent("Page_All_NotifySatisfiedTicket", "level", String.valueOf
                (unionMemberLevel));

        // 弹锁屏
        Bundle extra = new Bundle();
        extra.putSerializable("KEY_TICKET_MO", ticket);
        extra.putSerializable("KEY_MEMBER_LEVEL", unionMemberLevel);
        extra.putSerializable("KEY_TICKET_DEADLINE", userActionDeadline);
        // The flag lets a later refresh that finds the setting switched off know that it must stop
        // the service.
        lockScreenShown = true;
        LockScreenService.startLockScreenService(MovieAppInfo.getInstance().getContext(), extra);

        // 60秒后再轮训
        AlarmReceiver.setAlarm(60 * 1000L);
    }

    /**
     * The flag is cleared before the stop request, and the request is also sent when no service is
     * running.
     */
    private void stopLockScreen() {
        lockScreenShown = false;
        Context context = MovieAppInfo.getInstance().getContext();
        Intent intent = new Intent();
        intent.setClass(context, LockScreenService.class);
        context.stopService(intent);
    }

    public void disable() {
        // 停止锁屏
        stopLockScreen();
    }

    public void onResume() {
        refreshTickets();
    }

    public void onStart() {
        refreshTickets();
    }

    public void onCreate() {
        refreshTickets();
    }

    public void start() {
        ticketHelper = new TicketHelper();
        LoginHelper.registerReceiver2(loginReceiver);
    }

    public void onScreenOn() {
        refreshTickets();
    }

    public void onLoginSuccess() {
        refreshTickets();
    }

    public void onUserChanged() {
        refreshTickets();
    }

    public void onAlarm() {
        refreshTickets();
    }


    // 登录成功后刷新票信息
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to 1, so only an explicit result of 0 counts as a
            // successful login.
            int loginResult = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1);
            if (loginResult == 0) {
                onLoginSuccess();
            }
        }
    };
}
