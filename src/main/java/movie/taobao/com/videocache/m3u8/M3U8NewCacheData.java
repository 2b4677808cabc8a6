/*
 * Same three public string fields as M3U8CacheData, no methods.
 */
package movie.taobao.com.videocache.m3u8;

public class M3U8NewCacheData {
    public String originalM3u8;
    public String resultM3u8;
    public String firstTsData;
}
