/*
 * Wraps a native audio or video filter chosen from the two enums. Each constructor derives a
 * category ordinal, a one-bit type mask and a lowercase name from the constant. It passes them to
 * the native init and keeps the returned handle in mNativeId. destruct, and finalize through it,
 * release the native side through deinit.
 */
package com.youku.alixplayer.filter;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.youku.alixplayer.util.Destructable;
import com.youku.alixplayer.util.SystemSoLoader;

@Keep
public class BuiltInRenderFilter extends IRenderFilter implements Destructable {
    public enum VideoFilter {
        MEDIACODEDC,
        YUV420,
        NV12,
        VR,
        TC,
        OCCUPATION_5,
        OCCUPATION_6,
        OCCUPATION_7,
        OCCUPATION_8,
        OCCUPATION_9,
        ENHANCE,
        COLOR_BLIND,
        HDR,
        SHARPEN,
        FILM_STYLE,
        TEMPERATURE,
        WATERMARK,
        SUBTITLE,
        BLUR,
        COLOR_SPACE_CONVERT,
        SNAPSHOT,
        TRIPLE_RENDER,
        AI_INTERACTION,
        HDR10,
        ALPHA,
        DEBANDING,
        PICK,
        USM;

        public static final String PREFIX = "builtin_video_";

        public String getName() {
            return PREFIX + this.name().toLowerCase();
        }

        /**
         * The bit is the constant's position, so inserting or reordering constants changes the
         * value sent to native code. HDR is ordinal 12, giving 1 << 12 = 4096 and the name
         * builtin_video_hdr. USM, the last of the 28 constants, gives 1 << 27.
         */
        public int toType() {
            return 1 << ordinal();
        }
    }

    public enum AudioFilter {
        SPEED,
        VAD,
        NOISE,
        VOLUME,
        SURROUND,
        EQUALIZER,
        EQUALIZER_10,
        CINGO,
        RESAMPLE;

        public static final String PREFIX = "builtin_audio_";

        public String getName() {
            return PREFIX + this.name().toLowerCase();
        }

        /**
         * RESAMPLE, ordinal 8, maps to 1 << 8 = 256 and to the name builtin_audio_resample.
         */
        public int toType() {
            return 1 << ordinal();
        }
    }

    static {
        // Loads the native library when the class is initialised, before any of its native methods
        // can be called.
        SystemSoLoader.load("alixplayer");
    }

    private Category mCategory;

    private int mFilterType;

    private String mName;

    public BuiltInRenderFilter(AudioFilter audioFilter) {
        mCategory = Category.AUDIO;
        mFilterType = audioFilter.toType();
        mName = audioFilter.getName();
        // The Category ordinal is sent as well, so the order of Category's constants matters to
        // the native side too.
        mNativeId = init(mCategory.ordinal(), mFilterType, mName);
    }

    public BuiltInRenderFilter(VideoFilter videoFilter) {
        mCategory = Category.VIDEO;
        mFilterType = videoFilter.toType();
        mName = videoFilter.getName();
        mNativeId = init(mCategory.ordinal(), mFilterType, mName);
    }

    @Override
    protected long init() {
        return 0;
    }

    private native long init(int category, int filterType, @NonNull String name);

    @Override
    public void destruct() {
        deinit();
    }

    private native void deinit();

    @Override
    public void finalize() {
        destruct();
    }
}
