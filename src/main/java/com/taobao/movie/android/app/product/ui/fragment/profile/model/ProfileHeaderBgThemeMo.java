package com.taobao.movie.android.app.product.ui.fragment.profile.model;

import java.io.Serializable;

/**
 * The profile header's atmosphere theme, read from the config center key "profileBgTheme": an image
 * or a Lottie URL shown between startDate and endDate (DateUtils.isNowInRange strings).
 */
public class ProfileHeaderBgThemeMo implements Serializable {
    public String bgImage;
    public String bgLottie;
    public String startDate;
    public String endDate;
}
