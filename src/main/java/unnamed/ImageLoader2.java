/*
 * Loads images through two libraries. Fresco handles cache checks, cache clearing and bitmap
 * callbacks. Glide does the view loading through a chainable Request, which records the url, size,
 * placeholder, error image, scaling, animation and listener, and hands them over only when into is
 * called. A Request uses a given context or the application context, and into remembers its view
 * so cancel can clear that load. Setters only record values, so calling them after into does not
 * change a load that has already started.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.IImageUrlFixer;
import com.alibaba.pictures.moimage.ImgResExtraInfo;
import com.alibaba.pictures.moimage.MoImageManager;
import com.alibaba.pictures.moimage.MoImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageLoader2 {

    public interface ImageLoadedListener {
        void onImageLoaded(String url, Bitmap bmp);
    }

    /** Drops the decoded images from the memory caches (a purchase page calls it when it closes). */
    public static void clear() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    /**
     * Only asks whether the parsed url already has a decoded bitmap in memory; it starts no
     * download.
     */
    public static boolean prefetch(String url) {
        return Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse(url));
    }

    public static void load(Context ctx, String url,
                           ImageLoadedListener listener) {
        // The decoded bitmap is delivered on the pipeline's thread, not necessarily on the caller's
        // thread.
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build(), ctx)
                .subscribe(new ImageLoadCallback(listener, url), CallerThreadExecutor.getInstance());
    }

    /** A request that loads an image into a view: with(context).load(url).centerCrop().into(view). */
    public static Request with(Context context) {
        return new Request(context);
    }

    /** Same as with, on the application context. */
    /** A request on the application context, as withAppContext. */
    public static Request create() {
        return withAppContext();
    }

    /** A request on the application context, as withAppContext. */
    public static Request builder() {
        return withAppContext();
    }

    /**
     * Used by create and builder so that callers with no Context at hand can still build a
     * request.
     */
    public static Request withAppContext() {
        return new Request(AppEntry.INSTANCE.getContext());
    }

    /**
     * A mutable request: each setter stores one value and returns the same object. A single
     * request can be configured and then passed to into for one view.
     */
    public static class Request {
        private final Context context;
        private String url;
        /**
         * A value of -1, or any value that is not positive, leaves that side at the image's own
         * size when into applies an override.
         */
        private int width = -1;
        private int height = -1;
        private int placeholderResId;
        private int errorResId;
        private boolean fitCenter;
        private boolean centerCrop;
        private boolean circleCrop;
        private boolean dontAnimate;
        private MoImageView.SimpleRequestListener listener;
        /**
         * Set by into and read by cancel, so cancel only acts on a request that has reached into.
         */
        private ImageView target;

        Request(Context context) {
            this.context = context;
        }

        public Request load(String url) {
            this.url = url;
            return this;
        }

        /** A width or height of -1 keeps the image's own size on that side. */
        public Request load(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
            return this;
        }

        public Request loadResized(String url, int width, int height) {
            return load(url, width, height);
        }

        /**
         * One piece of a long image cut into fragments: the url is rewritten by the image
         * library's url fixer (when one is set) for the piece, then loaded at the given size.
         */
        public Request loadFragment(String url, int width, int height, ImgResExtraInfo info) {
            IImageUrlFixer fixer = MoImageManager.INSTANCE.getUrlFixer();
            // With no fixer, or when the fixer returns null, the original url is loaded unchanged.
            String fixed = fixer != null ? fixer.autoFix(url, height, width, null, info) : null;
            return load(fixed != null ? fixed : url, width, height);
        }

        /** The request itself: it is built as it is configured. */
        public Request build() {
            return this;
        }

        public Request placeholder(int resId) {
            this.placeholderResId = resId;
            return this;
        }

        public Request error(int resId) {
            this.errorResId = resId;
            return this;
        }

        public Request fitCenter() {
            this.fitCenter = true;
            return this;
        }

        public Request centerCrop() {
            this.centerCrop = true;
            return this;
        }

        public Request circleCrop() {
            this.circleCrop = true;
            return this;
        }

        public Request dontAnimate() {
            this.dontAnimate = true;
            return this;
        }

        public Request noFade() {
            return dontAnimate();
        }

        public Request listener(MoImageView.SimpleRequestListener listener) {
            this.listener = listener;
            return this;
        }

        public Request addListener(MoImageView.SimpleRequestListener listener) {
            return listener(listener);
        }

        public void into(ImageView view) {
            // A null view is ignored without starting a load, and target stays as it was.
            if (view == null) {
                return;
            }
            target = view;
            // Falls back to the view's context when the request was built with a null context.
            RequestBuilder<Drawable> builder = Glide.with(context != null ? context : view.getContext()).load(url);
            // An override is applied only when at least one side is positive, and a non-positive
            // side becomes SIZE_ORIGINAL. For example, width 200 and height -1 give override(200,
            // SIZE_ORIGINAL), while -1 and -1 skip the override entirely.
            if (width > 0 || height > 0) {
                builder = builder.override(width > 0 ? width : Target.SIZE_ORIGINAL, height > 0 ? height : Target.SIZE_ORIGINAL);
            }
            // A resource id of 0 means no placeholder or error image was set, so those calls are
            // skipped.
            if (placeholderResId != 0) {
                builder = builder.placeholder(placeholderResId);
            }
            if (errorResId != 0) {
                builder = builder.error(errorResId);
            }
            if (fitCenter) {
                builder = builder.fitCenter();
            }
            if (centerCrop) {
                builder = builder.centerCrop();
            }
            if (circleCrop) {
                builder = builder.circleCrop();
            }
            if (dontAnimate) {
                builder = builder.dontAnimate();
            }
            // The listener and the url are copied into final locals so the callbacks report the
            // values in effect at into, even if the fields are changed later.
            final MoImageView.SimpleRequestListener requestListener = listener;
            if (requestListener != null) {
                final String model = url;
                builder = builder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object m, Target<Drawable> target, boolean isFirstResource) {
                        // The result is passed back to Glide. In Glide, returning true marks the
                        // event as handled, and the target is then not updated by Glide.
                        return requestListener.onLoadFailed(e, model);
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object m, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Reports the drawable's intrinsic width and height, which can be -1 for
                        // drawables that have no intrinsic size.
                        return requestListener.onResourceReady(resource, model, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                    }
                });
            }
            builder.into(view);
        }

        /** Stops the load started by into() and clears its view; nothing happens before into(). */
        public void cancel() {
            if (target != null) {
                Glide.with(context != null ? context : target.getContext()).clear(target);
            }
        }
    }
}
