/*
 * Serializable video source for the artist header that exposes its fields through VideoSrcData as
 * an id, a cover, a URL and a source type. Every method first checks with InstrumentAPI whether
 * $surgeonFlag supports that method's key and, if so, returns whatever surgeon$dispatch yields for
 * this, cast to the declared type. Without that hook, getId returns contentId, the cover comes
 * from picUrl, and getVideoSrcUrl asks videoUrl for a URL chosen by Wi-Fi state. Call isValid
 * first, because getVideoSrcUrl reads videoUrl without a null check.
 */
package com.alibaba.pictures.bricks.component.artist.head.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.bricks.bean.VideoUrl;
import com.alibaba.pictures.videobase.controller.VideoSrcData;
import com.alibaba.pictures.videobase.player.SourceType;
import com.alibaba.pictures.videobase.utils.NetworkUtil;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import unnamed.AppEntry;

public class ArtistVideoInfo implements VideoSrcData, Serializable {

    /**
     * Hook slot read by every method; each method tests it against its own string key, "1" to "6",
     * before running local code.
     */
    private static transient ISurgeon $surgeonFlag;
    public String contentId;
    public String picUrl;
    public String videoTitle;
    public String videoTagUrl;
    public VideoUrl videoUrl;

    @Override
    @NonNull
    public String getId() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (String)$surgeonFlag.surgeon$dispatch("2", new Object[]{
                this
            });
        }
        return contentId;
    }

    @Override
    @NonNull
    public SourceType getSourceType() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (SourceType)$surgeonFlag.surgeon$dispatch("3", new Object[]{
                this
            });
        }
        // The local path always reports VIDEO_URL as the source type.
        return SourceType.VIDEO_URL;
    }

    @Override
    @Nullable
    public String getVideoSrcCover() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return (String)$surgeonFlag.surgeon$dispatch("6", new Object[]{
                this
            });
        }
        return picUrl;
    }

    @Override
    @Nullable
    public String getVideoSrcUrl() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (String)$surgeonFlag.surgeon$dispatch("4", new Object[]{
                this
            });
        } else {
            // Passes true to getUrl when Wi-Fi is connected and false otherwise, letting VideoUrl
            // pick the variant; a null videoUrl throws here.
            return videoUrl.getUrl(NetworkUtil.isWifiConnected(AppEntry.getDispatcher().getAppContext()));
        }
    }

    public boolean isValid() {
        // True only when videoUrl is present and VideoUrl.isValid also agrees; a null videoUrl
        // gives false.
        return InstrumentAPI.support($surgeonFlag, "1") ? ((Boolean)$surgeonFlag.surgeon$dispatch("1", new Object[]{
            this
        })).booleanValue() : videoUrl != null && videoUrl.isValid();
    }

    @Override
    @Nullable
    public String getVideoSrcId() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (String)$surgeonFlag.surgeon$dispatch("5", new Object[]{
                this
            });
        }
        // The local path has no separate source id and returns an empty string.
        return "";
    }
}
