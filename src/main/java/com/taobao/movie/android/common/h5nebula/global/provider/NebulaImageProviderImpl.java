/*
 * Routes Nebula image requests through the app's image downloader. It loads the given URL with the
 * application context and passes the resulting bitmap back to the H5 listener from the download
 * callback.
 */
package com.taobao.movie.android.common.h5nebula.global.provider;

import android.graphics.Bitmap;

import com.alipay.mobile.h5container.api.H5ImageListener;
import com.alipay.mobile.nebula.provider.H5ImageProvider;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.appinfo.MovieAppInfo;

public class NebulaImageProviderImpl implements H5ImageProvider {

    @Override
    public void loadImage(String s, final H5ImageListener h5ImageListener) {
        MovieAppInfo.getInstance().getImageDownloader().download(MovieBaseApplication.getInstance().getApplicationContext(), s, 0, 0, new MovieAppInfo.UrlImageViewDownloader.downloadResultListener() {
            @Override
            public void onResult(Bitmap bitmap) {
                // A null listener is tolerated; the downloaded bitmap is then simply dropped.
                if (h5ImageListener != null) {
                    h5ImageListener.onImage(bitmap);
                }
            }
        });
    }

}
