/*
 * @Keep holder of boxed, possibly null user type codes, ticket and vip88 flags, a userMixId, and
 * welcome title and subtitle strings.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import androidx.annotation.Keep;

@Keep
public class UserIdentityVO {
    public Integer compUserType;
    public Integer currentUserType;
    public Boolean haveTppTickets;
    public Long userMixId;

    public Boolean vip88;
    public String welcomeSubTitle;
    public String welcomeTitle;
}
