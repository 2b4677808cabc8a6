/*
 * Resolves config objects by class, creating their ConfigRegister only on first request. A class
 * must carry XMediaLazyConfig; its key names the cloud entry, and its optional updateListener and
 * configParser classes are instantiated by reflection and attached to the new register. Built
 * registers are cached in the shared ConfPool, so later getConfig calls read straight from the
 * pool. clear and unregisterConfig empty the pool, after which the next request builds a new
 * register. For example, the first getConfig(Foo.class, def) builds and pools Foo's register, and
 * the second call for Foo takes the pooled register directly.
 */
package com.alipay.xmedia.common.basicmodule.configloader.loader;

import android.text.TextUtils;

import com.alipay.xmedia.common.basicmodule.configloader.anonation.XMediaLazyConfig;
import com.alipay.xmedia.common.basicmodule.configloader.config.APMConfigParser;
import com.alipay.xmedia.common.basicmodule.configloader.config.APMConfigUpdate;
import com.alipay.xmedia.common.biz.log.Logger;

/**
 *
 * 使用懒加载机制
 * 当有需要的时候才创建注册config管理者
 *
 */

public class ConfigLazyLoader {
    private static final Logger mLogger  = Logger.getLogger(ConfigLazyLoader.class
            .getSimpleName());

    private static class InnerCls {
        private static ConfigLazyLoader mIns = new ConfigLazyLoader();
    }

    private ConfPool       mConfPool;
    private final Object    mLock = new Object();

    private ConfigLazyLoader() {
        mConfPool = ConfPool.getIns();
    }

    public static ConfigLazyLoader getIns() {
        return InnerCls.mIns;
    }

    /**
     * Double-checked lookup: the unlocked read is the fast path, and the re-check under mLock
     * keeps two threads from building and pooling separate registers for the same class.
     * Exceptions thrown by innerRegister are not caught here and reach the caller.
     */
    private <T> T create(Class<T> cls, T fallback) {
        ConfigRegister<T> register = mConfPool.get(cls);

        if (register == null) {
            synchronized (mLock) {
                if ((register = mConfPool.get(cls)) == null
                        && (register = innerRegister(cls)) != null) {
                    mConfPool.put(cls, register);
                } else if (register == null) {
                    mLogger.d(cls.getSimpleName() + " fail to register");
                }
            }
        }

        // rt null fallback > null object
        return register != null ? register.getConfig() : fallback;
    }

    private static boolean isConfig(Class c) {
        return c.isAnnotationPresent(XMediaLazyConfig.class);
    }

    /**
     * Expects the annotation to be present, which getConfig checks through isConfig before
     * reaching here; an empty key fails with IllegalArgumentException before anything is built. If
     * the config class cannot be instantiated, the register gets a null default.
     */
    private static <T> ConfigRegister<T> innerRegister(Class<T> service) {
        XMediaLazyConfig lazyConfig = service.getAnnotation(XMediaLazyConfig.class);
        String key = lazyConfig.key();
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException(service.getSimpleName() + " hasn't bind a cloud key");
        }

        // register
        ConfigRegister<T> register = new ConfigRegister<>(key, createService(service));
        // The update listener is attached before registration, so it is already in place when the
        // register is registered.
        addUpdateConfig(register, lazyConfig.updateListener());
        registerConfig(register, lazyConfig.configParser());
        return register;
    }

    private static <T> void registerConfig(ConfigRegister<T> register, Class<T> cls) {
        APMConfigParser<T> parser = null;
        // Void.class, like null, means no parser, and the register is then registered with a null
        // parser; any other class must implement APMConfigParser or registration fails.
        if (cls != null && cls != Void.class) {
            if (!APMConfigParser.class.isAssignableFrom(cls)) {
                throw new IllegalArgumentException(cls.getSimpleName() + " must be to implement APMConfigParser");
            }
            parser = (APMConfigParser<T>) createService((Class) cls);
        }
        register.registerConfig(parser);
    }

    private static <T> void checkUpdateListener(Class<T> c) {
        if (!APMConfigUpdate.class.isAssignableFrom(c)) {
            throw  new IllegalArgumentException(c.getSimpleName() + " must be to implement APMConfigUpdate");
        }
    }

    private static <T> void addUpdateConfig(ConfigRegister<T> register, Class<T> updator) {
        // Null or Void.class means no listener; otherwise the class is type-checked before it is
        // instantiated.
        if (updator != null && updator != Void.class) {
            checkUpdateListener(updator);
            final APMConfigUpdate<T> update = (APMConfigUpdate<T>) createService((Class) updator);
            register.setConfigListener(new APMConfigRegisterListener<T>() {
                @Override
                public void onUpdateConfig(T config) {
                    // createService returns null when instantiation fails, so updates are dropped
                    // rather than causing a crash.
                    if (update != null) {
                        update.onUpdate(config);
                    }
                }
            });
        }
    }

    /**
     * Needs an accessible no-argument constructor; any failure is logged and yields null instead
     * of propagating.
     */
    private static <T> T createService(Class<T> sevClass) {
        T service = null;
        if (sevClass != null) {
            try {
                service = sevClass.newInstance();
            } catch (Exception e) {
                mLogger.e(e, "createService>");
            }
        }

        return service;
    }

    /**
     * The fallback is returned only when a register could not be created. A class that is neither
     * pooled nor annotated is rejected with IllegalArgumentException.
     */
    public <T> T getConfig(Class<T> cls, T fallabck) {
        ConfigRegister<T> register = mConfPool.get(cls);
        if (register != null) {
            return register.getConfig();
        } else if (cls != null && isConfig(cls)) {
            return create(cls, fallabck);
        } else {
            throw new IllegalArgumentException(cls.getSimpleName() + " isn't valid cloud config");
        }
    }

    public <T> T getConfig(Class<T> cls) {
        return getConfig(cls, null);
    }

    public <T> boolean isRegistered(Class<T> clz) {
        return mConfPool.containKey(clz);
    }

    public int size() {
        return mConfPool.size();
    }

    public void clear() {
        mConfPool.clear();
    }

    public <T> void unregisterConfig(Class<T> clz) {
        mConfPool.remove(clz);
    }
}
