/*
 * Generic event pairing an EventType with a payload of type T; both can only be set through the
 * two-argument constructor.
 */
package com.alibaba.ut.abtest.event;

/**
 * 事件
 */
public class Event<T> {
    // 事件类型
    private EventType type;
    // 事件数据
    private T data;

    private Object tag;

    public Object getTag() {
        return tag;
    }

    public EventType getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public Event(EventType type,  T data){
        this.type =type;
        this.data=data;
    }

    /**
     * Leaves type and data null.
     */
    public Event(){

    }
}
