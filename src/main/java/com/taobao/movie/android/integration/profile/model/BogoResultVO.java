/*
 * Plain result object with image URLs, a detail URL, a business name and a numeric profitId; @Keep
 * marks it for retention when code is shrunk.
 */
package com.taobao.movie.android.integration.profile.model;

import androidx.annotation.Keep;

@Keep
public class BogoResultVO {

    public String homeImgUrl;
    public String memberImgUrl;
    public String bogoDetailUrl;
    public String bizName;
    //0圈子||1电影节
    public Integer profitId;


}
