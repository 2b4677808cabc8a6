/*
 * Monitor event that looks up cache entries by range name and reports whether any unfinished entry
 * has been open past its range's limit. fill loads the config for the event's page and monitor
 * point, takes a parameter map from the pool when a primary filter exists, and takes a loader.
 * clean recycles the entries, loader and map back to the pool and nulls the config, so fill must
 * run before hasExpiredEntry and again after each clean.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ExpiryChecker extends BaseMonitorEvent {

    /**
     * Fallback limit of 300000 ms, five minutes, for ranges without a max.
     */
    private static final Long DEFAULT_EXPIRY_MILLIS = 300000L;

    private FilterRule config;

    private Map<String, CacheEntry> entries;

    private ParamMap listener;

    private CacheLoader loader;

    private Long lastTime;

    // True if an unfinished entry has been open longer than its range's limit
    public boolean hasExpiredEntry() {
        long now = System.currentTimeMillis();
        for (MetricRange secondaryFilter : config.getSecondaryFilter().getRanges()) {
            // A range with max 60000 expires its entry once it has been open more than 60 s; a
            // null max falls back to the default.
            double millis = secondaryFilter.getMax() != null ? secondaryFilter.getMax().doubleValue() : DEFAULT_EXPIRY_MILLIS.longValue();
            CacheEntry entry = entries.get(secondaryFilter.getName());
            // Ranges with no entry or a finished entry are skipped, and the first expired one ends
            // the loop.
            if (entry != null && !entry.isFinished()) {
                long start = entry.getStartTime();
                if (now - start > millis) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void clean() {
        super.clean();
        config = null;
        lastTime = null;
        for (CacheEntry entry : entries.values()) {
            PoolManager.getInstance().recycle(entry);
        }
        entries.clear();
        if (loader != null) {
            PoolManager.getInstance().recycle(loader);
            loader = null;
        }
        if (listener != null) {
            PoolManager.getInstance().recycle(listener);
            listener = null;
        }
    }

    @Override
    public void fill(Object... args) {
        super.fill(args);
        // The map is created once and kept across reuse, since clean only empties it.
        if (entries == null) {
            entries = new HashMap<>();
        }
        config = ConfigFactory.getInstance().getConfig(page, monitorPoint);
        if (config.getPrimaryFilter() != null) {
            listener = PoolManager.getInstance().getPool(ParamMap.class);
            config.getPrimaryFilter().fillParams(listener);
        }
        loader = PoolManager.getInstance().getPool(CacheLoader.class);
    }

}
