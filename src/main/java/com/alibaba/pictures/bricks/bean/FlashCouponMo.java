/*
 * Holds a coupon's avatar, expire time and product id, with equality defined over exactly those
 * three fields.
 */
package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;
import java.util.Objects;

public class FlashCouponMo implements Serializable {
    public String avatar;
    public long expireTime;
    public String productId;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a plain FlashCouponMo.
        if (o == null || getClass() != o.getClass()) return false;
        FlashCouponMo that = (FlashCouponMo) o;
        return expireTime == that.expireTime && Objects.equals(avatar, that.avatar) && Objects.equals(productId, that.productId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(avatar, expireTime, productId);
    }
}
