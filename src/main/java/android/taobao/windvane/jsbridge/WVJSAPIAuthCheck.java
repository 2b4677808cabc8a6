package android.taobao.windvane.jsbridge;

/** Decides whether a page may call a jsapi. */
public interface WVJSAPIAuthCheck {
    boolean apiAuthCheck(String url, String obj, String methodName, String params);
}
