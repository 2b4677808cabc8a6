/*
 * Data for the level-up popup: nickname, avatar, image, animation URLs, member flag and show
 * count. needShowDialog derives whether the popup should appear.
 */
package com.taobao.movie.android.integration.profile.model;

import androidx.annotation.Keep;

@Keep
public class MemberLevelUpLayout {

    public String userNick;
    public String avatar;

    @Deprecated//已经不用，修改成popupImageUrl
    public String profitImageUrl;
    public String popupImageUrl;

    public String lottieUrl;
    public String gifUrl;
    public int memberFlag;

    public int showTimes;

    /**
     * True only when showTimes is 0 and memberFlag is not 0; for example showTimes 0 with
     * memberFlag 2 gives true, and showTimes 1 gives false. A fresh instance has both fields at 0,
     * so it gives false.
     */
    public boolean needShowDialog() {
        return showTimes == 0 && memberFlag != 0;
    }
}
