/*
 * Keeps process-wide static state for a new-user gift popup: an eligibility flag, whether the
 * popup has shown, and the open popup window. setEligible feeds isNewUserEligible and, together
 * with LoginHelper.g(), the private availability check. showGiftIcon anchors the popup to a
 * container's last child and records that it has shown, and dismissGiftPopup closes and drops that
 * window. The first six methods forward to $surgeonFlag when InstrumentAPI reports a handler for
 * their id and skip their own body.
 */
package com.taobao.movie.android.common.newuser88campaign;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.widget.EnhancedPopupWindow;
import com.taobao.movie.android.common.widget.NewUserPopupItem;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.utils.LogUtil;

public class NewUser88Helper {
    private static transient ISurgeon $surgeonFlag;

    private static boolean eligible = false;
    /**
     * Set once the popup is built and never reset by this class, so the popup appears at most once
     * while the class stays loaded; it also gates dismissGiftPopup.
     */
    private static boolean popupShown = false;
    private static EnhancedPopupWindow popupWindow;
    /** Set when the profile should check the next user profile for a new user; nothing sets it here. */
    private static boolean needCheckNewUser = false;

    public static void setEligible(boolean value) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{Boolean.valueOf(value)});
            return;
        }
        eligible = value;
    }

    public static boolean isNewUserEligible() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("3", new Object[0])).booleanValue();
        }
        return eligible;
    }

    private static boolean isGiftIconAvailable() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[0])).booleanValue();
        }
        // False whenever setEligible(true) has not been called, whatever LoginHelper.g() returns.
        return eligible && !LoginHelper.g();
    }

    public static void showGiftIcon(final ViewGroup firstFragmentContainer, final BaseActivity baseActivity) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{firstFragmentContainer, baseActivity});
            return;
        }
        // All three checks must pass. Without a forwarded handler for id 4, getCampaignCode
        // returns null, so the second check fails.
        if (isGiftIconAvailable() && !TextUtils.isEmpty(getCampaignCode()) && !popupShown) {

            try {
                if (firstFragmentContainer != null && firstFragmentContainer.getChildCount() > 0) {
                    // The popup anchors to the last child of the container; a null or empty
                    // container skips the popup.
                    View child = firstFragmentContainer.getChildAt(firstFragmentContainer.getChildCount() - 1);
                    if (child != null) {

                        // Set before the popup is built, so if construction or show() throws, the
                        // exception is logged and later calls make no second attempt.
                        popupShown = true;
                        NewUserPopupItem view = new NewUserPopupItem(baseActivity);

                        popupWindow = new EnhancedPopupWindow(baseActivity, 1);
                        popupWindow.addSingleItem(view);
                        popupWindow.show(child);
                    }
                }

                DogCat.INSTANCE.eventBuilder().setEventName("8_gift_icon_show").send();
            } catch (Exception ignore) {
                LogUtil.logException("NewUser88Util", ignore);
            }
        }
    }

    public static void dismissGiftPopup(BaseActivity baseActivity) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{baseActivity});
            return;
        }
        if (!popupShown) {
            return;
        }
        // A second call finds popupWindow null and does nothing. The click event is sent only when
        // a window was actually dismissed and baseActivity is non-null.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            if (baseActivity != null) {
                DogCat.INSTANCE.eventBuilder().setEventName("8_gift_icon_click").send();
            }
        }
    }

    public static String getCampaignCode() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (String) $surgeonFlag.surgeon$dispatch("4", new Object[0]);
        }
        return null;
    }

    public static boolean needCheckNewUser() {
        return needCheckNewUser;
    }

    public static void setNeedCheckNewUser(boolean value) {
        needCheckNewUser = value;
    }

    /** The new-user tip of the profile header; like the campaign code, none is available here. */
    public static String getTipText() {
        return null;
    }

    /** The new-user lottery page; like the campaign code, none is available here. */
    public static String getLotteryUrl() {
        return null;
    }
}
