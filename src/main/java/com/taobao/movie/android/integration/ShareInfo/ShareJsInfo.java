/*
 * Serializable share payload: an id, a type and its channel list.
 */
package com.taobao.movie.android.integration.ShareInfo;

import java.io.Serializable;
import java.util.List;

public class ShareJsInfo implements Serializable{
    public String id;
    public String type;
    public List<H5ShareChannels> channels;
}
