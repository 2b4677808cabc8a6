/*
 * Serializable single headline entry with id, title, a DMTRInfoMo, a link and an optional tag with
 * its color.
 */
package com.taobao.movie.android.app.presenter.community;

import com.alibaba.pictures.ut.dmtr.DMTRInfoMo;

import java.io.Serializable;

public class CommunityHeadLineItemVO implements Serializable {
    public long id;

    public String title;

    public DMTRInfoMo dmtr;

    public String jumpUrl;

    //eg:"直播","#fff"
    public String tag;
    public String tagColor;
}
