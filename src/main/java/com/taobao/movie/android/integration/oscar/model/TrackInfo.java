/*
 * Serializable holder for a single string giving a publish type.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class TrackInfo implements Serializable {

    /**
     * 上新类型
     */
    public String quickLookPublishType;
}
