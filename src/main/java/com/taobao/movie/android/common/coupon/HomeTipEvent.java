/*
 * Serializable holder exposing one public, directly assignable TipMessageItemVo field and no
 * methods.
 */
package com.taobao.movie.android.common.coupon;

import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;

import java.io.Serializable;

public class HomeTipEvent implements Serializable {
    public TipMessageItemVo tipMessageItemVo;

}
