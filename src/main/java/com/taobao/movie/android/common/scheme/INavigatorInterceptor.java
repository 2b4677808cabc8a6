package com.taobao.movie.android.common.scheme;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Implementations decide per uri whether automatic processing is skipped; extras may be null.
 */
public interface INavigatorInterceptor {
    /**
     * @return true if the uri should not go through the automatic processing
     */
    boolean shouldIntercept(Context context, String uri, @Nullable Bundle extras);
}
