/*
 * Maps component type name strings to fixed integer type ids for ComponentTypeMapper. The ids live
 * in a static HashMap that is filled once when the class loads. transfer is a plain lookup against
 * that map.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.ComponentTypeMapper;

import java.util.HashMap;

public class ComponentTypeTransfer implements ComponentTypeMapper.IComponentTypeTransfer {
    private static transient ISurgeon $surgeonFlag = null;
    /**
     * The ids are grouped by name prefix: artiste 1001–1006, search 1100–1103 and recommend
     * 1200–1204, with section name/tail at 101/102 and tab/banner at 4/5.
     */
    static HashMap<String, Integer> typeIdMap = null;

    static {
        typeIdMap = new HashMap<>();
        typeIdMap.put("taopiaopiao_artiste_introduction", 1001);
        typeIdMap.put("taopiaopiao_artiste_show_list", 1002);
        typeIdMap.put("taopiaopiao_artiste_photos", 1003);
        typeIdMap.put("taopiaopiao_cooperation_artiste", 1004);
        typeIdMap.put("taopiaopiao_artiste_info", 1005);
        typeIdMap.put("taopiaopiao_artiste_intro", 1006);
        typeIdMap.put("taopiaopiao_search_show", 1100);
        typeIdMap.put("taopiaopiao_search_cinema", 1101);
        typeIdMap.put("taopiaopiao_search_artiste", 1102);
        typeIdMap.put("taopiaopiao_search_content", 1103);
        typeIdMap.put("taopiaopiao_recommend_performance", 1200);
        typeIdMap.put("taopiaopiao_recommend_coming_soon", 1201);
        typeIdMap.put("taopiaopiao_recommend_want_brand", 1202);
        typeIdMap.put("SectionNameType.Normal", 101);
        typeIdMap.put("SectionTailType.Normal", 102);
        typeIdMap.put("common_tab", 4);
        typeIdMap.put("common_banner", 5);
        // These two names continue the recommend block after 1202, even though they are put in the
        // map last.
        typeIdMap.put("taopiaopiao_recommend_now_showing", 1203);
        typeIdMap.put("taopiaopiao_recommend_preview_video", 1204);
    }

    /**
     * Returns -1 for any name not in the map, for example "common_banner" gives 5 but "other"
     * gives -1. None of the stored ids is -1, so callers can test for it.
     */
    @Override // com.velnotor.onearch.adapter.ComponentTypeMapper.IComponentTypeTransfer
    public int transfer(@NonNull String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            Object[] objArr = {this, str};
            return ((Integer) iSurgeon.surgeon$dispatch("1", objArr)).intValue();
        }
        Integer num = typeIdMap.get(str);
        if (num != null) {
            return num.intValue();
        }
        return -1;
    }
}
