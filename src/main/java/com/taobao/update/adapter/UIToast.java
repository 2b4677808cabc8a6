package com.taobao.update.adapter;

/** Shows a short message of the update client. */
public interface UIToast {
    void toast(String message);
}
