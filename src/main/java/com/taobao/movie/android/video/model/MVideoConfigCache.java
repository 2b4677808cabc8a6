/*
 * Keeps video playback preferences in one lazily created shared instance: auto-play, cover
 * display, loop playback, hardware decoding and a preferred definition key. getPlayUrl combines
 * the stored key with a SmartVideoMo's URL map to pick the stream address, falling back to a
 * priority order that depends on whether the network is Wi-Fi. Auto-play and cover start true;
 * hardware decoding and loop start false. Each accessor first offers the call to the surgeon hook
 * by its id.
 */
package com.taobao.movie.android.video.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.utils.VideoMoUtil;

import java.util.HashMap;
import java.util.Map;

public class MVideoConfigCache {
    /**
     * When set and reporting support for a method's id, the method delegates to it and returns its
     * result.
     */
    private static transient ISurgeon $surgeonFlag;
    private static MVideoConfigCache instance;
    private boolean autoPlay;
    /**
     * Starts empty and is reached directly by callers, since no method here reads or writes it.
     */
    public Map<String, Integer> definitionIndexMap;
    /**
     * Stays null until setDefinitionKey receives a non-empty value; after that it cannot be
     * cleared.
     */
    private String definitionKey;
    private boolean hardwareDecode;
    private boolean loopPlayback;
    private boolean showCover;

    private MVideoConfigCache() {
        new HashMap();
        this.autoPlay = true;
        this.showCover = true;
        this.hardwareDecode = false;
        this.definitionIndexMap = new HashMap();
    }

    public static MVideoConfigCache getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (MVideoConfigCache) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new MVideoConfigCache();
        }
        return instance;
    }

    public String getPlayUrl(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{this, smartVideoMo});
        }
        String str = "";
        // A null video, or one for which isYoukuLongVideo() is true, yields an empty string.
        if (smartVideoMo == null || smartVideoMo.isYoukuLongVideo()) {
            return str;
        }
        boolean isWifi = NetWorkHelper.isWifi();
        Map hashMap = new HashMap();
        // A paid long video the user has no right to plays its preview URLs; otherwise the normal
        // playUrl map is used if non-empty, else the empty map stays.
        if (smartVideoMo.isShouldPayLongVideo() && !smartVideoMo.hasRight) {
            hashMap = smartVideoMo.previewPlayURL;
        } else if (smartVideoMo.playUrl != null && smartVideoMo.playUrl.size() != 0) {
            hashMap = smartVideoMo.playUrl;
        }
        // previewPlayURL can be null or empty, which also yields an empty string.
        if (hashMap == null || hashMap.size() == 0) {
            return str;
        }
        // The stored preference is tried first; a missing key makes str null.
        if (!TextUtils.isEmpty(this.definitionKey)) {
            str = (String) hashMap.get(this.definitionKey);
        }
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        // fall back to the first definition available in priority order
        for (String str2 : VideoMoUtil.getPriorityDefinitionKey(isWifi)) {
            // For example, with definitionKey "hd" absent from the map, the keys from
            // getPriorityDefinitionKey(isWifi) are checked in order and the first non-empty URL
            // wins.
            String str3 = (String) hashMap.get(str2);
            if (!TextUtils.isEmpty(str3)) {
                return str3;
            }
        }
        // When nothing matched, this is null if a preferred key was set but missing, otherwise the
        // empty string.
        return str;
    }

    public String getDefinitionKey() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            // Null until a non-empty key has been set.
            return this.definitionKey;
        }
        return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
    }

    public boolean isAutoPlay() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            return this.autoPlay;
        }
        return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this});
    }

    public boolean isLoopPlayback() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "10")) {
            return this.loopPlayback;
        }
        return (Boolean) surgeon.surgeon$dispatch("10", new Object[]{this});
    }

    public boolean isHardwareDecode() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "13")) {
            return this.hardwareDecode;
        }
        return (Boolean) surgeon.surgeon$dispatch("13", new Object[]{this});
    }

    public boolean isShowCover() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "11")) {
            return this.showCover;
        }
        return (Boolean) surgeon.surgeon$dispatch("11", new Object[]{this});
    }

    public void setAutoPlay(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "8")) {
            this.autoPlay = z;
        } else {
            surgeon.surgeon$dispatch("8", new Object[]{this, z});
        }
    }

    public void setLoopPlayback(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "9")) {
            this.loopPlayback = z;
        } else {
            surgeon.surgeon$dispatch("9", new Object[]{this, z});
        }
    }

    public void setDefinitionKey(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            // Null or empty input is ignored, keeping the previous key.
            if (!TextUtils.isEmpty(str)) {
                this.definitionKey = str;
            }
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this, str});
        }
    }

    public void setHardwareDecode(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "14")) {
            this.hardwareDecode = z;
        } else {
            surgeon.surgeon$dispatch("14", new Object[]{this, z});
        }
    }

    public void setShowCover(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "12")) {
            this.showCover = z;
        } else {
            surgeon.surgeon$dispatch("12", new Object[]{this, z});
        }
    }
}
