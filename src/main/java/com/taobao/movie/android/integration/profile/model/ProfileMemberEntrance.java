/*
 * Serializable entrance block with a title, subtitle fields, button text and URL, and a CMS
 * subtitle.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;

public class ProfileMemberEntrance implements Serializable {
    public String title;
    public String subTitleIcon;
    public String subTitle;
    public String subTitleType;
    public String buttonText;
    public String buttonUrl;

    public String cmsSubTitle;
}
