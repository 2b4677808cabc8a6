/*
 * Tracks two kinds of memory-heavy objects, direct NIO byte buffers and Android bitmaps, by
 * hooking the calls that return them through DexAOPCenter around-advice. Each returned object adds
 * its size to running allocation totals, and a sun.misc.Cleaner callback attached to that object
 * adds the same size to freed totals once it becomes unreachable. The single instance must come
 * from createInstance before getInstance is used, and startMonitor must run before getCurrentState
 * returns anything. The hook callbacks, the cleaner runnables and snapshot readers share the
 * atomic counters, the two max-once fields guarded by synchronized(this) and a lazily looked-up
 * reflective Cleaner.create method.
 */
package com.alipay.android.phone.mobilesdk.apm.memory.withaop;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.alipay.dexaop.DexAOPCenter;
import com.alipay.dexaop.proxy.PointAround;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.util.concurrent.atomic.AtomicLong;

/**
 * MemMonitorWithAOP.
 */
public class MemMonitorWithAOP {

    /**
     * instance
     */
    private static MemMonitorWithAOP instance;
    /**
     * context
     */
    private Context context;
    /**
     * monitoring
     */
    private boolean           monitoring = false;

    /**
     * directBbAllocMaxOnce
     */
    private long         directBbAllocMaxOnce = 0;
    /**
     * directBbAllocSize
     */
    private AtomicLong   directBbAllocSize    = new AtomicLong();
    /**
     * directBbAllocCount
     */
    private AtomicLong   directBbAllocCount   = new AtomicLong();
    /**
     * directBbFreeSize
     */
    AtomicLong directBbFreeSize	  = new AtomicLong();
    /**
     * directBbFreeCount
     */
    AtomicLong directBbFreeCount  = new AtomicLong();

    /**
     * bitmapAllocMaxOnce
     */
    private long         bitmapAllocMaxOnce   = 0;
    /**
     * bitmapAllocSize
     */
    private AtomicLong   bitmapAllocSize      = new AtomicLong();
    /**
     * bitmapAllocCount
     */
    private AtomicLong   bitmapAllocCount     = new AtomicLong();
    /**
     * bitmapFreeSize
     */
    AtomicLong bitmapFreeSize	  = new AtomicLong();
    /**
     * bitmapFreeCount
     */
    AtomicLong bitmapFreeCount  = new AtomicLong();

    /**
     * directByteBufferClass
     */
    private Class      directByteBufferClass		= null;

    /**
     * cleanerCreateMethod
     */
    private Method		cleanerCreateMethod		= null;

    /**
     * cleanerLookedUp
     */
    private boolean		cleanerLookedUp			= false;

    /**
     * get instance
     *
     * @param context context
     * @return MemMonitorWithAOP
     */
    public synchronized static MemMonitorWithAOP createInstance( Context context ) {
        // The method is synchronized on the class, so concurrent first calls build only one
        // instance; the context passed on the first call is kept and contexts passed later are
        // ignored.
        if ( instance == null ) {
            instance = new MemMonitorWithAOP( context );
        }
        return instance;
    }

    /**
     * get instance
     *
     * @return MemMonitorWithAOP
     */
    public static MemMonitorWithAOP getInstance() {
        // Unsynchronized read of the static field; it throws rather than creating an instance,
        // since no context is available here.
        if ( instance == null ) {
            throw new IllegalStateException( "need createInstance before using" );
        }
        return instance;
    }


