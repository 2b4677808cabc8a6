// Stand-in for the image pipeline's entry point (com.taobao.phenix.intf): keeps its builders and context; each request is handed on to the served image library.
package com.taobao.phenix.intf;

import android.content.Context;

import com.taobao.phenix.builder.ChainBuilders;
import com.taobao.phenix.builder.SimpleBuilder;
import com.taobao.phenix.cache.CacheKeyInspector;
import com.taobao.phenix.cache.LruCache;
import com.taobao.phenix.cache.disk.DiskCacheSupplier;
import com.taobao.phenix.compat.alivfs.AlivfsDiskCacheSupplier;
import com.taobao.phenix.loader.LocalSchemeHandler;
import com.taobao.phenix.loader.file.FileLoader;
import com.taobao.phenix.loader.network.HttpLoader;

import java.util.concurrent.CopyOnWriteArrayList;

public class Phenix implements ChainBuilders {
    /** Whether hardware bitmaps are off (set by the app on some system versions). */
    public static boolean r;

    private static final Phenix INSTANCE = new Phenix();

    private Context applicationContext;
    private boolean built;
    private final SimpleBuilder<LruCache<String, Object>> memCacheBuilder = new SimpleBuilder<>(new LruCache<String, Object>(64));
    private final SimpleBuilder<FileLoader> fileLoaderBuilder = new SimpleBuilder<FileLoader>(new com.taobao.phenix.loader.file.a_2());
    private final SimpleBuilder<HttpLoader> httpLoaderBuilder = new SimpleBuilder<HttpLoader>(new com.taobao.phenix.loader.network.a_2());
    private final SimpleBuilder<DiskCacheSupplier> diskCacheBuilder = new SimpleBuilder<DiskCacheSupplier>(new AlivfsDiskCacheSupplier());
    private final SimpleBuilder<Object> bytesPoolBuilder = new SimpleBuilder<>(new Object());
    private final CopyOnWriteArrayList<LocalSchemeHandler> localSchemeHandlers = new CopyOnWriteArrayList<>();

    public static Phenix instance() {
        return INSTANCE;
    }

    public static Phenix k() {
        return INSTANCE;
    }

    /** Sets the application context. */
    public Phenix s(Context context) {
        if (context != null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return this;
    }

    public Context applicationContext() {
        return applicationContext;
    }

    /** Finishes the setup. */
    public synchronized void b() {
        built = true;
    }

    /** Releases the memory cache. */
    public void d() {
        memCacheBuilder.build().clear();
    }

    /** The bytes-pool builder. */
    public SimpleBuilder<Object> c() {
        return bytesPoolBuilder;
    }

    /** Registers a handler of local schemes. */
    public void p(LocalSchemeHandler handler) {
        if (handler != null) {
            localSchemeHandlers.add(handler);
        }
    }

    @Override
    public SimpleBuilder<LruCache<String, Object>> memCacheBuilder() {
        return memCacheBuilder;
    }

    @Override
    public SimpleBuilder<FileLoader> fileLoaderBuilder() {
        return fileLoaderBuilder;
    }

    @Override
    public SimpleBuilder<HttpLoader> httpLoaderBuilder() {
        return httpLoaderBuilder;
    }

    @Override
    public SimpleBuilder<DiskCacheSupplier> diskCacheBuilder() {
        return diskCacheBuilder;
    }

    public PhenixCreator load(String url) {
        return new PhenixCreator(this, null, url, null);
    }

    /** A request in a module, with a cache-key hook. */
    public PhenixCreator n(String module, String url, CacheKeyInspector inspector) {
        return new PhenixCreator(this, module, url, inspector);
    }
}
