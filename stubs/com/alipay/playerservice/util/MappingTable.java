package com.alipay.playerservice.util;

/** Stand-in for the wallet video SDK's quality names (see stubs/com/alipay/uplayer/MediaPlayerProxy): the code as text. */
public class MappingTable {
    public static String getQualityName(int quality) {
        return String.valueOf(quality);
    }
}
