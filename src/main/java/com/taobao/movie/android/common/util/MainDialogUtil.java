/*
 * Tracks, in two process-wide static flags, whether a main dialog and a secondary dialog are
 * showing. Each flag turns true only through its set method and false only through its reset
 * method, so callers must pair them, because nothing clears a flag automatically. Every method
 * first checks $ipChange and, when AndroidInstantRuntime supports the method's key, hands the call
 * to it and skips the local body. The alias methods at the end act only on the main flag.
 */
package com.taobao.movie.android.common.util;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class MainDialogUtil {

    /**
     * Dispatch hook checked at the top of every method; the flag logic below runs only when
     * support(...) returns false.
     */
    private static transient IpChange $ipChange;
    /**
     * Starts false at class load and stays true from setMainDialogShowing until resetMainDialog
     * runs.
     */
    private static boolean mainDialogShowing = false;

    private static boolean secondaryDialogShowing = false;

    /**
     * 判断主弹窗是否正在显示, 此变量需要手工调用resetMainDialog
     * 设置为false
     */
    public static boolean isMainDialogShowing() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "897300593")) {
            // The dispatched result is unboxed to boolean, so a null return here would throw a
            // NullPointerException.
            return (Boolean) ipChange.ipc$dispatch("897300593", new Object[0]);
        }

        return mainDialogShowing;
    }

    /**
     * 判断普通弹窗是否正在显示, 此变量需要手工调用resetSecondaryDialog
     * 设置为false
     */
    public static boolean isSecondaryDialogShowing() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "739915355")) {
            return (Boolean) ipChange.ipc$dispatch("739915355", new Object[0]);
        }

        return secondaryDialogShowing;
    }

    /**
     * 重置普通弹窗, 设置为不显示
     */
    public static void resetSecondaryDialog() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "699108135")) {
            ipChange.ipc$dispatch("699108135", new Object[0]);
            return;
        }

        secondaryDialogShowing = false;
    }

    /**
     * 重置主弹窗, 设置为不显示
     */
    public static void resetMainDialog() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1600101180")) {
            ipChange.ipc$dispatch("1600101180", new Object[0]);
            return;
        }

        mainDialogShowing = false;
    }

    /**
     * 设置主弹窗为显示
     */
    public static void setMainDialogShowing() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1113728926")) {
            ipChange.ipc$dispatch("-1113728926", new Object[0]);
            return;
        }

        mainDialogShowing = true;
    }

    /**
     * 设置普通弹窗为显示
     */
    public static void setSecondaryDialogShowing() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "658445890")) {
            ipChange.ipc$dispatch("658445890", new Object[0]);
            return;
        }

        secondaryDialogShowing = true;
    }

    // Other names under which pages ask about and mark the main dialog.

    public static boolean isDialogShowing() {
        // Gives the same answer as isMainDialogShowing; none of the aliases reads the secondary
        // flag.
        return isMainDialogShowing();
    }

    public static boolean isShowing() {
        return isMainDialogShowing();
    }

    public static void markDialogShowing() {
        setMainDialogShowing();
    }

    public static void onDialogShown() {
        setMainDialogShowing();
    }

    public static void setShowing() {
        setMainDialogShowing();
    }

    /**
     * Clears only the main flag, so a secondary dialog marked as showing stays marked.
     */
    public static void markDialogDismissed() {
        resetMainDialog();
    }

    public static void onDialogDismissed() {
        resetMainDialog();
    }

    public static void setDismissed() {
        resetMainDialog();
    }
}
