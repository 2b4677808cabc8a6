/*
 * Holds a banner's picture string, link and an optional in-memory bitmap.
 */
package com.taobao.movie.android.integration.order.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class OrderProfitDetailBanners implements Serializable {
    public Bitmap localBitmap;
    public String pic;
    public String url;
}
