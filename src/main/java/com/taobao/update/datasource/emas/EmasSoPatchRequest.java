/*
 * Lazily created singleton patch request for the "sopatch" business. It keeps the inherited API
 * name and always reports version "-1".
 */
package com.taobao.update.datasource.emas;

public class EmasSoPatchRequest extends EmasPatchRequest {

    @Override
    public String getVersion() {
        return "-1";
    }

    private EmasSoPatchRequest() {
    }

    private static class InstanceHolder {
        private static EmasSoPatchRequest instance = new EmasSoPatchRequest();
    }

    public static EmasSoPatchRequest getInstance() {
        return EmasSoPatchRequest.InstanceHolder.instance;
    }

    @Override
    public String getBizName() {
        return "sopatch";
    }
}
