package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

/**
 * 卡券的配置
 *
 */
public class CouponControlOrangeModel implements Serializable{
  /**
   * This is a string flag, not a boolean. Per the note, "true" means request.
   */
  public String isRequest;//是否请求 true 请求
}
