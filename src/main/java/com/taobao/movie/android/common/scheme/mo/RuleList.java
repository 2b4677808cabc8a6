/*
 * Serializable wrapper that holds the list of URI rules.
 */
package com.taobao.movie.android.common.scheme.mo;

import java.io.Serializable;
import java.util.List;

public class RuleList implements Serializable {
    public List<UriRule> rules;
}
