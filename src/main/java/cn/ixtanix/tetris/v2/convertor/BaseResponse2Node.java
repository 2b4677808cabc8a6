/*
 * Flattens layers so that each resulting layer holds exactly one section. Every section of an
 * input layer becomes a new BaseLayer that carries the source layer's id. Input layers with a null
 * or empty section list produce nothing.
 */
package cn.ixtanix.tetris.v2.convertor;

import cn.ixtanix.tetris.core.BaseLayer;
import cn.ixtanix.tetris.core.BaseSection;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 把response，整理成树型结构
 */

public class BaseResponse2Node {
    private static transient ISurgeon $surgeonFlag;
    static Set<Integer> spanCountTypes = new TreeSet<>();
    static Map<String, Integer> span = new HashMap<>();
    static Map<String, Integer> margin = new HashMap<>();

    public static List<BaseLayer> splitSections(List<BaseLayer> layers) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (List) surgeon.surgeon$dispatch("8", new Object[]{layers});
        }
        // A null or empty input returns null rather than an empty list. An input where no layer
        // has sections returns an empty list.
        if (layers != null && layers.size() > 0) {
            List<BaseLayer> splitLayers = new ArrayList<>();
            for (int i = 0; i < layers.size(); i++) {
                BaseLayer layer = layers.get(i);
                List<BaseSection> sections = layer.getSections();
                if (sections == null || sections.size() <= 0) {
                    continue;
                }
                for (int j = 0; j < sections.size(); j++) {
                    BaseSection section = sections.get(j);
                    // Only the layer id is copied from the source layer. For example, layer A with
                    // sections s1 and s2, followed by layer B with none, gives two layers: both
                    // carry A's id and hold s1 and s2, in that order.
                    BaseLayer baseLayer = new BaseLayer();
                    baseLayer.setLayerId(layer.getLayerId());
                    List<BaseSection> baseSections = new ArrayList<>();
                    baseSections.add(section);
                    baseLayer.setSections(baseSections);
                    splitLayers.add(baseLayer);
                }

            }
            return splitLayers;
        }
        return null;
    }
}
