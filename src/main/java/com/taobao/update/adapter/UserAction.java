package com.taobao.update.adapter;

/** One update step the user confirms or cancels; the texts are the button labels it asks for. */
public interface UserAction {
    String getConfirmText();

    String getCancelText();

    void onConfirm();

    void onCancel();
}
