/*
 * Runs on the UI thread and loads one Weex image url into an ImageView. Some cases are rejected
 * first: no view or layout params, an empty url, or a layout width or height that is not positive.
 * Each rejection reports false to the strategy's image listener when one exists. Otherwise it
 * applies the placeholder and builds a CDN url from the layout size. A DraweeView then gets a
 * controller whose listener reports the outcome, while a plain ImageView falls back to the
 * adapter's pipeline fetch.
 */
package com.taobao.movie.android.common.weex.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.pnf.dex2jar3;
import com.taobao.movie.android.common.weex.view.TppWxImageView;
import com.taobao.movie.appinfo.util.CDNHelper;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.common.WXImageStrategy;

class TppImageLoaderAdapter$1 implements Runnable {
    final TppImageLoaderAdapter adapter;
    final ImageView view;
    final WXImageStrategy strategy;
    final String url;

    TppImageLoaderAdapter$1(TppImageLoaderAdapter adapter, ImageView view, WXImageStrategy strategy, String url) {
        this.adapter = adapter;
        this.view = view;
        this.strategy = strategy;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public void run() {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        // The layout params supply the size used for the CDN url below, so without them nothing is
        // loaded.
        if (this.view == null || this.view.getLayoutParams() == null) {
            if (!(this.strategy == null || this.strategy.getImageListener() == null)) {
                this.strategy.getImageListener().onImageFinish(this.url, this.view, false, null);
            }
        } else if (TextUtils.isEmpty(this.url)) {
            // Of all the rejections, only this one changes the view: it clears whatever bitmap the
            // view was showing.
            this.view.setImageBitmap(null);
            if (!(this.strategy == null || this.strategy.getImageListener() == null)) {
                this.strategy.getImageListener().onImageFinish(this.url, this.view, false, null);
            }
        } else if (this.view.getLayoutParams().width <= 0 || this.view.getLayoutParams().height <= 0) {
            if (!(this.strategy == null || this.strategy.getImageListener() == null)) {
                this.strategy.getImageListener().onImageFinish(this.url, this.view, false, null);
            }
        } else {
            if (!(this.strategy == null || TextUtils.isEmpty(this.strategy.placeHolder))) {
                // A local placeholder path is set directly on the hierarchy; anything else is loaded
                if (this.strategy.placeHolder.contains("http") || !(this.view instanceof TppWxImageView) || ((TppWxImageView) this.view).getHierarchy() == null) {
                    // The placeholder is fetched through loadImage with placeholder set to true,
                    // so its result goes into the hierarchy when the view has one.
                    this.adapter.loadImage(this.view, this.strategy.placeHolder, true);
                } else {
                    ((TppWxImageView) this.view).getHierarchy().a(new BitmapDrawable(this.view.getResources(), this.strategy.placeHolder), ScalingUtils.ScaleType.a);
                }
            }
            // The width and height checked above are passed to CDNHelper together with the url, so
            // the requested address depends on the size declared in the view's layout.
            Uri uri = Uri.parse(CDNHelper.getImageUrl(WXEnvironment.e(), this.view.getLayoutParams().width, this.view.getLayoutParams().height, this.url));
            ImageDecodeOptions options = ImageDecodeOptions.newBuilder().build();
            // With FULL_FETCH as the lowest permitted request level, the request may go to the
            // network when the caches miss.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setImageDecodeOptions(options).setRotationOptions(RotationOptions.a()).b(true).setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).a(false).build();
            LogUtil.info("FrescoImageAdapter", "view:" + this.view + ";load: " + this.url);
            // A plain ImageView has no controller, so it is loaded by loadImage with placeholder
            // false. On that path the strategy's listener is never called for this url.
            if (!(this.view instanceof DraweeView)) {
                this.adapter.loadImage(this.view, this.url, false);
            } else {
                ((DraweeView) this.view).setController(Fresco.newDraweeControllerBuilder().a(true).setControllerListener(new TppImageLoaderAdapter$1$1(this)).setUri(uri).setImageRequest(request).build());
            }
        }
    }
}
