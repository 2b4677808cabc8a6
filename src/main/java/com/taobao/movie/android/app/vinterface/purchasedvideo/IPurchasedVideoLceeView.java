/*
 * Adds to ILceeView one navigation call that opens play detail for a given PurchasedVideoMo.
 */
package com.taobao.movie.android.app.vinterface.purchasedvideo;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.PurchasedVideoMo;

public interface IPurchasedVideoLceeView extends ILceeView {

    void gotoVideoPlayDetail(PurchasedVideoMo mo);

}
