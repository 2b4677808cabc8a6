/*
 * Keeps a shared registry of RPC interceptors and runs each one's pre-call, post-call or exception
 * hook in registration order, passing the caller's ThreadLocal values along. Interceptors whose
 * class name is in SYNC_INTERCEPTOR run on the caller's thread. Every other interceptor runs on a
 * single-thread pool for that phase, and the caller waits up to INTERCEPTOR_THREAD_TIMEOUT ms for
 * it. Before each pooled task, the caller's ThreadLocal values are copied into the pool thread;
 * for the pre and exception phases they are copied back afterwards. An RpcException from any
 * interceptor stops the loop and reaches the caller; other errors and timeouts are only logged.
 */
package com.alipay.mobile.nebulax.inside.rpc;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInterceptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Interceptor Manager
 */
public class InsideRpcInterceptorManager {
    private static final String TAG = "InsideRpcInterceptorManager";
    private static final String PRE_HANDLE = "preHandle";
    private static final String POST_HANDLE = "postHandle";
    private static final String EXCEPTION_HANDLE = "exceptionHandle";
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static InsideRpcInterceptorManager instance;

    /**
     * Each of the three executors has one thread and an unbounded queue, so tasks for one phase
     * run one at a time in submission order. A task still running after its timeout delays every
     * task queued behind it. The 6-second keep-alive applies only once the constructor enables
     * core-thread timeout.
     */
    private ThreadPoolExecutor preExecutor = new ThreadPoolExecutor(1, 1, 6, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new ThreadFactory() {
                public Thread newThread(Runnable r) {
                    return new Thread(r, "ExtPreInterThread");
                }
            });
    private ThreadPoolExecutor postExecutor  = new ThreadPoolExecutor(1, 1, 6, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new ThreadFactory() {
                public Thread newThread(Runnable r) {
                    return new Thread(r, "ExtPostInterThread");
                }
            });
    private ThreadPoolExecutor exceptionExecutor = new ThreadPoolExecutor(1, 1, 6, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new ThreadFactory() {
                public Thread newThread(Runnable r) {
                    return new Thread(r, "ExtExcepInterThread");
                }
            });
    /**
     * Only changed under writeLock; every change is followed by a rebuild of rpcInterceptorArray.
     */
    private List<RpcInterceptor> rpcInterceptors = new ArrayList<RpcInterceptor>();
    private ReentrantReadWriteLock reentrantLock = new ReentrantReadWriteLock();
    private ReentrantReadWriteLock.WriteLock writeLock = reentrantLock.writeLock();
    /**
     * Snapshot read by contains and the three dispatch loops without taking the lock, so a
     * concurrent add or remove cannot disturb an iteration already in progress. It stays null
     * until the first add.
     */
    private RpcInterceptor[] rpcInterceptorArray; // copy the list to array
    /**
     * Milliseconds the caller waits for one pooled interceptor call; sync interceptors are not
     * bounded by it.
     */
    private static final int INTERCEPTOR_THREAD_TIMEOUT = 1000;
    /**
     * Exact fully qualified class names compared by isSyncInterceptor; subclasses or other names
     * of the same interceptor do not match.
     */
    private static final String[] SYNC_INTERCEPTOR = new String[]{
            "com.alipay.mobile.base.rpc.impl.GlobalLoginInterceptor",
    };

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private InsideRpcInterceptorManager() {
        // allowCoreThreadTimeOut exists from API 9 onward. If it throws, the error is logged and
        // the idle pool threads are simply kept alive.
        try {
            postExecutor.allowCoreThreadTimeOut(true);
            preExecutor.allowCoreThreadTimeOut(true);
            exceptionExecutor.allowCoreThreadTimeOut(true);
        } catch (Throwable e) {
            Log.e(TAG, "allowCoreThreadTimeOut exception", e);
        }
    }

    /**
     * Synchronized so that two threads racing on first use cannot create two managers with
     * separate registries and pools.
     */
    public static synchronized InsideRpcInterceptorManager getInstance() {
        if (instance == null) {
            instance = new InsideRpcInterceptorManager();
        }
        return instance;
    }