    /**
     * Plain snapshot of the counters; getCurrentState reads each field separately, so allocation
     * and free values may come from slightly different moments while hooks are running.
     */
    public static class State {
        /**
         * directBbAllocMaxOnce
         */
        public long directBbAllocMaxOnce;
        /**
         * directBbAllocSize
         */
        public long directBbAllocSize;
        /**
         * directBbAllocCount
         */
        public long directBbAllocCount;
        /**
         * directBbFreeSize
         */
        public long directBbFreeSize;
        /**
         * directBbFreeCount
         */
        public long directBbFreeCount;
        /**
         * bitmapAllocMaxOnce
         */
        public long bitmapAllocMaxOnce;
        /**
         * bitmapAllocSize
         */
        public long bitmapAllocSize;
        /**
         * bitmapAllocCount
         */
        public long bitmapAllocCount;
        /**
         * bitmapFreeSize
         */
        public long bitmapFreeSize;
        /**
         * bitmapFreeCount
         */
        public long bitmapFreeCount;
    }

    /**
     * get current monitor state
     * @return State
     */
    @Nullable
	public State getCurrentState() {
        State state = null;

        // Returns null until startMonitor has set the flag, which is why the method is marked
        // Nullable and callers must check the result.
        if (!monitoring) {
            return null;
        }

        state = new State();

        // The max-once fields are plain longs rather than AtomicLong, because they are updated
        // with a compare-then-assign step under synchronized(this) in the onGenerate methods.
        state.directBbAllocMaxOnce		= directBbAllocMaxOnce;
        state.directBbAllocSize			= directBbAllocSize.get();
        state.directBbAllocCount		= directBbAllocCount.get();
        state.directBbFreeSize			= directBbFreeSize.get();
        state.directBbFreeCount			= directBbFreeCount.get();

        state.bitmapAllocMaxOnce		= bitmapAllocMaxOnce;
        state.bitmapAllocSize			= bitmapAllocSize.get();
        state.bitmapAllocCount			= bitmapAllocCount.get();
        state.bitmapFreeSize			= bitmapFreeSize.get();
        state.bitmapFreeCount			= bitmapFreeCount.get();

        return state;
    }

    /**
     * MemMonitorWithAOP
     *
     * @param context context
     */
    private MemMonitorWithAOP( Context context ) {
        this.context = context;
    }

