/*
 * Fetches online playback information for a video being projected over DLNA. It wraps UpsFetcher
 * inside an UpsPlayRequest subclass. request builds an OnlineVideoInfo from the caller's video
 * with a fixed DRM type 7, the language code given to the constructor, a play type and,
 * optionally, the "tp" request type. It then fetches under a temporary fixed bsaid and forwards
 * success or failure to the base class callback methods.
 */
package com.youku.multiscreen;

import android.content.Context;

import com.youku.playerservice.PlayVideoInfo;

import java.util.Map;

import unnamed.IPlayRequest;
import unnamed.OnlineVideoInfo;
import unnamed.PlayerConfig;
import unnamed.UpsError;
import unnamed.UpsFetcher;
import unnamed.UpsListener;
import unnamed.UpsPlayRequest;
import unnamed.UpsStat;
import unnamed.VideoExtInfo;

public class TppDlnaOnlineRequest extends UpsPlayRequest {

    private Context mContext;
    private PlayerConfig mPlayerConfig;
    private PlayVideoInfo mPlayVideoInfo;
    private int mDrmType = 7;
    private String mLangCode = "default";
    private boolean mIsUseMp4 = false;

    /**
     * langCode is applied to every request, replacing the video's own language code.
     */
    public TppDlnaOnlineRequest(Context context, PlayerConfig playerConfig, String langCode, boolean useMp4) {
        super(context, playerConfig, null);
        mContext = context;
        mPlayerConfig = playerConfig;
        mLangCode = langCode;
        mIsUseMp4 = useMp4;
    }

    @Override
    public void request(final PlayVideoInfo videoInfo, final IPlayRequest.Callback cb) {
        // A null video returns without calling cb at all.
        if (videoInfo == null) {
            return;
        }

        // Kept so that getPlayVideoInfo returns the video of the most recent request.
        mPlayVideoInfo = videoInfo;

        UpsFetcher onlineGetter = new UpsFetcher(mContext, mPlayerConfig, null);

        int streamProfile = videoInfo.streamProfile;

        final OnlineVideoInfo onlineVideoInfo = new OnlineVideoInfo(videoInfo);
        onlineVideoInfo.setExtInfo((VideoExtInfo) null);
        onlineVideoInfo.setLanguage(videoInfo.getLanguageCode());

        if (mIsUseMp4) {
            onlineVideoInfo.setRequestType("tp");
        }

        // Play type 2 maps to "net" and 1 to "local". Any other value leaves the play type unset.
        if (videoInfo.getPlayType() == 2) {
            onlineVideoInfo.setPlayType("net");
        } else if (videoInfo.getPlayType() == 1) {
            onlineVideoInfo.setPlayType("local");
        }

        // Replaces the language that was set from videoInfo a few lines above.
        onlineVideoInfo.setLanguage(mLangCode);
        onlineVideoInfo.setDrmType(mDrmType);


        final Map<String, String> signKeyMap = videoInfo.signKeyMap;
        // Sign keys are passed to the fetcher unless the video asks to skip them.
        if (!videoInfo.skipSignKeys) {
            onlineGetter.setSignKeyMap(signKeyMap);
        }

        // The previous bsaid is saved, the fixed value is set for the duration of the fetch call,
        // and the saved value is restored once fetch returns.
        String bsaid = mPlayerConfig.getBsaid();
        mPlayerConfig.setBsaid("01010301");

        // Results go to onCallbackSuccess or onCallbackFailed together with the original video and
        // callback. Statistics are ignored.
        onlineGetter.fetch(onlineVideoInfo, "normal_load", new UpsListener() {
            @Override
            public void onSuccess(OnlineVideoInfo retOnlineVideoInfo) {
                TppDlnaOnlineRequest.this.onCallbackSuccess(retOnlineVideoInfo, videoInfo, cb);
            }

            @Override
            public void onFailed(UpsError error) {
                TppDlnaOnlineRequest.this.onCallbackFailed(error, videoInfo, cb);
            }

            @Override
            public void onStat(UpsStat stat) {

            }
        });

        mPlayerConfig.setBsaid(bsaid);

    }

    @Override
    public PlayVideoInfo getPlayVideoInfo() {
        return mPlayVideoInfo;
    }
}
