/*
 * Sends share content to one named channel per public method through a ShareService obtained from
 * ShareServiceImpl. Each method returns silently on null content. Otherwise it calls silentShare
 * with the stored context, the content, a ShareChannel constant and the fixed "biz" tag. The two
 * Weixin entry points both go through shareToWeixin, which picks the channel from a boolean, so
 * the friend and timeline cases differ only in that flag.
 */
package com.renterix.android.shareassist;

import android.content.Context;

import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;
import com.renterix.mobile.framework.service.ShareService;
import com.renterix.mobile.framework.service.impl.ShareServiceImpl;

public class ShareToChannelHelper {
    private Context context;
    /**
     * Taken from ShareServiceImpl.getInstance() once at construction and used by every share
     * method below.
     */
    private ShareService shareService;

    public ShareToChannelHelper(Context context){
        shareService = ShareServiceImpl.getInstance();
        this.context = context;
    }

    /**
     * 分享到微博
     * @param shareContent 分享内容实体
     */
    public void weiboShare(ShareContent shareContent) {
        // Null content is dropped with no feedback to the caller; non-null content goes straight
        // to silentShare with ShareChannel.WEIBO.
        if(shareContent == null) {
            return;
        }
        shareService.silentShare(context, shareContent, ShareChannel.WEIBO, "biz");
    }

    /**
     * 分享到微信好友
     * @param shareContent 分享内容实体
     */
    public void weixinShare(ShareContent shareContent) {
        if(shareContent == null) {
            return;
        }
        // Passing true makes shareToWeixin send with ShareChannel.WEIXIN.
        shareToWeixin(shareContent, true);
    }

    /**
     * 分享到微信朋友圈
     * @param shareContent 分享内容实体
     */
    public void weixinTimeLineShare(ShareContent shareContent) {
        if(shareContent == null) {
            return;
        }
        // Passing false makes shareToWeixin send with ShareChannel.WEIXIN_FRIEND.
        shareToWeixin(shareContent, false);
    }

    /**
     * 分享到QQ好友
     * @param shareContent 分享内容实体
     */
    public void QQShare(ShareContent shareContent) {
        if(shareContent == null) {
            return;
        }
        // Same pattern as the other channels, here with ShareChannel.QQ.
        shareService.silentShare(context, shareContent, ShareChannel.QQ, "biz");
    }

    /**
     * 分享到QQ空间
     * @param shareContent 分享内容实体
     */
    public void QZoneShare(ShareContent shareContent) {
        if(shareContent == null) {
            return;
        }
        // Uses ShareChannel.QZONE through the same silentShare call and "biz" tag.
        shareService.silentShare(context, shareContent, ShareChannel.QZONE, "biz");
    }

    /**
     * 分享到支付宝好友
     * @param shareContent 分享内容实体
     */
    public void alipayShare(ShareContent shareContent) {
        if(shareContent == null) {
            return;
        }
        shareService.silentShare(context, shareContent, ShareChannel.ALIPAY, "biz");
    }

    /**
     * 分享到支付宝动态
     * @param shareContent 分享内容实体
     */
    public void alipayTimeLineShare(ShareContent shareContent) {
        if(shareContent == null) {
            return;
        }
        // The timeline variant differs from alipayShare only in passing
        // ShareChannel.ALIPAY_TIMELINE.
        shareService.silentShare(context, shareContent, ShareChannel.ALIPAY_TIMELINE, "biz");
    }

    /**
     * 复制链接
     * @param shareContent 分享内容
     */
    public void copyLink(ShareContent shareContent) {
        if(shareContent == null) {
            return;
        }
        // Copying the link goes through the same silentShare path as the social channels, selected
        // by ShareChannel.COPYLINK.
        shareService.silentShare(context, shareContent, ShareChannel.COPYLINK, "biz");
    }

    /**
     * 保存到本地
     */
    public void saveToLocalSuccess() {

    }

    /**
     * 微信分享
     * @param shareContent 分享内容实体
     * @param isFriend 是否好友，否 则为朋友圈
     */
    private void shareToWeixin(ShareContent shareContent, boolean isFriend) {
        // Repeats the callers' null check, so the method stays guarded if another caller is added.
        if(shareContent == null) {
            return;
        }
        // Mapping as coded: isFriend true sends ShareChannel.WEIXIN, false sends
        // ShareChannel.WEIXIN_FRIEND.
        if(isFriend){
            shareService.silentShare(context, shareContent, ShareChannel.WEIXIN, "biz");
        } else {
            shareService.silentShare(context, shareContent, ShareChannel.WEIXIN_FRIEND, "biz");
        }
    }

    /**
     * 分享到钉钉
     * @param shareContent 分享内容实体
     */
    public void ddShare(ShareContent shareContent) {
        if(shareContent == null) {
            return;
        }
        // Follows the same null check and silentShare call, with ShareChannel.DD.
        shareService.silentShare(context, shareContent, ShareChannel.DD, "biz");
    }
}
