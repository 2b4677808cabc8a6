/*
 * Builds a one-source playlist for the system player from the play URL in a PlayInfo and reports
 * the outcome through the inherited listener callbacks. preparePlaylist wraps that URL in one
 * SystemSource inside one SystemPeriod, while getSourceKey returns the same URL.
 */
package com.youku.playerservice.axp.mediasource;

import android.content.Context;
import android.text.TextUtils;

import com.youku.alixplayer.instances.System.model.SystemPeriod;
import com.youku.alixplayer.instances.System.model.SystemPlayList;
import com.youku.alixplayer.instances.System.model.SystemSource;
import com.youku.playerservice.axp.playinfo.PlayInfo;
import com.youku.playerservice.axp.playparams.PlayParams;

public class SystemUrlMediaSource extends AxpMediaSource {
    private static final String TAG = "UrlMediaSource";
    private Context mContext;
    private PlayInfo mPlayInfo;

    public SystemUrlMediaSource(Context context, PlayInfo playInfo) {
        super(context, playInfo);
        this.mContext = context;
        this.mPlayInfo = playInfo;
        // The player config comes from the PlayInfo and is kept in the inherited field.
        mPlayerConfig = playInfo.getPlayerConfig();
    }

    @Override
    public String getSourceKey() {
        // With no PlayInfo the key falls back to an empty string.
        if (mPlayInfo != null) {
            return mPlayInfo.getPlayItem().getPlayUrl();
        }
        return "";
    }

    @Override
    public void preparePlaylist() {
        // A new empty playlist is assigned on every call, even when preparation then fails.
        mPlayList = new SystemPlayList();
        if (mPlayInfo != null) {
            PlayParams param = mPlayInfo.getPlayParams();
            String url = mPlayInfo.getPlayItem().getPlayUrl();
            if (TextUtils.isEmpty(url)) {
                if (mOnMediaSourceListener != null) {
                    // error code for a missing play url
                    mOnMediaSourceListener.onPlaylistFailed(57006);
                }
                // Returns without calling notifyPlaylistFailed, so an empty URL is reported only
                // when a listener is set.
                return;
            }
            // The URL is stored in the play params under "videoUrl" before the playlist is built.
            param.put("videoUrl", url);
            SystemPeriod period = new SystemPeriod();
            SystemSource systemSource = new SystemSource(url);
            period.addSource(systemSource);
            mPlayList.addPeriod(period);
            notifyPlaylistPrepared(mPlayList);
        } else {
            // Without a PlayInfo the generic failure notice is sent, with no error code.
            notifyPlaylistFailed();
        }
    }
}
