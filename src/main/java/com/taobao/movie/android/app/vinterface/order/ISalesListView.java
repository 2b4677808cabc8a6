/*
 * Declares the view contract for a cinema sales list. It renders a CinemaSalesListVO, updates the
 * title name, shows a one-button alert, and shows or hides a progress dialog.
 */
package com.taobao.movie.android.app.vinterface.order;

import android.content.DialogInterface;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.order.model.CinemaSalesListVO;

public interface ISalesListView extends ILceeView {

    void alert(String title, String detail, String button, DialogInterface.OnClickListener listener);

    void renderData(CinemaSalesListVO cinemaSalesListVO);

    void showProgressDialog(String s);

    void hideProgressDialog();

    void updateTitleName(String name);
}
