/*
 * Callback contract for an H5 page's render result, received title and destruction.
 */
package com.taobao.movie.android.common.h5nebula.util;

public interface H5RenderListener {
    void onPageDestroyed(H5PageModel pageModel);

    void onReceiveTitle(String str);

    void onRenderFail(String str);

    void onRenderSuccess(H5PageModel pageModel);
}
