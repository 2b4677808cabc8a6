/*
 * Handles the result of a red packet query made for one city code, deciding whether the returned
 * packet is processed at once by its owner or cached for later. On success the user must be logged
 * in and the app in the foreground; tracking events are logged and the data goes to the owner's
 * tryProcessPacket, and if that returns false the data becomes the owner's cached packet. On
 * failure a previously cached packet, if any, is logged and processed again only when the remote
 * config switch allows it.
 */
package com.taobao.movie.android.app.home.redpacket;

import androidx.annotation.Nullable;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

public class RedPacketQueryListener implements MtopResultListener<TinyRedPacketMo> {

    /**
     * When the runtime reports support for a method's id string, that method forwards its
     * arguments through this field; onFail and onSuccess then return without running their own
     * bodies.
     */
    private static transient IpChange $ipChange;

    final TinyRedPacketBiz owner;

    final String cityCode;

    RedPacketQueryListener(TinyRedPacketBiz biz, String cityCode) {
        owner = biz;
        this.cityCode = cityCode;
    }

    @Override
    public void onFail(int bizError, int netError, String errorDesc) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1683342192")) {
            ipChange.ipc$dispatch("-1683342192", new Object[] {this, bizError, netError, errorDesc});
            return;
        }

        // A failure does nothing unless an earlier response was cached, and it is the cached
        // packet, not new data, that gets retried.
        if (null != TinyRedPacketBiz.getCachedPacket(owner)) {
            String key = "RedPacketAlertRequestFailed";
            UTFacade.trackControlDefault(key);

            // The config defaults to "false", so the retry runs only when the value is exactly
            // "true", case-sensitive.
            if ("true".equals(ConfigUtil.getConfigCenterString("redpackage_fail_close", "false"))) {
                TinyRedPacketBiz.tryProcessPacket(owner, TinyRedPacketBiz.getCachedPacket(owner));
            }
        }
    }

    @Override
    public void onSuccess(TinyRedPacketMo data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-566673360")) {
            ipChange.ipc$dispatch("-566673360", new Object[] {this, data});
            return;
        }

        // Results arriving after logout or while the app is in the background are dropped without
        // being cached.
        if (!LoginHelper.isLoggedIn() || !MovieAppInfo.getInstance().isForeground()) {
            return;
        }

        // The detailed event is logged only when the rewards list is non-empty; happyCoin is
        // converted to a string for it.
        if (null != data && !DataUtil.isEmpty(data.drawRewards)) {
            String key = "RedPacketAlertRequestSuccess";
            UTFacade.trackControlDefault(
                    key,
                    "vip_level",data.userLevel,
                    "points",String.valueOf(data.happyCoin),
                    "city",cityCode,
                    "lottery_session_id",data.trackId,
                    "track_info",data.trackInfo,
                    "package_type",data.packetType);
        }

        String key = "RedPacket_dataProcess_request";
        UTFacade.trackControlDefault(key);

        // Null data still reaches tryProcessPacket here; whatever it declines is cached so a later
        // failure callback can retry it.
        if (!TinyRedPacketBiz.tryProcessPacket(owner, data)) {
            TinyRedPacketBiz.setCachedPacket(owner, data);
        }
    }

    @Override
    public void hitCache(boolean b, @Nullable TinyRedPacketMo data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-725626867")) {
            ipChange.ipc$dispatch("-725626867", new Object[] {this, b, data});
        }
    }

    @Override
    public void onPreExecute() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "263531890")) {
            ipChange.ipc$dispatch("263531890", new Object[] {this});
        }
    }
}
