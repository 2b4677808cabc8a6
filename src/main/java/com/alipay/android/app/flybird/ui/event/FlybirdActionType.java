package com.alipay.android.app.flybird.ui.event;

/** One action of a cashier page. */
public class FlybirdActionType {

    /** The kinds of action and the cashier path each one calls. */
    public enum Type {
        Submit("/cashier/submit"),
        Redo("/cashier/redo"),
        Operation("/cashier/operation"),
        Auth("/cashier/auth"),
        Scan("/cashier/scan"),
        Back("/cashier/back"),
        Exit("exit"),
        OpenUrl("openurl"),
        Bncb("bncb");

        private final String mAction;

        Type(String action) {
            this.mAction = action;
        }

        public String getmAction() {
            return mAction;
        }
    }

    private Type type;

    public FlybirdActionType() {
    }

    public FlybirdActionType(Type type) {
        this.type = type;
    }
}
