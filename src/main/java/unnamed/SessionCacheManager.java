/*
 * Process-wide registry of ChangeTracker objects keyed by long id. getInstance creates the single
 * manager lazily. getOrCreate returns the tracker for an id, creating and storing one on the first
 * request. remove drops it, so the next request for that id starts with a new tracker. Every
 * method first offers its call to the surgeon flag.
 */
package unnamed;

import androidx.collection.LongSparseArray;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class SessionCacheManager {
    private static transient ISurgeon $surgeonFlag;

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built manager
     * to other threads.
     */
    private static volatile SessionCacheManager instance;
    private LongSparseArray<ChangeTracker> entries;

    private SessionCacheManager() {
        entries = new LongSparseArray<>();
    }

    public static SessionCacheManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (SessionCacheManager) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance != null) {
            return instance;
        } else {
            synchronized (SessionCacheManager.class) {
                // The second null check, made while holding the class lock, keeps two threads that
                // both saw null from each creating a manager.
                if (instance == null) {
                    instance = new SessionCacheManager();
                }
                return instance;
            }
        }
    }

    /**
     * Repeated calls with the same id return the same tracker until remove is called for that id.
     */
    public ChangeTracker getOrCreate(long uuid) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (ChangeTracker) surgeon.surgeon$dispatch("3", new Object[]{this, Long.valueOf(uuid)});
        }
        ChangeTracker entry = entries.get(uuid);
        if (entry == null) {
            entry = new ChangeTracker();
            entries.put(uuid, entry);
        }
        return entry;
    }

    public void remove(long uuid) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Long.valueOf(uuid)});
        } else {
            entries.remove(uuid);
        }
    }
}
