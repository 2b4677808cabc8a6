/*
 * Keeps one process-wide map from string keys to inner string-to-object maps behind a lazily
 * created singleton. Each method runs its own body only when InstrumentAPI.support finds no
 * $surgeonFlag handler for its id.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;

public class CacheManager2 {
    private static CacheManager2 instance;
    private HashMap<String, HashMap<String, Object>> cache;

    private CacheManager2() {
        cache = new HashMap<>();
    }

    public static synchronized CacheManager2 getInstance() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (CacheManager2) $surgeonFlag.surgeon$dispatch("2", new Object[0]);
        } else {
            // The class lock makes the null check and the creation one step, so concurrent first
            // calls share one instance.
            if (instance == null) {
                instance = new CacheManager2();
            }
            return instance;
        }
    }

    public HashMap<String, HashMap<String, Object>> getCache() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (HashMap) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        } else {
            return cache;
        }
    }

    private static transient ISurgeon $surgeonFlag;
}
