/*
 * Callback that receives a toast message routed to one business handler.
 */
package com.taobao.movie.android.common.sync.XPToast;

public interface XPToastArrival {
    void onXPToastReceived(XPToastModel msg);
}
