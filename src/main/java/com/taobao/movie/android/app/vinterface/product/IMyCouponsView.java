/*
 * Extends ILceeView with three navigation callbacks for a BizCouponsMo: using the coupon, viewing
 * its detail, and presale exchange.
 */
package com.taobao.movie.android.app.vinterface.product;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;

public interface IMyCouponsView extends ILceeView {
    void jumpToCouponUse(BizCouponsMo bizCouponsMo);

    void jumpToCouponDetail(BizCouponsMo bizCouponsMo);

    void jumpToPresaleExchange(BizCouponsMo bizCouponsMo);

}
