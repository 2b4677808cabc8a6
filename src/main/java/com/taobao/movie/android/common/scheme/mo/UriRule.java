/*
 * Serializable pairing of one path rule with its parameter rules.
 */
package com.taobao.movie.android.common.scheme.mo;

import java.io.Serializable;
import java.util.List;

public class UriRule implements Serializable {

    public PathRule path;

    public List<ParamRule> params;

}
