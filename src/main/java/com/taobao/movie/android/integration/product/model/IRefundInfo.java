/*
 * Read-only view of a refund outcome: progress and result texts, the amount, the arrival-way text
 * and a success flag. The result texts are CharSequence, so styled text can be returned.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public interface IRefundInfo extends Serializable {
    /**
     * 过程描述文案
     *
     * @return
     */
    String getAmountDesc();

    /**
     * 结果描述文案
     *
     * @return
     */
    CharSequence getResultDesc();

    CharSequence getResultDescV2();

    /**
     * 退款金额:单位：分
     *
     * @return
     */
    int getRefundAmount();

    /**
     * 退款到达方式描述文案
     *
     * @return
     */
    String getRefoundWayDesc();

    /**
     * 是否退款成功
     *
     * @return
     */
    boolean isSuccess();
}
