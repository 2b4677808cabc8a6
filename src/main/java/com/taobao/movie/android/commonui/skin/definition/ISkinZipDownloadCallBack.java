/*
 * Single-method callback that receives a File result.
 */
package com.taobao.movie.android.commonui.skin.definition;

import java.io.File;

public interface ISkinZipDownloadCallBack {
    void onResult(File file);
}
