package com.alipay.playerservice.data;

/* Stand-in for the wallet video SDK's codec table: no Dolby decoder, so no Dolby type is asked for. */
public class MediaMap {
    public static String getDType() {
        return "";
    }
}
