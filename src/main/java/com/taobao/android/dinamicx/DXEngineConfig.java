/*
 * Holds per-business engine settings, built either straight from a business type or through the
 * nested Builder. The Builder seeds the defaults (timeout 1000, cache size 100, expiry 100, one
 * thread, one retry, prefetch on) and lets callers override thread count, async, retry count and
 * prefetch. The private constructor copies the builder's values into package-visible and private
 * fields, forcing a non-empty business type and a minimum cache expiry.
 */
package com.taobao.android.dinamicx;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DXEngineConfig {
    int cacheSize;
    int timeout;
    String bizType;
    /**
     * Clock time taken when the Builder was created and copied unchanged, so configs from separate
     * builders usually carry different values.
     */
    long createTime;
    long cacheExpireTime;
    boolean prefetchEnabled;

    private String tag;

    private int retryCount;
    private boolean preloadEnabled;
    private int priority;
    private boolean asyncEnabled;
    private boolean reuseView;
    int maxThreads = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface DownGradeType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RemoteTemplateDownloadNotificationType {
    }

    public int getTimeout() {
        return this.timeout;
    }

    public int getCacheSize() {
        return this.cacheSize;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public boolean isPreloadEnabled() {
        return this.preloadEnabled;
    }

    public boolean isAsyncEnabled() {
        return this.asyncEnabled;
    }

    /**
     * Takes every value from a default Builder; an empty type still ends up as default_bizType
     * through the check in the private constructor.
     */
    public DXEngineConfig(@NonNull String strBizType) {
        this(strBizType, new Builder(strBizType));
    }

    private DXEngineConfig(@NonNull String strBizType, Builder builder) {
        this.reuseView = true;
        this.retryCount = 1;
        this.preloadEnabled = true;
        this.bizType = strBizType;
        this.timeout = builder.timeout;
        this.createTime = builder.createTime;
        this.maxThreads = builder.maxThreads;
        this.cacheSize = builder.cacheSize;
        this.prefetchEnabled = builder.prefetchEnabled;
        // Expiry is clamped to at least 100: a builder value of 20 becomes 100, while 500 stays
        // 500.
        this.cacheExpireTime = Math.max(builder.cacheExpireTime, 100L);
        // This check is needed for the public constructor, which passes its own argument rather
        // than the Builder's already-checked type.
        if (TextUtils.isEmpty(this.bizType)) {
            this.bizType = "default_bizType";
        }
        this.priority = builder.priority;
        this.tag = builder.tag;
        this.asyncEnabled = builder.asyncEnabled;
        // preloadEnabled and reuseView always end as true, and retryCount is taken from the
        // builder, whatever was assigned at the top.
        this.reuseView = true;
        this.retryCount = builder.retryCount;
        this.preloadEnabled = true;
    }

    public static final class Builder {
        private int timeout;
        private long createTime;
        private int cacheSize;
        private long cacheExpireTime;
        private int priority;
        private String tag;

        private int retryCount;
        private String bizType;
        private boolean asyncEnabled;
        private int maxThreads;
        private boolean prefetchEnabled;

        public Builder(String strBizType) {
            this.bizType = strBizType;
            if (!TextUtils.isEmpty(strBizType)) {
                this.bizType = strBizType;
            } else {
                this.bizType = "default_bizType";
            }
            this.createTime = System.currentTimeMillis();
            this.maxThreads = 1;
            this.cacheSize = 100;
            this.prefetchEnabled = true;
            this.timeout = 1000;
            this.cacheExpireTime = 100L;
            this.priority = -1;
            this.tag = "";
            this.retryCount = 1;
        }

        /**
         * Passes the Builder's own bizType, which the Builder constructor has already replaced
         * with default_bizType when empty.
         */
        public DXEngineConfig build() {
            return new DXEngineConfig(this.bizType, this);
        }

        /**
         * Only these four setters exist; timeout, cache size, expiry, priority and tag keep the
         * defaults set in the constructor.
         */
        public Builder setMaxThreads(int maxThreads) {
            this.maxThreads = maxThreads;
            return this;
        }

        public Builder setAsyncEnabled(boolean asyncEnabled) {
            this.asyncEnabled = asyncEnabled;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setPrefetchEnabled(boolean prefetchEnabled) {
            this.prefetchEnabled = prefetchEnabled;
            return this;
        }
    }
}
