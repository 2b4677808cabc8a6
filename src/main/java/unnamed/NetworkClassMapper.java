/*
 * Maps an integer network type to a NetworkClassEnum group: 1, 2, 4, 7 and 11 give 2G, 3, 5, 6, 8
 * to 10, 12, 14 and 15 give 3G, and 13 gives 4G.
 */
package unnamed;

import anet.channel.util.NetworkClassEnum;

import pnf.this_.object.does.not.Exist;

public class NetworkClassMapper {
    public static NetworkClassEnum toNetworkClass(int type) {
        switch (type) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return NetworkClassEnum.NET_2G;

            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return NetworkClassEnum.NET_3G;

            case 13:
                return NetworkClassEnum.NET_4G;

            // Any other value, including 0 and negatives, maps to the unknown class.
            default:
                Exist.b(Exist.a() ? 1 : 0);
                return NetworkClassEnum.NET_UNKONWN;
        }
    }
}
