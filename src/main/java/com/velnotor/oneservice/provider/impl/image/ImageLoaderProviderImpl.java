/*
 * Implements ImageLoaderProvider with two loading styles. loadinto builds an ImageLoader2 request
 * from the target view's context, binds it to the ImageView and returns an ImageTicketImpl. load
 * starts a MoImageDownloader on the application context, reports through success and fail
 * callbacks, and returns an ImageDownloadTicketImpl. Both kinds of ticket let the caller cancel
 * the work they wrap. Every method, including those of the two anonymous listeners, first offers
 * its call to a static $surgeonFlag under its own key.
 */
package com.velnotor.oneservice.provider.impl.image;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.image.FailEvent;
import com.velnotor.oneservice.image.IImageFailListener;
import com.velnotor.oneservice.image.IImageSuccListener;
import com.velnotor.oneservice.image.ImageLoaderProvider;
import com.velnotor.oneservice.image.ImageTicket;
import com.velnotor.oneservice.image.SuccessEvent;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.ImageLoader2;

public class ImageLoaderProviderImpl implements ImageLoaderProvider {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public ImageTicket loadinto(String url, ImageView imageView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ImageTicket) surgeon.surgeon$dispatch("1", new Object[]{this, url, imageView});
        }
        // imageView must be non-null, because its context is read before anything else.
        ImageLoader2.Request loader = ImageLoader2.with(imageView.getContext()).load(url);
        loader.into(imageView);
        // The ticket keeps the same Request that was bound to the view, so cancel acts on this
        // load.
        return new ImageTicketImpl(loader);
    }

    @Override
    public ImageTicket load(String url, IImageSuccListener successAction, IImageFailListener failAction) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (ImageTicket) surgeon.surgeon$dispatch("3", new Object[]{this, url, successAction, failAction});
        }
        // No view exists on this path, so the application context is used and the result reaches
        // the caller only through the listeners.
        MoImageDownloader downloader = MoImageDownloader.with(MovieAppInfo.getInstance().getApplication()).load(url);
        downloader.download(new DownloadImgListener<Drawable>() {
            // The anonymous listener has its own static hook, separate from the outer class's,
            // with keys "1" and "2" for its two callbacks.
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onDownloaded(@Nullable String bizScene, Drawable result) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, bizScene, result});
                    return;
                }
                SuccessEvent event = new SuccessEvent();
                event.drawable = result;
                // Only BitmapDrawable results fill event.bitmap; any other drawable leaves bitmap
                // at its default, so listeners should check it before use.
                if (result instanceof BitmapDrawable) {
                    event.bitmap = ((BitmapDrawable)result).getBitmap();
                }
                // successAction and failAction are captured and called with no null check, so
                // callers must pass both.
                successAction.onSuccess(event);

            }

            @Override
            public void onFail(@NonNull MoImageLoadException e, @Nullable String bizScene) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "2")) {
                    surgeon1.surgeon$dispatch("2", new Object[]{this, e, bizScene});
                    return;
                }
                // The event is sent as constructed; e and bizScene are not copied into it.
                FailEvent event = new FailEvent();
                failAction.onFail(event);
            }
        });
        // The ticket is returned after download has been called and wraps the same downloader, so
        // cancel targets this request.
        return new ImageDownloadTicketImpl(downloader);
    }

    /**
     * Load remote uri for target view
     *
     * @param url       url address
     * @param imageView target view
     * @param loading   default drawable.
     * @param fallback  fail drawable.
     * @return image ticket
     */
    @Override
    public ImageTicket loadinto(String url, ImageView imageView, int loading, int fallback) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (ImageTicket) surgeon.surgeon$dispatch("2", new Object[]{this, url, imageView, loading, fallback});
        }
        // placeholder and error receive the resource ids passed as loading and fallback.
        ImageLoader2.Request loader = ImageLoader2.with(imageView.getContext())
                .load(url)
                .placeholder(loading)
                .error(fallback);
        loader.into(imageView);
        return new ImageTicketImpl(loader);
    }

    @Override
    public ImageTicket load(String url, int loading,
                            IImageSuccListener successAction, IImageFailListener failAction) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (ImageTicket) surgeon.surgeon$dispatch("4", new Object[]{this, url, loading, successAction, failAction});
        }
        // Follows the same download-and-callback flow as the three-argument load.
        MoImageDownloader downloader = MoImageDownloader.with(MovieAppInfo.getInstance().getApplication()).load(url);
        downloader.download(new DownloadImgListener<Drawable>() {
            // A separate anonymous class, so this $surgeonFlag is distinct from the previous
            // listener's.
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onDownloaded(@Nullable String bizScene, Drawable result) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, bizScene, result});
                    return;
                }
                SuccessEvent event = new SuccessEvent();
                event.drawable = result;
                if (result instanceof BitmapDrawable) {
                    event.bitmap = ((BitmapDrawable)result).getBitmap();
                }
                successAction.onSuccess(event);

            }

            @Override
            public void onFail(@NonNull MoImageLoadException e, @Nullable String bizScene) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "2")) {
                    surgeon1.surgeon$dispatch("2", new Object[]{this, e, bizScene});
                    return;
                }
                FailEvent event = new FailEvent();
                failAction.onFail(event);
            }
        });
        return new ImageDownloadTicketImpl(downloader);
    }
}
