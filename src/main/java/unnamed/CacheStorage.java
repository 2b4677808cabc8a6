/*
 * Contract for a keyed store of cached content. Callers can insert, look up, test and evict
 * entries by a string key plus an opaque context object, and list entries as EntryInfo for size
 * and last-access decisions. Most operations may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

public interface CacheStorage {
    long evictEntry(EntryInfo entry) throws IOException;

    void purge();

    void insert(String key, StreamSource source, ContentWriter writer, Object context) throws IOException;

    StreamSource insertAndGet(String key, StreamSource source, Object context) throws IOException;

    Collection<EntryInfo> getEntries() throws IOException;

    boolean contains(String key, Object context) throws IOException;

    StreamSource getResource(String key, Object context) throws IOException;

    StreamSource retrieveResource(String key, Object context) throws IOException;

    /**
     * Minimal per-entry view, giving only the size and the last access time, used when listing or
     * evicting entries.
     */
    interface EntryInfo {
        long getSize();

        long getLastAccessTime();
    }
}
