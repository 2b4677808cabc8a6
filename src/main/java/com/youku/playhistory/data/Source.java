/*
 * Enumerates where a video comes from, each with an id used in parcels and upload payloads.
 * getSource maps ids back: for example 101 gives LIVE_VIDEO, and any id without a case, 201 among
 * them, yields DEFAULT_VIDEO.
 */
package com.youku.playhistory.data;

public enum Source {
    DEFAULT_VIDEO(0), // 默认
    PAID_VIDEO(1), // 付费视频
    NOTIFY_VIDEO(2),
    ALI_VIDEO(20),
    LIVE_VIDEO(101), // 直播
    NCR(201), // NCR
    ;

    private int mId;

    Source(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public static Source getSource(int id) {
        Source source;
        switch (id) {
            case 1:
                source = PAID_VIDEO;
                break;
            case 2:
                source = NOTIFY_VIDEO;
                break;
            case 20:
                source = ALI_VIDEO;
                break;
            case 101:
                source = LIVE_VIDEO;
                break;
            default:
                source = DEFAULT_VIDEO;
        }
        return source;
    }

}
