package com.youku.arch.v3.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youku.arch.v3.io.IRequest;
import com.youku.arch.v3.io.IResponse;

import mtopsdk.mtop.util.ErrorConstant;

public class Response implements IResponse {
    private long id;
    private long timestamp;
    private String rawData;
    private String cacheTag;
    private String source;
    private String retCode;
    private String retMessage;
    private JSONObject jsonObject;
    private IRequest request;

    public Response(Builder builder) {
        this.id = builder.mId;
        this.timestamp = builder.mTimestamp;
        this.rawData = builder.mRawData;
        this.cacheTag = builder.mCacheTag;
        this.source = builder.mSource;
        this.retCode = builder.mRetCode;
        this.retMessage = builder.mRetMessage;
        this.request = builder.mRequest;
        // A JSONObject given to the builder is returned as is, and rawData is then never parsed,
        // even if the two disagree.
        if (builder.mJsonObject != null) {
            jsonObject = builder.mJsonObject;
        }
    }
    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getCacheTag() {
        return cacheTag;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String getRawData() {
        return rawData;
    }

    @Override
    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    @Override
    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    @Override
    public String getRetMessage() {
        return retMessage;
    }

    /**
     * Parsed lazily on the first call and cached. It is synchronized so that concurrent callers
     * parse only once. Null or empty rawData yields null unless a JSONObject was set. A later
     * setRawData does not refresh the cached object.
     */
    @Override
    public synchronized JSONObject getJsonObject() {
        if (jsonObject == null && !TextUtils.isEmpty(rawData)) {
            jsonObject = JSON.parseObject(rawData);
        }
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    /** The request this response answers; null when not given. */
    public IRequest getRequest() {
        return request;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Decided by retCode alone. RemoteDataLoader caches, and SerialLocalDataLoader accepts, only
     * responses that pass this check.
     */
    @Override
    public boolean isSuccess() {
        return ErrorConstant.isSuccess(retCode);
    }

    public static class Builder {
        private long mId;
        /**
         * Taken when the Builder is created, not at build(). SerialLocalDataLoader keeps a cached
         * response only if this timestamp is strictly newer than the one on the context.
         */
        private long mTimestamp = System.currentTimeMillis();
        private String mRawData;
        private String mCacheTag;
        private String mSource;
        private String mRetCode;
        private String mRetMessage;
        private JSONObject mJsonObject;
        private IRequest mRequest;

        public Builder setId(long id) {
            mId = id;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            mTimestamp = timestamp;
            return this;
        }

        public Builder setRawData(String rawData) {
            mRawData = rawData;
            return this;
        }

        public Builder setSource(String source) {
            mSource = source;
            return this;
        }

        public Builder setRetCode(String retCode) {
            mRetCode = retCode;
            return this;
        }

        public Builder setRetMessage(String retMessage) {
            mRetMessage = retMessage;
            return this;
        }

        public Builder setJsonObject(JSONObject jsonObject) {
            mJsonObject = jsonObject;
            return this;
        }

        public Builder setCacheTag(String cacheTag) {
            mCacheTag = cacheTag;
            return this;
        }

        /** The request this response answers. */
        public Builder setRequest(IRequest request) {
            this.mRequest = request;
            return this;
        }

        public Response build() {
            return new Response(this);
        }

    }
}
