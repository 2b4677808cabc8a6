package com.alipay.mobile.aompfilemanager.filepicker;

import com.alipay.mobile.aompfilemanager.filepicker.callback.AlertDialogBiz;

/** The picker screen as the result delivery sees it. */
public interface PickerHost {
    void showLoading(AlertDialogBiz alertDialog);

    void hideLoading();

    void closeActivity();
}
