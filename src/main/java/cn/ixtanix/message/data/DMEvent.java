package cn.ixtanix.message.data;

/**
 * An event on the message bus: its value, and the version (count of posts) it was posted at.
 */
public class DMEvent<T> {

    public int version;
    public T extra;
}
