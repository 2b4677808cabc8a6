package com.taobao.wireless.trade.mbuy.sdk.engine;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

/** Outcome of a validation: valid or not, the message, and the component that failed. */
public class ValidateResult {
    private boolean valid;
    private String errorMsg;
    private Component failedComponent;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Component getFailedComponent() {
        return failedComponent;
    }

    public void setComponent(Component component) {
        this.failedComponent = component;
    }
}
