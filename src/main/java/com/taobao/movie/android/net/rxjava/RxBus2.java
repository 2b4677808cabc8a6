/*
 * Process-wide event bus: one serialized PublishProcessor receives every posted object.
 * Subscribers take either the raw stream or a per-type view that filters and casts. Events reach
 * only the subscribers present at post time, and nothing is replayed.
 */
package com.taobao.movie.android.net.rxjava;

import androidx.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.processors.PublishProcessor;

import java.util.Objects;

import io.reactivex.processors.FlowableProcessor;

public class RxBus2 {

    /**
     * The serialized wrapper delivers posts from different threads one at a time.
     */
    private final FlowableProcessor<Object> mBus;

    private static class InstanceHolder {
        /**
         * Created when InstanceHolder is first touched, that is, on the first getInstance call.
         */
        private static RxBus2 instance = new RxBus2();
    }

    public static RxBus2 getInstance() {
        return InstanceHolder.instance;
    }

    private RxBus2() {
        PublishProcessor publishProcessor = PublishProcessor.create();
        mBus = publishProcessor.toSerialized();
    }

    public boolean hasSubscribers(){
        return mBus.hasSubscribers();
    }
    /**
     * 发送事件
     * @param event 事件
     */
    public void post(@NonNull Object event) {
        mBus.onNext(event);
    }

    /**
     * 根据传递的 eventType 类型返回特定类型(eventType)的 flowableable
     *
     * @param eventType 事件类型
     * @param <T>       事件类型
     * @return flowableable
     */
    public <T> Flowable<T> register(Class<T> eventType) {
        Objects.requireNonNull(eventType, "clazz is null");
        // Subclasses match too: register(Object.class) receives every event, and a Number view
        // receives posted Integers.
        Predicate predicate = Functions.isInstanceOf(eventType);
        FlowableFilter filtered = new FlowableFilter<>(mBus, predicate);
        Function function = Functions.castFunction(eventType);
        return new FlowableMap<>(filtered, function);
    }

    /**
     * RxBus 中不存在不同类型的 flowableable ，所有类型的 flowableable 都是 PublishProcessor 的 子类，
     * 为了满足不同类型 FlowableOnSubscribe 发送的事件由同一个 FlowableSubscriber 处理，提供此方法
     *
     * @return flowableable
     */
    public Flowable<Object> register() {
        return mBus;
    }

    /**
     * 全部反注册
     */
    public void unregisterAll() {

        // This ends the shared singleton stream for good. Current subscribers complete, later
        // subscribers complete at once, and later posts are ignored.
        mBus.onComplete();

    }
}