    /**
     * startMonitor
     */
    public void startMonitor() {

        // The flag is set before any hook is registered, so a snapshot taken right away shows all
        // zeros rather than null.
        monitoring = true;

        // Every hook leaves before() empty and acts only in after(), which receives the object the
        // hooked call returned; the exception argument is ignored, and a null result is absorbed
        // by the try block in the handler.
        DexAOPCenter.registerPointAround("java_nio_ByteBuffer_allocateDirect_proxy", new PointAround() {
            @Override
            public void before( Object proxy, Object... params ) {
            }

            @Override
            public void after( Object proxy, Object result, Throwable exception, Object... params ) {
                onGenerateDirectByteBuffer( result );
            }
        });


        DexAOPCenter.registerPointAround("java_nio_ByteBuffer_duplicate_proxy", new PointAround() {
            @Override
            public void before( Object proxy, Object... params ) {
            }

            @Override
            public void after( Object proxy, Object result, Throwable exception, Object... params ) {
                onGenerateDirectByteBuffer( result );
            }
        });

        DexAOPCenter.registerPointAround("java_nio_ByteBuffer_slice_proxy", new PointAround() {
            @Override
            public void before( Object proxy, Object... params ) {
            }

            @Override
            public void after( Object proxy, Object result, Throwable exception, Object... params ) {
                onGenerateDirectByteBuffer( result );
            }
        });

        DexAOPCenter.registerPointAround("java_nio_ByteBuffer_asReadOnlyBuffer_proxy", new PointAround() {
            @Override
            public void before( Object proxy, Object... params ) {
            }

            @Override
            public void after( Object proxy, Object result, Throwable exception, Object... params ) {
                onGenerateDirectByteBuffer( result );
            }
        });

        DexAOPCenter.registerPointAround("java_nio_ByteBuffer_compact_proxy", new PointAround() {
            @Override
            public void before( Object proxy, Object... params ) {
            }

            @Override
            public void after( Object proxy, Object result, Throwable exception, Object... params ) {
                // compact returns the buffer it was called on, and this hook compares that result
                // with the proxy argument by identity. A result that is the same object as proxy
                // is skipped, so an existing buffer is not counted twice; only a different object
                // is counted.
                if ( result != proxy ) {
                    onGenerateDirectByteBuffer( result );
                }
            }
        });

        DexAOPCenter.registerPointAround("java_nio_ByteBuffer_put_proxy", new PointAround() {
            @Override
            public void before( Object proxy, Object... params ) {
            }

            @Override
            public void after( Object proxy, Object result, Throwable exception, Object... params ) {
                // Same identity check as for compact: a put that hands back the object given as
                // proxy adds nothing, and only a different returned buffer is counted.
                if ( result != proxy ) {
                    onGenerateDirectByteBuffer( result );
                }
            }
        });

        // Each hook from here down passes its returned object straight to onGenerateBitmap, which
        // skips null or non-Bitmap results by catching the resulting exception.
        DexAOPCenter.registerPointAround("android_graphics_BitmapFactory_decodeByteArray_proxy_4", new PointAround() {
            @Override
            public void before( Object proxy, Object... params ) {
            }

            @Override
            public void after( Object proxy, Object result, Throwable exception, Object... params ) {
                onGenerateBitmap( result );
            }
        });

        DexAOPCenter.registerPointAround("android_graphics_BitmapFactory_decodeByteArray_proxy_3", new PointAround() {
            @Override
            public void before( Object proxy, Object... params ) {
            }

            @Override
            public void after( Object proxy, Object result, Throwable exception, Object... params ) {
                onGenerateBitmap( result );
            }
        });

        DexAOPCenter.registerPointAround("android_graphics_BitmapFactory_decodeFile_proxy_2", new PointAround() {
            @Override
            public void before( Object proxy, Object... params ) {
            }

            @Override
            public void after( Object proxy, Object result, Throwable exception, Object... params ) {
                onGenerateBitmap( result );
            }
        });

        DexAOPCenter.registerPointAround("android_graphics_BitmapFactory_decodeFile_proxy_1S", new PointAround() {
            @Override
            public void before( Object proxy, Object... params ) {
            }

            @Override
            public void after( Object proxy, Object result, Throwable exception, Object... params ) {
                onGenerateBitmap( result );
            }
        });

        DexAOPCenter.registerPointAround("android_graphics_BitmapFactory_decodeFile_proxy_1F", new PointAround() {
            @Override
            public void before( Object proxy, Object... params ) {
            }

            @Override
            public void after( Object proxy, Object result, Throwable exception, Object... params ) {
                onGenerateBitmap( result );
            }
        });

        DexAOPCenter.registerPointAround("android_graphics_BitmapFactory_decodeFile_proxy_3", new PointAround() {
            @Override
            public void before( Object proxy, Object... params ) {
            }

            @Override
            public void after( Object proxy, Object result, Throwable exception, Object... params ) {
                onGenerateBitmap( result );
            }
        });

        DexAOPCenter.registerPointAround("android_graphics_BitmapFactory_decodeResource_proxy_2", new PointAround() {
            @Override
            public void before( Object proxy, Object... params ) {
            }

            @Override
            public void after( Object proxy, Object result, Throwable exception, Object... params ) {
                onGenerateBitmap( result );
            }
        });

        DexAOPCenter.registerPointAround("android_graphics_BitmapFactory_decodeResource_proxy_3", new PointAround() {
            @Override
            public void before( Object proxy, Object... params ) {
            }

            @Override
            public void after( Object proxy, Object result, Throwable exception, Object... params ) {
                onGenerateBitmap( result );
            }
        });

        DexAOPCenter.registerPointAround("android_graphics_BitmapFactory_decodeResourceStream_proxy", new PointAround() {
            @Override
            public void before( Object proxy, Object... params ) {
            }

            @Override
            public void after( Object proxy, Object result, Throwable exception, Object... params ) {
                onGenerateBitmap( result );
            }
        });

        DexAOPCenter.registerPointAround("android_graphics_BitmapFactory_decodeStream_proxy_1", new PointAround() {
            @Override
            public void before( Object proxy, Object... params ) {
            }

            @Override
            public void after( Object proxy, Object result, Throwable exception, Object... params ) {
                onGenerateBitmap( result );
            }
        });

        DexAOPCenter.registerPointAround("android_graphics_BitmapFactory_decodeStream_proxy_3", new PointAround() {
            @Override
            public void before( Object proxy, Object... params ) {
            }

            @Override
            public void after( Object proxy, Object result, Throwable exception, Object... params ) {
                onGenerateBitmap( result );
            }
        });

        // Copies are counted as new bitmaps with their own size and their own cleaner, independent
        // of the source bitmap.
        DexAOPCenter.registerPointAround("android_graphics_Bitmap_copy_proxy", new PointAround() {
            @Override
            public void before( Object proxy, Object... params ) {
            }

            @Override
            public void after( Object proxy, Object result, Throwable exception, Object... params ) {
                onGenerateBitmap( result );
            }
        });

    }

