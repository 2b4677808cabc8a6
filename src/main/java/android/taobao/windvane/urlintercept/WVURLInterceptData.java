package android.taobao.windvane.urlintercept;

/** What the URL interceptor knows of a URL. */
public class WVURLInterceptData {
    public static class URLInfo {
        /** The URL. */
        public String a;
    }
}
