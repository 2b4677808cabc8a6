/*
 * Holds the share channel config string and maps channel hex codes back to short channel names.
 * The config is read once from OrangeSwitchHelper when the class loads, with a default passed in.
 * getChannelName looks up a code made by ShareChannel.getHexValueString among the enum constants.
 */
package com.renterix.android.shareassist.utils;

import android.text.TextUtils;

import com.taobao.movie.appinfo.orangeHelper.OrangeSwitchHelper;
import com.renterix.mobile.common.share.ShareChannel;

public class ShareConfigChannelHelper {
    /**
     * Static and assigned only here, so getShareChannel keeps returning the value read at class
     * load.
     */
    private static String shareChannels = OrangeSwitchHelper.getInstance().getConfig("share_channels","1234567");

    public static String getShareChannel() {
        return shareChannels;
    }

    public enum ShareConfigChannel{
        weixin(ShareChannel.WEIXIN.getHexValueString()),
        weixintimeline(ShareChannel.WEIXIN_FRIEND.getHexValueString()),
        weibo(ShareChannel.WEIBO.getHexValueString()),
        alpcontact(ShareChannel.ALIPAY.getHexValueString()),
        alptimeline(ShareChannel.ALIPAY_TIMELINE.getHexValueString()),
        qq(ShareChannel.QQ.getHexValueString()),
        qzone(ShareChannel.QZONE.getHexValueString()),
        copylink(ShareChannel.COPYLINK.getHexValueString()),
        dd(ShareChannel.DD.getHexValueString());

        /**
         * Public and not final, so other code can change it and alter what getChannelName matches.
         */
        public String value;

        ShareConfigChannel(String value) {
            this.value = value;
        }

        /**
         * Scans the constants in declaration order, so if two share a hex code the earlier name
         * wins. Returns null when nothing matches.
         */
        public static String getChannelName(String value){
            for (ShareConfigChannel shareConfigChannel:ShareConfigChannel.values()){
                if (TextUtils.equals(shareConfigChannel.value,value)){
                    return shareConfigChannel.name();
                }
            }
            return null;
        }
    }
}
