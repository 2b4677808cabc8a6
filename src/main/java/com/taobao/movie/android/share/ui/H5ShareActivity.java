/*
 * Shows a share menu for a web page, configured from Intent extras in one of two modes chosen by
 * h5ShareType. Mode 1 shares the link, title, desc and imageUrl extras over the configured
 * channels plus COPYLINK. Mode 2 reads a serialized ShareJsInfo whose channels are listed by name,
 * each with its own param, and shares at once when exactly one known channel is listed. The share
 * callbacks update shareState and post ShareResultEvent messages on GlobalEventBus, keyed by the
 * static shareHashCode taken from the "hashcode" extra. onDestroy reads shareState: a share that
 * never started is reported as cancelled, and a share still waiting for its result gets a global
 * listener so the late result is still reported.
 */
package com.taobao.movie.android.share.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar4;
import com.taobao.movie.android.integration.ShareInfo.H5ShareChannels;
import com.taobao.movie.android.integration.ShareInfo.ShareJsInfo;
import com.taobao.movie.android.share.R;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;
import com.renterix.mobile.common.share.ShareException;
import com.renterix.mobile.framework.service.ShareService;
import com.renterix.mobile.framework.service.impl.ShareServiceImpl;

import unnamed.H5Events;
import unnamed.ShareHolder;
import unnamed.UtTracker;
import unnamed.CollectionUtil;
import unnamed.GlobalEventBus;

