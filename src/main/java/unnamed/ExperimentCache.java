/*
 * Collects experiments and indexes each one by a key built from its release id and its first
 * group's id. The key set keeps insertion order, and each key maps to an experiment id and a group
 * id. The cache also holds an enabled flag and an attribute map that callers set and read.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.evo.internal.bucketing.model.ExperimentV5;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ExperimentCache {

    /**
     * Created on the first add, so getExperiments returns null until then.
     */
    private List<ExperimentV5> experiments;
    /**
     * LinkedHashSet keeps insertion order and drops duplicates; it stays null until the first
     * non-empty key arrives.
     */
    private Set<String> keys;

    private boolean enabled;

    private Map<String, String> attributes;
    /**
     * Keyed by the same strings as keys. A later experiment with the same key overwrites the
     * stored ids, while experiments keeps both entries.
     */
    private ConcurrentHashMap<String, Long> experimentIds = new ConcurrentHashMap<String, Long>();
    private ConcurrentHashMap<String, Long> groupIds = new ConcurrentHashMap<String, Long>();

    public void addExperiment(ExperimentV5 v5) {
        if (experiments == null) {
            experiments = new ArrayList<ExperimentV5>();
        }
        experiments.add(v5);
        // Only the first group's id goes into the key and into groupIds.
        String key = ExperimentKeys.buildKey(v5.getReleaseId(), v5.getGroups().get(0).getId());
        // An empty key skips indexing, so the experiment is listed but cannot be looked up by key.
        if (!TextUtils.isEmpty(key)) {
            addKey(key);
            experimentIds.put(key, v5.getId());
            groupIds.put(key, v5.getGroups().get(0).getId());
        }
    }

    public void addKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (keys == null) {
            keys = new LinkedHashSet<String>();
        }
        keys.add(key);
    }

    public Long getGroupId(String key) {
        return groupIds.get(key);
    }

    public Long getExperimentId(String key) {
        return experimentIds.get(key);
    }

    public List<ExperimentV5> getExperiments() {
        return experiments;
    }

    public Set<String> getKeys() {
        return keys;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }
}
