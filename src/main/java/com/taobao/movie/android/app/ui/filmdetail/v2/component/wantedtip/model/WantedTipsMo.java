/*
 * Serializable tip text plus the text and URL used for sharing.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.wantedtip.model;

import java.io.Serializable;

public class WantedTipsMo implements Serializable {
    public String tipsText;
    public String shareText;
    public String shareUrl;
}
