/*
 * The cache and speed entry points here do no work: memory_count and start return 0,
 * GenerateCacheFile and GetDownloadSpeed return -1 without touching their arguments, and the void
 * methods return at once. The private host lookup passes straight to RenderRequester.resolveHost.
 */
package com.youku.uplayer;

import com.youku.player.util.RenderRequester;

public class NetCache {

    public static int memory_count() {
        return 0;
    }

    public static void memory_dump() {
    }

    public static int start(String log_file_name, long cache_size) {
        return 0;
    }

    public static void stop() {
    }

    public static int GenerateCacheFile(String dir, String filename){
        int ret = -1;
        return ret;
    }

    public static int GetDownloadSpeed(int[] progress_and_download_speed)
    {
        int ret = -1;
        return ret;
    }

    public static void SetUserAgent(String useragent)
    {
    }

    public static void DNSPreParse()
    {
    }

    private static String getIpByHttpDns(String host) {
        return RenderRequester.resolveHost(host);
    }
}
