/*
 * Describes a benefit button by its text, value and source; the four static string codes, "1" to
 * "4", name button kinds such as focused login, login, go-use and market description.
 */
package com.alibaba.pictures.bricks.component.artist.bean;

public class BenefitButton {
    public String text;

    public String value;

    public String source;

    public static String FOCUSED_LOGIN_GET = "1";
    public static String LOGIN_GET = "2";
    public static String JUST_GO_USE = "3";
    public static String MARKET_DESC = "4";
}
