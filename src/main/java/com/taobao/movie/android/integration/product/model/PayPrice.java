/*
 * Price shown at payment: the list of marketing brands and a text that explains the final price.
 */
package com.taobao.movie.android.integration.product.model;

import com.taobao.movie.android.integration.order.model.ActivityBrandMo;

import java.io.Serializable;
import java.util.List;

public class PayPrice implements Serializable {
    public List<ActivityBrandMo> brandList; /**营销品牌*/
    public String priceDesc;/**到手价说明*/
}
