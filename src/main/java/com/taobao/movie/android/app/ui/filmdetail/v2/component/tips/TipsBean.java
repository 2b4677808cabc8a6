/*
 * Serializable tip data whose title and projectId start as empty strings.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.tips;

import java.io.Serializable;

public class TipsBean implements Serializable {
    public String title = "";//描述
    public String projectId = "";
}
