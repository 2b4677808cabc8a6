package com.alipay.mobile.beehive.poiselect.util;

import com.alipay.mobile.map.model.LatLonPoint;

/** Constants of the place-select pages. */
public class Constants {
    /** The point a search sends when only its city scopes it (no real coordinates). GUESS: (-1, -1). */
    public static final LatLonPoint INVALID_LATLONPOINT = new LatLonPoint(-1, -1);
}
