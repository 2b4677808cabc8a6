/*
 * An abstract listener with a tag, whose subclasses handle event, message and code callbacks.
 */
package unnamed;

/**
 * 事件监听器
 */
public abstract class EventHandler2 {

    public String tag;

    public abstract void onEvent(int code, String source);

    public abstract void onMessage(String output);
    public abstract void onCode(int code);
}
