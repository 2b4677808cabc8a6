/*
 * Builds the framework's common services and registers them into the context obtained from a
 * BundleHost. initialize first creates the device, app and performance-log instances from the
 * application. registerServices then constructs each service, attaches it to the context and adds
 * it under a class-name key. The cached HTTP transport wraps the plain transport, so the plain one
 * must exist first. The cache manager supplies the disk and memory cache services registered after
 * it, and addService results are not checked.
 */
package unnamed;

import com.alipay.mobile.common.cache.disk.lru.SecurityLruDiskCache;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.PerformanceLog;
import com.alipay.mobile.framework.AlipayApplication;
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

import pnf.this_.object.does.not.Exist;

/**
 * Initializer for system services.
 */
public class ServiceInitializer {
    /**
     * Source of the context; set once by the constructor.
     */
    private BundleHost holder;

    public ServiceInitializer(BundleHost bundleContext) {
        holder = bundleContext;
    }

    /**
     * Initialize
     */
    public void initialize() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Context and application are read on each call, so a second call would build new service
        // objects and add them again under the same keys.
        AppContext3 alipayContext = holder.getContext();

        AlipayApplication application = alipayContext.getApplication();

        // These three instances are created before registerServices runs.
        DeviceInfo.createInstance(application);
        AppInfo.createInstance(application);
        PerformanceLog.createInstance();

        registerServices(application, alipayContext);
    }

    private void registerServices(AlipayApplication application, AppContext3 alipayContext) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Each block follows the same order: construct, attachContext, then addService keyed by
        // the interface's fully qualified class name, so
        // getService(TaskScheduleService.class.getName()) finds this object.
        TaskScheduleService taskScheduleService = new TaskScheduleServiceImpl();
        taskScheduleService.attachContext(alipayContext);
        alipayContext.addService(TaskScheduleService.class.getName(), taskScheduleService);

        CacheManagerService cacheManagerService = new CacheManagerServiceImpl();
        cacheManagerService.attachContext(alipayContext);
        alipayContext.addService(CacheManagerService.class.getName(), cacheManagerService);
        // The disk and memory cache services come from the cache manager rather than being built
        // here; each is attached and registered under its own interface name.
        cacheManagerService.getDiskCacheService().attachContext(alipayContext);
        alipayContext.addService(DiskCacheService.class.getName(), cacheManagerService.getDiskCacheService());

        cacheManagerService.getMemCacheService().attachContext(alipayContext);
        alipayContext.addService(GenericMemCacheService.class.getName(), cacheManagerService.getMemCacheService());

        // Wraps the SecurityLruDiskCache returned by getInstance.
        SecurityDiskCacheService securityDiskCacheService = new SecurityDiskCacheServiceImpl(
                SecurityLruDiskCache.getInstance());
        securityDiskCacheService.attachContext(alipayContext);
        alipayContext.addService(SecurityDiskCacheService.class.getName(), securityDiskCacheService);

        ImageMemCacheService imageMemCacheService = new ImageMemCacheServiceImpl();
        imageMemCacheService.attachContext(alipayContext);
        alipayContext.addService(ImageMemCacheService.class.getName(), imageMemCacheService);

        ImageLoaderService imageLoaderService = new ImageLoaderServiceImpl();
        imageLoaderService.attachContext(alipayContext);
        alipayContext.addService(ImageLoaderService.class.getName(), imageLoaderService);

        HttpTransportSevice transportSevice = new HttpTransportSeviceImpl();
        transportSevice.attachContext(alipayContext);
        alipayContext.addService(HttpTransportSevice.class.getName(), transportSevice);

        // Wraps transportSevice, which is constructed and attached just above.
        HttpTransportSevice cachedHttpTransportService = new CachedHttpTransportServiceImpl(transportSevice);
        cachedHttpTransportService.attachContext(alipayContext);
        // Keyed by the implementation class name, so it does not collide with the
        // HttpTransportSevice key used for the plain transport.
        alipayContext.addService(CachedHttpTransportServiceImpl.class.getName(), cachedHttpTransportService);

        RpcService rpcService = new RpcServiceImpl();
        rpcService.attachContext(alipayContext);
        alipayContext.addService(RpcService.class.getName(), rpcService);

        DownloadService downloadService = new DownloadServiceImpl();
        downloadService.attachContext(alipayContext);
        alipayContext.addService(DownloadService.class.getName(), downloadService);

        SchemeService schemeService = new SchemeServiceImpl();
        schemeService.attachContext(alipayContext);
        alipayContext.addService(SchemeService.class.getName(), schemeService);

        // Registered under the ExternalServiceManager interface name, although the object is a
        // DefaultExternalServiceManager.
        ExternalServiceManager externalSourceService = new DefaultExternalServiceManager();
        externalSourceService.attachContext(alipayContext);
        alipayContext.addService(ExternalServiceManager.class.getName(), externalSourceService);
    }
}
