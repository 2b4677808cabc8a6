package android.taobao.windvane.service;

/** What an event is about: the web view and its URL. */
public class WVEventContext {
    public Object a;
    public String b;
}
