package android.taobao.windvane.service;

/** A listener's answer to an event: whether it handled it. */
public class WVEventResult {
    public boolean a;

    public WVEventResult(boolean handled) {
        a = handled;
    }
}
