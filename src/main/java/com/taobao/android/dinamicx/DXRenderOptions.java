/*
 * Holds the settings for one rendering transaction: priority, preload and async switches, render
 * type and mode, pipeline mode, depth limit, user data and string extras. Instances are made only
 * through the nested `Builder2`, whose constructor seeds render type and mode from
 * `DimensionConverter` and sets the depth limit to 8. Each setter returns the builder so calls can
 * be chained before `build` copies every field into a new options object. Two shared instances are
 * prepared up front: one with all builder defaults, and a preset that sets pipeline mode 2 and
 * depth limit 8.
 */
package com.taobao.android.dinamicx;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import unnamed.DimensionConverter;

/**
 * Represents the option data in a rendering transaction.
 *
 */
public class DXRenderOptions {

    /**
     * Pipeline mode 2 is the only value that differs from `defaultOptions`, since the builder
     * already starts the depth limit at 8.
     */
    public static final DXRenderOptions presetOptions;

    static {
        Builder2 builder = new Builder2();
        builder.setPipelineMode(2);
        builder.setDepthLimit(8);
        presetOptions = builder.build();
    }

    public static final DXRenderOptions defaultOptions = new Builder2().build();

    private int priority;

    private boolean preloadEnabled;
    private boolean asyncEnabled;
    private int renderType;
    private int renderMode;
    private int pipelineMode;
    private int depthLimit;
    @Deprecated
    private Object userData;
    private Map<String, String> extras;

    /**
     * Package-private so callers outside this package go through `Builder2`; the extras map
     * reference is assigned as given, not copied.
     */
    DXRenderOptions(Builder2 builder) {
        this.renderType = builder.renderType;
        this.renderMode = builder.renderMode;
        this.userData = builder.userData;
        this.asyncEnabled = builder.asyncEnabled;
        this.preloadEnabled = builder.preloadEnabled;
        this.priority = builder.priority;
        this.depthLimit = builder.depthLimit;
        this.pipelineMode = builder.pipelineMode;
        this.extras = builder.extras;
    }

    public int getPriority() {
        return priority;
    }

    public int getRenderMode() {
        // Zero is treated as unset and resolved at read time, so `setRenderMode(0)` yields the
        // current converter default rather than 0.
        return renderMode == 0 ? DimensionConverter.defaultRenderMode : renderMode;
    }

    public Object getUserData() {
        return userData;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public int getPipelineMode() {
        return pipelineMode;
    }

    public int getDepthLimit() {
        return depthLimit;
    }

    public int getRenderType() {
        // Same zero-means-default rule as render mode: `setRenderType(0)` reads back as
        // `DimensionConverter.getDefaultRenderType()`.
        return renderType == 0 ? DimensionConverter.getDefaultRenderType() : renderType;
    }

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    /**
     * The only field that can change after `build`; on `presetOptions` or `defaultOptions` the
     * change is seen by every holder of that shared instance.
     */
    public void setPreloadEnabled(boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
    }

    public boolean isAsyncEnabled() {
        return asyncEnabled;
    }

    public static final class Builder2 {
        private int renderType;
        private int renderMode;
        private int priority;
        private Object userData;
        private int pipelineMode;
        private int depthLimit;
        private boolean preloadEnabled;
        private boolean asyncEnabled;
        private Map<String, String> extras;

        /**
         * Pipeline mode, preload, async, user data and extras keep Java defaults (0, false, null)
         * unless set.
         */
        public Builder2() {
            renderType = DimensionConverter.getDefaultRenderType();
            renderMode = DimensionConverter.defaultRenderMode;
            priority = 0;
            this.depthLimit = 8;
        }

        public Builder2 setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder2 setRenderMode(int renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        public Builder2 setPreloadEnabled(boolean preloadEnabled) {
            this.preloadEnabled = preloadEnabled;
            return this;
        }

        public Builder2 setAsyncEnabled(boolean asyncEnabled) {
            this.asyncEnabled = asyncEnabled;
            return this;
        }

        public Builder2 setUserData(Object data) {
            this.userData = data;
            return this;
        }

        public Builder2 setExtras(Map<String, String> extras) {
            this.extras = extras;
            return this;
        }

        public Builder2 setPipelineMode(int pipelineMode) {
            this.pipelineMode = pipelineMode;
            return this;
        }

        public Builder2 setDepthLimit(int depthLimit) {
            this.depthLimit = depthLimit;
            return this;
        }

        public Builder2 setRenderType(int renderType) {
            this.renderType = renderType;
            return this;
        }

        public DXRenderOptions build() {
            return new DXRenderOptions(this);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DXRenderType {
    }
}
