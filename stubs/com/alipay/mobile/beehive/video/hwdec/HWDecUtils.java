package com.alipay.mobile.beehive.video.hwdec;

/** Stand-in for the Beehive video library's hardware decoder gate: hardware decoding is never used. */
public class HWDecUtils {
    public static boolean canUseHWDecodeByBusinessId(String businessId) {
        return false;
    }

    public static boolean canUseHWDecodeByAppId(String appId) {
        return false;
    }

    public static boolean canUseHWDecodeByUrlDomain(String url) {
        return false;
    }

    public static boolean openOneHWDecoder(int owner) {
        return false;
    }

    public static boolean isHWDecoderOpened() {
        return false;
    }

    public static void closeOneHWDecoder(int owner) {
    }
}
