/*
 * Builds share content for a discussion summary and sets up the share menu's channels with
 * COPYLINK appended. setData has to run before getShareContentInfo, which reads the stored summary
 * directly. The title combines the summary's personCount and title. The summary's type chooses
 * both the content kind and, on WEIBO, the label in the longer text. WEIBO also gets the summary's
 * own image when it has one; every other case uses the bundled icon.
 */
package com.taobao.movie.android.share.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.pnf.dex2jar4;
import com.taobao.movie.android.integration.oscar.model.DiscussionSummary;
import com.taobao.movie.android.share.R;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;

import unnamed.ImageUtil;

public class DiscussionSummaryShareDialog
extends BaseShareDialog {
    private DiscussionSummary summary;

    public DiscussionSummaryShareDialog(Context context) {
        super(context);
    }

    /**
     * Stores the summary that later getShareContentInfo calls read; always returns true.
     */
    public boolean setData(DiscussionSummary discussionSummary) {
        this.summary = discussionSummary;
        return true;
    }

    @Override
    public void resetShareChannels() {
        dex2jar4.setFlag(dex2jar4.isFlagged() ? 1 : 0);
        String channels = this.getConfigShareChannels();
        // Appends COPYLINK's hex code to the configured hex channel string.
        channels = channels + Integer.toHexString(ShareChannel.COPYLINK.value);
        this.shareMenu.setChannels(channels);
    }

    @Override
    public ShareContent getShareContentInfo(int channel) {
        dex2jar4.setFlag(dex2jar4.isFlagged() ? 1 : 0);
        ShareContent shareContent = new ShareContent();
        shareContent.shareType = 2;
        shareContent.setUrl(this.summary.shareUrl);
        // %d takes personCount and %s takes the title. For example, a personCount of 12 and a
        // title of "T" give "12", then fixed text, then ":T".
        shareContent.setTitle(String.format("%d\u4eba\u6b63\u5728\u8ba8\u8bba:%s", Integer.valueOf(this.summary.personCount), this.summary.title));
        shareContent.setContent("\u661f\u5149\u5f71\u9662\uff1a\u6dd8\u51fa\u597d\u65f6\u5149");
        // type 1 marks a discussion area; any other value, 0 included, is treated as a topic.
        ShareContent.ShareContentKind shareContentKind = this.summary.type == 1 ? ShareContent.ShareContentKind.SNS_DISCUSS_AREA : ShareContent.ShareContentKind.SNS_TOPIC;
        shareContent.kind = shareContentKind;
        if (channel == ShareChannel.WEIBO.value) {
            // An empty or null image url falls back to the bundled movie_icon_share drawable, the
            // same image every non-WEIBO channel gets.
            if (!TextUtils.isEmpty((CharSequence)this.summary.image)) {
                shareContent.addImage(ImageUtil.loadImage(this.getContext(), this.summary.image));
            } else {
                shareContent.addImage(BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.movie_icon_share));
            }
        } else {
            shareContent.addImage(BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.movie_icon_share));
        }
        if (channel == ShareChannel.WEIBO.value) {
            // summary.title must be non-null on this path, because length() is called on it
            // directly.
            String shortTitle = this.summary.title;
            // Titles longer than 80 characters keep their first 80 plus "..."; shorter ones are
            // used whole.
            shortTitle = shortTitle.length() > 80 ? shortTitle.substring(0, 80) + "..." : shortTitle;
            // The first %s is one of two fixed labels, chosen by the same type == 1 test that set
            // kind above.
            String shareText = String.format("\u63a8\u8350\u4e00\u4e2a\u7cbe\u5f69\u7684%s:%s \u6765\u81ea @\u661f\u5149\u5f71\u9662", new Object[]{this.summary.type == 1 ? "\u7535\u5f71\u8ba8\u8bba\u533a" : "\u7535\u5f71\u8bdd\u9898", shortTitle});
            shareContent.setContent(shareText);
        }
        return shareContent;
    }
}
