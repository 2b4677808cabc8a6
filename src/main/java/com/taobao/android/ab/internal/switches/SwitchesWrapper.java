/*
 * Composite switch source that passes each call on to an ordered array of sources. The
 * variation-set map combines every source's named sets, with later sources overwriting earlier
 * ones on duplicate names, and its "AGE" entry is always the merged variations of all sources.
 * Switch lookups return the first non-null answer and default to false. Init, writes and revision
 * events go to every source in order.
 */
package com.taobao.android.ab.internal.switches;

import android.content.Context;

import androidx.annotation.NonNull;

import com.taobao.android.ab.api.VariationSet;
import com.taobao.android.ab.internal.variation.NamedVariationSet;
import com.taobao.android.ab.internal.variation.Variations;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SwitchesWrapper implements Switches {

    private final Switches[] switches;

    SwitchesWrapper(Switches... switches) {
        // Copying the varargs array keeps the source order fixed even if the caller later changes
        // its own array.
        this.switches = Arrays.copyOf(switches, switches.length);
    }

    @Override
    public Map<String, NamedVariationSet> getVariationSetMap(@NonNull Context context) {
        Map<String, NamedVariationSet> map = new HashMap<>();
        for (Switches each : switches) {
            try {
                Map<String, NamedVariationSet> each_map = each.getVariationSetMap(context);
                if (!each_map.isEmpty()) {
                    Map<String, NamedVariationSet> copy = new HashMap<>(each_map);
                    // A per-source "AGE" entry is dropped here because the merged set is put under
                    // that key afterwards.
                    copy.remove("AGE");
                    map.putAll(copy);
                }
            } catch (UnsupportedOperationException e) {
                // A source that does not support the map is skipped rather than aborting the whole
                // merge.
                continue;
            }
        }
        // The combined variations of all sources replace any per-source "AGE" entry
        VariationSet nvs = getVariations(context);
        Map<String, NamedVariationSet> return_map = new HashMap<>(map);
        return_map.put("AGE", (NamedVariationSet) nvs);
        return return_map;
    }

    @Override
    public VariationSet getVariations(@NonNull Context context) {
        VariationSet[] variationSets = new VariationSet[switches.length];
        for (int i = 0; i < switches.length; ++i) {
            variationSets[i] = switches[i].getVariations(context);
        }
        // Starts from the empty named set and merges each source's variations in array order.
        return Variations.merge(NamedVariationSet.EMPTY, variationSets);
    }

    @Override
    public Boolean isSwitchOpen(@NonNull Context context, @NonNull String scene) {
        Boolean result;
        for (Switches each : switches) {
            result = each.isSwitchOpen(context, scene);
            if (result != null) {
                return result;
            }
        }
        // No source gave an answer (every one returned null), so the switch counts as closed.
        return Boolean.FALSE;
    }

    @Override
    public void maybeInit(@NonNull Context context) {
        for (Switches each : switches) {
            // There is no try here, so an exception from one source stops the sources after it
            // from initializing.
            each.maybeInit(context);
        }
    }

    @Override
    public void turnSwitchValue(@NonNull Context context, @NonNull String key, boolean value) {
        for (Switches each : switches) {
            each.turnSwitchValue(context, key, value);
        }
    }

    @Override
    public void watchForRevision(@NonNull Context context, @NonNull Map<String, Object> event) {
        for (Switches each : switches) {
            each.watchForRevision(context, event);
        }
    }

    @Override
    public String getType() {
        return "Wrapper";
    }
}
