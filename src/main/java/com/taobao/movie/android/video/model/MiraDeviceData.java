/*
 * Pairs a multiscreen client with its connection state; the state starts at NONE and the client
 * stays null until assigned.
 */
package com.taobao.movie.android.video.model;

import com.youku.multiscreen.Client;

public class MiraDeviceData {
    public ItemConnectingState connectingState;
    public Client client;

    public MiraDeviceData(){
        connectingState = ItemConnectingState.NONE;
    }

    public enum ItemConnectingState {
        NONE, CONNECTING, FAILED, CONNECTED;

    }
}
