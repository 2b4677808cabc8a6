/*
 * Collects the playback definitions available for a video, keyed ld, sd, hd or ud, from either a
 * Youku quality map or a map of play URLs. Entries live in a TreeMap ordered by the rank table, so
 * iteration runs from low to high definition. Callers fill it with addYoukuQualities or
 * addDefinitions, then read it by key, by URL, or through getPreferredEntry, which walks a Wi-Fi
 * or mobile priority list from VideoMoUtil. Most methods first offer their call to the
 * $surgeonFlag dispatcher under a string key and use that result instead when
 * InstrumentAPI.support accepts it.
 */
package com.taobao.movie.android.video.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.utils.VideoMoUtil;
import com.youku.playerservice.axp.item.Quality;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import unnamed.CollectionUtils6;

public class VideoDefinitionMo {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Rank of each definition key, from ld (1) to ud (4). It is shared by every instance's
     * comparator through getOrderMap.
     */
    private static HashMap<String, Integer> DEFINITION_ORDER = new HashMap();
    /**
     * Orders keys by rank, so values() yields ld, sd, hd, ud in that order, skipping any key that
     * is absent.
     */
    private TreeMap<String, QualityEntry> definitions = new TreeMap(new Comparator<String>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public int compare(String s1, String s2) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this, s1, s2})).intValue();
            }
            int result = 0;
            Integer first = (Integer) VideoDefinitionMo.getOrderMap().get(s1);
            Integer second = (Integer) VideoDefinitionMo.getOrderMap().get(s2);
            // Example: sd against hd gives 2 compared to 3, which is -1, so sd sorts first. A key
            // without a rank compares as 0, and TreeMap treats a 0 result as the same key.
            if (!(first == null || second == null)) {
                result = first.compareTo(second);
            }
            return result;
        }
    });

    static {
        VideoDefinitionMo.YoukuQualityInfo sd;
        VideoDefinitionMo.YoukuQualityInfo ud;
        VideoDefinitionMo.YoukuQualityInfo hd;
        DEFINITION_ORDER.put("ld", 1);
        DEFINITION_ORDER.put("sd", 2);
        DEFINITION_ORDER.put("hd", 3);
        DEFINITION_ORDER.put("ud", 4);
        YoukuQualityInfo youkuQualityInfo = YoukuQualityInfo.ld;
        sd = YoukuQualityInfo.sd;
        hd = YoukuQualityInfo.hd;
        ud = YoukuQualityInfo.ud;
    }

    public void clear() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        } else if (this.definitions != null) {
            this.definitions.clear();
        }
    }

    public void addYoukuQualities(Map<YoukuQualityInfo, Long> youkuQualities) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, youkuQualities});
            return;
        }
        // youkuQualities must not be null. Each quality is stored under its tag, so a tag added
        // again replaces the earlier entry.
        for (YoukuQualityInfo info : youkuQualities.keySet()) {
            Long fileSize = youkuQualities.get(info);
            // The byte count is passed to getPlaySizeStr as its decimal string; a missing size
            // gives "".
            QualityEntry entry = new QualityEntry(YoukuQualityInfo.tagOf(info), info, fileSize != null ? VideoMoUtil.getPlaySizeStr(fileSize.toString()) : "");
            this.definitions.put(entry.getKey(), entry);
        }
    }

    public void addDefinitions(Map<String, String> playUrls, Map<String, String> fileSize) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, playUrls, fileSize});
        } else if (!CollectionUtils6.isEmpty(playUrls)) {
            for (String key : playUrls.keySet()) {
                // The URL is wrapped in StringQualityInfo so getDefinitionByUrl can find it later.
                // The size text is "" when fileSize is null or holds no non-empty value for this
                // key.
                QualityEntry entry = new QualityEntry(key, new StringQualityInfo(playUrls.get(key)), (fileSize == null || TextUtils.isEmpty(fileSize.get(key))) ? "" : VideoMoUtil.getPlaySizeStr(fileSize.get(key)));
                this.definitions.put(entry.getKey(), entry);
            }
        }
    }

    public boolean containsDefinition(String definition) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, definition})).booleanValue();
        }
        // Returns false rather than throwing when no map exists.
        return this.definitions != null && this.definitions.containsKey(definition);
    }

    public QualityInfo getQualityInfo(String definition) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (QualityInfo) surgeon.surgeon$dispatch("10", new Object[]{this, definition});
        }
        // Returns null when the definition was never added.
        QualityEntry entry = this.definitions.get(definition);
        if (entry != null) {
            return entry.getInfo();
        }
        return null;
    }

    public QualityEntry getPreferredEntry(boolean isInWifi) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (QualityEntry) surgeon.surgeon$dispatch("13", new Object[]{this, Boolean.valueOf(isInWifi)});
        }
        // Returns the first definition in priority order that is stored, or null when none is.
        // Example: with a list of hd then sd and only sd stored, the sd entry is returned.
        for (String definition : getPriorityList(isInWifi)) {
            QualityEntry entry = this.definitions.get(definition);
            if (entry != null) {
                return entry;
            }
        }
        return null;
    }

    public QualityEntry getEntry(String definition) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (QualityEntry) surgeon.surgeon$dispatch("8", new Object[]{this, definition});
        }
        return this.definitions.get(definition);
    }

    /** The definition whose play URL is url (entries added from play URLs); null when none has it. */
    public String getDefinitionByUrl(String url) {
        if (this.definitions == null || TextUtils.isEmpty(url)) {
            return null;
        }
        // Scans in rank order, so when two definitions share a URL the lower-ranked key wins.
        // Entries holding a Youku quality never match.
        for (QualityEntry entry : this.definitions.values()) {
            if (entry.getInfo() instanceof StringQualityInfo && TextUtils.equals(url, ((StringQualityInfo) entry.getInfo()).getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** The play size text of a definition; "" when it is not stored. */
    public String getSizeDesc(String definition) {
        QualityEntry entry = this.definitions == null ? null : this.definitions.get(definition);
        return entry == null ? "" : entry.getSizeDesc();
    }

    public static String[] getPriorityList(boolean inWifi) {
        ISurgeon surgeon = $surgeonFlag;
        // A static method, so the dispatch array holds only the flag and no this.
        if (InstrumentAPI.support(surgeon, "14")) {
            return (String[]) surgeon.surgeon$dispatch("14", new Object[]{Boolean.valueOf(inWifi)});
        }
        if (inWifi) {
            return VideoMoUtil.getWifiChoicePriorityList();
        }
        return VideoMoUtil.getMobileChoicePriorityList();
    }

    static HashMap getOrderMap() {
        // Returns the live rank table itself, which the comparator reads on every comparison.
        return DEFINITION_ORDER;
    }

    /**
     * Quality info that holds a plain play URL string.
     */
    public static class StringQualityInfo implements QualityInfo {
        private static transient ISurgeon $surgeonFlag;
        private String value;

        public StringQualityInfo(String value) {
            this.value = value;
        }

        public String getValue() {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "1") ? (String) surgeon.surgeon$dispatch("1", new Object[]{this}) : this.value;
        }
    }

    /**
     * Marker type letting an entry hold either a URL or a Youku quality.
     */
    public interface QualityInfo {
    }

    /**
     * Maps each definition tag to a player Quality. The pairing is shifted by one name: ld uses
     * Quality.SD, sd uses Quality.HD, hd uses HD2 and ud uses HD3.
     */
    public enum YoukuQualityInfo implements QualityInfo {
        ld("ld", Quality.SD),
        sd("sd", Quality.HD),
        hd("hd", Quality.HD2),
        ud("ud", Quality.HD3);
        
        private Quality mQuality;
        private String mTag;

        private YoukuQualityInfo(String tag, Quality quality) {
            this.mQuality = quality;
            this.mTag = tag;
        }

        public static YoukuQualityInfo getQualityInfoByValue(Quality quality) {
            for (YoukuQualityInfo qualityInfo : values()) {
                // Matches by reference; returns null when no constant carries the given Quality.
                if (quality == qualityInfo.mQuality) {
                    return qualityInfo;
                }
            }
            return null;
        }

        public static YoukuQualityInfo getQualityInfoByName(String qualityName) {
            for (YoukuQualityInfo qualityInfo : values()) {
                // Returns null for an unknown or null tag.
                if (TextUtils.equals(qualityName, qualityInfo.mTag)) {
                    return qualityInfo;
                }
            }
            return null;
        }

        public String getQualityName() {
            return this.mTag;
        }

        public Quality getYoukuQuality() {
            return this.mQuality;
        }

        static String tagOf(YoukuQualityInfo info) {
            // Same value as getQualityName, used by addYoukuQualities to build entry keys.
            return info.mTag;
        }
    }

    /**
     * One stored definition: its key, its source info (URL or Youku quality), and its size text.
     */
    public static class QualityEntry {
        private static transient ISurgeon $surgeonFlag;
        private QualityInfo info;
        private String key;
        /** The play size text of this definition ("" when unknown). */
        private String sizeDesc;

        public QualityEntry(String definition, QualityInfo qualityInfo, String fileSize) {
            this.key = definition;
            this.info = qualityInfo;
            this.sizeDesc = fileSize;
        }

        public String getSizeDesc() {
            return this.sizeDesc;
        }

        public String getKey() {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "1") ? (String) surgeon.surgeon$dispatch("1", new Object[]{this}) : this.key;
        }

        public QualityInfo getInfo() {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "2") ? (QualityInfo) surgeon.surgeon$dispatch("2", new Object[]{this}) : this.info;
        }
    }
}
