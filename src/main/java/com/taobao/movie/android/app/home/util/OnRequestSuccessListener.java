/*
 * Callback that receives the bottom-bar tab list after a request succeeds; the list is annotated
 * non-null.
 */
package com.taobao.movie.android.app.home.util;

import com.taobao.movie.android.integration.oscar.uiInfo.HomeConfigVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface OnRequestSuccessListener {
    void doOnSuccess(@NotNull List<HomeConfigVO.BottomTabVO.Tab> list);
}
