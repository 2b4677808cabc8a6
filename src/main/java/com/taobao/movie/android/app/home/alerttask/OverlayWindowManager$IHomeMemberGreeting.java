/*
 * Reports whether a member greeting is visible, and shows it.
 */
package com.taobao.movie.android.app.home.alerttask;

public interface OverlayWindowManager$IHomeMemberGreeting {
    boolean isGreetingVisible();

    void showMemberGreeting();
}
