// Stand-in for an internal of the map vendor's SDK, under the shipped (shortened) name that LocationSdk calls:
// a switch that the app turns off before it builds a client. No engine stands behind the stand-ins, so there is
// nothing for it to switch.
package com.amap.api.col._3sl;

public class ip {
    public static void a(boolean enabled) {
    }
}
