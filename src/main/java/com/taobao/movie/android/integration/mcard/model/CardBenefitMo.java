/*
 * Serializable display record for one card benefit: id, icon, title, description and activity
 * text.
 */
package com.taobao.movie.android.integration.mcard.model;

import java.io.Serializable;

public class CardBenefitMo implements Serializable {
    public String id;
    public String icon;
    public String title;
    public String description;
    public String activityDesc;
}
