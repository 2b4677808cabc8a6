/*
 * String keys naming the corner-radius dimension tokens, grouped under StrategyToken with the
 * other token-name interfaces.
 */
package com.velnotor.resource.token;

public interface DimenStrategyToken extends StrategyToken{

    String MV_RADIUS_CIRCLE = "mv_radius_circle";
    String MV_RADIUS_PAGE_FLOAT = "mv_radius_page_float";
    String MV_RADIUS_POSTER = "mv_radius_poster";
    String MV_RADIUS_TAG = "mv_radius_tag";
    String MV_RADIUS_LAYER = "mv_radius_layer";
    String MV_RADIUS_ACTIONSHEET = "mv_radius_actionsheet";
    String MV_RADIUS_OTHER = "mv_radius_other";

}
