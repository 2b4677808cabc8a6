/*
 * Contract for turning a string pattern into a non-null resolved string. The pattern can be
 * resolved from a type plus an optional parameter map, from a map plus an optional Bundle, or from
 * a Bundle plus an optional map. onUpdate receives an optional card id and a flag.
 */
package com.oplus.pantanal.seedling.resolve;

import android.os.Bundle;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ParamResolver {
    @NotNull
    String resolve(@NotNull String type, @NotNull String pattern,@Nullable Map<String, String> param);

    /**
     * Here the map is required and the Bundle is optional, the reverse of resolveFromBundle.
     */
    @NotNull
    String resolveWithBundle(@NotNull String pattern,@NotNull Map<String, String> param, @Nullable Bundle bundle);

    @NotNull
    String resolveFromBundle(@NotNull Bundle bundle, @NotNull String pattern,@Nullable Map<String, String> param);

    void onUpdate(@Nullable String cardId, boolean configInfo);
}
