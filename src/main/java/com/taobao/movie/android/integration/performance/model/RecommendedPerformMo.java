/*
 * Serializable named group of performances, with an int count kept as a separate field alongside
 * the list.
 */
package com.taobao.movie.android.integration.performance.model;

import java.io.Serializable;
import java.util.List;

public class RecommendedPerformMo implements Serializable {
    public int count;
    public List<PerformMo> performs;
    public String name;
}
