package com.alibaba.pictures.accs;

/** The app's handler of push notifications: whether to hold one back, taps, deletes and images. */
public interface INotifyActionHandler {
    /** True holds the message back (no notification is shown). */
    boolean onInterceptAlarmMsg(AgooMessage agooMsg);

    void onNotifyCLick(AgooMessage agooMsg);

    void onNotifyDelete(AgooMessage agooMsg);

    void onNotifyImgResDecode(String[] resRef, DecodeOverListener decodeOverListener);
}
