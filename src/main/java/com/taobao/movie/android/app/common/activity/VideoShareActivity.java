/*
 * Shares a film trailer through the base share screen. start packs a VideoMo and a ShowMo into
 * intent extras keyed by their class names, and onCreate reads them back into fields before the
 * base onCreate runs. onCreate then builds the share link from a remotely configured base URL plus
 * the show and video ids, and starts a poster download. If either object or the config is missing,
 * it shows a toast and finishes. getShareInfo builds the per-channel content from those fields, so
 * it needs onCreate to have completed.
 */
package com.taobao.movie.android.app.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.movie.android.common.util.ConfigUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.VideoMo;
import com.alibaba.pictures.share.common.ui.BaseShareActivity;
import com.taobao.movie.appinfo.util.CDNHelper;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.taobao.movie.android.app.share.ShareKind;

public class VideoShareActivity extends BaseShareActivity {

    private VideoMo videoMo;

    private ShowMo showMo;

    /**
     * Set in onCreate to the configured base plus the show and preview query, e.g. "list" becomes
     * "list?showid=12&previewid=34".
     */
    private String shareUrl;

    public static void start(Context context, VideoMo videoMo, ShowMo showMo){
        Intent intent = new Intent(context, VideoShareActivity.class);
        intent.putExtra(VideoMo.class.getName(), videoMo);
        intent.putExtra(ShowMo.class.getName(), showMo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        videoMo = (VideoMo) getIntent().getSerializableExtra(VideoMo.class.getName());
        showMo = (ShowMo) getIntent().getSerializableExtra(ShowMo.class.getName());
        super.onCreate(savedInstanceState);
        if (videoMo != null && showMo != null) {
            shareUrl = ConfigUtil.getOrangeConfig("FilmVideoListUrl");
            if (TextUtils.isEmpty(shareUrl)) {
                ToastUtil.showToast("没有找到视频地址");
                finish();
                return;
            } else {
                // A base that already ends in "?" gets no second one before the parameters are
                // appended.
                if (!shareUrl.endsWith("?")) {
                    shareUrl += "?";
                }
                shareUrl += "showid=" + showMo.id + "&previewid=" + videoMo.videoId;
            }
            if (showMo != null) {
                downLoadImage(showMo.poster, false);
            }
        } else {
            ToastUtil.showToast("数据不完整");
            finish();
        }

    }

    @Override
    public void resetShareChannels() {
        // COPYLINK is added as hexadecimal text after the configured channels, so a channel value
        // of 10 appends "a".
        String channels = getConfigShareChannels() + Integer.toHexString(ShareChannel.COPYLINK.value);
        shareMenu.setChannels(channels);

    }

    /**
     * Lets callers pass a ShareChannel; it delegates with the channel's int value.
     */
    public ShareContent getShareInfo(ShareChannel shareChannel) {
        return getShareInfo(shareChannel.value);
    }

    @Override
    public ShareContent getShareInfo(int channel) {
        // The display name is the showName if set, otherwise showNameEn, otherwise empty.
        String showName = "";
        if (TextUtils.isEmpty(showMo.showName)) {
            if (!TextUtils.isEmpty(showMo.showNameEn)) {
                showName = showMo.showNameEn;
            }
        } else {
            showName = showMo.showName;
        }

        ShareContent shareContent = new ShareContent();
        shareContent.kind = new ShareContent.ShareContentKind();
        shareContent.kind.value = ShareKind.TRAILER.getKindValue();
        shareContent.kind.name = ShareKind.TRAILER.getKindName();
        shareContent.setTitle(videoMo.title);
        shareContent.shareType = 3;
        shareContent.setTypeIconId(R.drawable.videoshare);
        if(videoMo!=null)
        shareContent.setExtraInfo(java.util.Collections.singletonMap("extData", videoMo.getVideoUrl()));
        // Weibo puts everything in the content, with the show name as a #tag only when there is
        // one; WeChat friend and Alipay timeline put the name into the title and set no content;
        // other channels keep a plain title and put the name in the content.
        if (channel == ShareChannel.WEIBO.value) {
            String title = "推荐" + videoMo.title;
            shareContent.setContent(title + (!TextUtils.isEmpty(showName) ? ("#" + showName + "#") : "") + "@示例应用");
        } else if (channel == ShareChannel.WEIXIN_FRIEND.value || channel == ShareChannel.ALIPAY_TIMELINE.value) {
            shareContent.setTitle(videoMo.title + "《" + showName + "》");
        } else {
            shareContent.setTitle(videoMo.title);
            shareContent.setContent("《" + showName + "》");
        }
        shareContent.setUrl(shareUrl);
        // The poster URL is resolved at 480 by 800 and is passed along with shareImage.
        shareContent.addImage(
                CDNHelper.resolveImageUrlSized(this, 480, 800, showMo.poster, false),
                shareImage);
        return shareContent;
    }

}
