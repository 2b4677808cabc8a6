/*
 * Event type with no fields; only its class carries meaning.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.event;

public class NetWorkConnectAutoPlayEvent {
    public NetWorkConnectAutoPlayEvent(boolean isWiFiConnectPlay) {
    }
}
