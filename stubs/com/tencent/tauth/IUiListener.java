// Stand-in for the QQ connect SDK (no package registry serves it): QQ is not installed; every share or sign-in call reports an error and nothing is sent.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
