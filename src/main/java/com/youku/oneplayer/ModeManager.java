/*
 * Derives player screen state from the last sticky event of each notification type on the
 * context's event bus, and requests mode changes by posting a sticky request event. Screen mode is
 * an int: 0 small, 1 full, 2 vertical full screen. Picture-in-picture and multi-window instead
 * query the Activity.
 */
package com.youku.oneplayer;

import android.os.Build;

import com.youku.kubus.Event;
import com.youku.kubus.NoProguard;

@NoProguard
public class ModeManager {

    public static boolean isVerticalFullScreen(PlayerContext playerContext) {
        // A null context or no screen-mode event yet counts as not vertical full screen.
        if (playerContext == null) {
            return false;
        }
        Event stickyEvent = playerContext.getEventBus().getStickyEvent("kubus://player/notification/on_screen_mode_changed");
        if (stickyEvent == null) {
            return false;
        }
        Integer screenMode = (int) stickyEvent.data;
        switch (screenMode) {
            case 2:
                return true;
        }
        return false;
    }

    public static boolean isFullScreen(PlayerContext playerContext) {
        if (playerContext == null) {
            return false;
        }

        Event stickyEvent = playerContext.getEventBus().getStickyEvent("kubus://player/notification/on_screen_mode_changed");
        if (stickyEvent == null) {
            return false;
        }
        Integer screenMode = (int) stickyEvent.data;
        switch (screenMode) {
            case 1:
                return true;
        }
        return false;
    }

    public static boolean isPictureInPicture(PlayerContext playerContext) {
        // The SDK check guards isInPictureInPictureMode, which exists only from API 24; &&
        // short-circuits, so older devices return false without calling it.
        return playerContext != null && playerContext.getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && playerContext.getActivity().isInPictureInPictureMode();
    }

    public static boolean isSmallScreen(PlayerContext playerContext) {
        // Unlike the other checks, a missing context or event defaults to true, treating small
        // screen as the starting mode.
        if (playerContext == null) {
            return true;
        }
        Event stickyEvent = playerContext.getEventBus().getStickyEvent("kubus://player/notification/on_screen_mode_changed");
        if (stickyEvent == null) {
            return true;
        }
        Integer screenMode = (int) stickyEvent.data;
        switch (screenMode) {
            case 0:
                return true;
        }
        return false;
    }

    public static boolean isLockScreen(PlayerContext playerContext) {
        // A null context reports locked, while a context with no lock event yet reports unlocked.
        if (playerContext == null) {
            return true;
        }
        Event stickyEvent = playerContext.getEventBus().getStickyEvent("kubus://player/notification/on_screen_lock_state_changed");
        if (stickyEvent == null) {
            return false;
        }
        return (boolean) stickyEvent.data;
    }

    public static void changeScreenMode(PlayerContext playerContext, int screenMode) {
        Event event = new Event();
        event.type = "kubus://player/request/screen_mode_change";
        event.data = screenMode;
        // Posted as sticky, like the notifications read above, so getStickyEvent can return it
        // later.
        playerContext.getEventBus().postSticky(event);
    }

    public static int getCurrentScreenState(PlayerContext playerContext) {
        // With no screen-mode event yet, returns 0, the same default isSmallScreen assumes.
        Event stickyEvent = playerContext.getEventBus().getStickyEvent("kubus://player/notification/on_screen_mode_changed");
        return stickyEvent == null ? 0 : (int) stickyEvent.data;
    }

    public static boolean isDlna(PlayerContext playerContext) {
        if (playerContext == null) {
            return false;
        }
        Event stickyEvent = playerContext.getEventBus().getStickyEvent("kubus://dlna/notification/on_dlna_mode_change");
        if (stickyEvent == null) {
            return false;
        }
        return (boolean) stickyEvent.data;

    }

    public static boolean isInMultiWindowMode(PlayerContext playerContext) {
        // Same API-24 guard as isPictureInPicture, so multi-window is false before Android N.
        return playerContext != null && playerContext.getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && playerContext.getActivity().isInMultiWindowMode();
    }
}
