/*
 * Serializable pair of an app id and its payload string.
 */
package com.taobao.movie.android.common.sync.model;

import java.io.Serializable;

public class AccsDataMo implements Serializable {
    public String appId;
    public String payload;
}
