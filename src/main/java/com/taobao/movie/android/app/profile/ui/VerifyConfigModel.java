/*
 * Target type for the wrapped help image config; getConfig uses it only with exactly four entries.
 */
package com.taobao.movie.android.app.profile.ui;

import java.io.Serializable;
import java.util.List;

public class VerifyConfigModel implements Serializable {

    public List<String> helpImageList;
}
