/*
 * Gives one method per channel that forwards ShareContent to ShareService.silentShare, passing the
 * stored context and "biz" as the source every time. Each method ignores null content, so callers
 * need no check of their own.
 */
package com.renterix.android.shareassist;

import android.content.Context;

import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;
import com.renterix.mobile.framework.service.ShareService;
import com.renterix.mobile.framework.service.impl.ShareServiceImpl;

public class ShareHelper {
    private Context context;
    /**
     * The singleton is fetched when the field is set, so every helper shares one service instance.
     */
    private ShareService shareService = ShareServiceImpl.getInstance();
    public ShareHelper(Context context) {
        // This context is kept for the helper's lifetime and used for every share call.
        this.context = context;
    }

    public void weiboShare(ShareContent shareContent) {
        if(shareContent != null) {
            shareService.silentShare(context, shareContent, ShareChannel.WEIBO,"biz");
        }
    }

    /**
     * Note the flag mapping: weixinShare passes true and ends up on WEIXIN.
     */
    public void weixinShare(ShareContent shareContent) {
        if(shareContent != null) {
            shareWeixinChannel(shareContent,true);
        }
    }

    public void weixinTimeLineShare(ShareContent shareContent) {
        if(shareContent != null) {
            // false sends this call to WEIXIN_FRIEND, not WEIXIN.
            shareWeixinChannel(shareContent,false);
        }
    }

    public void QQShare(ShareContent shareContent) {
        if(shareContent != null) {
            shareService.silentShare(context, shareContent, ShareChannel.QQ,"biz");
        }
    }

    public void QZoneShare(ShareContent shareContent) {
        if(shareContent != null) {
            shareService.silentShare(context, shareContent, ShareChannel.QZONE,"biz");
        }
    }

    public void alipayShare(ShareContent shareContent) {
        if(shareContent != null) {
            shareService.silentShare(context, shareContent, ShareChannel.ALIPAY,"biz");
        }
    }

    public void alipayTimeLineShare(ShareContent shareContent) {
        if(shareContent != null) {
            shareService.silentShare(context, shareContent, ShareChannel.ALIPAY_TIMELINE,"biz");
        }
    }

    public void saveToLocalSuccess() {}

    public void copyLink(ShareContent shareContent) {
        if(shareContent != null) {
            shareService.silentShare(context, shareContent, ShareChannel.COPYLINK,"biz");
        }
    }

    /**
     * isSession true selects WEIXIN and false selects WEIXIN_FRIEND; the null check repeats the
     * callers' own check.
     */
    private void shareWeixinChannel(ShareContent shareContent, boolean isSession) {
        if(shareContent != null) {
            if(isSession) {
                shareService.silentShare(context, shareContent, ShareChannel.WEIXIN,"biz");
            } else{
                shareService.silentShare(context, shareContent, ShareChannel.WEIXIN_FRIEND,"biz");
            }
        }
    }

    public void ddShare(ShareContent shareContent) {
        if(shareContent != null) {
            shareService.silentShare(context, shareContent, ShareChannel.DD,"biz");
        }
    }
}
