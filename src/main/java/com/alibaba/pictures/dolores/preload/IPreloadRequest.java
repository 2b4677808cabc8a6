package com.alibaba.pictures.dolores.preload;

/**
 * A request whose answer may be fetched ahead and kept under a key. (Its label is the one every
 * DoloresRequest has.)
 */
public interface IPreloadRequest {

    String preLoadCacheKey();
}
