package android.taobao.windvane.service;

/** Hears the web container's events (page start, finish, URL changes...). */
public interface WVEventListener {
    WVEventResult onEvent(int id, WVEventContext context, Object... args);
}
