package com.youku.arch.v3.data;


/**
 * 包含 statusCode 统一数据响应
 * 除了原来原始数据，还需要映射code用于区分错误码
 */
public class OneMtopResponse extends Response {
    private int mResponseCode;
    private String mMappingCode;

    public OneMtopResponse(Builder builder) {
        super(builder);
        this.mResponseCode = builder.mResponseCode;
        this.mMappingCode = builder.mMappingCode;
    }

        public int getResponseCode() {
        return mResponseCode;
    }

    public void setResponseCode(int responseCode) {
        this.mResponseCode = responseCode;
    }

        public String getMappingCode() {
        return mMappingCode;
    }

    public void setMappingCode(String code) {
        this.mMappingCode = code;
    }
    /**
     * Setters inherited from Response.Builder return that type, so set the response and mapping
     * codes first if you want to keep chaining on this Builder.
     */
    public static class Builder extends Response.Builder {
        private int mResponseCode; // mtop 请求http状态码
        private String mMappingCode; // retAdpter 适配层转换后code码

        public int getResponseCode() {
            return mResponseCode;
        }

        public Builder setResponseCode(int responseCode) {
            this.mResponseCode = responseCode;
            return this;
        }

        public String getMappingCode() {
            return mMappingCode;
        }

        public Builder setMappingCode(String mappingCode) {
            this.mMappingCode = mappingCode;
            return this;
        }

        /**
         * Returns a OneMtopResponse typed as Response, so callers cast it to read the codes. Unset
         * codes arrive as 0 and null.
         */
        @Override
        public Response build() {
            return new OneMtopResponse(this);
        }
    }
}
