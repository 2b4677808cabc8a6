/*
 * Declares the app's Glide module and returns false so Glide skips manifest-declared modules.
 */
package com.taobao.movie.android.sdk.infrastructure.glide;

import com.bumptech.glide.annotation.GlideModule;

@GlideModule
public final class MovieGlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {

        return false;
    }
}
