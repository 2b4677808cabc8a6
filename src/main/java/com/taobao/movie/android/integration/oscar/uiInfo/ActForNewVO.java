package com.taobao.movie.android.integration.oscar.uiInfo;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Reply of the newcomer lead-info query (NewcomerCouponQueryRequest). No caller reads a field of
 * it yet, so it holds none.
 */
@Keep
public class ActForNewVO implements Serializable {
}
