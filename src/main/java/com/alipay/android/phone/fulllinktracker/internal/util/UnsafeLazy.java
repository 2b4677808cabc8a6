package com.alipay.android.phone.fulllinktracker.internal.util;

/**
 * 非线程安全的延迟加载，首次调用{@link #get()}时创建并缓存实例
 *
 * @param <T> 泛型
 */
public abstract class UnsafeLazy<T> {
    private T mCached;

    /**
     * @return 缓存的实例，未缓存时通过{@link #lazySet()}创建
     * @throws ClassNotFoundException 当检索的类无法找到，将会出现该异常
     */
    public T get() throws ClassNotFoundException {
        // A null result is not cached, so lazySet runs again on every get. Concurrent first calls
        // may each run it.
        if (mCached != null) {
            return mCached;
        }
        mCached = lazySet();
        return mCached;
    }

    /**
     * 具体的子类实现
     *
     * @return T泛型
     * @throws ClassNotFoundException 当检索的类无法找到，将会出现该异常
     */
    protected abstract T lazySet() throws ClassNotFoundException;
}
