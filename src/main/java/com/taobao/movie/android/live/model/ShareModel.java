/*
 * Plain holder of live-share fields that LiveShareModel copies into its own.
 */
package com.taobao.movie.android.live.model;

public class ShareModel {

    public String feedId;

    public String accountId;

    public String accountName;

    public String title;

    public String liveType;

    public String coverImage;

}
