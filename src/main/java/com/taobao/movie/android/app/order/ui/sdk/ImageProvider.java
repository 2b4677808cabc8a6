/*
 * Connects the purchase SDK's image-loading hook to WidgetHelper.download, which places the
 * downloaded bitmap into the given ImageView.
 */
package com.taobao.movie.android.app.order.ui.sdk;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.tao.purchase.definition.ImageManager;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class ImageProvider implements ImageManager {

    @Override
    public boolean loadImage(String url, int width, int height, final ImageView view) {
        WidgetHelper.download(url, width, height, new WidgetHelper.DownloadResultListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            }
        });
        // Reports true as soon as the download is started; the bitmap arrives later. A null bitmap
        // leaves the view unchanged.
        return true;
    }
}
