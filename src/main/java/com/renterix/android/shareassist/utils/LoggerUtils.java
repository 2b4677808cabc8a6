/*
 * Checks a share channel against a fixed set and writes an error log only for channels outside it.
 */
package com.renterix.android.shareassist.utils;

import com.renterix.mobile.common.share.ShareChannel;

import unnamed.AppLogger;

public class LoggerUtils {
    public static void shareLog(ShareChannel shareChannel,String shareId){
        // The seven listed channels hit break with no action, while any other channel, such as
        // WEIBO, reaches default and is logged. A null channel throws NullPointerException here.
        switch (shareChannel){
            case WEIXIN:
                break;
            case WEIXIN_FRIEND:
                break;
            case ALIPAY:
                break;
            case ALIPAY_TIMELINE:
                break;
            case QQ:
                break;
            case QZONE:
                break;
            case COPYLINK:
                break;
            default:
                AppLogger.e("LoggerUtils","shareId非已定义的值");
                break;
        }

    }

}
