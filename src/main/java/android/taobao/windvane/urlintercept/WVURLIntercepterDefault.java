package android.taobao.windvane.urlintercept;

/** The container's own URL interceptor: takes over no URL. */
public class WVURLIntercepterDefault implements WVURLIntercepterHandler {
}
