/*
 * Mutable holder of three public string fields, with no behavior.
 */
package movie.taobao.com.videocache.m3u8;

public class M3U8CacheData {
    public String originalM3u8;
    public String resultM3u8;
    public String firstTsData;
}
