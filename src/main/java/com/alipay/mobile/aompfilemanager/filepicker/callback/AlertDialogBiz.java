package com.alipay.mobile.aompfilemanager.filepicker.callback;

/** A pick result being delivered while the picker shows its loading dialog; told when the user cancels that dialog. */
public interface AlertDialogBiz {
    void loadingCanceled();
}
