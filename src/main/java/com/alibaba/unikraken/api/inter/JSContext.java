package com.alibaba.unikraken.api.inter;

/**
 * Handle to one script context, told apart from others by getContextId().
 */
public interface JSContext extends IKrakenObject {

    /**
     * evaluate the JavaScript code in the JSContext
     */
    void evaluateScript(String code);

    /**
     * get the unique id of the JSContext
     */
    String getContextId();

    /**
     * get the URL of the JSContext which was created from
     */
     String getUrl();
}
