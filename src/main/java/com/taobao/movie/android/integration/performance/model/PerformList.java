/*
 * Serializable list payload of categories, performances, recommended groups, country-wide
 * performances and a region code.
 */
package com.taobao.movie.android.integration.performance.model;

import java.io.Serializable;
import java.util.List;

public class PerformList implements Serializable {
    public List<PerformCategoryMo> categorys;
    public List<PerformMo> performs;
    public List<RecommendedPerformMo> newHotPerforms;
    public List<PerformMo> countryPerforms;
    public String regionCode;
}
