/*
 * Bundles the values passed together for one red packet, all set through the constructor;
 * packetType is final, so only the other four can be reassigned later.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;

public class TinyRedPacketUtMo implements Serializable {

  public int happyCoin;
  public String userLevel;
  public String trackId;
  public String cityCode;
  public final String packetType;

  public TinyRedPacketUtMo(int happyCoin,
         String userLevel,
         String trackId,
         String cityCode,
         String packetType) {
    this.happyCoin = happyCoin;
    this.userLevel = userLevel;
    this.trackId = trackId;
    this.cityCode = cityCode;
    this.packetType = packetType;
  }
}
