// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// a failed app-info update.
package com.alibaba.ariver.resource.api.appinfo;

public class UpdateAppException extends Exception {
    public UpdateAppException(String message) {
        super(message);
    }

    public UpdateAppException(String code, String message) {
        super(message);
    }
}
