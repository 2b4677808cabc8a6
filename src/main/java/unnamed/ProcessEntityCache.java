/*
 * Process-wide map from bizName to ProcessEntity, created on the first getInstance call. Entities
 * whose bizName is null or empty are never stored, and get and contains return null or false for
 * an empty name. getAll returns the map itself rather than a copy, so changes made through it
 * reach the cache.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.umbrella.performance.ProcessEntity;

import java.util.HashMap;
import java.util.Map;

public class ProcessEntityCache {
    private static ProcessEntityCache instance;
    private HashMap<String, ProcessEntity> entities;

    /**
     * maxCapacity only sets the HashMap's initial capacity; nothing limits how many entries are
     * kept.
     */
    private ProcessEntityCache(int maxCapacity) {
        this.entities = new HashMap<>(maxCapacity);
    }

    public static ProcessEntityCache getInstance() {
        if (instance == null) {
            instance = new ProcessEntityCache(5);
        }
        return instance;
    }

    /**
     * processEntity must be non-null, since its bizName is read at once.
     */
    public void put(ProcessEntity processEntity) {
        if (!TextUtils.isEmpty(processEntity.bizName)) {
            if (this.entities.containsKey(processEntity.bizName)) {
                this.entities.remove(processEntity);
            }
            // HashMap.put replaces any entity already stored under the same bizName.
            this.entities.put(processEntity.bizName, processEntity);
        }
    }

    public ProcessEntity get(String bizName) {
        ProcessEntity processEntity = null;
        // Returns null for an empty name or an unknown key; a key stored with a null value also
        // gives null.
        if (!(TextUtils.isEmpty(bizName) || this.entities == null || !this.entities.containsKey(bizName))) {
            processEntity = this.entities.get(bizName);
        }
        return processEntity;
    }

    /**
     * Returned live, not copied.
     */
    public Map<String, ProcessEntity> getAll() {
        return this.entities;
    }

    public boolean contains(String bizName) {
        if (TextUtils.isEmpty(bizName) || this.entities == null || !this.entities.containsKey(bizName)) {
            return false;
        }
        return true;
    }

    public void remove(ProcessEntity processEntity) {
        // Removal is by bizName, so any entity with the same name is removed, not only this
        // instance.
        if (!TextUtils.isEmpty(processEntity.bizName) && this.entities.containsKey(processEntity.bizName)) {
            this.entities.remove(processEntity.bizName);
        }
    }
}
