// Stand-in for the image pipeline's builder set (com.taobao.phenix.builder).
package com.taobao.phenix.builder;

import com.taobao.phenix.cache.LruCache;
import com.taobao.phenix.cache.disk.DiskCacheSupplier;
import com.taobao.phenix.loader.file.FileLoader;
import com.taobao.phenix.loader.network.HttpLoader;

public interface ChainBuilders {
    SimpleBuilder<LruCache<String, Object>> memCacheBuilder();

    SimpleBuilder<FileLoader> fileLoaderBuilder();

    SimpleBuilder<HttpLoader> httpLoaderBuilder();

    SimpleBuilder<DiskCacheSupplier> diskCacheBuilder();
}
