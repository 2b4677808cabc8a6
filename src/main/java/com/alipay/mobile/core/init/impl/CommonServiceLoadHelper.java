/*
 * Builds and registers the shared framework services on the micro-application context supplied by
 * a BootLoader. initialize first creates the device, app and performance-log singletons from the
 * application. It then creates each service, attaches the context to it and registers it in the
 * context, mostly under its interface's class name. The disk and memory cache services are not
 * built here but taken from the cache manager. The cached HTTP transport wraps the plain one, and
 * both stay registered under separate keys.
 */
package com.alipay.mobile.core.init.impl;

import com.alipay.mobile.common.cache.disk.lru.SecurityLruDiskCache;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.PerformanceLog;
import com.alipay.mobile.core.init.BootLoader;
import com.alipay.mobile.core.service.impl.ExternalServiceManagerImpl;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.CacheManagerService;
import com.alipay.mobile.framework.service.common.DiskCacheService;
import com.alipay.mobile.framework.service.common.DownloadService;
import com.alipay.mobile.framework.service.common.GenericMemCacheService;
import com.alipay.mobile.framework.service.common.HttpTransportSevice;
import com.alipay.mobile.framework.service.common.ImageLoaderService;
import com.alipay.mobile.framework.service.common.ImageMemCacheService;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.SecurityDiskCacheService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.impl.CacheManagerServiceImpl;
import com.alipay.mobile.framework.service.common.impl.CachedHttpTransportServiceImpl;
import com.alipay.mobile.framework.service.common.impl.DownloadServiceImpl;
import com.alipay.mobile.framework.service.common.impl.HttpTransportSeviceImpl;
import com.alipay.mobile.framework.service.common.impl.ImageLoaderServiceImpl;
import com.alipay.mobile.framework.service.common.impl.ImageMemCacheServiceImpl;
import com.alipay.mobile.framework.service.common.impl.RpcServiceImpl;
import com.alipay.mobile.framework.service.common.impl.SchemeServiceImpl;
import com.alipay.mobile.framework.service.common.impl.SecurityDiskCacheServiceImpl;
import com.alipay.mobile.framework.service.common.impl.TaskScheduleServiceImpl;
import com.alipay.mobile.framework.service.ext.ExternalServiceManager;

public class CommonServiceLoadHelper {
    /**
     * Only used to reach the MicroApplicationContext, which must already be available when
     * initialize runs.
     */
    private BootLoader bootLoader;

    public CommonServiceLoadHelper(BootLoader loader) {
        this.bootLoader = loader;
    }

    public void initialize() {
        MicroApplicationContext context = bootLoader.getMicroApplicationContext();
        AlipayApplication application = context.getApplication();
        // These singletons are created before registerServices, so they already exist when any
        // service below is attached.
        DeviceInfo.createInstance(application);
        AppInfo.createInstance(application);
        PerformanceLog.createInstance();
        // Register a set of services
        registerServices(application, context);
    }

    private void registerServices(AlipayApplication application, MicroApplicationContext context) {
        // Each service follows the same order: attachContext first, then registerService, so the
        // instance placed in the context is already bound to it.
        TaskScheduleService taskService = new TaskScheduleServiceImpl();
        taskService.attachContext(context);
        context.registerService(TaskScheduleService.class.getName(), taskService);

        CacheManagerService cacheManagerService = new CacheManagerServiceImpl();
        cacheManagerService.attachContext(context);
        context.registerService(CacheManagerService.class.getName(), cacheManagerService);

        // The disk and memory cache services come from the cache manager and are registered under
        // their own keys as well, so they can be looked up directly or through the manager.
        cacheManagerService.getDiskCacheService().attachContext(context);
        context.registerService(DiskCacheService.class.getName(), cacheManagerService.getDiskCacheService());

        cacheManagerService.getMemCacheService().attachContext(context);
        context.registerService(GenericMemCacheService.class.getName(), cacheManagerService.getMemCacheService());

        // The security disk cache is backed by the SecurityLruDiskCache singleton rather than by a
        // cache owned by the cache manager.
        SecurityDiskCacheService securityCacheService = new SecurityDiskCacheServiceImpl(SecurityLruDiskCache.getInstance());
        securityCacheService.attachContext(context);
        context.registerService(SecurityDiskCacheService.class.getName(), securityCacheService);

        ImageMemCacheService imageMemCacheService = new ImageMemCacheServiceImpl();
        imageMemCacheService.attachContext(context);
        context.registerService(ImageMemCacheService.class.getName(), imageMemCacheService);

        ImageLoaderService imageLoaderService = new ImageLoaderServiceImpl();
        imageLoaderService.attachContext(context);
        context.registerService(ImageLoaderService.class.getName(), imageLoaderService);

        HttpTransportSevice httpTransportService = new HttpTransportSeviceImpl();
        httpTransportService.attachContext(context);
        context.registerService(HttpTransportSevice.class.getName(), httpTransportService);
        // The variable is reused for a wrapper around the plain transport. The plain instance
        // stays registered under the HttpTransportSevice name, while the wrapper is registered
        // under the CachedHttpTransportServiceImpl class name, so callers wanting caching must
        // look it up by that implementation name.
        httpTransportService = new CachedHttpTransportServiceImpl(httpTransportService);
        httpTransportService.attachContext(context);
        context.registerService(CachedHttpTransportServiceImpl.class.getName(), httpTransportService);

        // RPC, download and scheme services are independent instances with no wiring between them,
        // registered in the same attach-then-register way.
        RpcService rpcService = new RpcServiceImpl();
        rpcService.attachContext(context);
        context.registerService(RpcService.class.getName(), rpcService);

        DownloadService downloadService = new DownloadServiceImpl();
        downloadService.attachContext(context);
        context.registerService(DownloadService.class.getName(), downloadService);

        SchemeService schemeService = new SchemeServiceImpl();
        schemeService.attachContext(context);
        context.registerService(SchemeService.class.getName(), schemeService);

        //添加ExternalService的管理服务
        ExternalServiceManager externalServiceManager = new ExternalServiceManagerImpl();
        // Registered last, after every common service above is already in the context.
        externalServiceManager.attachContext(context);
        context.registerService(ExternalServiceManager.class.getName(), externalServiceManager);
    }
}
