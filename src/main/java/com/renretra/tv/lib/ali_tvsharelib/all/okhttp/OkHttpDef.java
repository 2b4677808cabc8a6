/*
 * Constants and callback types for EasyOkHttp. The base EasyOkHttpCb holds the request,
 * attachment, HTTP code and message, which EasyOkHttp fills in. Its three subclasses receive the
 * body as a JSON-parsed IDataObj, a string, or raw bytes.
 */
package com.renretra.tv.lib.ali_tvsharelib.all.okhttp;

import android.support.annotation.NonNull;

import com.renretra.tv.lib.ali_tvsharelib.all.dataobj.IDataObj;

import okhttp3.Request;

public class OkHttpDef
{
    /**
     * Used as the connect, read and write timeout by EasyOkHttp's default builder.
     */
    public static final int DEFAULT_HTTP_TIMEOUT = 20; /*sec*/

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static abstract class EasyOkHttpCb
    {
        Request mReq;
        Object mAtt;
        /**
         * Stays 0, and msg stays null, when the request fails before any response arrives.
         */
        int mCode;
        String mMsg;

        public abstract void onHttpFailed();

        public Request req()
        {
            return mReq;
        }

        public Object att()
        {
            return mAtt;
        }

        public int code()
        {
            return mCode;
        }

        public String msg()
        {
            return mMsg;
        }
    }

    public static abstract class EasyOkHttpCb_do<T extends IDataObj> extends EasyOkHttpCb
    {
        public abstract void onHttpResp(@NonNull T obj);
        /**
         * EasyOkHttp parses the JSON body into this class before calling onHttpResp.
         */
        public abstract Class<T> getRespCls();
    }

    public static abstract class EasyOkHttpCb_str extends EasyOkHttpCb
    {
        public abstract void onHttpResp(String str);
    }

    public static abstract class EasyOkHttpCb_raw extends EasyOkHttpCb
    {
        public abstract void onHttpResp(byte[] buf);
    }
}
