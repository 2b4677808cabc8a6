package com.youku.playerservice.axp.item;

/**
 * Stand-in for the player engine's picture quality levels (the engine itself is not part of this
 * build). Each level carries the adaptive-bitrate code the engine is asked for and a name.
 */
public enum Quality {
    UNKNOWN(-2, "unknown"),
    AUTO(-1, "auto"),
    SD(0, "sd"),
    HD(1, "hd"),
    HD2(2, "hd2"),
    HD3(3, "hd3"),
    HD3_HBR(4, "hd3_hbr"),
    HD4K(5, "hd4k"),
    HD2_HDR(6, "hd2_hdr"),
    HD3_HDR(7, "hd3_hdr"),
    HD2_HDR_HFR(8, "hd2_hdr_hfr"),
    HD3_HDR_HFR(9, "hd3_hdr_hfr"),
    HD4K_HDR_HFR(10, "hd4k_hdr_hfr"),
    SOUND(11, "sound");

    private final int abr;
    private final String qualityName;

    Quality(int abr, String qualityName) {
        this.abr = abr;
        this.qualityName = qualityName;
    }

    public int getAbr() {
        return abr;
    }

    public String getQualityName() {
        return qualityName;
    }

    /** The level for a code in a play-info answer: in this stand-in the same code as getAbr(). */
    public static Quality getQualityByUpsCode(int upsCode) {
        return getQualityByCode(upsCode);
    }

    /** The level with the given code, or UNKNOWN. */
    public static Quality getQualityByCode(int abr) {
        for (Quality quality : values()) {
            if (quality.abr == abr) {
                return quality;
            }
        }
        return UNKNOWN;
    }
}
