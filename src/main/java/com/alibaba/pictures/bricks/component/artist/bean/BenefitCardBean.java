/*
 * Carries one artist marketing benefit card: ids, title, picture, subtitle, link, its button and a
 * dispatch id.
 */
package com.alibaba.pictures.bricks.component.artist.bean;

public class BenefitCardBean {
    public String artistId;
    public String marketingId;
    public String title;
    public String pic;
    public String subTitle;
    public String url;
    public BenefitButton button;
    public String dispatchId;
}
