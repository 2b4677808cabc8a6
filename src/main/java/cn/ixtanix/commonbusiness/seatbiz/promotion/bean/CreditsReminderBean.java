package cn.ixtanix.commonbusiness.seatbiz.promotion.bean;

import java.io.Serializable;

/**
 * Response of creating or deleting a member-profit subscription (the "remind me" of a credits
 * exchange). The page shows returnValue.toast after the call.
 */
public class CreditsReminderBean implements Serializable {

    public ReturnValue returnValue;

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(ReturnValue returnValue) {
        this.returnValue = returnValue;
    }

    /** What the server says about the subscription. */
    public static class ReturnValue implements Serializable {

        /** Text to show to the user; may be null. */
        public String toast;

        public String getToast() {
            return toast;
        }

        public void setToast(String toast) {
            this.toast = toast;
        }
    }
}
