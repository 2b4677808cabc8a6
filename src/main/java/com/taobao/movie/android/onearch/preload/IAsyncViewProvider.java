/*
 * Supplies the AsyncViewSetting list used for async view preparation. Implementations must never
 * return null.
 */
package com.taobao.movie.android.onearch.preload;

import com.youku.arch.v3.view.preload.AsyncViewSetting;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IAsyncViewProvider {
    @NotNull
    List<AsyncViewSetting> prepareAsyncView();
}
