/*
 * Weex image loader adapter built on Fresco. setImage posts all of its work to a runnable on the
 * UI thread, which checks the view's layout params and the strategy. That runnable calls loadImage
 * for placeholders and for views that are not DraweeViews. loadImage starts a pipeline fetch whose
 * decoded result goes to a subscriber running on the UI thread.
 */
package com.taobao.movie.android.common.weex.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.pnf.dex2jar3;
import com.taobao.movie.appinfo.util.CDNHelper;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

public class TppImageLoaderAdapter implements IWXImgLoaderAdapter {
    @Override
    public void setImage(final String url, final ImageView view, WXImageQuality quality, final WXImageStrategy strategy) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        // The quality argument is ignored. Even with a delay of 0 the work is posted, so the view
        // is read later rather than during this call.
        WXSDKManager.getInstance().postOnUiThread(new TppImageLoaderAdapter$1(this, view, strategy, url), 0L);
    }

    final void loadImage(ImageView imageView, String url, boolean placeholder) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        // The layout params must be non-null here. Both calls come from run() after it has checked
        // them.
        Uri uri = Uri.parse(CDNHelper.getImageUrl(WXEnvironment.e(), imageView.getLayoutParams().width, imageView.getLayoutParams().height, url));
        // A new Object serves as the caller context. Results are delivered on
        // UiThreadImmediateExecutorService so the subscriber can touch the view.
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(uri).setImageDecodeOptions(ImageDecodeOptions.newBuilder().build()).setRotationOptions(RotationOptions.a()).b(true).setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).a(false).build(), new Object()).subscribe(new TppImageLoaderAdapter$2(this, placeholder, imageView), UiThreadImmediateExecutorService.getInstance());
    }
}
