/*
 * Callback that receives a TmsMo result through onTmsResult.
 */
package com.taobao.movie.android.sdk.infrastructure.tms;

import com.taobao.movie.android.sdk.infrastructure.tms.model.TmsMo;

public interface ITmsObserver {
    void onTmsResult(TmsMo tmsMo);
}
