/*
 * Holds one exchange module as public fields: a boxed id and type, a name and its list of welfare
 * banners.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.List;

public class HappyCoinExchangeModule implements Serializable {
    public Long id;
    public String name;
    public Integer type;
    public List<WelfareBannerVO> welfares;
}
