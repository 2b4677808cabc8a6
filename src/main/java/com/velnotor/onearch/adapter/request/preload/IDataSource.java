package com.velnotor.onearch.adapter.request.preload;

/**
 * Where prefetched data is kept until a page asks for it, by key.
 */
public interface IDataSource {

    Object get(Object key);

    void put(Object key, Object value);
}
