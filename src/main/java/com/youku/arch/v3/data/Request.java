/*
 * Carries one data request: API name and version, a JSON data string, flags, the strategy bits
 * that Repository reads to pick loaders, and a Bundle from which LocalFileDataLoader takes its
 * "uri". It is built either by Builder or by copying another Request. Setters can still change
 * fields afterwards, and a copy shares the map, bundle and Mtop with its source. Repository reads
 * the strategy when request is called, and LocalDataLoader reads bit 2 again when its cache answer
 * arrives.
 */
package com.youku.arch.v3.data;

import android.os.Bundle;

import com.youku.arch.v3.util.IdGenerator;
import com.youku.arch.v3.io.IRequest;

import java.util.Map;

import mtopsdk.mtop.intf.Mtop;

/**
 * 数据请求接口默认实现，传递callback方式已失效
 * {@link Builder} 是对象建造类，可以通过 {@link Builder#setCallBack(DataLoadCallback)} 作为兼容性手段
 *
 */
public class Request implements IRequest {
    /**
     * The Builder and copy constructors both overwrite every field, so these defaults never apply.
     */
    private long requestId = IdGenerator.getId();
    private String apiName;
    private String version;
    private String data = "{}";
    private boolean needECode;
    private boolean needSession;
    private boolean needCache;
    private boolean isSync = false;
    private int timeout = 0;
    /**
     * Loader selection bits read by Repository.request. The default 2L yields only
     * RemoteDataLoader.
     */
    private long strategy = 2L;
    /**
     * Neither constructor copies this map; the builder's map, or the source request's map, is used
     * directly.
     */
    private Map<String, Object> dataParams;
    /**
     * Repository.request takes its callback as a parameter and never reads this one.
     */
    @Deprecated
    private DataLoadCallback callback;
    /**
     * LocalFileDataLoader reads its "uri" entry from this bundle.
     */
    private Bundle bundle;
    /**
     * Copied onto the response that LocalFileDataLoader builds.
     */
    private String cacheTag;
    private String customDomain; // 自定义返回mtop域名
    private String ttid;
    /**
     * Returned by getMtopInstance; this class never creates one.
     */
    private Mtop mtop;

    /**
     * Unset builder values arrive as they are: data is null rather than "{}", the id is 0 and the
     * timeout is 0.
     */
    public Request(Builder builder) {
        requestId = builder.mRequestId;
        apiName = builder.mApiName;
        version = builder.mVersion;
        data = builder.mData;
        needECode = builder.mNeedECode;
        needSession = builder.mNeedSession;
        isSync = builder.mIsSync;
        strategy = builder.mStrategy;
        dataParams = builder.mDataParams;
        needCache = builder.mNeedCache;
        callback = builder.mCallback;
        bundle = builder.mBundle;
        timeout = builder.mTimeout;
        cacheTag = builder.mCacheTag;
        customDomain = builder.mCustomDomain;
        ttid = builder.mTtid;
        mtop = builder.mMtop;
    }

    /**
     * Takes dataParams by reference, so both requests share one map. The id is copied too, so both
     * requests give their RequestContext the same id.
     */
    public Request(Request request) {
        // The id is read through getId, so a setId made on the source before copying carries over.
        this.requestId = request.getId();
        this.apiName = request.getApiName();
        this.version = request.getVersion();
        this.data = request.getData();
        this.dataParams = request.getDataParams();
        this.isSync = request.isSync();
        this.needECode = request.isNeedECode();
        this.needSession = request.isNeedSession();
        this.callback = request.getCallBack();
        this.timeout = request.getTimeout();
        this.cacheTag = request.getCacheTag();
        this.customDomain = request.getCustomDomain();
        this.needCache = request.isNeedCache();
        // Strategy is copied, so the copy picks the same loaders unless setStrategy is called on
        // it.
        this.strategy = request.getStrategy();
        // The bundle and the Mtop instance are shared with the source request, as is the callback.
        this.bundle = request.getBundle();
        this.ttid = request.getTTID();
        this.mtop = request.getMtopInstance();
    }

    @Override
    public long getId() {
        return requestId;
    }

    /**
     * RequestContext captures the id once when it is built, but LocalFileDataLoader reads getId
     * when it answers. A change after Repository.request can therefore give the response an id the
     * context does not have.
     */
    public void setId(long id) {
        this.requestId = id;
    }

    @Override
    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    @Override
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Null when the builder never set data.
     */
    @Override
    public String getData() {
        return data;
    }

    /**
     * Replaces the whole JSON string; nothing here parses or checks it.
     */
    public void setData(String data) {
        this.data = data;
    }

    @Override
    public boolean isNeedECode() {
        return needECode;
    }

    public void setNeedECode(boolean needECode) {
        this.needECode = needECode;
    }

    @Override
    public boolean isNeedSession() {
        return needSession;
    }

    public void setNeedSession(boolean needSession) {
        this.needSession = needSession;
    }

