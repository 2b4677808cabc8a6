/*
 * A share screen for a BannerMo passed in the intent extra "bannerMo". onCreate reads the banner
 * before calling super and finishes the activity when it is absent; otherwise it sets a 320 by 320
 * default size and downloads the banner's small picture. getShareInfo builds the ShareContent from
 * the banner's subtitle, big picture URL, action URL and a 320 by 320 CDN image.
 * resetShareChannels adds the copy-link channel to the configured channel list.
 */
package com.taobao.movie.android.app.profile.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.alibaba.pictures.share.common.ui.BaseShareActivity;
import com.taobao.movie.android.utils.CDNHelper;
import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.taobao.movie.android.app.share.ShareKind;

public class NewUserShareActivity extends BaseShareActivity {

    private static transient IpChange $ipChange;
    BannerMo bannerMo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (AndroidInstantRuntime.support($ipChange, "3035")) {
            $ipChange.ipc$dispatch("3035", new Object[]{this, savedInstanceState});
            return;
        }
        bannerMo = (BannerMo) getIntent().getSerializableExtra("bannerMo");
        super.onCreate(savedInstanceState);
        // Without a banner there is nothing to share, so the screen closes and skips the image
        // download.
        if (bannerMo == null) {
            finish();
            return;
        }
        // Matches the 320 by 320 size requested from CDNHelper in getShareInfo.
        defaultHeight = defaultWidth = 320;
        downLoadImage(bannerMo.smallPicUrl2, false);
    }

    @Override
    public void resetShareChannels() {
        if (AndroidInstantRuntime.support($ipChange, "3039")) {
            $ipChange.ipc$dispatch("3039", new Object[]{this});
            return;
        }
        String channels;
        // The channel value is appended as a hex digit string; for example, a value of 12 would
        // append "c" to the configured list.
        channels = getConfigShareChannels() + Integer.toHexString(ShareChannel.COPYLINK.value);
        shareMenu.setChannels(channels);
    }

    @Override
    public ShareContent getShareInfo(int weChanCid) {
        if (AndroidInstantRuntime.support($ipChange, "3030")) {
            return (ShareContent) $ipChange.ipc$dispatch("3030", new Object[]{this, weChanCid});
        } else {
            String title = bannerMo.subTitle;
            // The big picture URL is used as the share text, and also as the suffix of the title
            // on two channels.
            String content = bannerMo.bigPicUrl;
            ShareContent shareContent = new ShareContent();
            shareContent.kind = new ShareContent.ShareContentKind();
            shareContent.kind.value = ShareKind.NEW_USER.getKindValue();
            shareContent.kind.name = ShareKind.NEW_USER.getKindName();
            // Only WEIXIN_FRIEND and ALIPAY_TIMELINE get the joined title. For example, subtitle
            // "Hi" and content "x" give "Hi,x"; an empty content leaves just "Hi".
            if (weChanCid == ShareChannel.WEIXIN_FRIEND.value || weChanCid == ShareChannel.ALIPAY_TIMELINE.value) {
                if (TextUtils.isEmpty(content)) {
                    shareContent.setTitle(title);
                } else {
                    shareContent.setTitle(title + "," + content);
                }
            } else {
                shareContent.setTitle(title);
            }
            shareContent.setContent(content);

            shareContent.setUrl(bannerMo.actionUrl);
            // Requests a 320 by 320 version of the same small picture that onCreate downloaded,
            // and pairs it with shareImage.
            String imageUrlString = CDNHelper.getInstance().getImageUrl(this, 320, 320, bannerMo.smallPicUrl2);
            shareContent.addImage(imageUrlString, shareImage);

            return shareContent;
        }
    }
}
