/*
 * Share screen for a live stream. start packs a LiveShareModel and an orientation flag into the
 * intent, and onCreate reads them back before the base activity initialises, then forces the
 * matching orientation and loads the cover image. The base share activity calls resetShareChannels
 * to pick the channel list and getShareInfo once per chosen channel to build the text, URL and
 * image. Both of those read the landscape and shareModel fields that onCreate sets.
 */
package com.taobao.movie.android.app.live.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.movie.android.live.model.LiveShareModel;
import com.alibaba.pictures.share.common.ui.BaseShareActivity;
import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.taobao.movie.android.app.share.ShareKind;

import unnamed.ImageUrlBuilder;
import unnamed.ToastUtils;

/**
 * 直播分享页
 */
public class LiveShareActivity extends BaseShareActivity {

    /**
     * Taken from the intent in onCreate. When true, the QQ and QZONE channels are hidden and
     * enableTwoShareLines returns false.
     */
    private boolean landscape;

    private LiveShareModel shareModel;

    public static void start(Context context, LiveShareModel shareModel, boolean sreenOrientation) {
        Intent intent = new Intent(context, LiveShareActivity.class);
        intent.putExtra("ShareModel", shareModel);
        intent.putExtra("screen_orientation", sreenOrientation);
        context.startActivity(intent);
    }

    @Override
    public void resetShareChannels(){
        // The channel list is a string of hex channel codes, and COPYLINK's code is appended to
        // whatever the config supplies.
        String channels = getConfigShareChannels() + Integer.toHexString(ShareChannel.COPYLINK.value);
        if(landscape) {
            // In landscape, QQ and QZONE are dropped by deleting their hex substrings from that
            // string.
            channels = channels.replace(Integer.toHexString(ShareChannel.QQ.value), "")
                    .replace(Integer.toHexString(ShareChannel.QZONE.value), "");
        }
        shareMenu.setChannels(channels);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so both fields are set before the base setup
        // runs. If reading fails, finish is called but execution still reaches the null check
        // below.
        try{
            landscape = getIntent().getBooleanExtra("screen_orientation", false);
            shareModel = (LiveShareModel)getIntent().getSerializableExtra("ShareModel");
        } catch (Exception e){
            finish();
        }
        super.onCreate(savedInstanceState);
        // A missing model or an empty feedId ends the screen with a toast. This also covers the
        // case where reading the extras threw.
        if(shareModel == null || TextUtils.isEmpty(shareModel.feedId)){
            ToastUtils.show("分享失败");
            finish();
            return;
        }
        //判断屏幕方向
        if(landscape){
            // Only an explicitly requested opposite orientation is flipped; any other requested
            // value, such as unspecified, is left alone.
            if(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            if(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        downLoadImage(shareModel.coverImage, false);
    }

    public boolean enableTwoShareLines() {
        return !landscape;
    }

    @Override
    public ShareContent getShareInfo(int channel) {
        ShareContent shareContent = new ShareContent();
        shareContent.kind = new ShareContent.ShareContentKind();
        shareContent.kind.value = ShareKind.LIVE.getKindValue();
        shareContent.kind.name = ShareKind.LIVE.getKindName();
        String shareUrl = getShareUrl();
        // Wording depends on the channel. Weibo puts a sentence with an @ mention in content.
        // WeChat friend and Alipay timeline put the sentence in the title. Copy-link joins
        // sentence and URL into the url field so the whole string is copied. Every other channel
        // gets a fixed title with the stream title as content. An empty title drops the quoted
        // name from the sentence.
        if (channel == ShareChannel.WEIBO.value) {
            String shareText = TextUtils.isEmpty(shareModel.title) ? "乐映正在直播，快来看看吧！来自 @乐映" : "乐映正在直播《" + shareModel.title + "》，快来看看吧！来自 @乐映";
            shareContent.setContent(shareText);
            shareContent.setUrl(shareUrl);
        } else if (channel == ShareChannel.WEIXIN_FRIEND.value || channel == ShareChannel.ALIPAY_TIMELINE.value) {
            shareContent.setTitle(TextUtils.isEmpty(shareModel.title) ? "乐映正在直播，快来看看吧!" : "乐映正在直播《" + shareModel.title + "》，快来看看吧！");
            shareContent.setUrl(shareUrl);
        }else if (channel == ShareChannel.COPYLINK.value) {
            String text = TextUtils.isEmpty(shareModel.title) ? "乐映正在直播，快来看看吧! " : "乐映正在直播《" + shareModel.title + "》，快来看看吧！";
            text += shareUrl;
            shareContent.setUrl(text);
        } else {
            shareContent.setTitle("乐映直播");
            String title = TextUtils.isEmpty(shareModel.title) ? "" : shareModel.title;
            shareContent.setContent(title + "，快来看看吧！");
            shareContent.setUrl(shareUrl);
        }
        // The cover URL is resized to 480 by 800 and attached together with the base class's
        // shareImage.
        shareContent.addImage(ImageUrlBuilder.buildImageUrl(this, 480, 800, shareModel.coverImage), shareImage);
        return shareContent;
    }

    public String getShareUrl(){
        return shareModel.url;
    }

}
