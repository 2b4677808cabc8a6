/*
 * Plain mutable holder of three public string fields, with no behavior.
 */
package com.taobao.movie.android.videocache.m3u8;

public class M3U8NewCacheData {
    public String firstTsData;
    public String originalM3u8;
    public String resultM3u8;
}
