/*
 * Serializable wrapper whose only content is the nested share rule.
 */
package com.taobao.movie.android.integration.sharetoken.model;

import java.io.Serializable;

public class ShareTokenMo implements Serializable {

    public ShareRuleMo shareRule;
}
