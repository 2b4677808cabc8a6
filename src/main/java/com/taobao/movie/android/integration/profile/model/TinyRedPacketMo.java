/*
 * Carries the fields of a small red packet, such as titles, background images, rewards and
 * tracking data, plus an enum that maps sub-business tag names to short codes.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;
import java.util.List;

public class TinyRedPacketMo implements Serializable {

  public StyleMap styleMap;
  public String packetType;
  public String bizTag;
  public String subBizTag;
  public String title;
  public String subTitle;
  public String ruleId;
  public List<String> backLogoUrls;
  //对话框界面使用该背景图
  public List<String> newBackLogoUrls;
  public String obscurationUrl;
  public String userLevel;
  public List<RedPacket> drawRewards;
  public int happyCoin;
  public String trackId;
  public String trackInfo;
  public String lotteryMixIds;

  public enum SubBizTag {
    SQM("1"),
    DROP_PASS("2"),
    CINEMA_SESSION("3"),
    EXCHANGE("4");
    public String code;

    SubBizTag(String code) {
      this.code = code;
    }

    /**
     * Matches by constant name, not by code: "DROP_PASS" gives "2", while "2", an unknown name or
     * null gives an empty string.
     */
    public static String getCode(String subBizTag) {
      for (SubBizTag code : values()) {
        if (code.name().equals(subBizTag)) {
          return code.code;
        }
      }
      return "";
    }
  }
}
