/*
 * Enumerates playback device kinds, each with a numeric id used in parcels plus a Chinese display
 * label. getHWClass turns an id back into a constant, and every id outside 1–4 and 9 falls back to
 * PHONE.
 */
package com.youku.playhistory.data;

/**
 * HWClass 设备类型的 id 和内容定义
 * <p>
 * 1 1 --> 电脑
 * <p>
 * 2 2 --> 电视
 * <p>
 * 3 3 --> Pad
 * <p>
 * 4 4 --> 手机
 * <p>
 * 5 9 --> 未知设备
 */
public enum HWClass {
    PC(1),
    TV(2),
    PAD(3),
    PHONE(4),
    UNKNOWN(9),
    ;

    private int mId;

    HWClass(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    /**
     * Every constant's id has a case here, so the result is always one of the five labels; PAD is
     * shown as 平板.
     */
    public String getHwclassStr() {
        String hwclass = "手机";
        switch (mId) {
            case 1:
                hwclass = "电脑";
                break;
            case 2:
                hwclass = "电视";
                break;
            case 3:
                hwclass = "平板";
                break;
            case 4:
                hwclass = "手机";
                break;
            case 9:
                hwclass = "未知设备";
                break;
        }
        return hwclass;
    }

    /**
     * Reverse of getId: getHWClass(3) returns PAD, while 0, 5 or -1 return PHONE, the same
     * fallback PlayHistoryInfo uses when hwClass is null.
     */
    public static HWClass getHWClass(int id) {
        HWClass value = PHONE;
        switch (id) {
            case 1:
                value = PC;
                break;
            case 2:
                value = TV;
                break;
            case 3:
                value = PAD;
                break;
            case 4:
                value = PHONE;
                break;
            case 9:
                value = UNKNOWN;
                break;
        }
        return value;
    }
}
