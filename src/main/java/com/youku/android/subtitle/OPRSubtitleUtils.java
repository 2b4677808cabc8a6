/*
 * Message codes used by native posts; the module's handler acts only on the first two.
 */
package com.youku.android.subtitle;

public class OPRSubtitleUtils {
    // OPR Subtitle 事件消息回调
    public static final int OPR_SUBTITLE_EVENT = 950;
    // 字幕数据回调
    public static final int OPR_SUBTITLE_DATA_CALLBACK = 1001;
    // 解密
    public static final int OPR_SUBTITLE_DECRYPT = 2002;
}
