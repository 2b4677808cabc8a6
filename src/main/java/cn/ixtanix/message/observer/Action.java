package cn.ixtanix.message.observer;

/**
 * Receiver of a message-bus event (see DMMessage): called with the event's value.
 */
public interface Action<T> {

    void call(T t);
}
