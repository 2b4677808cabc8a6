package com.taobao.android.ssologinwrapper.remote;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

/**
 * SsoRemoteResponse define the response protocol for http
 */
public abstract class SsoRemoteResponse {

    //api execute paras
    public int httpCode;

    /**
     * Stored in mRetCode when parsing throws, e.g. on a body that is not valid JSON.
     */
    public static final String UNKNOWERR = "unknow_err";

    public String mRetCode = null;

    public String mRetInfo = null;

    public boolean mIsSuccess = false;

    public boolean isSuccess () {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return mIsSuccess;
    }

    /**
     * each entity must parse the result
     */
    public abstract Object parse(byte[] response);
}
