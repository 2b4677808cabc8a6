/*
 * Shares a live stream. Callers open this screen through start, which passes a serializable
 * LiveShareModel in the intent. onCreate requires a model with a feedId, or it shows a toast and
 * finishes. It then downloads the cover image before sharing, so getShareInfo can attach the image
 * bytes. getShareInfo builds text and a URL for each channel, and resetShareChannels adds the
 * copy-link option to the configured channels.
 */
package com.taobao.movie.android.app.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pnf.dex2jar;
import com.taobao.movie.android.live.model.LiveShareModel;
import com.taobao.movie.android.share.ui.BaseShareActivity;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;

import unnamed.ImageUrlBuilder;
import unnamed.ToastUtils;

/**
 * 直播分享
 */
public class LiveShareActivity extends BaseShareActivity {

    /**
     * Read once in onCreate, and read by getShareInfo and getShareUrl without a null check.
     */
    private LiveShareModel shareModel;


    public static void start(Context context, LiveShareModel shareModel) {
        Intent intent = new Intent(context, LiveShareActivity.class);
        intent.putExtra("ShareModel", shareModel);
        context.startActivity(intent);
    }

    @Override
    public void resetShareChannels() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        // Appends the COPYLINK channel value in hexadecimal to the configured channel string.
        String configShareChannels = getConfigShareChannels() +
                Integer.toHexString(ShareChannel.COPYLINK.value);
        shareMenu.setChannels(configShareChannels);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        super.onCreate(savedInstanceState);
        try {
            shareModel = (LiveShareModel) getIntent().getSerializableExtra("ShareModel");
        } catch (Exception e) {
            finish();
        }
        if (shareModel != null && !TextUtils.isEmpty(shareModel.feedId)) {//先下载封面图片,再进行分享.
            downLoadImage(shareModel.coverImage, false);
        } else {
            ToastUtils.showMessage("分享失败");
            finish();
        }
    }

    @Override
    public ShareContent getShareInfo(ShareChannel shareChannel) {
        // Delegates to the int overload so both entry points build the same content.
        return getShareInfo(shareChannel.value);
    }


    @Override
    public ShareContent getShareInfo(int shareChannel) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        ShareContent shareContent = new ShareContent();
        String shareUrl = getShareUrl();
        if (shareChannel == ShareChannel.WEIBO.value) {
            shareContent.setContent("星影正在直播《" + shareModel.title + "》，快来看看吧！" + "来自 @星影");
            shareContent.setUrl(shareUrl);
        } else if (shareChannel == ShareChannel.WEIXIN_FRIEND.value || shareChannel == ShareChannel.ALIPAY_TIMELINE.value) {
            shareContent.setTitle("星影正在直播《" + shareModel.title + "》，快来看看吧！");
            shareContent.setUrl(shareUrl);
        } else if (shareChannel == ShareChannel.COPYLINK.value) {
            // For copy-link the whole message, followed by the link, goes into the URL field, so
            // the copied text carries the message as well as the link.
            shareContent.setUrl("星影正在直播《" + shareModel.title + "》，快来看看吧! " + shareUrl);
        } else {
            shareContent.setTitle("星影直播");
            shareContent.setContent(shareModel.title + "，快来看看吧！");
            shareContent.setUrl(shareUrl);
        }
        // Image bytes are attached only when the download produced data, but the image URL below
        // is set in every case.
        if (getDownImageBytes() != null && getDownImageBytes().length > 0) {
            shareContent.setImage(getDownImageBytes());
        }
        shareContent.setImgUrl(ImageUrlBuilder.buildUrl(this, 480, 800, shareModel.coverImage));
        return shareContent;
    }

    public String getShareUrl() {
        return shareModel.url;
    }
}
