/*
 * Maps string component codes to integer view-type codes for ComponentTypeMapper. The table is a
 * static HashMap filled once in the static initializer. transfer only reads it and returns -1 for
 * a code it does not hold.
 */
package com.taobao.movie.android.onearch.component;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.ComponentTypeMapper;

import java.util.HashMap;

public class ComponentTypeTransfer implements ComponentTypeMapper.IComponentTypeTransfer {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Shared by every instance. Entries are fixed at class load, and each key string appears once,
     * so no later put overrides an earlier one.
     */
    static HashMap<String, Integer> componentTypeCodes = new HashMap<>();

    static {
        componentTypeCodes.put("taopiaopiao_artiste_introduction", 1001);
        componentTypeCodes.put("taopiaopiao_artiste_show_list", 1002);
        componentTypeCodes.put("taopiaopiao_artiste_photos", 1003);
        componentTypeCodes.put("taopiaopiao_cooperation_artiste", 1004);
        componentTypeCodes.put("taopiaopiao_artiste_info", 1005);
        componentTypeCodes.put("taopiaopiao_artiste_intro", 1006);

        componentTypeCodes.put("taopiaopiao_search_show", 1100);
        componentTypeCodes.put("taopiaopiao_search_cinema", 1101);
        componentTypeCodes.put("taopiaopiao_search_artiste", 1102);
        componentTypeCodes.put("taopiaopiao_search_content", 1103);
        componentTypeCodes.put("taopiaopiao_recommend_performance", 1200);
        componentTypeCodes.put("taopiaopiao_recommend_coming_soon", 1201);
        componentTypeCodes.put("taopiaopiao_recommend_want_brand", 1202);
        // Keys are matched exactly, including case and the dot, so this code must arrive as
        // "SectionNameType.Normal".
        componentTypeCodes.put("SectionNameType.Normal", 101);
        componentTypeCodes.put("SectionTailType.Normal", 102);
        componentTypeCodes.put("common_tab", 4);
        componentTypeCodes.put("common_banner", 5);
        componentTypeCodes.put("taopiaopiao_recommend_now_showing",1203);
        componentTypeCodes.put("taopiaopiao_recommend_preview_video",1204);
    }
    @Override
    public int transfer(@NonNull String code) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this, code});
        }
        // Example: "common_banner" finds 5 and returns it. A code absent from the table finds
        // null, which falls through to -1.
        Integer result = componentTypeCodes.get(code);
        return null != result ? result : -1;
    }
}
