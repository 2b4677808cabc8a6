/*
 * Config for a lottery mix entry: an on/off flag, its id, a page url and a height ratio.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class MultipleQualificationConfig implements Serializable {
    public boolean isopen;
    public String lotteryMixId;
    public String url;
    public int ratioHeight;
}
