/*
 * Declares an empty public class with only a no-argument constructor and no state.
 */
package com.youku.oneadsdkbase.ut;

public class UtTrackInfo {

    public UtTrackInfo() {

    }
}
