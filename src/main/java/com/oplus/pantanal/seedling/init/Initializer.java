/*
 * Single-method hook that receives an Android Context and a SeedlingCardEvent when initialize is
 * called.
 */
package com.oplus.pantanal.seedling.init;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import unnamed.SeedlingCardEvent;

public interface Initializer {
    void initialize(@NotNull Context context, @NotNull SeedlingCardEvent event);
}
