/*
 * Enumerates scenes in which the system notification setting is checked, each carrying an integer
 * code, a description and, for the last four constants, the NotifyChannel it relates to; REPLY and
 * NEW_FILM_COMMENT share the REPLY channel.
 */
package com.taobao.movie.android.common.push;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum SysNotifySettingCheckScene {
  NORMAL(0, "通用场景", null), // 该场景下无用，只用来占位
  APP_UPDATE(1, "APP升级", null), // 该场景下无用，只用来占位
  REPLY(2, "评论回复", NotifyChannel.REPLY), NEW_FILM_COMMENT(3, "新写影评", NotifyChannel.REPLY), WANTED(
      4, "想看", NotifyChannel.WANTED), ORDER_PAGE(5, "订单结果页", NotifyChannel.ORDER);

  private final int value;
  @NotNull
  private final String des;
  /**
   * Null for NORMAL and APP_UPDATE, so callers of getNotifyChannel must handle a missing channel.
   */
  @Nullable
  private final NotifyChannel notifyChannel;

  SysNotifySettingCheckScene(int value,
      String des,
      NotifyChannel notifyChannel) {
    this.value = value;
    this.des = des;
    this.notifyChannel = notifyChannel;
  }

  public final @NotNull String getDes() {
    return des;
  }

  public final @Nullable NotifyChannel getNotifyChannel() {
    return notifyChannel;
  }

  public final int getValue() {
    return value;
  }
}
