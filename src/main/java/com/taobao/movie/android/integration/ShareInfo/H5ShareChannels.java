/*
 * Serializable share channel: a channel name paired with its share parameters.
 */
package com.taobao.movie.android.integration.ShareInfo;

import java.io.Serializable;

public class H5ShareChannels implements Serializable{
    public String name;
    public ShareParam param;
}
