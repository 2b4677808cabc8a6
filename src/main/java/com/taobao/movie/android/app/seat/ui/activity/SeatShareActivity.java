/*
 * Shares a seat-map bitmap. ShareBitmap puts the bitmap into the process-wide MemoryCache under
 * SHARE_KEY and starts this activity with the caller's extras. getShareInfo then reads that bitmap
 * back and attaches it to the content it builds. resetShareChannels trims the configured channel
 * list before the share menu shows it. Only the ShareChannel.WEIXIN type with a configured mini id
 * gets link content built from the intent extras; every other case gets share type 1 with the text
 * and image.
 */
package com.taobao.movie.android.app.seat.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonutil.MemoryCache;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.alibaba.pictures.share.common.ui.BaseShareActivity;
import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.taobao.movie.android.app.share.ShareKind;

import java.net.URLEncoder;

public class SeatShareActivity extends BaseShareActivity {
    private static transient /* synthetic */ IpChange $ipChange;
    /**
     * ShareBitmap writes and getShareInfo reads under this key, so both must use the same string.
     */
    private static final String SHARE_KEY = "seat_bitmap_share";

    /**
     * Does nothing when context or bitmap is null; the extras later supply the schedule, cinema
     * and show fields for getShareInfo.
     */
    public static void ShareBitmap(Context context, Bitmap bitmap, Bundle extras) {
        IpChange ipChange = $ipChange;
        // When the runtime reports support for this id, the whole call goes to ipChange and the
        // body below is skipped.
        if (AndroidInstantRuntime.support(ipChange, "10781")) {
            ipChange.ipc$dispatch("10781", new Object[]{context, bitmap, extras});
        } else if (context != null && bitmap != null) {
            // The bitmap goes through the cache rather than the Intent, so only the extras are put
            // on the Intent.
            MemoryCache.getInstance().put(SHARE_KEY, bitmap);
            Intent leagueShareActivityIntent = new Intent(context, SeatShareActivity.class);
            leagueShareActivityIntent.putExtras(extras);
            context.startActivity(leagueShareActivityIntent);
        }
    }

    @Override // com.taobao.movie.android.share.ui.BaseShareActivity
    public void resetShareChannels() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "10783")) {
            ipChange.ipc$dispatch("10783", new Object[]{this});
            return;
        }
        // Drop the channels that seat sharing does not offer
        this.shareMenu.setChannels((((getConfigShareChannels().replace(ShareChannel.WEIXIN_FRIEND.getHexValueString(), "").replace(ShareChannel.WEIBO.getHexValueString(), "").replace(ShareChannel.QZONE.getHexValueString(), "")).replace(ShareChannel.SAVELOCAL.getHexValueString(), "")).replace(ShareChannel.ALIPAY_TIMELINE.getHexValueString(), "")));
    }

    @Override // com.taobao.movie.android.share.ui.BaseShareActivity
    public ShareContent getShareInfo(int type) {
        String scheduleId;
        String cinemaName;
        String cinemaId;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "10782")) {
            return (ShareContent) ipChange.ipc$dispatch("10782", new Object[]{this, Integer.valueOf(type)});
        }
        ShareContent shareInfo = new ShareContent();
        shareInfo.kind = new ShareContent.ShareContentKind();
        shareInfo.kind.value = ShareKind.SEAT.getKindValue();
        shareInfo.kind.name = ShareKind.SEAT.getKindName();
        shareInfo.setContent("来自@星光影院");
        String miniId = ConfigUtil.getConfigCenterString("wxMiniId", "");
        String orangeShareMode = ConfigUtil.getConfigCenterString("wxTestShareMode", "1");
        // For example, when type equals ShareChannel.WEIXIN.value and miniId is set, the code
        // builds a link; any other type, or an empty miniId, gets shareType 1. With null extras in
        // the link branch, no URL, title or shareType is set here.
        if (type != ShareChannel.WEIXIN.value || TextUtils.isEmpty(miniId)) {
            shareInfo.shareType = 1;
        } else {
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                ScheduleMo schedule = (ScheduleMo) extra.getSerializable("KEY_OSCAR_CINEMA_SCHEDULE_MO");
                if (schedule != null) {
                    scheduleId = schedule.id;
                } else {
                    scheduleId = "";
                }
                // A schedule id of "-1", or an empty one, falls back to the "scheduleid" string
                // extra.
                if ("-1".equals(scheduleId) || TextUtils.isEmpty(scheduleId)) {
                    scheduleId = extra.getString("scheduleid");
                }
                // The cinema name is read under two key spellings, and the cinema id below under
                // three, each taken in order until one is non-empty.
                String cinemaName2 = extra.getString("cinemaname");
                if (TextUtils.isEmpty(cinemaName2)) {
                    cinemaName = extra.getString("cinemaName");
                } else {
                    cinemaName = cinemaName2;
                }
                String cinemaId2 = extra.getString("KEY_CINEMA_ID");
                if (TextUtils.isEmpty(cinemaId2)) {
                    cinemaId = extra.getString("cinemaid");
                } else {
                    cinemaId = cinemaId2;
                }
                if (TextUtils.isEmpty(cinemaId)) {
                    cinemaId = extra.getString("cinemaId");
                }
                // Only the cinema name is URL-encoded, with null turned into an empty string; the
                // other values are concatenated as they are.
                shareInfo.setUrl("https://m.movie-tickets.example/main/moviemain/pages/seat/index.html?cinemaid=" + cinemaId + "&cinemaname=" + URLEncoder.encode(cinemaName == null ? "" : cinemaName) + "&scheduleid=" + scheduleId + "&showid=" + extra.getString("showId") + "&spm=a2115o.8783912&sqm=" + extra.getString("sqm", "") + "&from=wechat");
                shareInfo.miniUrl = miniId;
                shareInfo.shareType = 4;
                shareInfo.setTitle("一起去看《" + extra.getString("showName") + "》吧");
                shareInfo.shareMode = orangeShareMode;
            }
        }
        // The image is added in every branch from whatever ShareBitmap last cached under
        // SHARE_KEY.
        shareInfo.addImage(MemoryCache.getInstance().get(SHARE_KEY));
        return shareInfo;
    }
}
