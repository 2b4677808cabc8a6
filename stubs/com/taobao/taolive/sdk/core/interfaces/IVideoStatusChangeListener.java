package com.taobao.taolive.sdk.core.interfaces;

/** Stand-in for the live SDK's room state listener (the video engine's status: init, anchor away/back, end). */
public interface IVideoStatusChangeListener {
    void onStatusChange(int status, Object extra);
}
