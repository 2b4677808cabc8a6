/*
 * Enum of video codecs, each pairing a numeric value and short name with a MIME type string;
 * lookups scan all constants and fall back to H264 when nothing matches.
 */
package com.youku.playerservice.axp.item;

/**
 * 支持的视频编码
 */
public enum Codec {
  H264 (0, "H264", "video/avc"),
  H265(1, "H265",  "video/hevc"),
  AV1(2, "AV1", "video/av01"),
  H266(3, "H266", "video/vvc");
  private final int mValue;
  private final String mStrValue;
  private final String mType;

  private Codec(final int value, final String name, final String type) {
    mValue = value;
    mStrValue = name;
    mType = type;
  }

  public int getValue () {
    return mValue;
  }

  public String getStrValue () { return mStrValue;}

  public String getType () {
    return mType;
  }

  public static Codec getCodecByValue(final int value) {
    for (final Codec codec: Codec.values()) {
      if (codec.getValue() == value) {
        return codec;
      }
    }
    return H264;//默认值
  }

  public static Codec getCodecByStrValue(final String value) {
    for (final Codec codec: Codec.values()) {
      // Compares case-sensitively with equals on the constant's name, so "h265" or null yields the
      // H264 fallback.
      if (codec.getStrValue().equals(value)) {
        return codec;
      }
    }
    return H264;//默认值
  }
}
