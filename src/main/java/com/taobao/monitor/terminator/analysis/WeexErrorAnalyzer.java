/*
 * Collects WEEX exception codes grouped by stage name and records whether a wxInteraction stage
 * arrived. analysisResult reports NONE when there were no exceptions and an interaction happened.
 * Otherwise it samples one code from the first group iterated, marks NoInteraction when no
 * interaction was seen, and lists all groups in the details.
 */
package com.taobao.monitor.terminator.analysis;

import com.taobao.monitor.terminator.impl.Reasons;
import com.taobao.monitor.terminator.impl.StageElement;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import unnamed.MapFactory;

public class WeexErrorAnalyzer implements IntelligentAnalyzer {
    private boolean interactionWeex = false;
    /**
     * Values are normally Sets of codes, but analysisResult adds a String under NoInteraction.
     * That is why readers check instanceof before casting.
     */
    private final Map<String, Object> errors = new HashMap<>();

    @Override
    public void preAnalysis() {

    }

    @Override
    public void analysis(StageElement stageElement) {
        if ("WEEX".equals(stageElement.getCategory())) {
            if ("EXCEPTION".equals(stageElement.getStatus())) {
                String key = stageElement.getName();
                Set<Object> errorSet = null;
                Object obj = errors.get(key);
                if (obj instanceof Set) {
                    errorSet = (Set) obj;
                }
                if (errorSet == null) {
                    errorSet = new HashSet<>(1);
                    errors.put(key, errorSet);
                }
                // Duplicate codes under one stage name collapse into one set entry.
                errorSet.add(stageElement.getCode());
            } else if ("wxInteraction".equals(stageElement.getName())) {
                interactionWeex = true;
            }
        }
    }

    @Override
    public Reasons analysisResult() {
        if (errors.size() == 0 && interactionWeex) {
            return new Reasons(new HashMap<String, Object>(MapFactory.of("WEEX", "NONE")), null);
        } else {
            Random random = new Random();
            Map<String, Object> map = new HashMap<>();
            // Only the first error entry is sampled for the summary
            for (Map.Entry<String, Object> entry : errors.entrySet()) {
                Object vs = entry.getValue();
                if (vs instanceof Collection) {
                    Object[] array = ((Collection) vs).toArray();
                    if (array.length > 0) {
                        // HashMap iteration order decides which group comes first, so the sampled
                        // group does not follow arrival order.
                        map.put("WEEX", array[random.nextInt(array.length)]);
                    }
                } else {
                    map.put("WEEX", vs);
                }
                break;
            }
            if (map.size() == 0 && !interactionWeex) {
                // Example: with no exceptions and no interaction, the summary is
                // WEEX=NoInteraction and the details hold only NoInteraction=true.
                map.put("WEEX", "NoInteraction");
            }
            Map<String, Object> fullMap = new HashMap<>();
            if (!interactionWeex) {
                // The marker is written into errors itself, so it also lands in the details below.
                errors.put("NoInteraction", "true");
            }
            if (errors.size() > 0) {
                // In this branch fullMap is returned non-null, unlike the NONE case above.
                fullMap.put("WEEX", errors);
            }
            return new Reasons(map, fullMap);
        }
    }

    @Override
    public void postAnalysis() {

    }

}
