// Stand-in for the image pipeline's disk-cache supplier (com.taobao.phenix.cache.disk).
package com.taobao.phenix.cache.disk;

import java.util.Collection;

public interface DiskCacheSupplier {
    DiskCache get(int type);

    Collection<DiskCache> getAll();
}
