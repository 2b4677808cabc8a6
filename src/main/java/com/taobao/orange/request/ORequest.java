/*
 * Base for requests that yield a T. Subclasses set success, errorCode and errorMsg and return the
 * result through getResult. parseCharset picks the charset for decoding a response body from its
 * Content-Type header.
 */
package com.taobao.orange.request;

import anetwork.channel.Response;

import java.util.List;

public abstract class ORequest<T> {

    /**
     * A new request starts failed with this code and an empty message until a subclass marks it
     * successful.
     */
    public int errorCode = 8002;
    public String errorMsg = "";
    public boolean success = false;

    public abstract T getResult();

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    protected static String parseCharset(Response response) {
        List<String> list = response.getConnHeadFields().get(
                "Content-Type");
        if (list == null) {
            list = response.getConnHeadFields()
                    .get("content-type");
        }
        String mimeType = null;
        // Only a single-valued header is used; if the header is absent or has several values, the
        // result falls back to "UTF-8".
        if (list != null && list.size() == 1) {
            mimeType = list.get(0);
        }
        if (mimeType == null) {
            return "UTF-8";
        }
        // The checks run in this order and ignore case, so "text/plain; charset=GB2312" gives
        // "GBK", and any other charset gives "UTF-8".
        if (mimeType.toLowerCase().indexOf("utf-8") >= 0) {
            return "UTF-8";
        }
        if (mimeType.toLowerCase().indexOf("gb2312") >= 0) {
            return "GBK";
        }

        if (mimeType.toLowerCase().indexOf("gbk") >= 0) {
            return "GBK";
        }

        return "UTF-8";
    }
}
