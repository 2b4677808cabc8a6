/*
 * Shares a ticket image through the common share screen. shareTicket stores the bitmap in the
 * process-wide MemoryCache under the IMAGE_URL key and starts this activity. The base class later
 * asks resetShareChannels for the channel list and getShareInfo for the content, which reads the
 * same cache entry back. That cache entry is the only state linking the static entry point to the
 * activity instance, so the bitmap must be put before the activity asks for content.
 */
package com.taobao.movie.android.app.ui.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonutil.MemoryCache;
import com.alibaba.pictures.share.common.ui.BaseShareActivity;
import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.taobao.movie.android.app.share.ShareKind;

public class TicketShareActivity extends BaseShareActivity {
    private static transient IpChange $ipChange;
    /**
     * Cache key that shareTicket writes and getShareInfo reads; both sides must use this same
     * value.
     */
    private static String IMAGE_URL = "TICKET_SHARE_IMAGE_URL";

    public static void shareTicket(Context context, Bitmap bitmap) {
        IpChange ipChange = $ipChange;
        // When a replacement is registered for this method, the call is forwarded to it and the
        // code below is skipped; the same guard appears throughout these files.
        if (AndroidInstantRuntime.support(ipChange, "7475")) {
            ipChange.ipc$dispatch("7475", new Object[]{context, bitmap});
            return;
        }
        // The bitmap is handed over through the in-memory cache, keyed by IMAGE_URL
        MemoryCache.getInstance().put(IMAGE_URL, bitmap);
        context.startActivity(new Intent(context, TicketShareActivity.class));
    }

    @Override // com.taobao.movie.android.share.ui.BaseShareActivity
    public void resetShareChannels() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "7474")) {
            ipChange.ipc$dispatch("7474", new Object[]{this});
            return;
        }
        // Concatenates each channel's numeric value with no separator, in the order ALIPAY,
        // WEIXIN, QQ, DD; the leading empty append leaves the result unchanged.
        StringBuilder sb = new StringBuilder();
        sb.append("");
        ShareChannel shareChannel = ShareChannel.ALIPAY;
        int i = shareChannel.value;
        ShareChannel shareChannel2 = ShareChannel.WEIXIN;
        int i2 = shareChannel2.value;
        ShareChannel shareChannel3 = ShareChannel.QQ;
        int i3 = shareChannel3.value;
        ShareChannel shareChannel4 = ShareChannel.DD;
        sb.append(i);
        sb.append(i2);
        sb.append(i3);
        sb.append(shareChannel4.value);
        this.shareMenu.setChannels(sb.toString());
    }

    @Override // com.taobao.movie.android.share.ui.BaseShareActivity
    public ShareContent getShareInfo(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "7473")) {
            return (ShareContent) ipChange.ipc$dispatch("7473", new Object[]{this, Integer.valueOf(i)});
        }
        ShareContent shareContent = new ShareContent();
        shareContent.kind = new ShareContent.ShareContentKind();
        shareContent.kind.value = ShareKind.TICKET.getKindValue();
        shareContent.kind.name = ShareKind.TICKET.getKindName();
        shareContent.shareType = 1;
        // Reads back the bitmap stored by shareTicket; a new ShareContent is built on every call.
        shareContent.addImage(MemoryCache.getInstance().get(IMAGE_URL));
        return shareContent;
    }

    public boolean showShareTitle() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "7476")) {
            return ((Boolean) ipChange.ipc$dispatch("7476", new Object[]{this})).booleanValue();
        }
        return false;
    }
}
