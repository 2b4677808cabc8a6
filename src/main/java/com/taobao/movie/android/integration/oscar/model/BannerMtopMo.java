/*
 * Serializable banner that adds display conditions to everything inherited from BannerMo.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class BannerMtopMo extends BannerMo implements Serializable {
    public ShowConditionMo showCondition;
}