public class H5ShareActivity extends BaseShareActivity
        implements View.OnClickListener {
    /**
     * Values stored in shareState: 0 means no share has started, 1 means a share started and no
     * result has arrived yet, 2 means a complete or exception result was received.
     */
    public static int SHARE_UN_START = 0;
    public static int SHARE_STARTED_NO_CALLBACK = 1;
    public static int SHARE_STARTED_HAS_CALLBACK = 2;
    /**
     * Static so the static report methods, and the listener installed in onDestroy, can still read
     * it after this instance is gone. A value of 0 turns off all event posting. Each onCreate
     * overwrites it, so only the most recently created activity's code is kept.
     */
    private static int shareHashCode = 0;
    /**
     * The "link" extra, or the "url" extra when link is empty; set in resetShareChannels.
     */
    private String shareLink;
    /**
     * Set only in mode 2; findShareChannel dereferences it and its channels list.
     */
    private ShareJsInfo shareJsInfo;
    private int shareState = SHARE_UN_START;
    /**
     * The h5ShareType extra. With 1, getShareInfo uses the plain extras; with 2, it uses
     * shareJsInfo. With any other value no menu channels are set, and getShareInfo returns content
     * with little more than kind set.
     */
    private int shareType;

    /**
     * Maps contentType "image" to 1 and "text" to 0. Anything else, including null, maps to 2.
     */
    private void applyContentType(ShareContent shareContent, String contentType) {
        if (TextUtils.equals((CharSequence) contentType, (CharSequence) "image")) {
            shareContent.shareType = 1;
        } else if (TextUtils.equals((CharSequence) contentType, (CharSequence) "text")) {
            shareContent.shareType = 0;
        } else {
            shareContent.shareType = 2;
        }
    }

    /**
     * Scans the list in order and returns the first channel whose name matches case-insensitively,
     * or null when none does. Callers pass fixed non-null names.
     */
    private H5ShareChannels findShareChannel(String channelName) {
        dex2jar4.setFlag(dex2jar4.isFlagged() ? 1 : 0);
        H5ShareChannels h5ShareChannels;
        int index = 0;
        while (index < this.shareJsInfo.channels.size()) {
            h5ShareChannels = this.shareJsInfo.channels.get(index);
            if (channelName.equalsIgnoreCase(h5ShareChannels.name)) {
                return h5ShareChannels;
            }
            ++index;
        }
        h5ShareChannels = null;
        return h5ShareChannels;
    }

    /**
     * Turns a ShareChannel value back into the name sent in result events. It returns null for any
     * value other than the nine listed.
     */
    private static String getChannelName(int channel) {
        String name = channel == ShareChannel.WEIXIN.value ? "Weixin" : (channel == ShareChannel.WEIXIN_FRIEND.value ? "WeixinTimeLine" : (channel == ShareChannel.WEIBO.value ? "Weibo" : (channel == ShareChannel.ALIPAY.value ? "ALPContact" : (channel == ShareChannel.QQ.value ? "QQ" : (channel == ShareChannel.QZONE.value ? "QQZone" : (channel == ShareChannel.SAVELOCAL.value ? "SaveToAlbum" : (channel == ShareChannel.COPYLINK.value ? "CopyLink" : (channel == ShareChannel.DD.value ? "DingTalk" : null))))))));
        return name;
    }

    /**
     * Posts a ShareCancel result that carries no channel. Like each report method here, it does
     * nothing while shareHashCode is 0.
     */
    private static void reportShareCancel() {
        if (shareHashCode != 0) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("actionType", "ShareCancel");
            jsonObject.put("errorMessage", "ShareCancel");
            H5Events.ShareResultEvent event = new H5Events.ShareResultEvent(shareHashCode, jsonObject);
            GlobalEventBus.getInstance().post(event);
        }
    }

    /**
     * errorMessage is added only when an exception is given, and is taken from its status message.
     */
    private static void reportShareFailure(int channel, ShareException shareException) {
        if (shareHashCode != 0) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channelName", H5ShareActivity.getChannelName(channel));
            jsonObject.put("actionType", "ShareFailed");
            if (shareException != null) {
                jsonObject.put("errorMessage", shareException.getStatusMsg());
            }
            H5Events.ShareResultEvent event = new H5Events.ShareResultEvent(shareHashCode, jsonObject);
            GlobalEventBus.getInstance().post(event);
        }
    }

    /**
     * Posts a ShareStart event carrying the channel's name.
     */
    private static void reportShareStart(int channel) {
        if (shareHashCode != 0) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channelName", H5ShareActivity.getChannelName(channel));
            jsonObject.put("actionType", "ShareStart");
            H5Events.ShareResultEvent event = new H5Events.ShareResultEvent(shareHashCode, jsonObject);
            GlobalEventBus.getInstance().post(event);
        }
    }

    /**
     * Posts a ShareSuccess event carrying the channel's name.
     */
    private static void reportShareSuccess(int channel) {
        if (shareHashCode != 0) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channelName", H5ShareActivity.getChannelName(channel));
            jsonObject.put("actionType", "ShareSuccess");
            H5Events.ShareResultEvent event = new H5Events.ShareResultEvent(shareHashCode, jsonObject);
            GlobalEventBus.getInstance().post(event);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        dex2jar4.setFlag(dex2jar4.isFlagged() ? 1 : 0);
        super.onCreate(bundle);
        // Defaults to 0 when the caller passed no hashcode, which silences every report.
        shareHashCode = this.getIntent().getIntExtra("hashcode", 0);
        this.setUTPageEnable(true);
    }

    @Override
    protected void onDestroy() {
        dex2jar4.setFlag(dex2jar4.isFlagged() ? 1 : 0);
        // Branches on shareState: a share started with no result yet, a share never started, or a
        // result already received.
        if (this.shareState == SHARE_STARTED_NO_CALLBACK) {
            // the share result arrives after this activity is gone, so report it from a global listener
            ShareServiceImpl.getInstance().setShareActionListener(new ShareService.ShareActionListener() {

                @Override
                public void onComplete(ShareChannel shareChannel) {
                    // In this branch ShareHolder is released only when the late result arrives,
                    // not at destroy time.
                    ShareHolder.getInstance().release();
                    H5ShareActivity.reportShareSuccess(shareChannel.value);
                }

                @Override
                public void onException(ShareChannel shareChannel, ShareException shareException) {
                    ShareHolder.getInstance().release();
                    H5ShareActivity.reportShareFailure(shareChannel.value, shareException);
                }
            });
            super.onDestroy();
        } else {
            // Only a share that never started counts as cancelled; a received result has already
            // been reported by its callback.
            if (this.shareState == SHARE_UN_START) {
                H5ShareActivity.reportShareCancel();
            }
            // Released right away because no share is still pending.
            ShareHolder.getInstance().release();
            super.onDestroy();
        }
    }

    private void reportChannelUrl(int channel, String url) {
        dex2jar4.setFlag(dex2jar4.isFlagged() ? 1 : 0);
        String channelName = "";
        // Finds the enum constant whose value matches; break keeps the first match. With no match
        // the name stays empty and tracking is skipped, as it also is for an empty url.
        for (ShareChannel shareChannel : ShareChannel.values()) {
            if (shareChannel.value == channel) {
                channelName = shareChannel.name();
                break;
            }
        }
        if (!TextUtils.isEmpty((CharSequence) channelName) && !TextUtils.isEmpty((CharSequence) url)) {
            UtTracker.trackShareUrl(channelName, url);
        }
    }

    @Override
    public void resetShareChannels() {
        dex2jar4.setFlag(dex2jar4.isFlagged() ? 1 : 0);
        Intent intent = this.getIntent();
        // Without an intent there is nothing to configure, so the activity closes.
        if (intent == null) {
            this.finish();
            return;
        }
        // link takes priority over url; getShareInfo applies the same fallback.
        this.shareLink = this.getIntent().getStringExtra("link");
        if (TextUtils.isEmpty((CharSequence) this.shareLink)) {
            this.shareLink = this.getIntent().getStringExtra("url");
        }
        this.shareType = intent.getIntExtra("h5ShareType", 0);
        // Mode 1 tracks the click with shareLink, then shows the configured channels plus
        // COPYLINK.
        if (this.shareType == 1) {
            this.onUTButtonClick("H5ShareClick", "url", this.shareLink);
            String channels = this.getConfigShareChannels();
            channels = channels + ShareChannel.COPYLINK.getHexValueString();
            this.shareMenu.setChannels(channels);
        } else if (this.shareType == 2) {
            String channels = "";
            this.shareJsInfo = new ShareJsInfo();
            this.shareJsInfo = (ShareJsInfo) intent.getSerializableExtra("shareJsInfo");
            // Tracks the click with the first channel's url, but only when that channel and its
            // param exist.
            if (this.shareJsInfo != null && !CollectionUtil.isEmpty(this.shareJsInfo.channels) && this.shareJsInfo.channels.get(0) != null && this.shareJsInfo.channels.get(0).param != null) {
                this.onUTButtonClick("H5ShareClick", "url", this.shareJsInfo.channels.get(0).param.url);
            }
            // A null shareJsInfo or an empty channel list leaves the menu's channels as they were.
            if (this.shareJsInfo != null && !CollectionUtil.isEmpty(this.shareJsInfo.channels)) {
                if (this.shareJsInfo.channels.size() == 0) {
                    channels = "" + Integer.toHexString(ShareChannel.NONE.value);
                } else {
                    // Each recognized name, compared case-insensitively, appends its channel's hex
                    // code in list order, and unknown names add nothing. For example, ["Weibo",
                    // "QQ"] gives hex(WEIBO.value) followed by hex(QQ.value). "MyOwnSavePhoto"
                    // maps to SAVELOCAL.
                    for (int i = 0; i < this.shareJsInfo.channels.size(); ++i) {
                        channels = this.shareJsInfo.channels.get(i).name.equalsIgnoreCase("Weixin") ? channels + Integer.toHexString(ShareChannel.WEIXIN.value) : (this.shareJsInfo.channels.get(i).name.equalsIgnoreCase("ALPContact") ? channels + Integer.toHexString(ShareChannel.ALIPAY.value) : (this.shareJsInfo.channels.get(i).name.equalsIgnoreCase("ALPTimeLine") ? channels + Integer.toHexString(ShareChannel.ALIPAY_TIMELINE.value) : (this.shareJsInfo.channels.get(i).name.equalsIgnoreCase("WeixinTimeLine") ? channels + Integer.toHexString(ShareChannel.WEIXIN_FRIEND.value) : (this.shareJsInfo.channels.get(i).name.equalsIgnoreCase("Weibo") ? channels + Integer.toHexString(ShareChannel.WEIBO.value) : (this.shareJsInfo.channels.get(i).name.equalsIgnoreCase("QQ") ? channels + Integer.toHexString(ShareChannel.QQ.value) : (this.shareJsInfo.channels.get(i).name.equalsIgnoreCase("QQZone") ? channels + Integer.toHexString(ShareChannel.QZONE.value) : (this.shareJsInfo.channels.get(i).name.equalsIgnoreCase("CopyLink") ? channels + Integer.toHexString(ShareChannel.COPYLINK.value) : (this.shareJsInfo.channels.get(i).name.equalsIgnoreCase("DD") ? channels + Integer.toHexString(ShareChannel.DD.value) : (this.shareJsInfo.channels.get(i).name.equalsIgnoreCase("MyOwnSavePhoto") ? channels + Integer.toHexString(ShareChannel.SAVELOCAL.value) : channels)))))))));
                    }
                }
                // a single channel is shared directly without showing the menu
                if (this.shareJsInfo.channels.size() == 1) {
                    // Each branch hides the button container (4 is View.INVISIBLE), shares
                    // directly on the named channel, finishes the activity and returns before
                    // setChannels is called.
                    if (this.shareJsInfo.channels.get(0).name.equalsIgnoreCase("Weixin")) {
                        this.buttonContainer.setVisibility(4);
                        this.shareMenu.doSingleChannelShare(ShareChannel.WEIXIN.value);
                        this.finish();
                        return;
                    }
                    if (this.shareJsInfo.channels.get(0).name.equalsIgnoreCase("ALPContact")) {
                        this.buttonContainer.setVisibility(4);
                        this.shareMenu.doSingleChannelShare(ShareChannel.ALIPAY.value);
                        this.finish();
                        return;
                    }
                    if (this.shareJsInfo.channels.get(0).name.equalsIgnoreCase("ALPTimeLine")) {
                        this.buttonContainer.setVisibility(4);
                        this.shareMenu.doSingleChannelShare(ShareChannel.ALIPAY_TIMELINE.value);
                        this.finish();
                        return;
                    }
                    if (this.shareJsInfo.channels.get(0).name.equalsIgnoreCase("WeixinTimeLine")) {
                        this.buttonContainer.setVisibility(4);
                        this.shareMenu.doSingleChannelShare(ShareChannel.WEIXIN_FRIEND.value);
                        this.finish();
                        return;
                    }
                    if (this.shareJsInfo.channels.get(0).name.equalsIgnoreCase("Weibo")) {
                        this.buttonContainer.setVisibility(4);
                        this.shareMenu.doSingleChannelShare(ShareChannel.WEIBO.value);
                        this.finish();
                        return;
                    }
                    if (this.shareJsInfo.channels.get(0).name.equalsIgnoreCase("QQ")) {
                        this.buttonContainer.setVisibility(4);
                        this.shareMenu.doSingleChannelShare(ShareChannel.QQ.value);
                        this.finish();
                        return;
                    }
                    if (this.shareJsInfo.channels.get(0).name.equalsIgnoreCase("QQZone")) {
                        this.buttonContainer.setVisibility(4);
                        this.shareMenu.doSingleChannelShare(ShareChannel.QZONE.value);
                        this.finish();
                        return;
                    }
                    if (this.shareJsInfo.channels.get(0).name.equalsIgnoreCase("CopyLink")) {
                        this.buttonContainer.setVisibility(4);
                        this.shareMenu.doSingleChannelShare(ShareChannel.COPYLINK.value);
                        this.finish();
                        return;
                    }
                    if (this.shareJsInfo.channels.get(0).name.equalsIgnoreCase("DD")) {
                        this.buttonContainer.setVisibility(4);
                        this.shareMenu.doSingleChannelShare(ShareChannel.DD.value);
                        this.finish();
                        return;
                    }
                    if (this.shareJsInfo.channels.get(0).name.equalsIgnoreCase("MyOwnSavePhoto")) {
                        this.buttonContainer.setVisibility(4);
                        this.shareMenu.doSingleChannelShare(ShareChannel.SAVELOCAL.value);
                        this.finish();
                        return;
                    }
                }
                // Reached with two or more channels, or with a single unrecognized name, in which
                // case the string is empty.
                this.shareMenu.setChannels(channels);
            }
        }
    }

    @Override
    public ShareContent getShareInfo(int channel) {
        dex2jar4.setFlag(dex2jar4.isFlagged() ? 1 : 0);
        ShareContent shareContent = new ShareContent();
        shareContent.kind = ShareContent.ShareContentKind.H5;
        // Video pages get the videoshare type icon in both modes.
        if (this.getIntent().getBooleanExtra("isVideo", false)) {
            shareContent.setTypeIconId(R.drawable.videoshare);
        }
        if (this.shareType == 1) {
            String title = this.getIntent().getStringExtra("title");
            String desc = this.getIntent().getStringExtra("desc");
            String imageUrl = this.getIntent().getStringExtra("imageUrl");
            String link = this.getIntent().getStringExtra("link");
            // Uses link, falling back to url, as resetShareChannels does.
            String shareUrl = link;
            if (TextUtils.isEmpty((CharSequence) link)) {
                shareUrl = this.getIntent().getStringExtra("url");
            }
            shareContent.setTitle(title);
            shareContent.setContent(desc);
            // Content falls back from desc to title, then to a fixed text. For example, an empty
            // desc with title "X" gives content "X".
            if (TextUtils.isEmpty((CharSequence) desc)) {
                if (!TextUtils.isEmpty((CharSequence) title)) {
                    shareContent.setContent(title);
                } else {
                    shareContent.setContent("\u661f\u5149\u5f71\u9662\u503c\u56de\u7968\u4ef7\uff0c\u7cbe\u5f69\u6d3b\u52a8\u60ca\u559c\u4e0d\u65ad");
                }
            }
            // data URIs are not passed on as share images
            if (!TextUtils.isEmpty((CharSequence) imageUrl) && !imageUrl.startsWith("data")) {
                shareContent.addImage(imageUrl);
            }
            shareContent.setUrl(shareUrl);
            // Mode 1 always uses shareType 2, whatever the page holds.
            shareContent.shareType = 2;
        } else if (this.shareType == 2) {
            // Maps the chosen channel to its name and looks it up in shareJsInfo; a channel that
            // is not listed gives null.
            H5ShareChannels h5ShareChannels = channel == ShareChannel.WEIXIN.value ? this.findShareChannel("Weixin") : (channel == ShareChannel.WEIXIN_FRIEND.value ? this.findShareChannel("WeixinTimeLine") : (channel == ShareChannel.WEIBO.value ? this.findShareChannel("Weibo") : (channel == ShareChannel.ALIPAY.value ? this.findShareChannel("ALPContact") : (channel == ShareChannel.ALIPAY_TIMELINE.value ? this.findShareChannel("ALPTimeLine") : (channel == ShareChannel.COPYLINK.value ? this.findShareChannel("CopyLink") : (channel == ShareChannel.QQ.value ? this.findShareChannel("QQ") : (channel == ShareChannel.QZONE.value ? this.findShareChannel("QQZone") : (channel == ShareChannel.DD.value ? this.findShareChannel("DD") : (channel == ShareChannel.SAVELOCAL.value ? this.findShareChannel("MyOwnSavePhoto") : null)))))))));
            // Returns null, with no url tracking, when the channel is not listed or has no param.
            if (h5ShareChannels == null || h5ShareChannels.param == null) {
                return null;
            }
            shareContent.setTitle(h5ShareChannels.param.title);
            shareContent.setContent(h5ShareChannels.param.content);
            // Other types always get the image; image-type shares get it when its url is non-empty.
            if (!TextUtils.equals((CharSequence) h5ShareChannels.param.contentType, (CharSequence) "image") || !TextUtils.isEmpty((CharSequence) h5ShareChannels.param.imageUrl)) {
                shareContent.addImage(h5ShareChannels.param.imageUrl);
            }
            shareContent.setUrl(h5ShareChannels.param.url);
            // In mode 2 the shareType comes from the channel's own contentType.
            this.applyContentType(shareContent, h5ShareChannels.param.contentType);
        }
        // Tracks the url of each content that is returned, keyed by the enum constant's name.
        this.reportChannelUrl(channel, shareContent.getUrl());
        return shareContent;
    }

    @Override
    public void shareComplete(int channel) {
        // Recording that a result was received makes onDestroy neither report a cancel nor install
        // the late listener.
        this.shareState = SHARE_STARTED_HAS_CALLBACK;
        H5ShareActivity.reportShareSuccess(channel);
    }

    @Override
    public void shareException(int channel, ShareException shareException) {
        // Same state change as shareComplete, so onDestroy treats a failure as an already reported
        // result.
        this.shareState = SHARE_STARTED_HAS_CALLBACK;
        H5ShareActivity.reportShareFailure(channel, shareException);
    }

    @Override
    public void shareStart(int channel) {
        // Set before reporting the start. If the activity is destroyed while still in this state,
        // onDestroy hands reporting over to a global listener.
        this.shareState = SHARE_STARTED_NO_CALLBACK;
        H5ShareActivity.reportShareStart(channel);
        super.shareStart(channel);
    }

    /**
     * Holds the channel names used in shareJsInfo; the methods above compare against the same
     * literals directly rather than these constants.
     */
    class H5ChannelInfo {
        public static final String H5_ALIPAY = "ALPContact";
        public static final String H5_ALIPAY_TIMELINE = "ALPTimeLine";
        public static final String H5_COPYLINE = "CopyLink";
        public static final String H5_DD = "DD";
        public static final String H5_QQ = "QQ";
        public static final String H5_QZONE = "QQZone";
        public static final String H5_SAVE_TO_LOCAL = "MyOwnSavePhoto";
        public static final String H5_WEIBO = "Weibo";
        public static final String H5_WEIXIN = "Weixin";
        public static final String H5_WEIXIN_FRIENDS = "WeixinTimeLine";
    }

}
