// Stand-in for the file-upload SDK's task error (com.brinoro; no registry serves it): error code,
// sub-code and message.
package com.brinoro.export;

public class TaskError {
    public String a;
    public String b;
    public String c;

    public TaskError(String code, String subcode, String info) {
        this.a = code;
        this.b = subcode;
        this.c = info;
    }
}
