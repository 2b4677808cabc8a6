/*
 * Looks up a service by its interface class; the nullable result must be checked.
 */
package com.galvemex.android.h5container.service.registry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IServiceProvider {

    @Nullable
    <T extends IService> T getService(@NotNull Class<T> klass);
}
