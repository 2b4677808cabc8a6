/*
 * Serializable holder for a list of per-model splash bottom-logo height ratios.
 */
package com.taobao.movie.android.integration;

import java.io.Serializable;
import java.util.List;

public class SplashAdmBottomLogoModel implements Serializable {

    public List<SplashAdmBottomLogoVo> splashBgBttomLogoHeightRadio;
}