    /**
     * onGenerateDirectByteBuffer
     *
     * @param result result
     */
    final void onGenerateDirectByteBuffer( final Object result ) {
        // Any result that is not the latched direct buffer class, such as a heap buffer, is
        // skipped. A null result throws here and is caught below, so nothing is counted. Results
        // of allocateDirect, duplicate, slice and asReadOnlyBuffer arrive here, as do results of
        // compact and put that differ from the buffer called on, so each returned direct buffer
        // adds its own capacity, whether or not it shares memory with another.
        try {
            Class clazz = result.getClass();
            // The class is latched by its name the first time such a buffer is seen, so later
            // checks are an identity comparison on Class. Until then the field is null and a
            // non-null clazz never equals it, so no other buffer class is counted.
            if ( directByteBufferClass == null && "java.nio.DirectByteBuffer".equals(clazz.getName()) ) {
                directByteBufferClass = clazz;
            }

            if ( clazz == directByteBufferClass ) {
                // Capacity, not remaining, is the size recorded. For example, allocateDirect(4096)
                // adds 4096 to the size and 1 to the count, and a later slice of that buffer with
                // capacity 1024 adds 1024 and 1 more.
                final int capacity = ((Buffer)result).capacity();

                // The compare-and-assign on a plain long is two steps, so it is locked to keep two
                // threads from overwriting a larger value with a smaller one; the AtomicLong
                // totals need no lock.
                synchronized (this) {
                    if ( capacity > directBbAllocMaxOnce ) {
                        directBbAllocMaxOnce = capacity;
                    }
                }

                // The returned running totals are only used for the log line; getCurrentState
                // reads the counters directly.
                long allocSize = directBbAllocSize.addAndGet( capacity );
                long allocCount = directBbAllocCount.incrementAndGet();

                LoggerFactory.getTraceLogger().warn( "MemMonitorGw", "onGenerateDirectByteBuffer, capacity:" + capacity + ", allocSize:" + allocSize + ", allocCount:" + allocCount );

                // The runnable captures the same capacity, so each freed buffer subtracts exactly
                // what it added when compared against the allocation total. If the Cleaner lookup
                // has failed, no runnable is ever attached and the free totals stop growing.
                invokeCleanerCreate(result, new Runnable() {
                    @Override
                    public void run() {
                        // The catch keeps any failure inside the runnable, including in logging,
                        // from escaping into the thread that runs cleaners.
                        try {
                            long freeSize = directBbFreeSize.addAndGet( capacity );
                            long freeCount = directBbFreeCount.incrementAndGet();

                            LoggerFactory.getTraceLogger().warn( "MemMonitorGw", "onFinalizeDirectByteBuffer, capacity:" + capacity + ", freeSize:" + freeSize + ", freeCount:" + freeCount );
                        } catch (Throwable e) {
                            LoggerFactory.getTraceLogger().error( "MemMonitorGw", "onFinalizeDirectByteBuffer, error: " + e );
                        }
                    }
                });
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error( "MemMonitorGw", "onGenerateByteBuffer, error: " + e );
        }
    }

    /**
     * onGenerateBitmap
     *
     * @param result result
     */
    final void onGenerateBitmap( final Object result ) {
        try {
            // Casting null does not throw, but getWidth then does; a non-Bitmap result throws
            // ClassCastException. Both are caught below, so nothing is counted for them.
            final Bitmap bitmap = (Bitmap)result;

            final long width  = bitmap.getWidth();
            final long height = bitmap.getHeight();
            // The size is a pixel count, not bytes, so pixel format is ignored. For example, a
            // 1080x1920 bitmap adds 2073600 whatever its config. Width and height are widened to
            // long first, so the product cannot overflow int.
            final long size = width * height;

            // Same locked compare-and-assign as for direct buffers, because bitmapAllocMaxOnce is
            // a plain long.
            synchronized (this) {
                if ( size > bitmapAllocMaxOnce ) {
                    bitmapAllocMaxOnce = size;
                }
            }

            long allocSize = bitmapAllocSize.addAndGet( size );
            long allocCount = bitmapAllocCount.incrementAndGet();

            LoggerFactory.getTraceLogger().warn( "MemMonitorGw", "onGenerateBitmap, size:" + size + ", allocSize:" + allocSize + ", allocCount:" + allocCount + ", " + width + "x" + height );

            // The runnable captures size, width and height, so the free log line and free total
            // match this bitmap's allocation entry.
            invokeCleanerCreate(result, new Runnable() {
                @Override
                public void run() {
                    try {
                        long freeSize = bitmapFreeSize.addAndGet( size );
                        long freeCount = bitmapFreeCount.incrementAndGet();

                        LoggerFactory.getTraceLogger().warn( "MemMonitorGw", "onFinalizeBitmap, size:" + size + ", freeSize:" + freeSize + ", freeCount:" + freeCount+ ", " + width + "x" + height );
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error( "MemMonitorGw", "onFinalizeBitmap, error: " + e );
                    }
                }
            });
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error( "MemMonitorGw", "onGenerateBitmap, error: " + e );
        }
    }

    /**
     * invokeCleanerCreate
     *
     * @param ref ref
     * @param finalizer finalizer
     */
    private Object invokeCleanerCreate( Object ref, Runnable finalizer ) {
        // Returns the created Cleaner or null; both callers ignore the value, because the Cleaner
        // only has to be created for the runnable to be scheduled.
        Object result = null;
        if (ref != null) {
            try {
                synchronized (this) {
                    // The flag is set before the lookup runs, so a failed lookup is never retried;
                    // afterward cleanerCreateMethod stays null and no further cleaners are
                    // attached.
                    if (!cleanerLookedUp) {
                        cleanerLookedUp = true;

                        // Cleaner is loaded through the tracked object's class loader and reached
                        // by reflection; setAccessible is needed because create is not called
                        // through a public API here.
                        ClassLoader classLoader = ref.getClass().getClassLoader();
                        cleanerCreateMethod = classLoader.loadClass("sun.misc.Cleaner").getDeclaredMethod("create", Object.class, Runnable.class);
                        cleanerCreateMethod.setAccessible(true);
                    }
                }

                // This is checked outside the lock. After a failed lookup, or after a reset by an
                // earlier error, it is null and the call returns null without registering
                // anything.
                if (cleanerCreateMethod != null) {
                    result = cleanerCreateMethod.invoke( null, ref, finalizer);
                }
            } catch (Throwable e) {
                // Any failure, whether in the lookup or in invoke itself, clears the cached
                // method. After that, every later call skips cleaner registration while
                // allocations are still counted.
                cleanerCreateMethod = null;
                LoggerFactory.getTraceLogger().error( "MemMonitorGw", "invokeCleanerCreate, error: " + e );
            }
        }

        return result;
    }
}
