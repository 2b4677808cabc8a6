package cn.ixtanix.tool2.bufferkit;

/** Listener of a buffer of items of type T; its only implementer adds no members. */
public interface BufferListener<T> {
}
