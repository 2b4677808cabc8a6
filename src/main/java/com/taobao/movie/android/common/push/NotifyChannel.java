/*
 * Enumerates notification channels, each pairing a fixed wire value string with a Chinese display
 * description, both exposed through final getters.
 */
package com.taobao.movie.android.common.push;

import org.jetbrains.annotations.NotNull;

public enum NotifyChannel {
  ORDER("ORDER", "订单服务"),
  COUPON("COUPON", "优惠券"),
  MEMBER("MEMBER", "会员"),
  REPLY("REPLY", "被赞回复"),
  WANTED("WANTED", "想看电影"),
  REPORT("REPORT", "观影报告");


  @NotNull
  private final String value;
  @NotNull
  private final String des;

  NotifyChannel(String value, String des) {
    this.value = value;
    this.des = des;
  }

  public final @NotNull String getDes() {
    return des;
  }

  public final @NotNull String getValue() {
    return value;
  }
}
