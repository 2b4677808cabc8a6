/*
 * Serializable headline block: title, notice text and the CommunityHeadLineItemVO entries it
 * lists.
 */
package com.taobao.movie.android.app.presenter.community;

import java.io.Serializable;
import java.util.List;

public class CommunityHeadlinesVO implements Serializable {

    public String title;

    public String notice;

    public List<CommunityHeadLineItemVO> headlinesList;

}
