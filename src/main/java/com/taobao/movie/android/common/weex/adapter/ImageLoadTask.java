/*
 * Loads one image URL into a Weex image view when run. Whenever the view, its layout params, the
 * URL or a positive size is missing, it reports failure to the strategy's image listener instead
 * of loading. Animated GIFs go through Glide. Other URLs on a MoImageView go through its setUrl,
 * with an ImageRequestListener bound to this task. Any other ImageView is handed to
 * ImageLoaderHelper.
 */
package com.taobao.movie.android.common.weex.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.moimage.MoImageView;
import com.taobao.movie.android.sdk.infrastructure.glide.GlideImageLoader;
import com.taobao.weex.common.WXImageStrategy;

import unnamed.Logger2;

public class ImageLoadTask implements Runnable {
    public final TppImageLoaderAdapter adapter;
    public final ImageView view;
    public final WXImageStrategy strategy;
    public final String url;

    public ImageLoadTask(TppImageLoaderAdapter adapter,
                         ImageView view,
                         WXImageStrategy strategy,
                         String url) {
        this.adapter = adapter;
        this.view = view;
        this.strategy = strategy;
        this.url = url;
    }

    @Override
    public void run() {
        if (view == null || view.getLayoutParams() == null) {
            if (strategy != null && strategy.getImageListener() != null) {
                strategy.getImageListener().onImageFinish(url, view, false, null);
            }
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // An empty URL clears whatever the view was showing, unlike the other early exits.
            view.setImageBitmap(null);
            if (strategy != null && strategy.getImageListener() != null) {
                strategy.getImageListener().onImageFinish(url, view, false, null);
            }
            return;
        } else if (view.getLayoutParams().width <= 0 ||
                view.getLayoutParams().height <= 0){
            // MATCH_PARENT and WRAP_CONTENT are negative, so only views with an explicit pixel
            // size are loaded; all others finish as failed.
            if (strategy != null && strategy.getImageListener() != null){
                strategy.getImageListener().onImageFinish(url, view, false, null);
            }
            return;
        }

        int orginWidth = view.getLayoutParams().width;
        int originalHeight = view.getLayoutParams().height;
        int width = orginWidth;
        int height = originalHeight;

        // the resized url only decides whether the image is a gif; loading uses the original url
        String resizedUrl = adapter.resizeUrl(width, height, url);
        Uri resizedUri = Uri.parse(resizedUrl);
        if (view instanceof MoImageView) {
            // Only a resized URL ending in .gif takes the Glide GIF path, with a small placeholder
            // and error drawable and center crop.
            if (resizedUri != null && resizedUri.toString().endsWith(".gif")) {
                GlideImageLoader
                        .with(view.getContext())
                        .asGif()
                        .load(url)
                        .placeholder(R.drawable.oscar_default_image_small)
                        .error(R.drawable.oscar_default_image_small)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.d)
                        .into(view);
            } else {
                MoImageView moImageView = (MoImageView) view;
                // The first rounding value is read only for the log line below.
                float pxFit = moImageView.getRoundingParams().f()[0];
                // The listener is attached before setUrl is called and is given this task.
                moImageView.setRequestListener(new ImageRequestListener(this));

                moImageView.setUrl(url);

                Logger2.logInfo("FrescoImageAdapter_t", "view:" + System.identityHashCode(view) + ";load: " + url + ",\r\nradius=" + pxFit + ",imageviewreact=" + moImageView.getWidth() + ":" + moImageView.getHeight());
            }
        } else {
            // Plain ImageViews skip the GIF check, and the strategy's image listener is not passed
            // on.
            ImageLoaderHelper.load(view, url, false);
        }
    }

}
