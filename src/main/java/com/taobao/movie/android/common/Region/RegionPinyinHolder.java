/*
 * Keeps a process-wide cache of pinyin data for cities, keyed by city code, filled from region
 * lists and read back one city at a time. addRegions computes each city's full pinyin,
 * per-syllable end offsets and initials once; getRegionInfo returns null for any code not added
 * yet.
 */
package com.taobao.movie.android.common.Region;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.utils.Chinese2Pinyin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegionPinyinHolder {
    private static transient ISurgeon $surgeonFlag;
    private static RegionPinyinHolder instance;
    /**
     * Keyed by cityCode; the first entry added for a code is kept and later duplicates are
     * ignored.
     */
    private Map<String, RegionInfo> regionInfos = new HashMap();

    private RegionPinyinHolder() {
    }

    /**
     * Created lazily on first call; synchronized so that concurrent first calls share one
     * instance.
     */
    public static synchronized RegionPinyinHolder getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            if (instance == null) {
                instance = new RegionPinyinHolder();
            }
            return instance;
        }
        return (RegionPinyinHolder) surgeon.surgeon$dispatch("1", new Object[0]);
    }

    public RegionInfo getRegionInfo(String cityCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            return this.regionInfos.get(cityCode);
        }
        return (RegionInfo) surgeon.surgeon$dispatch("3", new Object[]{this, cityCode});
    }

    public void addRegions(List<RegionMo> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            // Null or empty lists add nothing; cities with an empty name are skipped and stay
            // unknown to getRegionInfo.
            if (list != null && list.size() != 0) {
                for (RegionMo regionMo : list) {
                    if (!this.regionInfos.containsKey(regionMo.cityCode) && !TextUtils.isEmpty(regionMo.regionName)) {
                        RegionInfo regionInfo = new RegionInfo();
                        regionInfo.cityCode = regionMo.cityCode;
                        regionInfo.id = regionMo.id;
                        regionInfo.parentId = regionMo.parentId;
                        regionInfo.regionName = regionMo.regionName;
                        regionInfo.pinyin = Chinese2Pinyin.toPinyin(regionInfo.regionName);
                        // Pinyin of each character separately, to get the end offset of every syllable
                        String[] syllables = Chinese2Pinyin.toPinyin(regionMo.regionName.replaceAll(".{1}(?!$)", "$0 ")).split(" ");
                        // The regex puts a space after every character but the last, so a
                        // two-character name "AB" becomes "A B" and splits into two syllables.
                        regionInfo.pinyinOffsets = new int[syllables.length];
                        for (int i = 0; i < syllables.length; i++) {
                            // Offsets are running totals of syllable lengths: syllables of length
                            // 4 and 3 give [4, 7], the end position of each syllable.
                            regionInfo.pinyinOffsets[i] = (i == 0 ? 0 : regionInfo.pinyinOffsets[i - 1]) + syllables[i].length();
                        }
                        regionInfo.pinyinInitials = Chinese2Pinyin.toPinyinInitials(regionMo.regionName);
                        this.regionInfos.put(regionMo.cityCode, regionInfo);
                    }
                }
            }
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this, list});
        }
    }

    /**
     * Holds one city's name, ids and derived pinyin fields; as an inner class, each instance is
     * tied to the holder that created it.
     */
    public class RegionInfo {
        public String cityCode;
        public long id;
        public long parentId;
        public String pinyin;
        public int[] pinyinOffsets;
        public String regionName;
        public String pinyinInitials;

        public RegionInfo() {
        }
    }
}
