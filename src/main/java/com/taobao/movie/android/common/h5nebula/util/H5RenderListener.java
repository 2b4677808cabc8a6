package com.taobao.movie.android.common.h5nebula.util;

/**
 * Callbacks for an H5 page's render result, title and destruction.
 */
public interface H5RenderListener {
    void onPageDestroyed(ConfirmOkListener confirmOkListener);

    void onReceiveTitle(String str);

    void onRenderFail(String str);

    void onRenderSuccess(ConfirmOkListener confirmOkListener);
}
