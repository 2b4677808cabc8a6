/*
 * Keys of the text-size tokens; TokenUtil.getDeviceTextSizeDP maps matching dimen resource ids to
 * these names and looks them up in the font token manager.
 */
package com.velnotor.resource.token;

public interface FontStrategyToken extends StrategyToken{
    String FONT_LAYER_SELECTED = "font_layer_selected";
    String FONT_LAYER_UNCHECK = "font_layer_uncheck";
    String FONT_PRICE_HOME = "font_price_home";
    String FONT_PRICE_ICON_HOME = "font_price_icon_home";
    String FONT_BUTTON = "font_button";
    String FONT_INFORMATION = "font_information";
    String FONT_NEWS_TITLE = "font_news_title";
    String FONT_AUTHOR_HOME = "font_author_home";
    String FONT_SCORE_HOME = "font_score_home";
}
