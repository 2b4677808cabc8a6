package anet.channel.util;

/** The generation of a mobile network. */
public enum NetworkClassEnum {
    NET_NO, NET_2G, NET_3G, NET_4G, NET_UNKONWN
}
