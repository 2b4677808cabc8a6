/*
 * Screen callbacks the portrait presenter drives: progress dialog, error display and the upload
 * result.
 */
package com.taobao.movie.android.app.user.portrait.view;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface IUserPortraitView extends ILceeView {
    void showProgressDialog(String msg);
    void dismissProgressDialog();

    void showError(int networkErrorCode, int bizErrorCode, String msg);

    void upLoadSuccess(Boolean result);
}
