package com.alibaba.pictures.dolores.cache;

/** Rewrites a cached answer (the raw text under its key) before it is used. */
public interface ICacheDataFilter {

    String doFilter(String key, String data);
}
