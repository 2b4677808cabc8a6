/*
 * Declares two image URL callbacks: a yes/no crop check that accepts a null URL, and a rewrite
 * taking and returning non-null strings.
 */
package com.alibaba.pictures.richtext.init;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RichConfigure {
    boolean imageUrlEnabledCrop(@Nullable String url);

    @NotNull
    String toAliCdnPrimitiveUrlIfCan(@NotNull String url);
}
