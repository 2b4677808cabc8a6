/*
 * Serializable pair of a channel name and its ShareParam; serialization succeeds only if
 * ShareParam is serializable too.
 */
package com.taobao.movie.android.integration.ShareInfo;

import java.io.Serializable;

public class ShareChannels implements Serializable {
    public String name;
    public ShareParam param;
}
