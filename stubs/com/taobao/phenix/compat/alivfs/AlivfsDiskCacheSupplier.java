// Stand-in for the image pipeline's file-system disk cache (com.taobao.phenix.compat.alivfs): no disk cache, so every lookup misses.
package com.taobao.phenix.compat.alivfs;

import com.taobao.phenix.cache.disk.DiskCache;
import com.taobao.phenix.cache.disk.DiskCacheSupplier;

import java.util.Collection;
import java.util.Collections;

public class AlivfsDiskCacheSupplier implements DiskCacheSupplier {
    @Override
    public DiskCache get(int type) {
        return null;
    }

    @Override
    public Collection<DiskCache> getAll() {
        return Collections.emptyList();
    }
}