    /**
     * Add rpc interceptor
     *
     * @param interceptor
     */
    public void addInterceptor(RpcInterceptor interceptor) {
        if (interceptor == null) {
            return;
        }

        // Duplicates are skipped by equals(). This check runs under the write lock.
        writeLock.lock();
        try {
            if (rpcInterceptors.contains(interceptor)) {
                return;
            }
            rpcInterceptors.add(interceptor);
            // Rebuilt as a fresh array rather than changed in place, so readers holding the old
            // reference still see a complete, stable list.
            rpcInterceptorArray = rpcInterceptors.toArray(new RpcInterceptor[rpcInterceptors.size()]);
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Remove rpc interceptor
     *
     * @param interceptor
     */
    public void removeInterceptor(RpcInterceptor interceptor) {
        if (interceptor == null) {
            return;
        }

        writeLock.lock();
        try {
            // Removes the first element equal by equals(); if none matches, the list is unchanged
            // but the snapshot is still rebuilt.
            rpcInterceptors.remove(interceptor);
            rpcInterceptorArray = rpcInterceptors.toArray(new RpcInterceptor[rpcInterceptors.size()]);
        } finally {
            writeLock.unlock();
        }
    }


    /**
     * Matches only an instance whose runtime class is exactly the given class (identity
     * comparison), so an instance of a subclass does not count.
     */
    public boolean contains(Class<? extends RpcInterceptor> interceptor) {
        if (rpcInterceptorArray == null || rpcInterceptorArray.length <= 0) {
            return false;
        }
        for (RpcInterceptor rpcInterceptor : rpcInterceptorArray) {
            if (rpcInterceptor != null && interceptor == rpcInterceptor.getClass()) {
                return true;
            }
        }
        return false;
    }

    /**
     * PreHandle
     */
    public boolean preHandle(Object proxy, ThreadLocal<Object> retValue, byte[] retRawValue, Class<?> clazz, Method method,
                             Object[] args, Annotation rpcAnnotation, ThreadLocal<Map<String, Object>> extParams) {
        // With no interceptors registered, the call is treated as allowed and the caller's
        // ThreadLocal values are left untouched.
        if (rpcInterceptorArray == null || rpcInterceptorArray.length <= 0) {
            RVLogger.w(TAG, "preHandle. No exists interceptor");
            return true;
        }

        try {
            // Each interceptor gets its own callable, which snapshots the caller's current values.
            // Changes that a copied-back earlier interceptor made are therefore what the next
            // interceptor sees.
            for (final RpcInterceptor rpcInterceptor : rpcInterceptorArray) {
                PreHandleCallable callable = new PreHandleCallable(proxy, retValue, retRawValue, clazz, method,
                        args, rpcAnnotation, extParams, rpcInterceptor);
                invokeInterceptMethod(rpcInterceptor.getClass().getName(), PRE_HANDLE, callable, preExecutor);
                // Must run on the caller's thread, because only here do the pool thread's results
                // reach the caller's ThreadLocals. If the call timed out, the caller keeps the
                // values it had before this interceptor.
                callable.copyBack();
            }
        } catch (RpcException e) { // NOSONAR
            throw e;
        } catch (Throwable e) {
            RVLogger.e(TAG, "preHandle error", e);
        }
        return true;
    }


    /**
     * PostHandle
     */
    public boolean postHandle(final Object proxy, final ThreadLocal<Object> retValue, final byte[] retRawValue,
                              final Class<?> clazz, final Method method, final Object[] args, final Annotation rpcAnnotation) {
        try {
            // Unlike preHandle, the empty check sits inside the try; the result is the same,
            // because nothing in it can throw.
            if (rpcInterceptorArray == null || rpcInterceptorArray.length <= 0) {
                RVLogger.w(TAG, "postHandle. No exists interceptor");
                return true;
            }

            // There is no copy-back step, so a pooled interceptor that changes retValue does so
            // only on the pool thread. Only sync interceptors, which run on the caller's thread,
            // change the caller's value.
            for (final RpcInterceptor rpcInterceptor : rpcInterceptorArray) {
                invokeInterceptMethod(rpcInterceptor.getClass().getName(), POST_HANDLE, new PostHandleCallable(proxy, retValue, retRawValue, clazz, method,
                        args, rpcAnnotation, rpcInterceptor), postExecutor);
            }
        } catch (RpcException e) {
            throw e;
        } catch (Throwable e) {
            RVLogger.e(TAG, "postHandle error", e);
        }

        return true;
    }


    /**
     * OnException
     */
    public boolean exceptionHandle(final Object proxy, final ThreadLocal<Object> retValue, final byte[] retRawValue,
                                   final Class<?> clazz, final Method method, final Object[] args, final RpcException exception,
                                   final Annotation annotation) {
        // Same flow as preHandle, except that only retValue is carried across threads; the
        // RpcException being handled is passed to every interceptor unchanged.
        if (rpcInterceptorArray == null || rpcInterceptorArray.length <= 0) {
            RVLogger.w(TAG, "exceptionHandle. No exists interceptor");
            return true;
        }

        try {
            for (final RpcInterceptor rpcInterceptor : rpcInterceptorArray) {
                ExceptionHandleCallable callable = new ExceptionHandleCallable(proxy, retValue, retRawValue,
                        clazz, method, args, exception, annotation, rpcInterceptor);
                invokeInterceptMethod(rpcInterceptor.getClass().getName(), EXCEPTION_HANDLE, callable, exceptionExecutor);
                // Copies the interceptor's retValue back only if its call finished within the
                // wait; see ExceptionHandleCallable.copyBack.
                callable.copyBack();
            }
        } catch (RpcException e) {
            throw e;
        } catch (Throwable e) {
            RVLogger.e(TAG, "exceptionHandle error", e);
        }
        return true;
    }

    /**
     * Carries retValue for one interceptor's exception hook between the caller's thread and the
     * pool thread.
     */
    class ExceptionHandleCallable implements Callable<Void>{

        private final Object proxy;
        private final ThreadLocal<Object> retValue;
        private final byte[] retRawValue;
        private final Class<?> clazz;
        private final Method method;
        private final Object[] args;
        private final RpcException exception;
        private final Annotation annotation;
        private final RpcInterceptor rpcInterceptor;
        /**
         * Holds the caller's value until call() runs, and the interceptor's result afterwards.
         */
        private Object object;
        /**
         * Volatile so that copyBack, on the caller's thread, sees the write made on the pool
         * thread. Because it is set after object, seeing true also means the final object is
         * visible.
         */
        private volatile boolean done;

        ExceptionHandleCallable(Object proxy, ThreadLocal<Object> retValue, byte[] retRawValue, Class<?> clazz, Method method, Object[] args, RpcException exception, Annotation annotation, RpcInterceptor rpcInterceptor) {
            this.proxy = proxy;
            this.retValue = retValue;
            this.retRawValue = retRawValue;
            this.clazz = clazz;
            this.method = method;
            this.args = args;
            this.exception = exception;
            // Read at construction, which happens on the caller's thread, so it captures the
            // caller's value rather than the pool thread's.
            object = retValue.get();
            this.annotation = annotation;
            this.rpcInterceptor = rpcInterceptor;
        }

        @Override
        public Void call() {
            try {
                // On a pool thread this installs the caller's value. On the sync path it sets the
                // caller's own ThreadLocal to the value it already holds.
                retValue.set(object);
                exceptionHandle(proxy, retValue, retRawValue, clazz, method, args, exception, annotation, rpcInterceptor);
            } finally {
                // The value is read back for the caller and cleared on a pool thread.
                object = retValue.get();
                done = true;
                // Sync calls run on the caller's thread, so clearing there would erase the
                // caller's own value. Pooled calls are cleared so the next task on that thread
                // does not inherit this value.
                if (!isSyncInterceptor(rpcInterceptor.getClass().getName())) {
                    retValue.set(null);
                }
            }
            return null;
        }

        // Runs on the caller's thread after dispatch; a task still running after the timeout is skipped.
        void copyBack() {
            // Example: the interceptor takes 1500 ms. The caller's wait ends at 1000 ms with done
            // still false, so the caller keeps its old retValue. If the task finishes just before
            // this check, done is true and its result is still applied.
            if (done) {
                retValue.set(object);
            }
        }
    }

    /**
     * Passes the caller's retValue into the pool thread for one interceptor's post hook; nothing
     * is returned to the caller.
     */
    class PostHandleCallable implements Callable<Void>{

        private final Object proxy;
        private final ThreadLocal<Object> retValue;
        private final byte[] retRawValue;
        private final Class<?> clazz;
        private final Method method;
        private final Object[] args;
        private final Annotation annotation;
        private final RpcInterceptor rpcInterceptor;
        /**
         * Final, because the value is only passed forward and never read back.
         */
        private final Object object;

        public PostHandleCallable(Object proxy, ThreadLocal<Object> retValue, byte[] retRawValue, Class<?> clazz, Method method, Object[] args, Annotation annotation, RpcInterceptor rpcInterceptor) {
            object = retValue.get();
            this.proxy = proxy;
            this.retValue = retValue;
            this.retRawValue = retRawValue;
            this.clazz = clazz;
            this.method = method;
            this.args = args;
            this.annotation = annotation;
            this.rpcInterceptor = rpcInterceptor;
        }

        @Override
        public Void call() {
            try {
                // Installs the caller's value on the running thread so the interceptor sees it
                // through retValue.get().
                retValue.set(object);
                postHandle(proxy, retValue, retRawValue, clazz, method, args, annotation, rpcInterceptor);
            } finally {
                // Clears the value only on pool threads, for the same reason as in
                // ExceptionHandleCallable.call.
                if (!isSyncInterceptor(rpcInterceptor.getClass().getName())) {
                    retValue.set(null);
                }
            }
            return null;
        }
    }

    /**
     * The caller's retValue and extParams values are copied to the running thread, and copyBack()
     * returns them to the caller's thread once the call has completed.
     */
    class PreHandleCallable implements Callable<Void> {

        private final Object proxy;
        private final ThreadLocal<Object> retValue;
        private final byte[] retRawValue;
        private final Class<?> clazz;
        private final Method method;
        private final Object[] args;
        private final Annotation annotation;
        private final ThreadLocal<Map<String, Object>> extParams;
        private final RpcInterceptor rpcInterceptor;
        /**
         * Snapshots of the two ThreadLocals. They are taken on the caller's thread at construction
         * and replaced with the interceptor's results when call() ends.
         */
        private Object retObject;
        private Map<String, Object> extObject;
        private volatile boolean done;

        PreHandleCallable(Object proxy, ThreadLocal<Object> retValue, byte[] retRawValue, Class<?> clazz, Method method, Object[] args, Annotation annotation, ThreadLocal<Map<String, Object>> extParams, RpcInterceptor rpcInterceptor) {
            this.proxy = proxy;
            this.retValue = retValue;
            this.retRawValue = retRawValue;
            this.clazz = clazz;
            this.method = method;
            this.args = args;
            this.annotation = annotation;
            this.extParams = extParams;
            // Both values must be read here, on the caller's thread; call() may run on a pool
            // thread, where these ThreadLocals hold other values.
            retObject = retValue.get();
            extObject = extParams.get();
            this.rpcInterceptor = rpcInterceptor;
        }

        @Override
        public Void call() {
            try {
                // Both ThreadLocals are installed before the interceptor runs, so it reads and
                // writes the caller's values through the same objects it was given.
                retValue.set(retObject);
                extParams.set(extObject);
                preHandle(proxy, retValue, retRawValue, clazz, method, args, annotation, extParams, rpcInterceptor);
            } finally {
                // The values are read back for the caller and cleared on a pool thread.
                retObject = retValue.get();
                extObject = extParams.get();
                done = true;
                // On the sync path the values stay set, because that thread is the caller's own
                // and it expects to keep them.
                if (!isSyncInterceptor(rpcInterceptor.getClass().getName())) {
                    retValue.set(null);
                    extParams.set(null);
                }
            }
            return null;
        }

        // Runs on the caller's thread after dispatch; a task still running after the timeout is skipped.
        void copyBack() {
            // Sets both values together, so the caller never gets a retValue from this interceptor
            // paired with an extParams from an earlier one.
            if (done) {
                retValue.set(retObject);
                extParams.set(extObject);
            }
        }
    }

    /**
     * Runs one interceptor's exception hook on whichever thread calls it. It logs how long the
     * hook took and lets only an RpcException escape.
     */
    protected void exceptionHandle(final Object proxy, final ThreadLocal<Object> retValue, final byte[] retRawValue,
                                   final Class<?> clazz, final Method method, final Object[] args, final RpcException exception,
                                   final Annotation annotation, final RpcInterceptor interceptor) {
        // elapsedRealtime is monotonic, so the logged cost is not affected by changes to the wall
        // clock.
        long start = SystemClock.elapsedRealtime();
        try {
            interceptor.exceptionHandle(proxy, retValue, retRawValue, clazz, method, args, exception, annotation);
        } catch (RpcException e) {
            throw e;
        } catch (Throwable e) {
            RVLogger.e(TAG, "exceptionHandle error: " + interceptor.getClass().getName(), e);
        } finally {
            RVLogger.d(TAG, "End execute exceptionHandle: " + interceptor.getClass().getName()
                    + ", cost: " + (SystemClock.elapsedRealtime() - start));
        }
    }


    /**
     * Runs one interceptor's pre hook on whichever thread calls it. An RpcException is rethrown;
     * on a pool thread it reaches the caller wrapped in an ExecutionException.
     */
    protected void preHandle(Object proxy, ThreadLocal<Object> retValue, byte[] retRawValue, Class<?> clazz, Method method,
                             Object[] args, Annotation rpcAnnotation, ThreadLocal<Map<String, Object>> extParams, RpcInterceptor rpcInterceptor) {

        long start = SystemClock.elapsedRealtime();
        try {
            rpcInterceptor.preHandle(proxy, retValue, retRawValue, clazz, method, args, rpcAnnotation, extParams);
        } catch (RpcException e) {
            throw e;
        } catch (Throwable e) {
            RVLogger.e(TAG, "preHandle error: " + rpcInterceptor.getClass().getName(), e);
        } finally {
            RVLogger.d(TAG, "End execute preHandle: " + rpcInterceptor.getClass().getName()
                    + ", cost: " + (SystemClock.elapsedRealtime() - start));
        }
    }


    /**
     * Runs postHandle of a single interceptor
     */
    protected void postHandle(Object proxy, ThreadLocal<Object> retValue, byte[] retRawValue, Class<?> clazz, Method method, Object[] args, Annotation rpcAnnotation, RpcInterceptor rpcInterceptor) {
        // The finally block logs the cost whether the hook returns normally, fails, or throws an
        // RpcException.
        long start = SystemClock.elapsedRealtime();
        try {
            rpcInterceptor.postHandle(proxy, retValue, retRawValue, clazz, method, args, rpcAnnotation);
        } catch (RpcException e) {
            throw e;
        } catch (Throwable e) {
            RVLogger.e(TAG, "postHandle error: " + rpcInterceptor.getClass().getName(), e);
        } finally {
            RVLogger.d(TAG, "End execute postHandle: " + rpcInterceptor.getClass().getName()
                    + ", cost: " + (SystemClock.elapsedRealtime() - start));
        }
    }

    /**
     * Invoke method
     *
     * @param interceptorName
     * @param methodName
     * @param callable
     */
    @SuppressWarnings("rawtypes")
    protected void invokeInterceptMethod(String interceptorName, String methodName, Callable callable, ThreadPoolExecutor executor) {

        // methodName is used only for logging; the phase that runs is decided by the callable
        // passed in.
        RVLogger.d(TAG, "invokeInterceptMethod. Start " + methodName + ": " + interceptorName);

        try {
            // Sync interceptors skip the executor and the timeout entirely, so a slow one blocks
            // the caller for as long as it runs.
            if (isSyncInterceptor(interceptorName)) {
                callable.call();
            } else {
                Future<?> future = executor.submit(callable);
                // A TimeoutException here is only logged by the Throwable branch. The task is not
                // cancelled and keeps its executor's thread busy.
                future.get(INTERCEPTOR_THREAD_TIMEOUT, TimeUnit.MILLISECONDS); // timeout 1s
            }
        } catch (ExecutionException e) {
            // An RpcException thrown inside a pooled task reaches this point wrapped in an
            // ExecutionException and is unwrapped there.
            processExecutionException(e);
        } catch (Throwable e) {
            // On the sync path, call() throws the interceptor's RpcException directly, and it is
            // rethrown here.
            if (e instanceof RpcException) {
                throw (RpcException) e;
            } else {
                RVLogger.e(TAG, methodName + " exception. ", e);
            }
        }

    }


    /**
     * Decides on which thread an interceptor runs and whether its ThreadLocal values are cleared
     * after the call.
     */
    private boolean isSyncInterceptor(String interceptorName) {
        if (interceptorName == null) {
            return false;
        }
        for (String name : SYNC_INTERCEPTOR) {
            // Empty entries in the list are skipped, so they never match any class name.
            if (!TextUtils.isEmpty(name) && name.equals(interceptorName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Process ExecutionException
     *
     * @param executionException
     */
    protected void processExecutionException(ExecutionException executionException) {
        // The cause is the exception thrown by the task's call(), which here is the callable
        // passed to invokeInterceptMethod.
        Throwable originException = executionException.getCause();
        if (originException == null) {
            RVLogger.e(TAG, "processException.  ", executionException);
        } else if (originException instanceof RpcException) {
            // Rethrown on the caller's thread, so it leaves the dispatch loop as if the
            // interceptor had thrown it there.
            throw (RpcException) originException;
        } else {
            RVLogger.e(TAG, "processException. other exception: ", originException);
        }
    }
}
