/*
 * Extends ILceeView with two navigation callbacks, to a coupon's detail and to its use, each given
 * a BizCouponsMo.
 */
package com.taobao.movie.android.app.vinterface.product;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;

public interface IDMCouponsView extends ILceeView {

    void jumpToCouponDetail(BizCouponsMo bizCouponsMo);

    void jumpToCouponUse(BizCouponsMo bizCouponsMo);

}
