/*
 * A dialog view exposes its root layout view and is filled from one IBaseDialogData subtype.
 */
package com.taobao.movie.android.video.commonui.view;

import android.view.View;

import com.taobao.movie.android.video.commonui.data.IBaseDialogData;

public interface IBaseDialogView<D extends IBaseDialogData> {


    View getLayoutView();

    void setData(D data);
}
