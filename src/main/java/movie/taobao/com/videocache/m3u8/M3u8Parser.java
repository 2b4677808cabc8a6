/*
 * Declares two static native functions whose implementations come from native libraries loaded at
 * class initialization.
 */
package movie.taobao.com.videocache.m3u8;

public class M3u8Parser {
    public static native String stringParserFromM3U8(String m3u8Content, String originalUrl, String proxyUrl);

    public static native String getFirstTs(String m3u8Content);

    static {
        // A missing library throws UnsatisfiedLinkError.
        System.loadLibrary("m3u8parser");
        System.loadLibrary("mm3u8_parser");
    }
}
