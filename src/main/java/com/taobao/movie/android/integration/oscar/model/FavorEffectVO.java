/*
 * Carries one string, favorLottie, for the like effect.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

/**
 * 热议点赞
 */
public class FavorEffectVO implements Serializable {
    public String favorLottie;
}
