/*
 * Text and link pair for a member benefit "more" entry.
 */
package com.taobao.movie.android.integration.oscar.model;

public class HomeMemberBenefitMoreVO {

    public String text;

    public String link;

}
