/*
 * Wraps a list of card objects into layout layers for a section-based component renderer.
 * buildLayers makes one layer per card, and each layer holds a single section. That section's
 * component id is picked from the card's type, its item is the card re-parsed as a JSON object,
 * and its tracking info carries the given title and city.
 */
package com.taobao.movie.damai.util;

import cn.ixtanix.tetris.core.BaseLayer;
import cn.ixtanix.tetris.core.BaseSection;

import com.alibaba.fastjson.JSONObject;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.utils.FastJsonTools;
import com.taobao.movie.damai.tetris.component.tpp.bean.BaseCardVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据卡片进行二次封装(为了适配端模块组件)
 */
public class DataTransfer {
    private static transient IpChange $ipChange;

    /**
     * Kept by reference from the constructor; buildLayers reads it on every call and needs it
     * non-null.
     */
    private List<BaseCardVo> cards;

    public DataTransfer(List<BaseCardVo> cards) {
        this.cards = cards;
    }

    public List<BaseLayer> buildLayers(String title, String city) {
        // When a replacement is registered in $ipChange for this method id, the call is forwarded
        // with this and both arguments, and its result is returned in place of the body below.
        if (AndroidInstantRuntime.support($ipChange, "-429565219")) {
            return (List<BaseLayer>) $ipChange.ipc$dispatch("-429565219", new Object[]{this, title, city});
        }
        List<BaseLayer> layers = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            BaseLayer layer = new BaseLayer();
            // Layer ids follow list position, so the third card gets "layer2".
            layer.setLayerId("layer" + i);
            List<BaseSection> sections = new ArrayList<>();
            BaseSection baseSection = new BaseSection();
            BaseCardVo cardVo = cards.get(i);
            // Types 31, 32 and 33 get their own components; any other value, such as 0 or 34,
            // falls back to the show component.
            if (cardVo.cardType == 33) {
                baseSection.setComponentId("dm_card_tpphome_pic");
            } else if (cardVo.cardType == 32) {
                baseSection.setComponentId("dm_card_tpphome_content");
            } else if (cardVo.cardType == 31) {
                baseSection.setComponentId("dm_card_tpphome_theme");
            } else {
                baseSection.setComponentId("dm_card_tpphome_show");
            }
            // Round-tripping through a JSON string turns the typed card into a generic JSONObject
            // holding the same serialized fields.
            String jsonString = FastJsonTools.toJsonString(cardVo);
            JSONObject jsonObject = FastJsonTools.toJsonObject(jsonString);
            baseSection.setItem(jsonObject);
            JSONObject tracker = new JSONObject();
            tracker.put("titlelabel",title);
            tracker.put("city",city);
            tracker.put("tppOrigin", "tpp_app");
            tracker.put("card_type",cardVo.cardType);
            baseSection.setTrackInfoBeta(tracker);
            // trackArea is set on the object read back from the section after the tracker is
            // stored, so every section built here gets the same area value.
            baseSection.getTrackInfoBeta().trackArea = "feed_list";
            sections.add(baseSection);
            layer.setSections(sections);
            layers.add(layer);
        }
        return layers;
    }

}
