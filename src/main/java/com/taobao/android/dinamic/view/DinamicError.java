/*
 * Collects error messages per key for one business type. Each key's value starts as the type plus
 * a colon, and every message is appended with a trailing semicolon.
 */
package com.taobao.android.dinamic.view;

import java.util.HashMap;

public class DinamicError {
    private HashMap<String,String> errors;

    private String bizType;

    public DinamicError(String type) {
        errors = new HashMap<>();
        bizType = type;
    }

    /**
     * Example: with type "a", addError("k","x") then addError("k","y") leaves k mapped to
     * "a:x;y;".
     */
    public void addError(String key, String msg) {
        if (!errors.containsKey(key)) {
            errors.put(key, bizType + ":");
        }

        String oldValue = errors.get(key);
        errors.put(key, oldValue + msg + ";");
    }

    public String dumpErrors() {
        return errors.toString();
    }

    public HashMap<String,String> getErrors() {
        return errors;
    }

    public boolean isEmpty() {
        return errors.isEmpty();
    }
}
