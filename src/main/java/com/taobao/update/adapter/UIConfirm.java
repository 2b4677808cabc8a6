package com.taobao.update.adapter;

/** Asks the user to confirm an update step; the answer goes to the given action. */
public interface UIConfirm {
    void alertForConfirm(String message, UserAction action);
}
