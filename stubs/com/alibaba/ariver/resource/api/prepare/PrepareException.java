// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// a failed preparation.
package com.alibaba.ariver.resource.api.prepare;

public class PrepareException extends Exception {
    private final String code;
    private final boolean needShowFail;

    public PrepareException(String code, String message, boolean needShowFail) {
        super(message);
        this.code = code;
        this.needShowFail = needShowFail;
    }

    public String getCode() { return code; }
    public boolean isNeedShowFail() { return needShowFail; }
}
