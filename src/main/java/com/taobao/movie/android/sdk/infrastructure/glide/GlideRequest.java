/*
 * Extends Glide's RequestBuilder so that every chained option call returns a GlideRequest, and
 * adds per-request image-load monitoring on top. Each method first asks AndroidInstantRuntime
 * whether its string id is supported; if it is, the whole call, with the receiver and boxed
 * arguments, goes to the IpChange dispatcher and that result is returned. Otherwise the superclass
 * method runs and its result is cast back. Monitoring state is an ImageStatistics object that
 * setImgMonitorInfo or addImgMonitorInfo fill in, plus a page name taken from an Activity context.
 * The two into overloads attach one ImageMonitorListener built on that object when MonitorConfig
 * reports monitoring enabled, then start the load, so monitoring info must be set before into is
 * called.
 */
package com.taobao.movie.android.sdk.infrastructure.glide;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.taobao.movie.android.sdk.infrastructure.monitor.ImageStatistics;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Generic over TranscodeType, the resource type delivered to the target. Every builder method is
 * overridden with a covariant GlideRequest return type, so a chain such as
 * placeholder(...).centerCrop() can still be followed by addImgMonitorInfo or setImgMonitorInfo
 * before into.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Dispatch hook shared by all instances. Each method copies it into a local first, so the
     * support check and the dispatch call use the same reference.
     */
    private static transient IpChange $ipChange;
    /**
     * Page label written into the statistics when into runs. It is the simple class name of an
     * Activity passed to the first constructor, and otherwise stays "global", for example with an
     * Application context or for any request made through the copying constructor.
     */
    String pageName = "global";
    /**
     * Created lazily on the first monitored into and bound to whatever ImageStatistics object is
     * current at that moment. Because it is only built while null, replacing mImageStatistics
     * later does not rebind it.
     */
    private ImageMonitorListener<TranscodeType> mMonitorHandler;
    /**
     * Set after the monitor listener is added and never reset here. It stops a second into call,
     * or a call through the other into overload, on the same builder from adding the listener
     * again.
     */
    private boolean mHasAddMonitor;
    /**
     * Per-request statistics. Null until setImgMonitorInfo, addImgMonitorInfo or a monitored into
     * supplies or creates one.
     */
    private ImageStatistics mImageStatistics;

    /**
     * Used when a RequestManager creates a request, and the only constructor that derives the page
     * name. It tests the context's runtime type, so an Activity subclass named MainActivity yields
     * "MainActivity" while a Service or Application context keeps "global".
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);

        if (context instanceof Activity) {
            this.pageName = context.getClass().getSimpleName();
        }
    }

    /**
     * Copies another builder's options into a new builder for a different resource class. pageName
     * stays "global" and all three monitoring fields start at their defaults, since none of them
     * are set here.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Builds the File-typed request for download-only loads by copying this builder through the
     * second constructor and then applying Glide's DOWNLOAD_ONLY_OPTIONS. Because apply is
     * overridden below, the result is already a GlideRequest<File>.
     */
    @NonNull
    @CheckResult
    @SuppressWarnings({"unchecked", "WeakerAccess"})
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // Shared pattern of this class: when the runtime supports this id, the call is handed to
        // ipc$dispatch with the receiver as the first array element, and the body below is skipped
        // entirely.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34915")) {
            return (GlideRequest) ipChange.ipc$dispatch("34915", new Object[]{this});
        }
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * The annotated range is 0 to 1. Glide scales the target size by this factor before loading,
     * so 0.5 on a 200x100 view loads at 100x50.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34973")) {
            // Primitive arguments are boxed, here with Float.valueOf, because the dispatcher takes
            // an Object array.
            return (GlideRequest) ipChange.ipc$dispatch("34973", new Object[]{this, Float.valueOf(value)});
        }
        // Unchecked cast back to the subclass type so chaining stays on GlideRequest. A copy the
        // superclass might return through clone still has this runtime class, since Object.clone
        // preserves it.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(value);
    }

    /**
     * Passes the flag straight to Glide's pool selection; nothing in this class reads it.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "35018")) {
            return (GlideRequest) ipChange.ipc$dispatch("35018", new Object[]{this, Boolean.valueOf(flag)});
        }
        // Same cast-back pattern as sizeMultiplier.
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    /**
     * Flag forwarded unchanged; only the superclass interprets it.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "35017")) {
            return (GlideRequest) ipChange.ipc$dispatch("35017", new Object[]{this, Boolean.valueOf(flag)});
        }
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    /**
     * With true, Glide fails the load instead of fetching from the source when no cache holds the
     * resource. That failure still reaches the monitor listener if into attached one.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34947")) {
            return (GlideRequest) ipChange.ipc$dispatch("34947", new Object[]{this, Boolean.valueOf(flag)});
        }
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    /**
     * Chooses which data Glide writes to and reads from its disk cache for this request.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34888")) {
            return (GlideRequest) ipChange.ipc$dispatch("34888", new Object[]{this, diskCacheStrategy});
        }
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * Forwarded unchanged; the priority only orders this load relative to others in Glide.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34968")) {
            return (GlideRequest) ipChange.ipc$dispatch("34968", new Object[]{this, priority});
        }
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * The Drawable and resource-id overloads each have their own dispatch id, and only the int
     * version needs boxing.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34966")) {
            return (GlideRequest) ipChange.ipc$dispatch("34966", new Object[]{this, drawable});
        }
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    /**
     * The resource id is boxed with Integer.valueOf for the dispatch array.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34967")) {
            return (GlideRequest) ipChange.ipc$dispatch("34967", new Object[]{this, Integer.valueOf(resourceId)});
        }
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    /**
     * In Glide the fallback is shown when the model passed to load is null, as opposed to error,
     * which covers a failed load.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34907")) {
            return (GlideRequest) ipChange.ipc$dispatch("34907", new Object[]{this, drawable});
        }
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    /**
     * Resource-id variant of fallback, boxed for dispatch like the other int overloads.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34908")) {
            return (GlideRequest) ipChange.ipc$dispatch("34908", new Object[]{this, Integer.valueOf(resourceId)});
        }
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    /**
     * Drawable shown when the load fails.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34894")) {
            return (GlideRequest) ipChange.ipc$dispatch("34894", new Object[]{this, drawable});
        }
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    /**
     * Resource-id variant of the error drawable.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34895")) {
            return (GlideRequest) ipChange.ipc$dispatch("34895", new Object[]{this, Integer.valueOf(resourceId)});
        }
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    /**
     * Theme used when Glide resolves resource-id placeholders, fallbacks and error drawables.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34975")) {
            return (GlideRequest) ipChange.ipc$dispatch("34975", new Object[]{this, theme});
        }
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    /**
     * With true the memory cache is bypassed for this request, while disk caching still follows
     * diskCacheStrategy.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34974")) {
            return (GlideRequest) ipChange.ipc$dispatch("34974", new Object[]{this, Boolean.valueOf(skip)});
        }
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    /**
     * Fixes the decode size instead of measuring the target.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34962")) {
            return (GlideRequest) ipChange.ipc$dispatch("34962", new Object[]{this, Integer.valueOf(width), Integer.valueOf(height)});
        }
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    /**
     * Single-value form: Glide uses it as both width and height, so override(300) behaves like
     * override(300, 300).
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int size) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34965")) {
            return (GlideRequest) ipChange.ipc$dispatch("34965", new Object[]{this, Integer.valueOf(size)});
        }
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    /**
     * Adds the key to the cache key, so the same model with a different signature is cached
     * separately.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34972")) {
            return (GlideRequest) ipChange.ipc$dispatch("34972", new Object[]{this, signature});
        }
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    /**
     * Both arguments are already objects, so nothing is boxed before dispatch.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34970")) {
            return (GlideRequest) ipChange.ipc$dispatch("34970", new Object[]{this, option, value});
        }
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    /**
     * Restricts decoding to the given resource class.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34884")) {
            return (GlideRequest) ipChange.ipc$dispatch("34884", new Object[]{this, clazz});
        }
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    /**
     * Format used when Glide encodes transformed bitmaps to the disk cache.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34892")) {
            return (GlideRequest) ipChange.ipc$dispatch("34892", new Object[]{this, format});
        }
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * The annotation restricts quality to 0 through 100, and the value is boxed with
     * Integer.valueOf for dispatch.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int value) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34893")) {
            return (GlideRequest) ipChange.ipc$dispatch("34893", new Object[]{this, Integer.valueOf(value)});
        }
        return (GlideRequest<TranscodeType>) super.encodeQuality(value);
    }

    /**
     * Frame time for video models, in microseconds in Glide. It is a long, so it is boxed with
     * Long.valueOf, and the annotation requires it to be at least 0.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long value) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34912")) {
            return (GlideRequest) ipChange.ipc$dispatch("34912", new Object[]{this, Long.valueOf(value)});
        }
        return (GlideRequest<TranscodeType>) super.frame(value);
    }

    /**
     * Preferred bitmap configuration for decoding.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34910")) {
            return (GlideRequest) ipChange.ipc$dispatch("34910", new Object[]{this, format});
        }
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    /**
     * Takes no arguments, so the dispatch array holds only the receiver.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34886")) {
            return (GlideRequest) ipChange.ipc$dispatch("34886", new Object[]{this});
        }
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    /**
     * Strategy Glide uses to pick the sampled size when the source is larger or smaller than the
     * target.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34891")) {
            return (GlideRequest) ipChange.ipc$dispatch("34891", new Object[]{this, strategy});
        }
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    /**
     * Forwarded to Glide as a load timeout in milliseconds; the annotation forbids negative
     * values.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int value) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "35005")) {
            return (GlideRequest) ipChange.ipc$dispatch("35005", new Object[]{this, Integer.valueOf(value)});
        }
        return (GlideRequest<TranscodeType>) super.timeout(value);
    }

    /**
     * The optional variants leave resource types that have no matching transformation
     * untransformed instead of failing, unlike centerCrop below.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34950")) {
            return (GlideRequest) ipChange.ipc$dispatch("34950", new Object[]{this});
        }
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    /**
     * Non-optional crop to fill the target.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34877")) {
            return (GlideRequest) ipChange.ipc$dispatch("34877", new Object[]{this});
        }
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    /**
     * Optional fit-center, skipped for resource types it cannot transform.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34956")) {
            return (GlideRequest) ipChange.ipc$dispatch("34956", new Object[]{this});
        }
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * Scales the image to fit inside the target.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34909")) {
            return (GlideRequest) ipChange.ipc$dispatch("34909", new Object[]{this});
        }
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    /**
     * Optional center-inside, with the same skip rule as the other optional variants.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34952")) {
            return (GlideRequest) ipChange.ipc$dispatch("34952", new Object[]{this});
        }
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    /**
     * Scales down only when the image exceeds the target.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerInside() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34878")) {
            return (GlideRequest) ipChange.ipc$dispatch("34878", new Object[]{this});
        }
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    /**
     * Optional circular crop.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34954")) {
            return (GlideRequest) ipChange.ipc$dispatch("34954", new Object[]{this});
        }
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    /**
     * Crops the image to a circle.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34879")) {
            return (GlideRequest) ipChange.ipc$dispatch("34879", new Object[]{this});
        }
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    /**
     * Single bitmap transformation; the varargs overload below applies several in the order given.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "35008")) {
            return (GlideRequest) ipChange.ipc$dispatch("35008", new Object[]{this, transformation});
        }
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    /**
     * The whole varargs array goes into the dispatch array as one element.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "35010")) {
            return (GlideRequest) ipChange.ipc$dispatch("35010", new Object[]{this, transformations});
        }
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    /**
     * Deprecated alias kept so existing callers still get a GlideRequest back; it forwards to the
     * superclass transforms.
     */
    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "35014")) {
            return (GlideRequest) ipChange.ipc$dispatch("35014", new Object[]{this, transformations});
        }
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    /**
     * Bitmap-only optional transformation.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34958")) {
            return (GlideRequest) ipChange.ipc$dispatch("34958", new Object[]{this, transformation});
        }
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    /**
     * Binds the transformation to one resource class, such as Bitmap or a GIF drawable, and skips
     * other classes.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34960")) {
            return (GlideRequest) ipChange.ipc$dispatch("34960", new Object[]{this, resourceClass, transformation});
        }
        return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * Class-bound, non-optional counterpart of the method above.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "35012")) {
            return (GlideRequest) ipChange.ipc$dispatch("35012", new Object[]{this, resourceClass, transformation});
        }
        return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
    }

    /**
     * Clears transformations set so far on this builder.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34890")) {
            return (GlideRequest) ipChange.ipc$dispatch("34890", new Object[]{this});
        }
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    /**
     * Disables the transition animation when the resource is shown.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34889")) {
            return (GlideRequest) ipChange.ipc$dispatch("34889", new Object[]{this});
        }
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    /**
     * No CheckResult here, because lock acts on this builder itself: in Glide, later option
     * changes on a locked builder throw.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> lock() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34945")) {
            return (GlideRequest) ipChange.ipc$dispatch("34945", new Object[]{this});
        }
        return (GlideRequest<TranscodeType>) super.lock();
    }

    /**
     * After this, Glide makes option changes on a copy made through clone, which remains a
     * GlideRequest.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> autoClone() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34876")) {
            return (GlideRequest) ipChange.ipc$dispatch("34876", new Object[]{this});
        }
        return (GlideRequest<TranscodeType>) super.autoClone();
    }

    /**
     * Also reached from getDownloadOnlyRequest. It merges the given options into this request and
     * keeps the GlideRequest type.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34875")) {
            return (GlideRequest) ipChange.ipc$dispatch("34875", new Object[]{this, requestOptions});
        }
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * A null argument returns this unchanged, so an earlier transition stays in effect; for
     * example a cross-fade set before transition(null) is kept.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "35016")) {
            return (GlideRequest) ipChange.ipc$dispatch("35016", new Object[]{this, transitionOptions});
        }
        if (transitionOptions == null) {
            return this;
        } else {
            return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
        }
    }

    /**
     * Glide's listener replaces the listeners gathered so far, while addListener appends. A
     * listener call before into keeps the monitor, but one after a monitored into drops it, and a
     * second into will not add it back because mHasAddMonitor stays true.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34925")) {
            return (GlideRequest) ipChange.ipc$dispatch("34925", new Object[]{this, requestListener});
        }
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    /**
     * Same method into uses to attach the monitor, so caller listeners and the monitor run side by
     * side.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34874")) {
            return (GlideRequest) ipChange.ipc$dispatch("34874", new Object[]{this, requestListener});
        }
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    /**
     * Request started when the main load fails. No CheckResult, since the superclass does not
     * require the return value to be used.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34905")) {
            return (GlideRequest) ipChange.ipc$dispatch("34905", new Object[]{this, requestBuilder});
        }
        return (GlideRequest<TranscodeType>) super.error(requestBuilder);
    }

    /**
     * Error model loaded with this request's options when the main load fails.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Object o) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34906")) {
            return (GlideRequest) ipChange.ipc$dispatch("34906", new Object[]{this, o});
        }
        return (GlideRequest<TranscodeType>) super.error(o);
    }

    /**
     * A smaller request that can display while the full one loads.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnail) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34976")) {
            return (GlideRequest) ipChange.ipc$dispatch("34976", new Object[]{this, thumbnail});
        }
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnail);
    }

    /**
     * The method is final because SafeVarargs is only allowed on methods that cannot be
     * overridden, such as final, static or private ones.
     */
    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34977")) {
            return (GlideRequest) ipChange.ipc$dispatch("34977", new Object[]{this, thumbnails});
        }
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
    }

    /**
     * List form of the thumbnail chain.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> thumbnails) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34985")) {
            return (GlideRequest) ipChange.ipc$dispatch("34985", new Object[]{this, thumbnails});
        }
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
    }

    /**
     * Thumbnail loaded at a fraction of the target size, for example 0.25 of a 400x400 target
     * gives 100x100.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34987")) {
            return (GlideRequest) ipChange.ipc$dispatch("34987", new Object[]{this, Float.valueOf(sizeMultiplier)});
        }
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * Generic model entry point; the typed overloads below each have their own dispatch id.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34928")) {
            return (GlideRequest) ipChange.ipc$dispatch("34928", new Object[]{this, model});
        }
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * Loads an in-memory Bitmap as the model.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34930")) {
            return (GlideRequest) ipChange.ipc$dispatch("34930", new Object[]{this, bitmap});
        }
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    /**
     * Loads an existing Drawable as the model.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34932")) {
            return (GlideRequest) ipChange.ipc$dispatch("34932", new Object[]{this, drawable});
        }
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    /**
     * String model, typically a URL or file path for Glide.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34934")) {
            return (GlideRequest) ipChange.ipc$dispatch("34934", new Object[]{this, string});
        }
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    /**
     * Uri model, such as a content or file Uri.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34935")) {
            return (GlideRequest) ipChange.ipc$dispatch("34935", new Object[]{this, uri});
        }
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    /**
     * Local file model.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34937")) {
            return (GlideRequest) ipChange.ipc$dispatch("34937", new Object[]{this, file});
        }
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    /**
     * Boxed Integer so a null model is possible; the annotations allow drawable or raw resource
     * ids.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34939")) {
            return (GlideRequest) ipChange.ipc$dispatch("34939", new Object[]{this, resourceId});
        }
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    /**
     * Deprecated overload without NonNull, kept so URL callers still get a GlideRequest.
     */
    @CheckResult
    @Deprecated
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34941")) {
            return (GlideRequest) ipChange.ipc$dispatch("34941", new Object[]{this, url});
        }
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    /**
     * Raw encoded image bytes as the model.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34943")) {
            return (GlideRequest) ipChange.ipc$dispatch("34943", new Object[]{this, model});
        }
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * Returns the superclass copy cast to GlideRequest; Object.clone keeps the runtime class, so
     * the cast holds.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34880")) {
            return (GlideRequest) ipChange.ipc$dispatch("34880", new Object[]{this});
        }
        return (GlideRequest<TranscodeType>) super.clone();
    }


    /**
     * Replaces the statistics object outright, so calling this after addImgMonitorInfo discards
     * the types set there. After a monitored into, the existing listener keeps the old object. A
     * null argument makes the next monitored into create a fresh one.
     */
    public GlideRequest<TranscodeType> setImgMonitorInfo(ImageStatistics imageStatistics) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34971")) {
            return (GlideRequest) ipChange.ipc$dispatch("34971", new Object[]{this, imageStatistics});
        }

        this.mImageStatistics = imageStatistics;
        return this;
    }

    /**
     * Creates statistics on demand and then overwrites both type fields, so repeated calls keep
     * only the last values: addImgMonitorInfo(1, 2) followed by addImgMonitorInfo(3, 4) leaves 3
     * and 4. The values reach a listener only if set before the first monitored into.
     */
    public GlideRequest<TranscodeType> addImgMonitorInfo(int imageType, int businessType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34873")) {
            return (GlideRequest) ipChange.ipc$dispatch("34873", new Object[]{this, Integer.valueOf(imageType), Integer.valueOf(businessType)});
        }

        if (mImageStatistics == null) {
            mImageStatistics = new ImageStatistics();
        }

        mImageStatistics.imageType = imageType;
        mImageStatistics.businessType = businessType;

        return this;
    }

    /**
     * Attaches monitoring when enabled and then hands the target to Glide to start the load. The
     * enabled check happens at this call, not when the builder is created.
     */
    @NonNull
    @Override
    public <Y extends Target<TranscodeType>> Y into(@NonNull Y target) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34918")) {
            // The dispatcher's result is cast to the caller's target type Y.
            return (Y) ipChange.ipc$dispatch("34918", new Object[]{this, target});
        }

        // attach the monitoring listener once per request
        if (MonitorConfig.getInstance().isMonitorEnabled() && !mHasAddMonitor) {
            // Ensures the listener always has an object to fill, even if no monitor info was set.
            if (mImageStatistics == null) {
                mImageStatistics = new ImageStatistics();
            }

            if (mMonitorHandler == null) {
                mMonitorHandler = new ImageMonitorListener<>(mImageStatistics);
            }

            // Written at each first monitored into, overwriting any pageName carried by an object
            // passed to setImgMonitorInfo.
            mImageStatistics.pageName = pageName;

            // Appended, so listeners added earlier keep running; the flag is set only after the
            // listener is added.
            addListener(mMonitorHandler);
            mHasAddMonitor = true;
        }

        // The load starts here in Glide, after the listener list is final for this call.
        return super.into(target);
    }


    /**
     * ImageView variant with the same monitoring steps. It shares mHasAddMonitor with the Target
     * overload, so the listener is added once across both overloads.
     */
    @NonNull
    @Override
    public ViewTarget<ImageView, TranscodeType> into(@NonNull ImageView view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34921")) {
            return (ViewTarget) ipChange.ipc$dispatch("34921", new Object[]{this, view});
        }

        // Same once-only condition as the Target overload; when monitoring is disabled, no
        // statistics object is created here.
        if (MonitorConfig.getInstance().isMonitorEnabled() && !mHasAddMonitor) {
            if (mImageStatistics == null) {
                mImageStatistics = new ImageStatistics();
            }

            if (mMonitorHandler == null) {
                mMonitorHandler = new ImageMonitorListener<>(mImageStatistics);
            }

            // Page name is copied at into time, the same as in the Target overload.
            mImageStatistics.pageName = pageName;

            addListener(mMonitorHandler);
            mHasAddMonitor = true;
        }

        // Glide wraps the view in a ViewTarget and, when no transformation is set, derives one
        // from the ImageView's scale type before loading.
        return super.into(view);
    }
}