    @Override
    public boolean isNeedCache() {
        return needCache;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    @Override
    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean isSync) {
        this.isSync = isSync;
    }

    @Override
    public long getStrategy() {
        return strategy;
    }

    @Override
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    @Deprecated
    public DataLoadCallback getCallBack() {
        return callback;
    }

    @Deprecated
    public void setCallback(DataLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Takes effect for the next Repository.request. For a request already running, only
     * LocalDataLoader's later check of bit 2 sees the change.
     */
    public void setStrategy(long strategy) {
        this.strategy = strategy;
    }

    @Override
    public Map<String, Object> getDataParams() {
        return dataParams;
    }

    /**
     * When this is null or has no uri, LocalFileDataLoader answers with a local_file_missing
     * response.
     */
    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public String getTTID() { return ttid; }

    /**
     * Null unless the builder's setMtop was called or the source request had one.
     */
    @Override
    public Mtop getMtopInstance() { return mtop; }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Stores the caller's map itself, so later changes to it show in this request and in any copy
     * made after this call.
     */
    public void setDataParams(Map<String, Object> dataParams) {
        this.dataParams = dataParams;
    }

    @Override
    public String getCacheTag() {
        return cacheTag;
    }

    public void setCustomDomain(String customDomain) {
        this.customDomain = customDomain;
    }

    @Override
    public String getCustomDomain() {
        return customDomain;
    }

    /**
     * Affects responses built after the change, since LocalFileDataLoader reads the tag when it
     * answers.
     */
    public void setCacheTag(String cacheTag) {
        this.cacheTag = cacheTag;
    }


    /**
     * Fixed at 1; there is no field or setter for it.
     */
    @Override
    public int getRetryTimes() {
        return 1;
    }

    /**
     * Mtop请求建造者，所有参数可在build时配置
     * 注意参数必须一次性配置，否则导致多线程出错风险
     */
    public static class Builder {
        private long mRequestId;
        private String mApiName;
        private String mVersion;
        private String mData;
        private boolean mNeedECode;
        private boolean mNeedSession;
        private boolean mNeedCache;
        private boolean mIsSync;
        /**
         * Same default as Request.strategy: remote loading only.
         */
        private long mStrategy = 2L;
        private Map<String, Object> mDataParams;
        private DataLoadCallback mCallback;
        /**
         * Set only through the void setBundle.
         */
        private Bundle mBundle;
        private int mTimeout;
        private String mCacheTag;
        private String mCustomDomain;
        private String mTtid;
        private Mtop mMtop;

        public Builder setRequestId(long id) {
            mRequestId = id;
            return this;
        }

        public Builder setApiName(String apiName) {
            mApiName = apiName;
            return this;
        }

        public Builder setVersion(String version) {
            mVersion = version;
            return this;
        }

        public Builder setData(String data) {
            mData = data;
            return this;
        }

        public Builder setNeedCache(boolean needCache) {
            mNeedCache = needCache;
            return this;
        }

        public Builder setNeedECode(boolean needECode) {
            mNeedECode = needECode;
            return this;
        }

        public Builder setNeedSession(boolean needSession) {
            mNeedSession = needSession;
            return this;
        }

        public Builder setIsSync(boolean isSync) {
            mIsSync = isSync;
            return this;
        }

        /**
         * Bits: 1 is the cache, 2 the remote loader and 0x800000000 the bundled file. Combine them
         * with or, as in 1 | 2 for the cache and then the remote loader.
         */
        public Builder setStrategy(long strategy) {
            mStrategy = strategy;
            return this;
        }

        /**
         * Kept by reference and handed to every Request this builder builds.
         */
        public Builder setDataParams(Map<String, Object> dataParams) {
            mDataParams = dataParams;
            return this;
        }

        /**
         * 废弃回调参数
         */
        @Deprecated
        public Builder setCallBack(DataLoadCallback callback) {
            mCallback = callback;
            return this;
        }

        /**
         * Returns void, unlike the chained setters, so call it as a separate statement before
         * build.
         */
        public void setBundle(Bundle bundle) {
            mBundle = bundle;
        }

        public Builder setTimeout(int timeout) {
            this.mTimeout = timeout;
            return this;
        }

        public Builder setCacheTag(String cacheTag) {
            this.mCacheTag = cacheTag;
            return this;
        }

        public Builder setCustomDomain(String customDomain) {
            this.mCustomDomain = customDomain;
            return this;
        }

        /**
         * Also returns void, so call it separately before build.
         */
        public void setTtid(String ttid) {
            this.mTtid = ttid;
        }

        /**
         * Returns void as well.
         */
        public void setMtop(Mtop mtop) {
            this.mMtop = mtop;
        }
        /**
         * Each call creates a new Request from the current builder values. The map, bundle and
         * Mtop references are shared, not copied.
         */
        public Request build() {
            return new Request(this);
        }
    }
}
