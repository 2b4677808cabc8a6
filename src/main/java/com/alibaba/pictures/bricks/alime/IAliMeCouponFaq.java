package com.alibaba.pictures.bricks.alime;

/**
 * The coupon FAQ entry of the AliMe assistant, as AliMeBricksInit hands it out (null unless a
 * hot patch supplies one). No caller uses any member of it.
 */
public interface IAliMeCouponFaq {
}
