/*
 * Declares a registry of modules looked up by class, with lookups that may return null,
 * registration, clearing and a count.
 */
package com.taobao.movie.android.arch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Controller {
    @Nullable
    <T> T getModule(@NonNull Class<T> moduleClass);

    @Nullable
    <T> T getRealModule(@NonNull Class<T> moduleClass);

    void addModule(@NonNull Module module, Class<?> moduleClass);

    void clearModules();

    int getModuleSize();
}
