package com.alipay.mobile.common.logging.api.behavor;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the client log SDK's behaviour record (see BehavorLogger): what one event carries. */
public class Behavor {
    private String behaviourPro;
    private String userCaseID;
    private final Map<String, String> extParams = new HashMap<>();

    public void setBehaviourPro(String behaviourPro) {
        this.behaviourPro = behaviourPro;
    }

    public void setUserCaseID(String userCaseID) {
        this.userCaseID = userCaseID;
    }

    public void addExtParam(String key, String value) {
        extParams.put(key, value);
    }
}
