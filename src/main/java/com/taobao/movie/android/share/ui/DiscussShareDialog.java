/*
 * Builds share content for one discussion and sets up the share menu's channels. setData has to
 * run before getShareContentInfo, because that method reads fields of the stored discussion
 * directly. resetShareChannels takes the configured channel string and appends COPYLINK.
 * getShareContentInfo fills in the url, a title and a fixed content text for every channel. For
 * the WEIBO channel it also picks the discussion's first picture and a longer text made from the
 * discussion content.
 */
package com.taobao.movie.android.share.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.pnf.dex2jar4;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.share.R;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;

import unnamed.ImageUtil;
import unnamed.CollectionUtil;

public class DiscussShareDialog extends BaseShareDialog {
    private DiscussionMo discussion;

    public DiscussShareDialog(Context context) {
        super(context);
    }

    /**
     * Stores the discussion that later getShareContentInfo calls read; always returns true.
     */
    public boolean setData(DiscussionMo discussionMo) {
        this.discussion = discussionMo;
        return true;
    }

    @Override
    public void resetShareChannels() {
        dex2jar4.setFlag(dex2jar4.isFlagged() ? 1 : 0);
        String channels = this.getConfigShareChannels();
        // The channel string is a run of hex codes, the same form H5ShareActivity builds, so
        // COPYLINK is appended through Integer.toHexString.
        channels = channels + Integer.toHexString(ShareChannel.COPYLINK.value);
        this.shareMenu.setChannels(channels);
    }

    @Override
    public ShareContent getShareContentInfo(int channel) {
        dex2jar4.setFlag(dex2jar4.isFlagged() ? 1 : 0);
        ShareContent shareContent = new ShareContent();
        // This is the same value H5ShareActivity assigns for content types other than "image" and
        // "text".
        shareContent.shareType = 2;
        shareContent.setUrl(this.discussion.shareUrl);
        shareContent.setTitle(this.discussion.content);
        // image-only discussions get a placeholder title
        if (TextUtils.isEmpty((CharSequence)this.discussion.content) && !CollectionUtil.isEmpty(this.discussion.imageList)) {
            shareContent.setTitle("[\u56fe]\u2026");
        }
        // Default content for every channel; only the WEIBO branch below replaces it.
        shareContent.setContent("\u661f\u5149\u5f71\u9662\uff1a\u6dd8\u51fa\u597d\u65f6\u5149");
        shareContent.kind = ShareContent.ShareContentKind.SNS_DISCUSS;
        // Only WEIBO with at least one picture gets the discussion's first image, loaded by url.
        // WEIBO without pictures, and every other channel, get the bundled movie_icon_share
        // drawable.
        if (channel == ShareChannel.WEIBO.value) {
            if (!CollectionUtil.isEmpty(this.discussion.imageList)) {
                shareContent.addImage(ImageUtil.loadImage(this.getContext(), this.discussion.imageList.get(0).url));
            } else {
                shareContent.addImage(BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.movie_icon_share));
            }
        } else {
            shareContent.addImage(BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.movie_icon_share));
        }
        if (channel == ShareChannel.WEIBO.value) {
            // A null content becomes an empty string so that length() below can be called safely.
            String shareText = this.discussion.content == null ? "" : this.discussion.content;
            // Content longer than 80 characters is cut to its first 80 plus "...". For example,
            // 100 characters become 80 + "..." = 83 characters, which are then wrapped in the
            // fixed prefix and suffix. Content of 80 characters or fewer is used whole.
            shareText = "\u63a8\u8350\u4e00\u4e2a\u7cbe\u5f69\u7684\u7535\u5f71\u8ba8\u8bba:" + (shareText.length() > 80 ? shareText.substring(0, 80) + "..." : shareText) + " \u6765\u81ea @\u661f\u5149\u5f71\u9662";
            shareContent.setContent(shareText);
            // Empty text with pictures would otherwise wrap an empty string, so a fixed variant
            // that uses the same placeholder as the title replaces it.
            if (TextUtils.isEmpty((CharSequence)this.discussion.content) && !CollectionUtil.isEmpty(this.discussion.imageList)) {
                shareContent.setContent("\u63a8\u8350\u4e00\u4e2a\u7cbe\u5f69\u7684\u7535\u5f71\u8ba8\u8bba:[\u56fe]\u2026  \u6765\u81ea @\u661f\u5149\u5f71\u9662");
            }
        }
        return shareContent;
    }
}
