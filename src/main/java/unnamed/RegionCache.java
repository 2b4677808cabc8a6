/*
 * Process-wide singleton that caches regions by city code, each with pinyin data worked out in
 * advance from its name. loadRegions only adds entries: a code already present is skipped, so the
 * first region loaded for a code stays, and regions with an empty name are dropped. getRegion is a
 * plain map lookup that returns null for unknown codes. Either call can be taken over by the
 * $surgeonFlag hook.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.utils.Chinese2Pinyin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegionCache {
    private static transient ISurgeon $surgeonFlag;
    private static RegionCache instance;
    private Map<String, Region2> regionsByCode = new HashMap();

    public class Region2 {
        public String cityCode;
        public int[] charOffsets;
        public String initials;
        public long parentId;
        public String name;
        public long id;
        public String pinyin;

        public Region2() {
        }
    }

    private RegionCache() {
    }

    /**
     * The whole method is synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized RegionCache getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (RegionCache) iSurgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            instance = new RegionCache();
        }
        return instance;
    }

    public void loadRegions(List<RegionMo> regions) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, regions});
        } else if (regions != null && regions.size() != 0) {
            for (RegionMo regionMo : regions) {
                if (!this.regionsByCode.containsKey(regionMo.cityCode) && !TextUtils.isEmpty(regionMo.regionName)) {
                    Region2 region = new Region2();
                    region.cityCode = regionMo.cityCode;
                    region.id = regionMo.id;
                    region.parentId = regionMo.parentId;
                    region.name = regionMo.regionName;
                    region.pinyin = Chinese2Pinyin.toPinyin(region.name);
                    // A space is inserted after every character except the last, so that splitting
                    // the converted text on spaces gives one token per character; a
                    // three-character name becomes three characters separated by two spaces.
                    String[] split2 = Chinese2Pinyin.toPinyin(regionMo.regionName.replaceAll(".{1}(?!$)", "$0 ")).split(" ");
                    region.charOffsets = new int[split2.length];
                    for (int i = 0; i < split2.length; i++) {
                        // Each offset is a running total of token lengths. Tokens of lengths 3, 4
                        // and 2 give offsets 3, 7 and 9, the end position of each character's
                        // pinyin.
                        region.charOffsets[i] = split2[i].length() + (i == 0 ? 0 : region.charOffsets[i - 1]);
                    }
                    region.initials = Chinese2Pinyin.toPinyinInitials(regionMo.regionName);
                    this.regionsByCode.put(regionMo.cityCode, region);
                }
            }
        }
    }

    public Region2 getRegion(String cityCode) {
        return (Region2) (InstrumentAPI.support($surgeonFlag, "3") ? $surgeonFlag.surgeon$dispatch("3", new Object[]{this, cityCode}) : this.regionsByCode.get(cityCode));
    }
}
