/*
 * Carries flags for what should happen after a card is opened: whether a dialog refreshes, whether
 * the order still needs handling, and whether the refresh is immediate.
 */
package com.taobao.movie.android.app.order.ui.event;

import java.io.Serializable;

public class HzOpenCardSuccess implements Serializable {
    public boolean refreshDialog = true;
    public Boolean orderNeedHandle = true;
    /**
     * No constructor sets this, so it stays false unless the field is assigned directly.
     */
    public boolean refreshImmediately = false;

    public HzOpenCardSuccess() {
    }

    public HzOpenCardSuccess(boolean orderNeedHandle) {
        this.orderNeedHandle = orderNeedHandle;
    }

    public HzOpenCardSuccess(boolean orderNeedHandle, boolean refreshDialog) {
        this.orderNeedHandle = orderNeedHandle;
        this.refreshDialog = refreshDialog;
    }
}
