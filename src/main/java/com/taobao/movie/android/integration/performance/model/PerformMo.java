/*
 * Serializable performance entry with venue, poster, category, show time, tips, detail URL,
 * derivations, city, seat support and a price range.
 */
package com.taobao.movie.android.integration.performance.model;

import com.taobao.movie.android.integration.oscar.model.DerivationMo;

import java.io.Serializable;
import java.util.List;

public class PerformMo implements Serializable {

    public String performId;
    public String performName;
    public VenueMo venue;
    public PictureMo poster;
    public PerformCategoryMo category;
    public String showTime;
    public String tips;
    public String performDetailUrl;
    public List<DerivationMo> derivations;
    public String cityName;
    public boolean supportSeat;
    /**
     * Both prices start at -1, so an unset price stays distinguishable from a real price of 0.
     */
    public int minPrice = -1;
    public int maxPrice = -1;
}
