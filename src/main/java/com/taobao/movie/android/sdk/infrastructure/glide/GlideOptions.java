/*
 * Supplies GlideOptions, a subclass of Glide's RequestOptions whose builder calls all return
 * GlideOptions, so chained calls keep this type instead of falling back to the base type. Static
 * factories such as sizeMultiplierOf or errorOf create a fresh instance and apply one setting to
 * it, while a few no-argument factories build one preset instance on first use, hold it in a
 * static field and hand back that same instance afterward. Every method first passes a string key
 * and its arguments to AndroidInstantRuntime.support on the static $ipChange; when that returns
 * true, the result of ipc$dispatch is returned in place of the normal body. Otherwise each
 * instance method delegates to the matching RequestOptions method and casts the result back to
 * GlideOptions.
 */
package com.taobao.movie.android.sdk.infrastructure.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Final, and adds no instance state of its own: every option lives in the inherited RequestOptions
 * fields, so copying, locking and merging all behave as in the base class. Cloneable is declared
 * so that the base clone, which copies the object through Object.clone, yields another
 * GlideOptions rather than a plain RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Read once into a local at the top of every method; the value is what
     * AndroidInstantRuntime.support inspects to decide between ipc$dispatch and the normal body.
     * Transient and static, so it belongs to the class and not to any serialized options instance.
     */
    private static transient IpChange $ipChange;
    /**
     * Preset instances filled in lazily by the matching no-argument factory (centerCropTransform,
     * centerInsideTransform, circleCropTransform, fitCenterTransform, noAnimation,
     * noTransformation) and then returned to every later caller. Because each is stored after
     * autoClone, a caller that changes a shared preset works on a copy and the stored instance
     * keeps its single setting.
     */
    private static GlideOptions centerCropTransform2;
    private static GlideOptions centerInsideTransform1;
    private static GlideOptions circleCropTransform3;
    private static GlideOptions fitCenterTransform0;
    private static GlideOptions noAnimation5;
    private static GlideOptions noTransformation4;

    /**
     * Starts from a new, unlocked instance on every call, so the caller owns the result and may
     * keep chaining on it. Glide rejects a multiplier outside 0 to 1 with an
     * IllegalArgumentException; for example 0.5 loads the image at half the target width and
     * height.
     */
    @NonNull
    @CheckResult
    public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Copying the static into a local means the support check and the dispatch call below both
        // use the same value, even if the field changes between them.
        IpChange ipChange = $ipChange;
        // When support returns false, the ordinary path runs: a new GlideOptions receives the
        // multiplier through the instance override further down, which in turn calls
        // RequestOptions.
        return AndroidInstantRuntime.support(ipChange, "35044") ? (GlideOptions) ipChange.ipc$dispatch("35044", new Object[]{Float.valueOf(sizeMultiplier)}) : new GlideOptions().sizeMultiplier(sizeMultiplier);
    }

    /**
     * Creates a fresh instance with only the disk cache strategy set; every other option keeps the
     * RequestOptions default.
     */
    @NonNull
    @CheckResult
    public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy diskCacheStrategy) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34981") ? (GlideOptions) ipChange.ipc$dispatch("34981", new Object[]{diskCacheStrategy}) : new GlideOptions().diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * Fresh instance carrying only the given load priority, which Glide uses when ordering pending
     * requests.
     */
    @NonNull
    @CheckResult
    public static GlideOptions priorityOf(@NonNull Priority priority) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35039") ? (GlideOptions) ipChange.ipc$dispatch("35039", new Object[]{priority}) : new GlideOptions().priority(priority);
    }

    /**
     * Drawable form of the placeholder factory; the int overload below takes a resource id
     * instead. Glide keeps one placeholder at a time, so chaining the other form afterward
     * replaces this one.
     */
    @NonNull
    @CheckResult
    public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35036") ? (GlideOptions) ipChange.ipc$dispatch("35036", new Object[]{drawable}) : new GlideOptions().placeholder(drawable);
    }

    /**
     * The resource id is resolved later, when the request starts, using the theme if one was set
     * with theme().
     */
    @NonNull
    @CheckResult
    public static GlideOptions placeholderOf(@DrawableRes int resourceId) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35037") ? (GlideOptions) ipChange.ipc$dispatch("35037", new Object[]{Integer.valueOf(resourceId)}) : new GlideOptions().placeholder(resourceId);
    }

    /**
     * Error image shown when the load fails; with no fallback set, Glide also uses it when the
     * model is null.
     */
    @NonNull
    @CheckResult
    public static GlideOptions errorOf(@Nullable Drawable drawable) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35001") ? (GlideOptions) ipChange.ipc$dispatch("35001", new Object[]{drawable}) : new GlideOptions().error(drawable);
    }

    /**
     * Resource id variant of errorOf; like placeholderOf, the id is only resolved when the request
     * runs.
     */
    @NonNull
    @CheckResult
    public static GlideOptions errorOf(@DrawableRes int resourceId) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35002") ? (GlideOptions) ipChange.ipc$dispatch("35002", new Object[]{Integer.valueOf(resourceId)}) : new GlideOptions().error(resourceId);
    }

    /**
     * Passing true makes the request neither read from nor write to the in-memory cache; disk
     * caching is controlled separately by diskCacheStrategyOf.
     */
    @NonNull
    @CheckResult
    public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35046") ? (GlideOptions) ipChange.ipc$dispatch("35046", new Object[]{Boolean.valueOf(skipMemoryCache)}) : new GlideOptions().skipMemoryCache(skipMemoryCache);
    }

    /**
     * Fixes the target size in pixels instead of measuring the view; for example overrideOf(200,
     * 100) decodes for a 200 by 100 target.
     */
    @NonNull
    @CheckResult
    public static GlideOptions overrideOf(int width, int height) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35032") ? (GlideOptions) ipChange.ipc$dispatch("35032", new Object[]{Integer.valueOf(width), Integer.valueOf(height)}) : new GlideOptions().override(width, height);
    }

    /**
     * Square form: overrideOf(64) behaves like overrideOf(64, 64).
     */
    @NonNull
    @CheckResult
    public static GlideOptions overrideOf(int size) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35033") ? (GlideOptions) ipChange.ipc$dispatch("35033", new Object[]{Integer.valueOf(size)}) : new GlideOptions().override(size);
    }

    /**
     * The key becomes part of the cache key, so changing it, for example to a new version number,
     * makes Glide miss earlier cached entries for the same model.
     */
    @NonNull
    @CheckResult
    public static GlideOptions signatureOf(@NonNull Key signature) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35042") ? (GlideOptions) ipChange.ipc$dispatch("35042", new Object[]{signature}) : new GlideOptions().signature(signature);
    }

    /**
     * Unlike the factories above, returns one shared instance built on the first call and not a
     * new one each time.
     */
    @NonNull
    @CheckResult
    public static GlideOptions fitCenterTransform() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "35007")) {
            return (GlideOptions) ipChange.ipc$dispatch("35007", new Object[0]);
        }
        // The null check means fitCenter and autoClone run only once; later calls skip straight to
        // the return.
        if (fitCenterTransform0 == null) {
            // autoClone is applied last, after fitCenter, so the transformation is already in
            // place when the instance is marked to copy itself on any later change.
            fitCenterTransform0 = new GlideOptions().fitCenter().autoClone();
        }
        return fitCenterTransform0;
    }

    /**
     * Same lazy shared-instance pattern as fitCenterTransform, with centerInside as the preset.
     */
    @NonNull
    @CheckResult
    public static GlideOptions centerInsideTransform() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34927")) {
            return (GlideOptions) ipChange.ipc$dispatch("34927", new Object[0]);
        }
        if (centerInsideTransform1 == null) {
            centerInsideTransform1 = new GlideOptions().centerInside().autoClone();
        }
        return centerInsideTransform1;
    }

    /**
     * Same lazy shared-instance pattern, with centerCrop as the preset.
     */
    @NonNull
    @CheckResult
    public static GlideOptions centerCropTransform() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34923")) {
            return (GlideOptions) ipChange.ipc$dispatch("34923", new Object[0]);
        }
        if (centerCropTransform2 == null) {
            centerCropTransform2 = new GlideOptions().centerCrop().autoClone();
        }
        return centerCropTransform2;
    }

    /**
     * Same lazy shared-instance pattern, with circleCrop as the preset.
     */
    @NonNull
    @CheckResult
    public static GlideOptions circleCropTransform() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34931")) {
            return (GlideOptions) ipChange.ipc$dispatch("34931", new Object[0]);
        }
        if (circleCropTransform3 == null) {
            circleCropTransform3 = new GlideOptions().circleCrop().autoClone();
        }
        return circleCropTransform3;
    }

    /**
     * Not cached: each call wraps the given transformation in a new instance, because the result
     * depends on the argument.
     */
    @NonNull
    @CheckResult
    public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34917") ? (GlideOptions) ipChange.ipc$dispatch("34917", new Object[]{transformation}) : new GlideOptions().transform(transformation);
    }

    /**
     * Shared preset that clears any transformation, including the default one Glide may choose
     * from the ImageView scale type.
     */
    @NonNull
    @CheckResult
    public static GlideOptions noTransformation() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "35021")) {
            return (GlideOptions) ipChange.ipc$dispatch("35021", new Object[0]);
        }
        if (noTransformation4 == null) {
            noTransformation4 = new GlideOptions().dontTransform().autoClone();
        }
        return noTransformation4;
    }

    /**
     * Generic factory for any Glide Option; the value's type must match the option's type
     * parameter, which the compiler enforces through T.
     */
    @NonNull
    @CheckResult
    public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35023") ? (GlideOptions) ipChange.ipc$dispatch("35023", new Object[]{option, value}) : new GlideOptions().set(option, value);
    }

    /**
     * Sets the resource class to decode into, for example Bitmap.class or a GIF drawable class, on
     * a fresh instance.
     */
    @NonNull
    @CheckResult
    public static GlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34978") ? (GlideOptions) ipChange.ipc$dispatch("34978", new Object[]{clazz}) : new GlideOptions().decode(clazz);
    }

    /**
     * Decode format preference for bitmaps, such as preferring RGB_565 to save memory over
     * ARGB_8888.
     */
    @NonNull
    @CheckResult
    public static GlideOptions formatOf(@NonNull DecodeFormat format) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35011") ? (GlideOptions) ipChange.ipc$dispatch("35011", new Object[]{format}) : new GlideOptions().format(format);
    }

    /**
     * Frame time, in microseconds, that Glide's video decoder extracts when the model is a video;
     * the annotation allows only zero or more.
     */
    @NonNull
    @CheckResult
    public static GlideOptions frameOf(@IntRange(from = 0) long value) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35015") ? (GlideOptions) ipChange.ipc$dispatch("35015", new Object[]{Long.valueOf(value)}) : new GlideOptions().frame(value);
    }

    /**
     * Chooses how Glide scales the source down while decoding, before any transformation runs.
     */
    @NonNull
    @CheckResult
    public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34994") ? (GlideOptions) ipChange.ipc$dispatch("34994", new Object[]{strategy}) : new GlideOptions().downsample(strategy);
    }

    /**
     * Timeout in milliseconds that Glide's network loaders use for the request.
     */
    @NonNull
    @CheckResult
    public static GlideOptions timeoutOf(@IntRange(from = 0) int value) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35049") ? (GlideOptions) ipChange.ipc$dispatch("35049", new Object[]{Integer.valueOf(value)}) : new GlideOptions().timeout(value);
    }

    /**
     * Compression quality from 0 to 100 used when Glide encodes transformed bitmaps to the disk
     * cache.
     */
    @NonNull
    @CheckResult
    public static GlideOptions encodeQualityOf(@IntRange(from = 0, to = 100) int value) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34998") ? (GlideOptions) ipChange.ipc$dispatch("34998", new Object[]{Integer.valueOf(value)}) : new GlideOptions().encodeQuality(value);
    }

    /**
     * Compression format for bitmaps Glide writes to the disk cache.
     */
    @NonNull
    @CheckResult
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34996") ? (GlideOptions) ipChange.ipc$dispatch("34996", new Object[]{format}) : new GlideOptions().encodeFormat(format);
    }

    /**
     * Shared preset, built once like the transform presets, that turns off animation of animated
     * results and transitions.
     */
    @NonNull
    @CheckResult
    public static GlideOptions noAnimation() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "35020")) {
            return (GlideOptions) ipChange.ipc$dispatch("35020", new Object[0]);
        }
        if (noAnimation5 == null) {
            noAnimation5 = new GlideOptions().dontAnimate().autoClone();
        }
        return noAnimation5;
    }

    /**
     * Instance overrides from here on only narrow the return type; each delegates to
     * RequestOptions, so locking rules and value checks are those of the base class.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        IpChange ipChange = $ipChange;
        // The cast holds because the base method hands back this object, or a copy of it when it
        // was autoCloned, and that copy's runtime class stays GlideOptions.
        return AndroidInstantRuntime.support(ipChange, "35043") ? (GlideOptions) ipChange.ipc$dispatch("35043", new Object[]{this, Float.valueOf(value)}) : (GlideOptions) super.sizeMultiplier(value);
    }

    /**
     * Lets source fetches run on an unbounded thread pool instead of the default limited one.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35055") ? (GlideOptions) ipChange.ipc$dispatch("35055", new Object[]{this, Boolean.valueOf(flag)}) : (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    /**
     * Routes the request to Glide's animation thread pool.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions useAnimationPool(boolean flag) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35054") ? (GlideOptions) ipChange.ipc$dispatch("35054", new Object[]{this, Boolean.valueOf(flag)}) : (GlideOptions) super.useAnimationPool(flag);
    }

    /**
     * With true, the load fails instead of going to the source when the resource is in neither the
     * memory nor the disk cache.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35022") ? (GlideOptions) ipChange.ipc$dispatch("35022", new Object[]{this, Boolean.valueOf(flag)}) : (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34980") ? (GlideOptions) ipChange.ipc$dispatch("34980", new Object[]{this, strategy}) : (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions priority(@NonNull Priority priority) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35038") ? (GlideOptions) ipChange.ipc$dispatch("35038", new Object[]{this, priority}) : (GlideOptions) super.priority(priority);
    }

    /**
     * Setting a drawable placeholder clears any placeholder resource id set earlier, and the int
     * overload does the reverse.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35034") ? (GlideOptions) ipChange.ipc$dispatch("35034", new Object[]{this, drawable}) : (GlideOptions) super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35035") ? (GlideOptions) ipChange.ipc$dispatch("35035", new Object[]{this, Integer.valueOf(resourceId)}) : (GlideOptions) super.placeholder(resourceId);
    }

    /**
     * The fallback is shown when the model is null; if none is set, Glide falls back to the error
     * image.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions fallback(@Nullable Drawable drawable) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35003") ? (GlideOptions) ipChange.ipc$dispatch("35003", new Object[]{this, drawable}) : (GlideOptions) super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fallback(@DrawableRes int resourceId) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35004") ? (GlideOptions) ipChange.ipc$dispatch("35004", new Object[]{this, Integer.valueOf(resourceId)}) : (GlideOptions) super.fallback(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions error(@Nullable Drawable drawable) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34999") ? (GlideOptions) ipChange.ipc$dispatch("34999", new Object[]{this, drawable}) : (GlideOptions) super.error(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions error(@DrawableRes int resourceId) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35000") ? (GlideOptions) ipChange.ipc$dispatch("35000", new Object[]{this, Integer.valueOf(resourceId)}) : (GlideOptions) super.error(resourceId);
    }

    /**
     * Theme used to resolve the placeholder, error and fallback resource ids.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35047") ? (GlideOptions) ipChange.ipc$dispatch("35047", new Object[]{this, theme}) : (GlideOptions) super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions skipMemoryCache(boolean flag) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35045") ? (GlideOptions) ipChange.ipc$dispatch("35045", new Object[]{this, Boolean.valueOf(flag)}) : (GlideOptions) super.skipMemoryCache(flag);
    }

    /**
     * The width and height are stored for the target to use in place of the measured view size.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int width, int height) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35030") ? (GlideOptions) ipChange.ipc$dispatch("35030", new Object[]{this, Integer.valueOf(width), Integer.valueOf(height)}) : (GlideOptions) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int size) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35031") ? (GlideOptions) ipChange.ipc$dispatch("35031", new Object[]{this, Integer.valueOf(size)}) : (GlideOptions) super.override(size);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions signature(@NonNull Key key) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35041") ? (GlideOptions) ipChange.ipc$dispatch("35041", new Object[]{this, key}) : (GlideOptions) super.signature(key);
    }

    /**
     * Copies every option into a new, unlocked instance, so changes to the copy leave this one
     * untouched; it is the operation autoClone performs before each change.
     */
    @Override
    @CheckResult
    public GlideOptions clone() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34933") ? (GlideOptions) ipChange.ipc$dispatch("34933", new Object[]{this}) : (GlideOptions) super.clone();
    }

    /**
     * Instance counterpart of the static option factory; setting the same option again replaces
     * its earlier value.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y y) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35040") ? (GlideOptions) ipChange.ipc$dispatch("35040", new Object[]{this, option, y}) : (GlideOptions) super.set(option, y);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions decode(@NonNull Class<?> clazz) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34969") ? (GlideOptions) ipChange.ipc$dispatch("34969", new Object[]{this, clazz}) : (GlideOptions) super.decode(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34995") ? (GlideOptions) ipChange.ipc$dispatch("34995", new Object[]{this, format}) : (GlideOptions) super.encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34997") ? (GlideOptions) ipChange.ipc$dispatch("34997", new Object[]{this, Integer.valueOf(quality)}) : (GlideOptions) super.encodeQuality(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions frame(@IntRange(from = 0) long value) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35013") ? (GlideOptions) ipChange.ipc$dispatch("35013", new Object[]{this, Long.valueOf(value)}) : (GlideOptions) super.frame(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions format(@NonNull DecodeFormat format) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35009") ? (GlideOptions) ipChange.ipc$dispatch("35009", new Object[]{this, format}) : (GlideOptions) super.format(format);
    }

    /**
     * Stops Glide from decoding to hardware bitmaps, for code that needs to read or draw the
     * pixels in software.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions disallowHardwareConfig() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34979") ? (GlideOptions) ipChange.ipc$dispatch("34979", new Object[]{this}) : (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34992") ? (GlideOptions) ipChange.ipc$dispatch("34992", new Object[]{this, strategy}) : (GlideOptions) super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions timeout(@IntRange(from = 0) int value) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35048") ? (GlideOptions) ipChange.ipc$dispatch("35048", new Object[]{this, Integer.valueOf(value)}) : (GlideOptions) super.timeout(value);
    }

    /**
     * The optional* variants apply the transformation only to resource types it supports and skip
     * others, while the plain variants make the transformation required, so an unsupported type
     * fails the load.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCenterCrop() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35024") ? (GlideOptions) ipChange.ipc$dispatch("35024", new Object[]{this}) : (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions centerCrop() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34920") ? (GlideOptions) ipChange.ipc$dispatch("34920", new Object[]{this}) : (GlideOptions) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalFitCenter() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35027") ? (GlideOptions) ipChange.ipc$dispatch("35027", new Object[]{this}) : (GlideOptions) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fitCenter() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35006") ? (GlideOptions) ipChange.ipc$dispatch("35006", new Object[]{this}) : (GlideOptions) super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCenterInside() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35025") ? (GlideOptions) ipChange.ipc$dispatch("35025", new Object[]{this}) : (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions centerInside() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34926") ? (GlideOptions) ipChange.ipc$dispatch("34926", new Object[]{this}) : (GlideOptions) super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCircleCrop() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35026") ? (GlideOptions) ipChange.ipc$dispatch("35026", new Object[]{this}) : (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions circleCrop() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34929") ? (GlideOptions) ipChange.ipc$dispatch("34929", new Object[]{this}) : (GlideOptions) super.circleCrop();
    }

    /**
     * Required transformation: replaces any earlier bitmap transformation rather than stacking
     * with it.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35050") ? (GlideOptions) ipChange.ipc$dispatch("35050", new Object[]{this, transformation}) : (GlideOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35051") ? (GlideOptions) ipChange.ipc$dispatch("35051", new Object[]{this, transformations}) : (GlideOptions) super.transform(transformations);
    }

    /**
     * Kept only to narrow the return type of the deprecated base method; new code should call
     * transform with the same arguments.
     */
    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    @Deprecated
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35053") ? (GlideOptions) ipChange.ipc$dispatch("35053", new Object[]{this, transformations}) : (GlideOptions) super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35028") ? (GlideOptions) ipChange.ipc$dispatch("35028", new Object[]{this, transformation}) : (GlideOptions) super.optionalTransform(transformation);
    }

    /**
     * Binds a transformation to a single resource class, so it is used only when that class is
     * decoded.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions optionalTransform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35029") ? (GlideOptions) ipChange.ipc$dispatch("35029", new Object[]{this, clazz, transformation}) : (GlideOptions) super.optionalTransform(clazz, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions transform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35052") ? (GlideOptions) ipChange.ipc$dispatch("35052", new Object[]{this, clazz, transformation}) : (GlideOptions) super.transform(clazz, transformation);
    }

    /**
     * Clears all transformations set so far and marks none as required; calling a transform method
     * afterward adds them again.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions dontTransform() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34983") ? (GlideOptions) ipChange.ipc$dispatch("34983", new Object[]{this}) : (GlideOptions) super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions dontAnimate() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34982") ? (GlideOptions) ipChange.ipc$dispatch("34982", new Object[]{this}) : (GlideOptions) super.dontAnimate();
    }

    /**
     * Merges the options explicitly set on the argument into this instance, overwriting matching
     * ones here; settings the argument leaves untouched stay as they were.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34896") ? (GlideOptions) ipChange.ipc$dispatch("34896", new Object[]{this, options}) : (GlideOptions) super.apply(options);
    }

    /**
     * After locking, further changes throw IllegalStateException unless autoClone is also in
     * effect.
     */
    @Override
    @NonNull
    public GlideOptions lock() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "35019") ? (GlideOptions) ipChange.ipc$dispatch("35019", new Object[]{this}) : (GlideOptions) super.lock();
    }

    /**
     * Locks the instance and makes each later change act on a fresh clone; the preset factories
     * above call this so their stored instances never change.
     */
    @Override
    @NonNull
    public GlideOptions autoClone() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "34914") ? (GlideOptions) ipChange.ipc$dispatch("34914", new Object[]{this}) : (GlideOptions) super.autoClone();
    }
}
