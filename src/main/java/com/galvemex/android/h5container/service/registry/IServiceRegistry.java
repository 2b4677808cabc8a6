/*
 * Adds registering an implementation under its interface class, and removing it by that class, to
 * service lookup.
 */
package com.galvemex.android.h5container.service.registry;

import org.jetbrains.annotations.NotNull;

public interface IServiceRegistry extends IServiceProvider {

    /**
     * 注册服务
     *
     * @param klass   服务的class[接口]
     * @param service 实现类的对象
     */
    <T extends IService> void registerService(@NotNull Class<T> klass, @NotNull T service);

    <T extends IService> void unregisterService(@NotNull Class<T> serviceClass);

}
