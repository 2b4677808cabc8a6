/*
 * Fetches an image through the Fresco pipeline, first rewriting its URL with CDNHelper.toCdnUrl,
 * and decodes it. The bitmap or a failure is reported to the caller's listener on the UI thread.
 * The call returns at once, and the result arrives later through the subscriber.
 */
package com.taobao.movie.android.sdk.infrastructure.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.taobao.movie.appinfo.util.CDNHelper;

public class FrescoUtil {

    public static void loadImage(final Context context, final String url, final LoadImageListener listener)
    {
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(CDNHelper.toCdnUrl(url)))
                .build();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);
        // UiThreadImmediateExecutorService runs the subscriber callbacks on the main thread, so
        // the listener can touch views directly.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // A null listener does not stop the request; the fetch still runs and the result
                // is dropped.
                if(listener != null){
                    if(bitmap != null){
                        // onSuccess receives the url as the caller passed it, not the
                        // CDN-rewritten one, so callers can key results by their own input.
                        listener.onSuccess(url, bitmap);
                    }else{
                        // A null bitmap is reported exactly like a pipeline failure.
                        listener.onFailure();
                    }
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                if(listener != null){
                    listener.onFailure();
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Contract for the async result; onFailure carries no cause, so callers cannot tell decode
     * failures from fetch failures.
     */
    public interface LoadImageListener{

        public void onSuccess(String key, Bitmap bitmap);

        public void onFailure();

    }
}
