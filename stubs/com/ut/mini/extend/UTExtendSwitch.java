/*
 * Stand-in for the UT analytics SDK (com.ut.mini), which no registry serves: hits are built as
 * maps and handed to the registered plugins; nothing is sent anywhere.
 */
package com.ut.mini.extend;

/** Which device facts the SDK may read. */
public class UTExtendSwitch {
    public static boolean bDetectIpv6 = true;
    public static boolean bGetPhoneType = true;
    public static boolean bGetSimOperator = true;
}
